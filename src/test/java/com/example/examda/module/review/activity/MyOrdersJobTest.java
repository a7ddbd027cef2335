/*
 * Opens the my-orders screen against the backend stub as a signed-in learner and checks the unpaid
 * order's row, the move to payment, the paid tab's request, and the confirm-then-cancel path. Each
 * test starts from a cleared request log and a cleared elsewhere list, so request lookups by index
 * and the empty-list checks see only that test's effects.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.start.AppHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    /**
     * Started once in up and stopped in down; it serves the canned answers and records requests,
     * which tests read back by path.
     */
    private static BackendStub backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void up() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    @Before
    public void clearLog() throws Exception {
        // Cleared so requests(...).get(0) and request counts refer to this test's calls only.
        backend.clearRequests();
        // Cleared so the emptyList check at a test's end reflects only this test.
        AppHost.elsewhere().clear();
        Learner.signIn();
    }

    // J32 my orders: the unpaid order with its class and price, paying it opens the unpaid payment screen; the paid tab
    @Test
    public void unpaidOrderIsListedAndGoesToPayment() throws Exception {
        AppHost host = new AppHost(null);
        // No extras are passed, so the screen opens on its default tab, which lists the unpaid
        // order.
        Activity orders = host.open(new Intent(app, R14_MyOrdersActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(orders).containsAll(Arrays.asList(
                app.getString(R.string.order_load_task_text) + "201703150001", "初级会计实务全程班", "￥980")));

        Learner.view(orders, app.getString(R.string.order_pay)).performClick();
        Activity pay = host.run(100);
        assertTrue(pay instanceof P02_OrderPaymentActivity);
        assertTrue(AppHost.texts(pay).contains(app.getString(R.string.order_payment_order_id, "201703150001")));
        // Closing payment puts the orders screen back on top so its paid tab can be tapped.
        pay.finish();
        host.run(20);

        Learner.view(orders, app.getString(R.string.orders_paid)).performClick();
        host.run(100);
        // The last list request is the one the paid tab sent, and its isPay is 1; the unpaid
        // order's class must then be absent.
        assertEquals("1", backend.requests("/v1/order/orders/list").get(backend.requests("/v1/order/orders/list").size() - 1).fields.get("isPay"));
        assertTrue(!AppHost.texts(orders).contains("初级会计实务全程班"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // Cancelling asks first; confirmed, the order is cancelled at the back end and the list read again.
    @Test
    public void cancellingAnOrderAsksThenSendsAndRereads() throws Exception {
        AppHost host = new AppHost(null);
        Activity orders = host.open(new Intent(app, R14_MyOrdersActivity.class));
        host.run(100);
        Learner.view(orders, app.getString(R.string.order_cancel)).performClick();
        // Tapping cancel only opens the confirm dialog; no delete request goes out yet.
        assertTrue(backend.requests("/v1/order/orders/deleteall").isEmpty());
        // List reads so far, so the re-read after cancelling shows as exactly one more.
        int reads = backend.requests("/v1/order/orders/list").size();
        Learner.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.common_dialog_button)).performClick();
        host.run(100);

        // The order number travels in field d of the delete request.
        assertEquals("201703150001", backend.requests("/v1/order/orders/deleteall").get(0).fields.get("d"));
        assertEquals(reads + 1, backend.requests("/v1/order/orders/list").size());
    }
}
