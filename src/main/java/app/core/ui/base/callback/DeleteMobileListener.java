/*
 * When the item dialog fires, this deletes its number and puts the refreshed list into the
 * activity's adapter. onClick ignores which, so any item or button it is attached to deletes.
 */
package app.core.ui.base.callback;

import android.content.DialogInterface;

import com.lanralia.ezi.lmj.activity.MobileActivity;
import com.lanralia.ezi.lmj.entity.Mobile;

/**
 * The number's item dialog: deletes the number and reloads the list with its checks.
 */
public class DeleteMobileListener implements DialogInterface.OnClickListener {
    private final MobileActivity activity;
    private final Mobile mobile;

    public DeleteMobileListener(MobileActivity activity, Mobile mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The deleted list is rebuilt from the database as new Mobile objects with check false, so
        // it passes through activity.markChecked before the adapter gets it.
        activity.mAdapter.setData(activity.markChecked(activity.mDao.deleteMobile(mobile.getId())));
    }
}
