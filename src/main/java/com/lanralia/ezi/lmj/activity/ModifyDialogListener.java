/*
 * Dialog click handler that finishes a ModifyActivity, first reporting RESULT_OK when its action
 * code is 1; the clicked button index is ignored.
 */
package com.lanralia.ezi.lmj.activity;

import android.app.Activity;
import android.content.DialogInterface;

public final class ModifyDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ModifyActivity target;

    public ModifyDialogListener(int action, ModifyActivity target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0: close the activity, 1: close it with RESULT_OK
        switch (this.action) {
            default: {
                throw null;
            }
            case 1: {
                // The result is set before finish so the caller receives RESULT_OK.
                this.target.setResult(Activity.RESULT_OK);
                this.target.finish();
                return;
            }
            // Leaves the switch and reaches the shared finish call below without setting a result.
            case 0: 
        }
        this.target.finish();
    }
}
