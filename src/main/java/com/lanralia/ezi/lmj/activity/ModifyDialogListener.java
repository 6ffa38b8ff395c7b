package com.lanralia.ezi.lmj.activity;

import android.content.DialogInterface;


public final class ModifyDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * target must be a ModifyActivity, or onClick throws ClassCastException.
     */
    public ModifyDialogListener(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // 0: close the activity, 1: close it with RESULT_OK
        switch (this.action) {
            default: {
                // Any action other than 0 or 1 ends up here and throws a NullPointerException.
                throw null;
            }
            case 1: {
                ((ModifyActivity)this.target).setResult(-1);
                ((ModifyActivity)this.target).finish();
                return;
            }
            // Leaves the switch and reaches the shared finish() without setting a result.
            case 0: 
        }
        ((ModifyActivity)this.target).finish();
    }
}
