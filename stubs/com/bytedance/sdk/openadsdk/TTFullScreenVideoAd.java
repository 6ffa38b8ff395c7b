// Plain stand-in for the ad service, not the real SDK: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing plays nothing: it calls onAdShow, onVideoComplete and onAdClose at once, in that order.
 */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Unlike the real ad, this stub never calls onAdVideoBarClick or onSkippedVideo.
        l.onAdShow();
        l.onVideoComplete();
        l.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
