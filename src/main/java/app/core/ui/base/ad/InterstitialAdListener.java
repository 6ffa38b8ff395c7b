/*
 * Load callback that plays a full-screen video as soon as it loads and only logs errors; it stores
 * nothing and posts no AdClosedEvent.
 */
package app.core.ui.base.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class InterstitialAdListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenAdManager manager;

    public InterstitialAdListener(FullScreenAdManager adManager) {
        super();
        manager = adManager;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("广告TAG", "插屏广告，" + code + " : " + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Plays in manager.activity, which must be set by the time loading finishes.
        ad.showFullScreenVideoAd(manager.activity);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
