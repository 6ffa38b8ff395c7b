/*
 * Drives a checkable list screen through its views. open builds the activity from an intent; add
 * taps the "new" view, types into the field and taps add; rows lays the list out and reads each
 * row's check and text; done taps the title's right text and returns the result. The screen class,
 * ids, message strings and samples are instance fields, so MobileTest can aim the same tests at
 * another screen. RecordTest also uses instances directly, setting act itself, to pick items.
 */
package com.lanralia.ezi.lmj;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanralia.ezi.lmj.activity.LabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The label list, LabelActivity; MobileTest runs these tests on MobileActivity. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {
    Class<? extends Activity> type = LabelActivity.class;
    /**
     * The order matters, because add and list use these positions: 0 is the list, 1 the view that
     * shows the entry field, 2 the field, 3 the add button.
     */
    int[] ids = {R.id.recycler_label, R.id.tv_label_new, R.id.ed_label_new, R.id.tv_label_add};
    /**
     * By position: 0 is the empty-input message, 1 the duplicate message, 2 the first item of a
     * row's action dialog.
     */
    int[] texts = {R.string.label_empty, R.string.label_exists, R.string.label_action};
    String a = "mail", b = "bank", c = "game";
    Activity act;

    void open(Intent intent) {
        act = Robolectric.buildActivity(type, intent).setup().get();
    }

    void add(String text) {
        act.findViewById(ids[1]).performClick();
        ((EditText) act.findViewById(ids[2])).setText(text);
        act.findViewById(ids[3]).performClick();
    }

    RecyclerView list() {
        RecyclerView list = act.findViewById(ids[0]);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildCount
        // would be 0. A height of 1600 px fits the three rows the tests add. Each call lays out
        // again, so rows read after a change are current.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    View row(int i) {
        return list().getChildAt(i);
    }

    /** The rows, "+" before a checked one. */
    String rows() {
        StringBuilder rows = new StringBuilder();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, a checked "mail" followed by an unchecked "bank" builds " +mail -bank".
            rows.append(((CheckBox) row.findViewById(R.id.cb_item)).isChecked() ? " +" : " -").append(((TextView) row.findViewById(R.id.tv_item)).getText());
        }
        // trim drops only the leading space, giving "+mail -bank".
        return rows.toString().trim();
    }

    void check(int i) {
        row(i).findViewById(R.id.cb_item).performClick();
    }

    /** Taps the right-hand title text; the screen ends with RESULT_OK and gives its result. */
    Intent done() {
        act.findViewById(R.id.tv_right).performClick();
        assertTrue(act.isFinishing());
        assertEquals(RESULT_OK, shadowOf(act).getResultCode());
        return shadowOf(act).getResultIntent();
    }

    /**
     * Reads the most recent dialog, which the preceding add is expected to have shown.
     */
    void assertMessage(int text) {
        assertEquals(act.getString(text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void addedAreListedAndJustTheCheckedReturned() {
        open(new Intent());
        add(a);
        add(b);
        assertEquals("-" + a + " -" + b, rows());
        check(1);
        // Only the checked row, index 1 ("bank"), comes back, in a parcelable list under "data"
        // whose toString shows each item's text.
        assertEquals("[" + b + "]", done().getParcelableArrayListExtra("data").toString());
    }

    @Test
    public void emptyAndDuplicateRefused() {
        open(new Intent());
        add("");
        assertMessage(texts[0]);
        add(a);
        add(a);
        assertMessage(texts[1]);
        // Neither the empty entry nor the second "mail" was added.
        assertEquals("-" + a, rows());
    }

    @Test
    public void passedInAndNewChecksKeptAfterInsertAndDelete() {
        open(new Intent());
        add(a);
        add(b);
        check(0);
        // The earlier result's extras become this screen's input, so "mail" starts checked;
        // check(1) then checks "bank", and "c" is added unchecked.
        open(new Intent().putExtras(done()));
        check(1);
        add(c);
        assertEquals("+" + a + " +" + b + " -" + c, rows());
        // After "c" is checked, tapping row 1 ("bank") opens a dialog whose first item is the
        // action text. Choosing that item removes "bank", and the checks on "mail" and "c" stay
        // with their own rows.
        check(2);
        row(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(act.getString(texts[2]), shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);
        assertEquals("+" + a + " +" + c, rows());
    }
}
