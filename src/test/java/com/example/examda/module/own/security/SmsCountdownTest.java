/*
 * Drives an SmsCountdown of 3 seconds on a plain Button and steps Robolectric's main looper by
 * hand, so each check sees the button's clickable state and the recorded ticks at a known point in
 * the count.
 */
package com.example.examda.module.own.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The resend gate of the code buttons: locked while seconds remain, free again at zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsCountdownTest {

    @Test
    public void buttonStaysLockedUntilTheCountReachesZero() {
        Application app = RuntimeEnvironment.getApplication();
        Button button = new Button(app);
        final List<Integer> ticks = new ArrayList<Integer>();
        // With 3 seconds the trace is: tick 2 right after start, tick 0 two seconds later, the
        // button freed one second after that.
        SmsCountdown countdown = new SmsCountdown(app, button, 3);
        countdown.setListener(new CountdownListener() {
            @Override public void onTick(int secondsLeft) {
                ticks.add(secondsLeft);
            }
        });

        countdown.start();
        // Idling without a time runs only what is already due, so ticks holds just what start
        // produced at once.
        ShadowLooper.idleMainLooper();
        assertFalse(button.isClickable());
        assertEquals(2, (int) ticks.get(0));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Even after the tick reporting 0 the button stays locked; it is freed only one second
        // later.
        assertEquals(0, (int) ticks.get(ticks.size() - 1));
        assertFalse(button.isClickable());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(button.isClickable());
    }
}
