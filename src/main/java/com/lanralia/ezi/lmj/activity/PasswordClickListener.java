/*
 * Handles the unlock button for LoginActivity by reading and writing that activity's public
 * fields. An empty entry shows a message. In set mode the entry is saved encoded to the
 * "PasswordInfo" preferences. Otherwise it is compared, encoded, against the stored password. In
 * "update" state a correct old password flips to set mode, so the next tap saves the new one and
 * shows a non-cancelable confirmation.
 */
package com.lanralia.ezi.lmj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanralia.ezi.lmj.R;

import common.app.util.AppUtils;

import app.core.ui.base.callback.PasswordUpdatedListener;
import app.core.ui.base.config.PasswordConfig;

/**
 * One listener for two views of LoginActivity: mode 0 is the title, mode 1 is unlock.
 */
public final class PasswordClickListener implements View.OnClickListener {
	void onTitleClick(final LoginActivity target) {
		// A click on the title does nothing.
	}

	/**
	 * Example in "update" state: a correct old password sets passwordSet to false; the next tap
	 * saves the new text and reaches the password_changed dialog.
	 */
	void onUnlockClick(LoginActivity target) {
		String password = ((EditText) target.findCachedViewById(R.id.et_login_pwd)).getText().toString();
		int text;
		AlertDialog.Builder builder;
		if (TextUtils.isEmpty(password)) {
			text = R.string.password_empty;
			builder = AppUtils.buildMessageDialog(target, text, null);
		} else if (!target.passwordSet) {
			PasswordConfig config = target.passwordConfig;
			// Preferences and editor are created on first save.
			if (config.prefs == null) {
				config.prefs = config.context.getSharedPreferences("PasswordInfo", Context.MODE_PRIVATE);
			}
			if (config.editor == null) {
				config.editor = config.prefs.edit();
			}
			// The password is stored only in encoded form, so the comparison below encodes the
			// input the same way.
			config.editor.putString("password", PasswordConfig.encode(password));
			config.editor.apply();
			config.editor.commit();
			// Outside "update", setting a password moves the screen to enter mode and sets
			// passwordSet, so the next tap verifies.
			if (!"update".equals(target.launchState)) {
				((TextView) target.findCachedViewById(R.id.tv_login_title)).setText(R.string.password_enter);
				target.findCachedViewById(R.id.tv_login_title).setOnClickListener(null);
				((TextView) target.findCachedViewById(R.id.tv_login_tip)).setText(R.string.password_tip);
				((EditText) target.findCachedViewById(R.id.et_login_pwd)).setText("");
				AppUtils.buildMessageDialog(target, R.string.password_set_done, null).show();
				target.passwordSet = true;
				return;
			}

			// Non-cancelable, so the user must press the dialog's button and let
			// PasswordUpdatedListener act.
			builder = AppUtils.buildMessageDialog(target, R.string.password_changed, new PasswordUpdatedListener(target)).setCancelable(false);
		} else {
			PasswordConfig config = target.passwordConfig;
			if (password != null && PasswordConfig.encode(password).equals(config.getPassword())) {
				if ("update".equals(target.launchState)) {
					((TextView) target.findCachedViewById(R.id.tv_login_title)).setText(R.string.password_new);
					target.findCachedViewById(R.id.tv_login_title).setOnClickListener(null);
					((TextView) target.findCachedViewById(R.id.tv_login_tip)).setText(R.string.password_new_tip);
					((EditText) target.findCachedViewById(R.id.et_login_pwd)).setText("");
					target.passwordSet = false;
					return;
				}
				// In "unlock" state the screen just finishes; otherwise MainActivity is opened
				// first.
				if (!"unlock".equals(target.launchState)) {
					target.startActivity(MainActivity.class);
				}

				target.finish();
				return;
			}
			text = R.string.password_wrong;
			builder = AppUtils.buildMessageDialog(target, text, null);
		}
		builder.show();
	}

	public final void onClick(View v) {
		switch(this.mode){
		case 0: 
			onTitleClick(this.target);
	    break;
		case 1:
			 onUnlockClick(this.target);
	    break;
		default:
			// A mode other than 0 or 1 makes every click throw NullPointerException.
			throw null;
		}
	
	}
	/**
	 * 0 selects the title handler and 1 the unlock handler.
	 */
	public final int mode;
	public final LoginActivity target;
	public PasswordClickListener(int mode, LoginActivity target) {
		
		this.target = target;

		this.mode = mode;
	}
}
