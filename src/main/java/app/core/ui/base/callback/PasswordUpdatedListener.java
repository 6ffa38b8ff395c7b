/*
 * A dialog listener that finishes the LoginActivity it was built with, whichever button calls it.
 */
package app.core.ui.base.callback;

import android.content.DialogInterface;

import com.lanralia.ezi.lmj.activity.LoginActivity;

/**
 * Closes the password screen once the new password is confirmed.
 */
public class PasswordUpdatedListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    public PasswordUpdatedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
