package com.lanralia.ezi.lmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanralia.ezi.lmj.activity.LoginActivity;
import com.lanralia.ezi.lmj.activity.MainActivity;
import com.lanralia.ezi.lmj.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Checks the password screen in the states chosen by its "state" extra: none for first setup or
 * normal entry, "update" to change the password, and "unlock" when returning from the background.
 * enter types a password, taps unlock, and detects a new dialog by comparing it with the previous
 * latest one. setPassword runs the first-run path and tears the screen down, so later builds find
 * a saved password. Other tests drive SettingActivity to show when the unlock screen is started
 * and how back exits.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static ActivityController<LoginActivity> login(String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("state", state);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /**
     * Types the password and taps unlock; returns the message shown, or null for none.
     */
    private static String enter(LoginActivity activity, String password) {
        // An old dialog can still be the latest, so the two are compared by identity; a tap that
        // shows no new dialog returns null.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        activity.findViewById(R.id.iv_login_unlock).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == before ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Sets the first password through the password screen, which is then closed.
     */
    private static void setPassword(String password) {
        ActivityController<LoginActivity> controller = login(null);
        enter(controller.get(), password);
        // The password set here stays saved for later builds, which the tests using setPassword
        // rely on.
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    private static void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted, such as finishing activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Takes and removes the next recorded start; returns null when the screen started nothing.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunSetsPasswordThenItOpensHome() {
        LoginActivity first = login(null).get();
        assertEquals(string(R.string.password_set), text(first, R.id.tv_login_title));
        // The first password is saved with a message, and the title switches to entry. A second
        // build then takes "1234" as a login: no message, home started, and the screen finishing.
        assertEquals(string(R.string.password_set_done), enter(first, "1234"));
        assertEquals(string(R.string.password_enter), text(first, R.id.tv_login_title));
        LoginActivity next = login(null).get();
        assertNull(enter(next, "1234"));
        assertEquals(MainActivity.class.getName(), started(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        setPassword("1234");
        LoginActivity activity = login(null).get();
        // Both refusals leave the screen open, ready for another try.
        assertEquals(string(R.string.password_empty), enter(activity, ""));
        assertEquals(string(R.string.password_wrong), enter(activity, "4321"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateTakesOldPasswordThenSavesTheNewOne() {
        setPassword("1234");
        LoginActivity update = login("update").get();
        // In update mode the old password comes first. A wrong one is refused; the right one moves
        // on without a message and retitles the screen for the new password.
        assertEquals(string(R.string.password_wrong), enter(update, "5678"));
        assertNull(enter(update, "1234"));
        assertEquals(string(R.string.password_new), text(update, R.id.tv_login_title));
        // The new password is saved with a message, and OK ends the update. A normal login then
        // accepts "5678" and finishes.
        assertEquals(string(R.string.password_changed), enter(update, "5678"));
        clickOk();
        assertTrue(update.isFinishing());
        LoginActivity again = login(null).get();
        assertNull(enter(again, "5678"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void returningFromBackgroundAsksForThePassword() {
        setPassword("1234");
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        // turning the screen is no return from the background
        setting.recreate();
        assertNull(started(setting.get()));
        // A stop followed by a restart counts as a return, so SettingActivity starts the password
        // screen with state "unlock".
        setting.pause().stop();
        setting.restart().resume();
        Intent intent = shadowOf(setting.get()).getNextStartedActivity();
        assertEquals("unlock", intent.getStringExtra("state"));
        ActivityController<LoginActivity> unlock = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // the password screen itself is not covered again
        unlock.pause().stop();
        // Setting is also stopped here, so when the unlock screen restarts it still starts
        // nothing.
        setting.pause().stop();
        unlock.restart().resume();
        assertNull(started(unlock.get()));
        // The right password only finishes the unlock screen, leaving the screen below in place
        // instead of starting home.
        assertNull(enter(unlock.get(), "1234"));
        assertTrue(unlock.get().isFinishing());
        assertNull(started(unlock.get()));
    }

    @Test
    public void backAsksThenExitsTheAppExceptWhenUpdating() {
        // The open SettingActivity shows that OK on the exit question finishes other screens too,
        // not only the login screen.
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        LoginActivity activity = login(null).get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickOk();
        assertTrue(activity.isFinishing());
        assertTrue(setting.isFinishing());
        // In update mode back finishes at once, without asking.
        LoginActivity update = login("update").get();
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }

    @Test
    public void settingsRowOpensPasswordUpdate() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        ListView list = activity.findViewById(R.id.lv_setting);
        // Row 0 of the settings list opens the password change; the view argument can be null.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("update", intent.getStringExtra("state"));
    }
}
