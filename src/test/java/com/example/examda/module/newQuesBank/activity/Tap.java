package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Taps what a user taps: the row or button that holds a shown text. */
final class Tap {

    private Tap() {
    }

    /** Clicks the nearest clickable view around the shown text {@code text} (else the first containing it). */
    static void on(Activity activity, String text) {
        on(activity.getWindow().getDecorView(), text);
    }

    /** The same within a view (a dialog's window). */
    static void on(View root, String text) {
        View target = find(root, text, true);
        if (target == null) {
            target = find(root, text, false);
        }
        if (target == null) {
            throw new AssertionError("no shown text " + text);
        }
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap around " + text);
    }

    /** Touches the window at the centre of the shown text {@code text}, as a finger does: the view under it takes the touch. */
    static void touch(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        View target = find(decor, text, true);
        if (target == null) {
            throw new AssertionError("no shown text " + text);
        }
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
