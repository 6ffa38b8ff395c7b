/*
 * Closes the whole app through AppManager when the user confirms a dialog; one shared instance
 * serves every dialog that uses it.
 */
package com.lanralia.ezi.lmj.activity;

import android.content.DialogInterface;

import app.core.ui.base.manager.AppManager;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
	 final void onConfirm(DialogInterface dialog, int which) {
		AppManager.getInstance().exitApp();
	}

	 public final void onClick(DialogInterface dialog, int which) {
		 onConfirm(dialog, which);
	}

	public static final ExitConfirmListener INSTANCE = new ExitConfirmListener();
}
