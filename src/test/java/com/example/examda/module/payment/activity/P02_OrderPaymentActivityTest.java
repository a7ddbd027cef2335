/*
 * Drives the points-pack order flow end to end against a local backend. A pack is picked on the
 * recharge screen, the order is built and opened for payment, and the tests check which backend
 * requests the payment screen sends and what it shows. One backend serves the whole class, and
 * each test starts signed in with an empty request log, so every requests(...) lookup sees only
 * that test's own calls. Alipay payments, WeChat payments and a card top-up are each shown to end
 * without anything being paid.
 */
package com.example.examda.module.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.integral.activity.I01_integralRecharge;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J31: an order built from a points pack (I01) is paid on P02; the Alipay stand-in answers cancelled; a card top-up (P04) is refused. */
@RunWith(RobolectricTestRunner.class)
public class P02_OrderPaymentActivityTest {

    /**
     * Shared by all tests: it is started once before any test and stopped after the last one, so
     * its request log has to be cleared for each test (see signIn).
     */
    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh host; open and
     * run drive the activities through it.
     */
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them; then an order built from the recharge screen's first pack. */
    @Before
    public void signIn() throws Exception {
        // The first line of the login fixture is skipped before the JSON is parsed. If the text
        // had no newline, indexOf would give -1 and substring(0) would keep the whole text.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // Stores the fixture's list object as the signed-in member, the same state the login
        // screen leaves, so the order screens run for a logged-in user.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
        // Drops requests left over from earlier tests, so that get(0) and the empty-list checks
        // below refer only to this test's calls.
        backend.clearRequests();
    }

    /**
     * Returns the payment activity reached after ordering the first pack; every test starts from
     * it.
     */
    private Activity orderAPack() {
        Activity recharge = host.open(new Intent(app, I01_integralRecharge.class));
        GridView packs = (GridView) recharge.findViewById(R.id.integral_grid_view);
        // The loop always runs at least 10 steps, then up to 10 more only while the grid is still
        // empty. For example, packs loaded by step 4 end the loop at 10 steps, while packs that
        // never load end it at 20 and leave an empty grid for the click below.
        for (int i = 0; i < 20 && (i < 10 || packs.getCount() == 0); i++) { // the packs are loaded before one is chosen
            host.run(1);
        }
        // Position 0 is the first pack, which the build request reports as inteId pk100.
        packs.performItemClick(null, 0, 0);
        recharge.findViewById(R.id.idCrashButton).performClick();
        // Twenty steps let the build and pay requests finish and the payment screen open; run
        // hands back the activity then in front.
        return host.run(20);
    }

    // J31 payment
    @Test
    public void theOrderIsBuiltAndItsAlipayPaymentIsCancelled() {
        Activity payment = orderAPack();
        assertEquals("pk100", backend.requests("/v1/order/gain/api/build").get(0).fields.get("inteId"));
        // The pay request names the same order number that the payment screen shows below.
        assertEquals("O202611200001", backend.requests("/v1/order/gain/api/pay").get(0).fields.get("ordersId"));
        List<String> texts = AppHost.texts(payment);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.order_payment_order_id, "O202611200001")));

        payment.findViewById(R.id.submit).performClick();
        host.run(30);

        // Submitting saves the order details once and then asks for an Alipay sign for that same
        // order.
        assertEquals(1, backend.requests("/v1/order/orders/updateinfo").size());
        assertEquals("O202611200001", backend.requests("/pay/alipay/buildsign").get(0).fields.get("ordersid"));
        assertTrue(AppHost.texts(payment).toString(), AppHost.texts(payment).contains("用户取消"));
        // No return notice follows the cancel, and the payment screen stays open because nothing
        // was paid.
        assertEquals(Collections.emptyList(), backend.requests("/pay/alipay/appreturnynotify"));
        assertFalse(payment.isFinishing()); // no success screen: nothing was paid

        // its 充值 row opens the card top-up P04; the stand-in refuses every card, nothing is topped up
        Learner.view(payment, "充值").performClick();
        // The top-up screen is the activity in front after the tap; its card number, password and
        // amount are filled in before paying.
        Activity topUp = host.run(20);
        ((EditText) topUp.findViewById(R.id.recharge_click_listener2_num)).setText("C1234567");
        ((EditText) topUp.findViewById(R.id.recharge_click_listener2_password)).setText("8888");
        ((EditText) topUp.findViewById(R.id.recharge_click_listener2_money)).setText("50");
        topUp.findViewById(R.id.p_btn_pay).performClick();
        host.run(20);
        // The card number does reach the card-recharge request, yet the screen shows the refusal
        // texts and stays open.
        assertEquals("C1234567", backend.requests("/v1/order/gain/api/cardrecharge").get(0).fields.get("card"));
        assertTrue(AppHost.texts(topUp).toString(), AppHost.texts(topUp).containsAll(Arrays.asList(app.getString(R.string.p_522), "充值卡无效")));
        assertFalse(topUp.isFinishing());
        // AppHost.elsewhere() has recorded nothing over the whole flow.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aReceiverPhoneThatIsNoNumberStopsThePayment() {
        Activity payment = orderAPack();
        ((EditText) payment.findViewById(R.id.receiver_phone)).setText("12ab");
        // A receiver phone containing letters is refused before any request goes out: neither the
        // order update nor the Alipay sign request is sent.
        payment.findViewById(R.id.submit).performClick();
        host.run(10);

        assertEquals(Collections.emptyList(), backend.requests("/v1/order/orders/updateinfo"));
        assertEquals(Collections.emptyList(), backend.requests("/pay/alipay/buildsign"));
    }

    // J31 payment by WeChat: the decrypted prepay request goes to the WeChat stand-in, which pays nothing
    @Test
    public void aWechatPaymentIsHandedToWechatAndNothingIsPaid() {
        Activity payment = orderAPack();
        // Choosing WeChat before submitting sends the sign request to the WeChat endpoint instead
        // of the Alipay one.
        payment.findViewById(R.id.wechat_pay).performClick();
        payment.findViewById(R.id.submit).performClick();
        host.run(30);

        assertEquals("O202611200001", backend.requests("/pay/wechat/buildwechatsign").get(0).fields.get("ordersid"));
        assertNull(ShadowToast.getLatestToast()); // the prepay request was read (no "request data" error)
        // The screen stays open because no payment completes.
        assertFalse(payment.isFinishing());
    }
}
