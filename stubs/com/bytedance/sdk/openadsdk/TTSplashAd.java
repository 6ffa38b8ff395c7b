// Plain stand-in for the ad service, not the real SDK: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A blank splash view. Setting the interaction listener starts its 3 second countdown, after
 * which onAdTimeOver is called on the main thread.
 */
public class TTSplashAd {

    private static final int INTERACTION_TYPE = 2;
    private static final long SHOW_TIME_MS = 3000;

    private final View view;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        // The value is always 2 here, while in the real SDK it depends on the loaded ad.
        return INTERACTION_TYPE;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, SHOW_TIME_MS);
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // The listener is stored and never called, while the real SDK reports app download
        // progress to it.
        this.downloadListener = downloadListener;
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
