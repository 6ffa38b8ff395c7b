/*
 * Runs the launch flow end to end and prints where it ends. It starts the config server at the
 * app's configured URL and builds the launcher activity from the package's launch intent. Each
 * screen it starts in turn is then set up and given six seconds of looper time, until no screen
 * starts another.
 */
package com.lanralia.ezi.lmj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

/**
 * The app's start (see README), not one of the tests: starts the config server from stubs/, then
 * the manifest's launcher activity as Android would, lets it settle, and prints the screen it
 * reached with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigServer.start(app.getString(R.string.server_url));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Only the latest activity is asked for its next start, and the loop stops once that
        // returns null.
        for (Activity next = activity; next != null; next = AppRunner.next(activity)) {
            activity = next;
            // Six seconds is more than the four seconds LaunchTest shows the launcher needs before
            // starting login.
            AppRunner.settle(6000);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + ", showing:");
        System.out.print(AppRunner.texts(activity));
    }
}
