/*
 * Static helpers return ready AlertDialog builders that share the OK and Cancel texts; the caller
 * may change them further before show.
 */
package common.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanralia.ezi.lmj.R;

/**
 * Builders of the app's dialogs; the caller shows them.
 */
public class AppUtils {

    public static AlertDialog.Builder buildMessageDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        // listener may be null; the button then just closes the dialog.
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, listener);
    }

    public static AlertDialog.Builder buildConfirmDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only dismisses the dialog.
        return buildMessageDialog(context, message, listener).setNegativeButton(R.string.cancel, null);
    }

    /**
     * One item, the given text; a tap on it goes to the listener.
     */
    public static AlertDialog.Builder buildActionDialog(Context context, int action, DialogInterface.OnClickListener listener) {
        // The list has one entry, so the listener always receives which 0.
        return new AlertDialog.Builder(context).setItems(new CharSequence[]{context.getString(action)}, listener);
    }
}
