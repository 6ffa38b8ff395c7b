package com.lanralia.ezi.lmj.activity;

import android.content.DialogInterface;

import app.core.ui.base.manager.AppManager;

/**
 * 返回键确认对话框的点击回调
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignores the dialog and the button; every click that reaches it exits the app.
        AppManager.getInstance().exitApp();
    }
}
