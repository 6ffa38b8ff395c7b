/*
 * Checks where the home screen leads by reading the intents MainActivity starts, without building
 * the started screens: a classify tile, the add button, the settings button, and the exit dialog
 * shown on back. Each test builds a fresh MainActivity after AdTest.reset(false, 1).
 */
package com.lanralia.ezi.lmj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanralia.ezi.lmj.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/** The home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;

    @Before
    public void setUp() {
        AdTest.reset(false, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes and removes the next recorded start, so successive calls see successive starts;
     * returns null when none is left.
     */
    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** A tapped classify opens its list after the ad; the add button after it opens a new record. */
    @Test
    public void classifyThenAdd() {
        RecyclerView grid = main.findViewById(R.id.recycler_main);
        // Idles the main looper so the grid has its children before the first one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Intent i = started();
        assertEquals(ClassifyListActivity.class.getName(), i.getComponent().getClassName());
        // The first tile's classify name, "网站", travels in the "data" extra.
        assertEquals("网站", i.getStringExtra("data"));
        main.findViewById(R.id.iv_main_add).performClick();
        i = started();
        assertEquals(ModifyActivity.class.getName(), i.getComponent().getClassName());
        // The add button opens ModifyActivity with state "add", the same intent RecordTest builds
        // by hand.
        assertEquals("add", i.getStringExtra("state"));
    }

    /** Settings opens SettingActivity; back asks, cancel stays, OK exits the app. */
    @Test
    public void settingsAndBack() {
        main.findViewById(R.id.iv_main_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        // The first back shows the question; its negative button leaves the activity running.
        main.onBackPressed();
        AdTest.click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second back shows the question again, compared with the string resource by its raw
        // id; only the positive button finishes the activity.
        assertEquals(main.getString(0x7f0d003f), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        AdTest.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
