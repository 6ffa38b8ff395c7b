/*
 * Base activity that runs subclass work behind a full-screen ad. showAd either finishes at once,
 * shows an ad through FullScreenAdManager, or skips it on a counter; the non-immediate paths end
 * by posting or awaiting AdClosedEvent, which adClose turns into onAdFinished. The activity
 * registers with EventBus between onCreate and onDestroy so it can receive that event.
 */
package app.core.ui.base.ad;

import android.app.AlertDialog;
import android.os.Bundle;

import com.lanralia.ezi.lmj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.ui.base.activity.BaseActivity;

public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Class name of the activity that last called showAd, shared by all instances; the first
     * matching receiver of AdClosedEvent clears it so later ones ignore the event.
     */
    public static String currentActivityName;

    public boolean adShowing = false;


    public void showAd() {
        // With ads closed, onAdFinished runs directly and neither the counter nor
        // currentActivityName changes.
        if (AdConfig.closeAd) {
            onAdFinished();
        } else {
            currentActivityName = getClass().getName();

            // A non-zero vacation shows the ad straight away; zero asks the user first in a
            // dialog.
            if (AdConfig.vacation != 0) {
                FullScreenAdManager adManager = FullScreenAdManager.getInstance();
                adManager.activity = this;
                if (adManager.adNative != null && !AdConfig.closeAd) {
                    // only every (interval + 1)-th call shows an ad
                    int count = AdConfig.adCount;
                    if (count == 0) {
                        count++;
                        AdConfig.adCount = count;
                        adManager.showFullScreenAd();
                        return;
                    }
                    count++;
                    AdConfig.adCount = count;
                    // With meizuCount 2: call 1 shows (count 0 to 1), call 2 gives 2, call 3 gives
                    // 3 and resets to 0, call 4 shows again, so one ad per three calls.
                    if (count == AdConfig.meizuCount + 1) {
                        AdConfig.adCount = 0;
                    }
                }
                // Reached whenever no ad is shown, including when adNative is null; the posted
                // event comes back through adClose to call onAdFinished.
                adManager.notifyAdClosed();
            } else {
                FullScreenAdManager adManager = FullScreenAdManager.getInstance();
                adManager.activity = this;
                if (adManager.adNative != null && !AdConfig.closeAd) {
                    int count = AdConfig.adCount;
                    // In this branch count 0 is left only through WatchAdClickListener; pressing
                    // cancel leaves it at 0, so the next call asks again.
                    if (count == 0) {
                        // ask the user before showing the ad; the counter advances on confirmation
                        new AlertDialog.Builder(adManager.activity).setTitle("提示")
                                .setMessage("观看广告可以解锁所有功能哦！")
                                .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                                .setPositiveButton("观看广告", new WatchAdClickListener(adManager))
                                .setNegativeButton("取消", new CancelClickListener(adManager)).create().show();
                        return;
                    }
                    count++;
                    AdConfig.adCount = count;
                    if (count == AdConfig.meizuCount + 1) {
                        AdConfig.adCount = 0;
                    }
                }
                adManager.notifyAdClosed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register this activity with the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdClosedEvent event) {
        if (getClass().getName().equals(currentActivityName)) {
            currentActivityName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogClosedEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    /**
     * Hook for subclasses, run once the ad flow ends or is skipped; empty by default.
     */
    public void onAdFinished() {

    }
}
