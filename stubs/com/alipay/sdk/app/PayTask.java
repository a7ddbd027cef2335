// Stand-in for the Alipay SDK's PayTask: no payment is made; pay() answers "cancelled by the user" (6001) unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Alipay's answer when the user cancels. */
    public static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    private static String testResult;

    public PayTask(Activity activity) {
    }

    /** The answer of the next pay() (tests only). */
    public static synchronized void setNextResult(String result) {
        testResult = result;
    }

    /** Blocking, as in the SDK: call it off the main thread. */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = testResult;
            testResult = null;
            return result != null ? result : CANCELLED;
        }
    }
}
