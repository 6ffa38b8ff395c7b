/*
 * Cancel button of the ad prompt: closes the dialog without advancing AdConfig.adCount or posting
 * AdClosedEvent.
 */
package app.core.ui.base.ad;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(FullScreenAdManager adManager) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
