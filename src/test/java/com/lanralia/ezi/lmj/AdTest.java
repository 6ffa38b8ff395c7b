/*
 * Robolectric tests of MainActivity's ad flow. Each test builds the activity through its
 * lifecycle, drives showAd or taps, presses dialog buttons and checks which activity was started
 * next. A finished flow shows as ModifyActivity being started. Ad state lives in statics
 * (AdConfig, FullScreenAdManager.instance, BaseAdActivity.currentActivityName and the EventBus
 * default), so reset puts known values in place before each test.
 */
package com.lanralia.ezi.lmj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.lanralia.ezi.lmj.activity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ui.base.ad.*;

/** The ads, through the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /** AdConfig and the ad singletons are static: each test starts them afresh. */
    static void reset(boolean closeAd, int mode) {
        AdConfig.closeAd = closeAd;
        AdConfig.vacation = mode;
        // With meizuCount 2, seven showAd calls show an ad on calls 0, 3 and 6, the pattern
        // "1001001" that counters checks.
        AdConfig.meizuCount = 2;
        AdConfig.baiduCount = 1;
        // Both ids are non-empty so that loads succeed; emptyCodeIdsDoNotBlock clears them.
        AdConfig.vivoId = "full";
        AdConfig.xiaomiId = "banner";
        AdConfig.adCount = 0;
        AdConfig.showCount = 0;
        // Clearing the singleton makes the next MainActivity build a new manager, so fullScreenAd
        // starts afresh.
        FullScreenAdManager.instance = null;
        BaseAdActivity.currentActivityName = null;
        try { // activities of earlier tests stay registered with the shared bus
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static set to null, EventBus.getDefault builds a new bus, and activities
            // registered on the old one no longer receive posts.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work that the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final String MODIFY = ModifyActivity.class.getName();

    @Before
    public void setUp() {
        reset(false, 1);
    }

    MainActivity open() {
        // setup runs create, start, resume and makes the window visible, as a real opening would.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String startedName(MainActivity a) {
        // getNextStartedActivity consumes the intent it returns, so a second call gives the next
        // start or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static FrameLayout banner(MainActivity a) {
        return a.findViewById(R.id.bannerView);
    }

    /** Opening preloads a full-screen ad and places the banner; showAd shows the ad, its close ends in onAdFinished. */
    @Test
    public void adFlow() {
        MainActivity main = open();
        assertEquals(1, banner(main).getChildCount());
        FullScreenAdManager m = FullScreenAdManager.instance;
        Object preloaded = m.fullScreenAd;
        assertNotNull(preloaded);
        main.showAd();
        // A shown ad is replaced by a new preload, so a different object proves the ad was shown.
        assertNotSame(preloaded, m.fullScreenAd);
        assertEquals(MODIFY, startedName(main));
    }

    /** showAd shows one ad on the first call, then one per meizuCount + 1; every call finishes. Home's interstitial keeps its own counter. */
    @Test
    public void counters() {
        MainActivity main = open();
        StringBuilder shown = new StringBuilder();
        for (int call = 0; call < 7; call++) {
            Object before = FullScreenAdManager.instance.fullScreenAd;
            main.showAd();
            // '1' means fullScreenAd changed during this call, which means an ad was shown.
            shown.append(before == FullScreenAdManager.instance.fullScreenAd ? '0' : '1');
            assertEquals(MODIFY, startedName(main));
        }
        assertEquals("1001001", shown.toString());
        // interstitial (baiduCount 1): open 2 skips it and posts AdDialogClosedEvent, open 3 requests it
        MainActivity second = open();
        // This checks the first screen after the second opening skipped its interstitial.
        assertFalse(main.adShowing);
        open();
        assertTrue(second.adShowing);
        assertEquals(1, AdConfig.showCount);
        assertEquals(1, AdConfig.adCount);
    }

    /** Mode 0 asks first: cancel stops the flow (a classify's too), watching shows the ad and finishes; later calls count without asking. */
    @Test
    public void modeZeroPrompt() {
        AdConfig.vacation = 0;
        MainActivity main = open();
        // A classify is selected, so the cancelled flow belongs to it as well.
        main.selectedClassifyName = "网站";
        main.showAd();
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancel starts nothing and counts no ad.
        assertNull(startedName(main));
        assertEquals(0, AdConfig.adCount);
        // The add button runs the flow again, and since the first prompt was cancelled it asks
        // again.
        main.findViewById(R.id.iv_main_add).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MODIFY, startedName(main));
        // Clearing the latest dialog lets the null check below prove that no new prompt appeared.
        ShadowAlertDialog.reset();
        main.showAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MODIFY, startedName(main));
        // 2 counts the ad watched after the prompt and the later call that showed no prompt.
        assertEquals(2, AdConfig.adCount);
    }

    /** With ads closed nothing is loaded or asked: showAd goes straight to onAdFinished. */
    @Test
    public void adsClosed() {
        // Mode 0 would normally ask first; with ads closed, this test expects no prompt at all.
        reset(true, 0);
        MainActivity main = open();
        assertEquals(0, banner(main).getChildCount());
        main.showAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MODIFY, startedName(main));
        // No manager is ever created while ads are closed.
        assertNull(FullScreenAdManager.instance);
    }

    /** An AdClosedEvent resumes only the activity that asked, once. */
    @Test
    public void closedEventReachesOnlyTheAsker() {
        MainActivity main = open();
        // The name differs from MainActivity's, so the event is not meant for it.
        BaseAdActivity.currentActivityName = "other.AdActivity";
        EventBus.getDefault().post(new AdClosedEvent());
        assertNull(startedName(main));
        // An unchanged name shows that the event was not taken by MainActivity.
        assertEquals("other.AdActivity", BaseAdActivity.currentActivityName);
        BaseAdActivity.currentActivityName = MainActivity.class.getName();
        EventBus.getDefault().post(new AdClosedEvent());
        // The second post, after the first one resumed the flow, must start nothing more.
        EventBus.getDefault().post(new AdClosedEvent());
        assertEquals(MODIFY, startedName(main));
        assertNull(startedName(main));
    }

    /** A banner click shows the dislike dialog with the flattened reasons; picking one empties the banner. */
    @Test
    public void dislikeDialog() {
        MainActivity main = open();
        // The banner's only child view opens the dislike dialog when clicked.
        banner(main).getChildAt(0).performClick();
        DislikeDialog d = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("内容低俗", ((FilterWord) list.getAdapter().getItem(2)).getName());
        // This builds A, B with options B1 and B2, where B2 has option C, and then D. Flattening
        // replaces each word that has options by those options, depth first, so B and B2 drop out
        // and the result reads A, B1, C, D.
        FilterWord b = new FilterWord("b", "B"), b2 = new FilterWord("b2", "B2");
        b2.addOption(new FilterWord("c", "C"));
        b.addOption(new FilterWord("b1", "B1"));
        b.addOption(b2);
        List<String> names = new ArrayList<>();
        for (FilterWord w : d.flattenFilterWords(Arrays.asList(new FilterWord("a", "A"), b, new FilterWord("d", "D")))) {
            names.add(w.getName());
        }
        assertEquals(Arrays.asList("A", "B1", "C", "D"), names);
        // A null list flattens to an empty one, not to a NullPointerException.
        assertTrue(d.flattenFilterWords(null).isEmpty());
        // Picking the reason at position 1 closes the dialog and removes the banner view.
        list.performItemClick(null, 1, 1);
        assertFalse(d.isShowing());
        assertEquals(0, banner(main).getChildCount());
    }

    /** Empty code ids fail through onError: no banner, and showAd still finishes the flow. */
    @Test
    public void emptyCodeIdsDoNotBlock() {
        AdConfig.vivoId = "";
        AdConfig.xiaomiId = "";
        MainActivity main = open();
        assertEquals(0, banner(main).getChildCount());
        // The manager exists, but with an empty id no full-screen ad was loaded.
        assertNull(FullScreenAdManager.instance.fullScreenAd);
        main.showAd();
        assertEquals(MODIFY, startedName(main));
    }
}
