package com.example.examda.module.own.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The birthday picker hands the date on as 2000年01月02日, the form the birthday request rewrites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputPopupWindowTest {

    private String confirmed;

    @Test
    public void presetFallsBackToTheSecondValueAndConfirmFormatsTheDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputPopupWindow popup = new InputPopupWindow(activity, "title", "ok") {
            @Override public void onConfirm(String value) {
                confirmed = value;
            }
        };
        // The first value is what the screen passes before any date was confirmed.
        popup.setValues("null", "2000年01月02日");
        // "null" is the literal text, not a null reference, and makes the preset fall back to the
        // second value; onClick(null) confirms without a view.
        popup.onClick(null);
        assertEquals("2000年01月02日", confirmed);
    }
}
