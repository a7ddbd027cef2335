/*
 * Checks how SegmentControl turns taps into selections. Given the texts S|M|L and laid out 300
 * pixels wide, the control picks a segment by where an ACTION_UP lands. It calls its listener only
 * when the index changes, and setSelectedIndex(1) before any tap is not reported.
 */
package com.example.examda.module.information.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The news detail's text-size chooser: a tap picks the segment under it and reports a change once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentControlTest {

    @Test
    public void tapSelectsTheSegmentUnderItAndReportsOnlyChanges() {
        SegmentControl control = new SegmentControl(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.texts, "S|M|L").build());
        final List<Integer> reported = new ArrayList<Integer>();
        control.setOnItemSelectListener(new OnIndexSelectedListener() {
            @Override public void onIndexSelected(int index) {
                reported.add(index);
            }
        });
        control.setSelectedIndex(1);
        control.layout(0, 0, 300, 40);

        // With three segments over 300 pixels, x=250 falls in the third segment, so the index
        // moves from 1 to 2 and 2 is reported.
        control.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 20, 0));
        // x=280 is still segment 2, so nothing is reported. Then x=10 selects segment 0, which is
        // reported, giving [2, 0].
        control.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 280, 20, 0));
        control.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));

        assertEquals("[2, 0]", reported.toString());
    }
}
