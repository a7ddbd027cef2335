/*
 * Checks that PayResult reads an Alipay result string made of key={value} parts joined by
 * semicolons, and that toMessage carries the parsed status and memo into an Android Message.
 */
package com.example.examda.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Alipay's result string gives the status code and the message shown for a failed payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultTest {

    @Test
    public void statusAndMemoAreReadFromTheResultString() {
        PayResult result = new PayResult("resultStatus={6001};memo={cancelled by user};result={}");

        assertEquals("6001", result.getResultStatus());
        Message msg = result.toMessage();
        // The status text 6001 becomes the int 6001 in what, and the memo, without its braces,
        // goes into obj.
        assertEquals(6001, msg.what);
        assertEquals("cancelled by user", msg.obj);
        // An empty result string has no status, and toMessage then gives what as 0.
        assertEquals(0, new PayResult("").toMessage().what);
    }
}
