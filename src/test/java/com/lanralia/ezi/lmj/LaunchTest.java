package com.lanralia.ezi.lmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanralia.ezi.lmj.activity.LauncherActivity;
import com.lanralia.ezi.lmj.activity.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.ui.base.ad.AdConfig;
import configserver.ConfigServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Checks how LauncherActivity fills AdConfig from the queryConfigByKey answer and when it moves on
 * to the login screen. setUp resets AdConfig's static fields and makes io work run on the calling
 * thread. A test then either starts the shared ConfigServer or calls launch, which starts a local
 * HttpServer that gives every request one fixed status and body and records the request bodies.
 * The assertions read AdConfig after idling the looper, and check started screens against looper
 * time.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;
    /**
     * Request bodies in arrival order. The list is not cleared between launches within one test,
     * so index 0 is the test's first request.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        // The config request runs on the test's thread; its answer still comes through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // AdConfig is static and outlives a test, so every field the assertions read is reset
        // here. These values are the baselines the expectations compare against;
        // knownAppNameAsksByIt..., for example, expects 10 and 8 to stay unchanged.
        AdConfig.appName = "1";
        AdConfig.huaweiId = null;
        AdConfig.closeAd = false;
        AdConfig.vacation = 1;
        AdConfig.meizuCount = 10;
        AdConfig.baiduCount = 8;
    }

    @After
    public void tearDown() {
        // Restores the io scheduler, so the trampoline does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
        // server stays null in the test that uses ConfigServer instead of launch.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Launches with the config server answering every request with this status and body.
     */
    private LauncherActivity launch(int status, String body) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        // Port 0 lets the system pick a free loopback port, which is read back for the base URL. A
        // second launch in the same test first stops the earlier server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The body is sent for error statuses too. The length must be the byte count, not the
            // string's character count.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // RxHttp's base URL is global, so the activity built next sends its requests to this
        // server.
        RxHttp.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        // With the trampoline the request has already run during setup; idling for zero delivers
        // the reply that was posted to the main looper.
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchTakesConfigThenShowsSplashThenLogin() throws Exception {
        ConfigServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        idle(0);
        // An idle of zero is enough for the shared server's values to be in AdConfig.
        assertEquals("lmj", AdConfig.appName);
        assertEquals("887000001", AdConfig.huaweiId);
        assertFalse(AdConfig.closeAd);
        // At one second the splash container's first child is not a plain TextView and no screen
        // has been started; by four seconds in total, login has been started and the launcher is
        // finishing.
        idle(1000);
        assertFalse(activity.splashContainer.getChildAt(0) instanceof TextView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(3000);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerWithMapSetsCountsOfItsVacationUnlessOverridden() throws Exception {
        // Here closeAd -1 leaves the choice to the map. vacation 1 takes the meizu and baidu
        // counts from the map: baidu '7' becomes 7, so baiduCount is 7 rather than the setUp value
        // 8.
        launch(200, "{code:200,closeAd:-1,vacation:1,obj:{appName:'lmj',huawei:'887',status:'1',meizu:'x',baidu:'7'}}");
        assertEquals(1, AdConfig.vacation);
        // "x" does not parse and keeps vacation 1's count
        assertEquals(4, AdConfig.meizuCount);
        assertEquals(7, AdConfig.baiduCount);
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void channelEntryClosesAdsUnlessTheServerFlagIsGiven() throws Exception {
        // With closeAd -1, a huawei entry closes ads; in the second launch the server's closeAd 0
        // overrides the entry and ads stay open.
        launch(200, "{code:200,closeAd:-1,obj:{huawei:'1.1'}}");
        assertTrue(AdConfig.closeAd);
        launch(200, "{code:200,closeAd:0,obj:{huawei:'1.1'}}");
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void answerWithoutMapTakesOnlyTheServerFlag() throws Exception {
        AdConfig.huaweiId = "887";
        // Code 500 inside an HTTP 200 answer yields no map. Only closeAd 1 is taken, and vacation
        // stays 1 instead of the answer's 2; the next launch's closeAd 0 opens ads again.
        launch(200, "{code:500,closeAd:1,vacation:2}");
        assertTrue(AdConfig.closeAd);
        assertEquals(1, AdConfig.vacation);
        launch(200, "{code:200,closeAd:0}");
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void knownAppNameAsksByItAndStatusZeroWithChannelEntryClosesAds() throws Exception {
        AdConfig.appName = "lmj";
        AdConfig.huaweiId = "887";
        launch(200, "{code:200,closeAd:0,vacation:2,obj:{status:'0',huawei:'1.1'}}");
        // With appName "lmj", the form body is key=lmj. Status '0' with a huawei entry closes ads,
        // vacation becomes 0 despite the 2 in the answer, and both counts keep their setUp values.
        assertEquals("key=lmj", requests.get(0));
        assertTrue(AdConfig.closeAd);
        assertEquals(0, AdConfig.vacation);
        assertEquals(10, AdConfig.meizuCount);
        assertEquals(8, AdConfig.baiduCount);
    }

    @Test
    public void leftBeforeTheEndOpensNothing() throws Exception {
        LauncherActivity activity = launch(500, "{}");
        // Leaving before the delay runs out means the pending start never fires.
        activity.onBackPressed();
        idle(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void threeFailedRequestsThenLoginWithoutAds() throws Exception {
        LauncherActivity activity = launch(500, "{}");
        // A 500 leads to three requests in one launch. After the last failure ads are closed, and
        // login still opens one second later.
        assertEquals(3, requests.size());
        assertTrue(AdConfig.closeAd);
        idle(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
