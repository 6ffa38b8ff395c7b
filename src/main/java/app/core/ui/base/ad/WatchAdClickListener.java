/*
 * Watch button of the ad prompt: moves AdConfig.adCount off 0 so the next calls count toward the
 * following prompt, then shows the ad.
 */
package app.core.ui.base.ad;

import android.content.DialogInterface;

public class WatchAdClickListener implements DialogInterface.OnClickListener {

    public final FullScreenAdManager manager;

    public WatchAdClickListener(FullScreenAdManager adManager) {
        super();
        manager = adManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdConfig.adCount++;
        manager.showFullScreenAd();
    }
}
