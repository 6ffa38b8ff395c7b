/*
 * When the item dialog fires, this deletes its label and puts the refreshed list into the
 * activity's adapter. onClick ignores which, so any item or button it is attached to deletes.
 */
package app.core.ui.base.callback;

import android.content.DialogInterface;

import com.lanralia.ezi.lmj.activity.LabelActivity;
import com.lanralia.ezi.lmj.entity.Label;

/**
 * The label's item dialog: deletes the label and reloads the list with its checks.
 */
public class LabelDialogAction implements DialogInterface.OnClickListener {
    private final LabelActivity activity;
    private final Label label;

    public LabelDialogAction(LabelActivity activity, Label label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The new Label objects from the database start unchecked, so the list goes through
        // activity.markChecked before setData.
        activity.adapter.setData(activity.markChecked(activity.dao.deleteLabel(label.getId())));
    }
}
