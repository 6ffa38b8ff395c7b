// Plain stand-in for the ad service, not the real SDK: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A blank light grey banner view, 50dp high. render() hands it to onRenderSuccess; a click on it
 * shows the dislike dialog, if one is set.
 */
public class TTNativeExpressAd {

    private static final int HEIGHT_DP = 50;

    private final View view;
    private final float width;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.width = slot.getExpressViewWidth();
        this.dislikeInfo = plainDislikeInfo();
        int heightPx = (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5F);
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
    }

    private static DislikeInfo plainDislikeInfo() {
        FilterWord poorContent = new FilterWord("3", "内容质量差");
        poorContent.addOption(new FilterWord("3.1", "内容低俗"));
        poorContent.addOption(new FilterWord("3.2", "虚假欺诈"));
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("1", "不感兴趣"));
        words.add(new FilterWord("2", "重复出现"));
        words.add(poorContent);
        return new DislikeInfo(words, new PersonalizationPrompt());
    }

    /**
     * The interval is stored and never read, so it has no effect here, while the real SDK uses it
     * to rotate carousel banners.
     */
    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    /**
     * Calls onRenderSuccess with the view, the slot's accepted width and the view's height in dp.
     */
    public void render() {
        // This stub never calls onRenderFail, onAdShow or onAdClicked, which the real SDK uses for
        // failed renders, impressions and clicks.
        if (listener != null) {
            listener.onRenderSuccess(view, width, HEIGHT_DP);
        }
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
