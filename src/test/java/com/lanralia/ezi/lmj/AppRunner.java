/*
 * Drives the app under Robolectric through looper time and screen changes. settle advances the
 * main looper in 100 ms steps, with short real sleeps between them. next turns the latest intent
 * an activity started into a created, started and resumed activity. texts walks the view tree and
 * collects visible, non-empty text. AppStart combines settle and next to follow screens until none
 * starts another, and RecordTest uses next to reach the screen a tap opened.
 */
package com.lanralia.ezi.lmj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Test helper: runs the app's main looper as time passes and starts the screens it asks for, as
 * Android would.
 */
public final class AppRunner {

    /**
     * Lets the given milliseconds pass on the main looper, with real time between steps for the
     * app's background work (the config request) to come back.
     */
    public static void settle(long millis) throws InterruptedException {
        // The loop counts looper time, not wall time. settle(6000) makes 60 steps of 20 ms real
        // sleep each, about 1.2 s in all, so a reply from another thread can be posted before the
        // next idle runs it. A value that is not a multiple of 100 rounds up: 250 runs three
        // steps.
        for (long passed = 0; passed < millis; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Creates, starts and resumes the activity that the given one last started, or returns null.
     */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // The recorded start is taken and removed, so a second call for the same start gets null;
        // that null is what ends AppStart's loop.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The class is looked up by the intent's component name, so the intent must be explicit;
        // asSubclass throws ClassCastException if the name is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The texts of the visible text views on the activity's screen, one a line.
     */
    public static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /**
     * Depth-first, so texts come out in view-tree order. A hidden group is skipped together with
     * all its children, whatever their own visibility. Buttons and edit fields are TextViews, so
     * they count too.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
