/*
 * Lazily created shared holder for the full-screen video ad flow. getInstance builds it and its
 * TTAdNative; showFullScreenAd plays a preloaded ad if one is stored, otherwise loads one and
 * plays it on arrival. Closing an ad posts AdClosedEvent, which resumes the waiting
 * BaseAdActivity, and starts loading the next ad into fullScreenAd. Callers set activity before
 * showing, since it hosts the video.
 */
package app.core.ui.base.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lanralia.ezi.lmj.base.BaseApplication;

import lib.ads.manager.AdManagerHolder;

import org.greenrobot.eventbus.EventBus;

public class FullScreenAdManager {

    public static FullScreenAdManager instance;

    public TTAdNative adNative;
    /**
     * Preloaded ad waiting to be shown; null when none is ready.
     */
    public TTFullScreenVideoAd fullScreenAd;


    /**
     * Host for the video and dialogs; BaseAdActivity.showAd sets it to itself before any show.
     */
    public Activity activity;

    public FullScreenAdManager() {
        adNative = AdManagerHolder.getAdManager().createAdNative(BaseApplication.getContext());
    }

    /**
     * Also retries creating adNative on each call if an earlier attempt gave null.
     */
    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }

        if (instance.adNative == null) {
            instance.adNative = AdManagerHolder.getAdManager().createAdNative(BaseApplication.getContext());
        }

        return instance;
    }

    /**
     * With showImmediate true the loaded ad plays at once; with false it is only stored for the
     * next showFullScreenAd.
     */
    public void loadFullScreenAd(boolean showImmediate) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.vivoId)
                .setDownloadType(AdConfig.vacation == 0 ? 1 : 0)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // A failed immediate load still posts AdClosedEvent so the waiting activity moves
                // on; a failed preload posts nothing and leaves fullScreenAd unchanged.
                if (showImmediate) {
                    notifyAdClosed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showImmediate) {
                    fullScreenAd = ad;
                } else {
                    // An ad played here is never stored in fullScreenAd.
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            notifyAdClosed();
                            // Preloads the next ad so a later show can play it without waiting.
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Posts the event that BaseAdActivity.adClose turns into onAdFinished for the activity named
     * in currentActivityName.
     */
    public final void notifyAdClosed() {
        EventBus.getDefault().post(new AdClosedEvent());
    }


    public final void showFullScreenAd() {
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
            return;
        }

        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // Cleared first so a played ad is not shown again; the reload below then fills it
                // with a fresh one.
                fullScreenAd = null;
                notifyAdClosed();
                loadFullScreenAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });

        fullScreenAd.showFullScreenVideoAd(activity);
    }
}
