/*
 * Receives loaded banner express ads, renders the first one and swaps it into the given container
 * once rendering succeeds. When the ad offers dislike filter words, it attaches a DislikeDialog
 * whose selection empties the container, removing the banner. The dialog uses the manager's
 * activity as its context, so that field must be set before ads arrive.
 */
package app.core.ui.base.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdListener implements TTAdNative.NativeExpressAdListener {

    public final FullScreenAdManager manager;
    public final ViewGroup container;

    public BannerAdListener(FullScreenAdManager adManager, ViewGroup container) {
        super();
        this.manager = adManager;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.get(0) == null) {
            return;
        }

        TTNativeExpressAd nativeExpressAd = ads.get(0);
        // Rotation interval of 15000 ms for the express ad.
        nativeExpressAd.setSlideIntervalTime(15000);

        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Any previous banner is removed first so the container holds one view at a time;
                // a null container just drops the rendered view.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });

        DislikeInfo dislikeInfo = nativeExpressAd.getDislikeInfo();
        // The custom dialog is attached only when there are filter words to list.
        if (dislikeInfo != null &&
                dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
            DislikeDialog dislikeDialog = new DislikeDialog(manager.activity, dislikeInfo);
            dislikeDialog.callback = new ContainerCallback(BannerAdListener.this);
            nativeExpressAd.setDislikeDialog(dislikeDialog);
        }

        // Called after the listener and dialog are set so the render callbacks reach this
        // listener.
        nativeExpressAd.render();
    }

    private static class ContainerCallback implements DislikeDialog.DislikeCallback {

        private final BannerAdListener bannerAdListener;

        public ContainerCallback(BannerAdListener bannerAdListener) {
            super();
            this.bannerAdListener = bannerAdListener;
        }

        @Override
        public void onSelected(FilterWord filterWord) {
            bannerAdListener.container.removeAllViews();
        }
    }
}
