/*
 * Checks records end to end across ModifyActivity and ClassifyListActivity. add builds the add
 * screen and fills in account, password and classify; save types the name, saves, confirms and
 * expects the screen to end. records builds the list for a classify, and shown reads its rows.
 * edit taps the first row and builds the ModifyActivity it starts, and pick drives a LabelTest or
 * MobileTest instance on the label or number screen and hands its result back. Saved records
 * outlive the activity builds within a test.
 */
package com.lanralia.ezi.lmj;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanralia.ezi.lmj.activity.ClassifyListActivity;
import com.lanralia.ezi.lmj.activity.ModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Records added and edited in ModifyActivity, listed by ClassifyListActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Set by records and read by shown and edit, so records must run before either of them.
     */
    ClassifyListActivity list;

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the name, saves and answers the message: the screen ends. */
    static void save(Activity modify, String name) {
        ((TextView) modify.findViewById(R.id.et_modify_name)).setText(name);
        modify.findViewById(R.id.tv_right).performClick();
        // Saving asks for confirmation; idling runs what OK posted, which finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modify.isFinishing());
    }

    /** The add screen, opened as the home screen does, filled in for the fourth classify. */
    static ModifyActivity add() {
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, new Intent().putExtra("state", "add")).setup().get();
        ((TextView) modify.findViewById(R.id.et_modify_account)).setText("me");
        ((TextView) modify.findViewById(R.id.et_modify_pwd)).setText("pw");
        ((Spinner) modify.findViewById(R.id.sp_modify_classify)).setSelection(3);
        return modify;
    }

    /** The records of the classify, as listed. */
    String records(String classify) {
        list = Robolectric.buildActivity(ClassifyListActivity.class, new Intent().putExtra("data", classify)).setup().get();
        return shown();
    }

    String shown() {
        ListView view = list.findViewById(R.id.lv_classify_list);
        String shown = "";
        for (int i = 0; i < view.getCount(); i++) {
            // Joins each item's toString with a leading bar: one record gives "|mail  me", and no
            // records give "".
            shown += "|" + view.getItemAtPosition(i);
        }
        return shown;
    }

    /** Taps the first record: ModifyActivity opens on it. */
    ModifyActivity edit() throws Exception {
        ((ListView) list.findViewById(R.id.lv_classify_list)).performItemClick(null, 0, 0);
        return (ModifyActivity) AppRunner.next(list);
    }

    @Test
    public void addedRecordIsListedInItsClassifyOnly() {
        ModifyActivity modify = add();
        save(modify, "mail");
        // An add ends without setting a result, so the code is RESULT_CANCELED; only the edit
        // below returns OK.
        assertEquals(RESULT_CANCELED, shadowOf(modify).getResultCode());
        assertEquals("|mail  me", records("邮箱"));
        assertEquals("", records("网站"));
    }

    @Test
    public void savedEditReturnsOkAndTheListShowsIt() throws Exception {
        save(add(), "mail");
        records("邮箱");
        ModifyActivity modify = edit();
        assertEquals("mail me pw", text(modify, R.id.et_modify_name) + " " + text(modify, R.id.et_modify_account)
                + " " + text(modify, R.id.et_modify_pwd));
        save(modify, "bank");
        assertEquals(RESULT_OK, shadowOf(modify).getResultCode());
        // Robolectric does not deliver the result itself, so it is passed to the list by hand, and
        // the list then shows the new name.
        shadowOf(list).receiveResult(modify.getIntent(), RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals("|bank  me", shown());
    }

    /** Picks the first item added on the label or number screen that the view opens. */
    static void pick(Activity modify, int view, LabelTest picker) throws Exception {
        modify.findViewById(view).performClick();
        // The picker's act is replaced by the started screen, so its add, check and done work on
        // that screen.
        picker.act = AppRunner.next(modify);
        picker.add(picker.a);
        picker.add(picker.b);
        picker.check(0);
        // done ends the picker with only a checked, and its result reaches the add screen as an
        // answered request.
        shadowOf(modify).receiveResult(picker.act.getIntent(), RESULT_OK, picker.done());
    }

    @Test
    public void pickedLabelsAndNumbersAreShownSavedAndPassedBack() throws Exception {
        ModifyActivity modify = add();
        LabelTest label = new LabelTest();
        LabelTest mobile = new MobileTest();
        pick(modify, R.id.tv_modify_label, label);
        pick(modify, R.id.tv_modify_mobile, mobile);
        // Each field shows only the checked first sample, a.
        assertEquals(label.a, text(modify, R.id.tv_modify_label));
        assertEquals(mobile.a, text(modify, R.id.tv_modify_mobile));
        save(modify, "mail");
        records("邮箱");
        modify = edit();
        assertEquals(mobile.a, text(modify, R.id.tv_modify_mobile));
        modify.findViewById(R.id.tv_modify_label).performClick();
        label.act = AppRunner.next(modify);
        // Reopening labels from the saved record shows a checked and b unchecked.
        assertEquals("+" + label.a + " -" + label.b, label.rows());
    }
}
