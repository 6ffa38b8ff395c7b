/*
 * A Runnable that picks the launch path when it runs. It goes straight to login when ads are
 * closed and otherwise asks the activity to load the splash ad.
 */
package app.core.ui.base.callback;

import com.lanralia.ezi.lmj.activity.LauncherActivity;

import app.core.ui.base.ad.AdConfig;

/**
 * Ends the launch: straight to login when ads are closed, else through the splash ad.
 */
public class LaunchTask implements Runnable {
    private final LauncherActivity activity;

    public LaunchTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // closeAd is read when run executes, not when the task is built, so a value set in between
        // still takes effect.
        if (AdConfig.closeAd) {
            LauncherActivity.openLogin(activity);
        } else {
            activity.loadSplashAd();
        }
    }
}
