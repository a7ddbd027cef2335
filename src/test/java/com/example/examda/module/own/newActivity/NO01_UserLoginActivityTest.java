/*
 * Robolectric tests drive the login screen through six flows: account and password login, a
 * rejected password, the privacy link, phone-code registration, third-party logins that end
 * without a user, and binding a new third-party account. One backend stub is started once for the
 * whole class and stopped after it, and its request log is cleared before each test. Each test
 * opens the screen through open, clicks views, lets the host run, and then asserts on the
 * backend's recorded requests, the stored session and member info, toasts, dialogs or the activity
 * that comes next.
 */
package com.example.examda.module.own.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.backend.BackendStub;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.start.AppHost;
import com.tencent.tauth.c;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NO01_UserLoginActivityTest {

    /**
     * Static, so every test shares one stub. That is why clear must reset its request log, so that
     * a get(0) in a test reads that test's own first request to the path.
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

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host while
     * sharing the static backend.
     */
    private final AppHost host = new AppHost(null);

    @Before
    public void clear() {
        // Both resets run before every test. Without them, earlier tests' requests and entries
        // would leak into the get(0) lookups and the emptyList checks.
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    /** Opens the login screen as the app's login prompts do and types the account in. */
    private Activity open(String account, String password) {
        Activity a = host.open(new Intent(RuntimeEnvironment.getApplication(), NO01_UserLoginActivity.class));
        // Runs the host before typing, so the screen's start-up work has already run when the
        // fields are filled.
        host.run(5);
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        return a;
    }

    /** The text of the app's last toast (ToastUtil's own toast view). */
    private static String toast() {
        // Reads the text view inside the toast's custom view, because the app sets a view rather
        // than plain toast text. If no toast was shown, getLatestToast gives null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_util_m_text_view)).getText().toString();
    }

    // J03 login
    @Test
    public void accountAndPasswordSignTheUserIn() {
        Activity a = open("student1", "secret");
        // The tests submit a login by clicking this view, and the asserted login request shows the
        // click reaches the backend.
        a.findViewById(R.id.tv_retrieve_password).performClick();
        host.run(100);

        assertEquals("secret", backend.requests("/v1/account/user/loginnew").get(0).fields.get("pwd"));
        assertEquals("1001", AppManager.getInstance().getMemberInfo(a).getUserId());
        assertEquals("student1", UserSession.getInstance(a).getAccountName());
        assertEquals("ZHANGHAO", UserSession.getInstance(a).getLoginType());
        assertTrue(a.isFinishing());
        // A successful login leaves AppHost.elsewhere empty.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity a = open("student1", "wrong");
        a.findViewById(R.id.tv_retrieve_password).performClick();
        host.run(100);

        // The list of texts is passed as the message, so a failure prints everything that was on
        // screen.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).containsAll(java.util.Arrays.asList("提示", "用户名或密码错误", "确定")));
        assertFalse(a.isFinishing());
        // the wrong password is cleared with its 清除: the field shows its hint again and its 清除 and 显示密码 go, the account's stays
        a.findViewById(R.id.iv_clear_password).performClick();
        // indexOfSubList returns -1 unless these four texts appear next to each other in this
        // order. So nothing may sit between the account text and the password hint.
        assertTrue(AppHost.texts(a).toString(), Collections.indexOfSubList(AppHost.texts(a), java.util.Arrays.asList("student1", "清除", "请输入密码", "登录")) >= 0);
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPage() {
        Activity a = open("", "");
        a.findViewById(R.id.tv_private_rule).performClick();
        // The activity that run returns is taken as the one the click opened.
        Activity web = host.run(5);

        assertEquals("O04_PublicWebActivity", web.getClass().getSimpleName());
        assertEquals(a.getString(R.string.privacy_rule), web.getIntent().getStringExtra("title"));
        // Compares against the URL field of a freshly made ApiConfig.
        assertEquals(new ApiConfig().urlPrivacyPage, web.getIntent().getStringExtra("url"));
    }

    // J03 phone sign-in: a phone without an account is registered with the code sent to it
    @Test
    public void aNewPhoneIsRegisteredWithTheCodeSentToIt() {
        Activity a = open("", "");
        a.findViewById(R.id.smsRadio).performClick();
        host.run(5);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13700002222");
        a.findViewById(R.id.btn_request_code).performClick();
        host.run(5);
        ((EditText) a.findViewById(R.id.et_verification_code)).setText("2468");
        a.findViewById(R.id.btn_submit).performClick();
        host.run(20);
        // Confirms the most recent dialog, the one the submit brought up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 该手机号尚未注册，是否注册并登录
        host.run(20);

        BackendStub.Request register = backend.requests("/v1/account/dynamic/register").get(0);
        assertEquals("13700002222", register.fields.get("mobile"));
        assertEquals("2468", register.fields.get("code"));
        // 1003 is the user id the stub answers for this registration, unlike the 1001 of the
        // account login.
        assertEquals("1003", AppManager.getInstance().getMemberInfo(a).getUserId());
    }

    @Test
    public void thirdPartyLoginsAreCancelledAndSignNobodyIn() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the package with the shadow package manager, so the app sees it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity a = open("", "");
        a.findViewById(R.id.sinaButton).performClick();
        host.run(5);
        // Each third-party button ends with its own failure toast, checked against its string
        // resource.
        assertEquals(a.getString(R.string.weibosdk_demo_toast_auth_canceled), toast());
        a.findViewById(R.id.tencentButton).performClick();
        host.run(5);
        assertEquals(a.getString(R.string.getqq_accountinfo_fail), toast());

        // Neither attempt may send any request to the backend.
        assertEquals(Collections.emptyList(), backend.requests());
        assertFalse(a.isFinishing());
    }

    // J04 account bind: a QQ account new to the server (10200) is bound to an account (NO04)
    @Test
    public void aNewThirdPartyAccountIsBoundToAnAccount() throws JSONException {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        c.setNextLoginResult(new JSONObject().put("openid", "qq-open-1").put("access_token", "qq-token")); // the user signs in to QQ
        Activity login = open("", "");
        login.findViewById(R.id.tencentButton).performClick();
        // The screen returned here is the bind screen that opens after the openlogin request.
        Activity bind = host.run(20);
        assertEquals("qq-open-1", backend.requests("/v1/account/oauth/openlogin").get(0).fields.get("openId"));
        assertTrue(login.isFinishing());

        ((EditText) bind.findViewById(R.id.securityAccountInput)).setText("student1");
        ((EditText) bind.findViewById(R.id.securityPasswordInput)).setText("secret");
        bind.findViewById(R.id.no04_account_bind_activity_view).performClick();
        Activity phone = host.run(20);

        // The bind screen submits the typed account in the username field of the loginset request.
        assertEquals("student1", backend.requests("/v1/account/user/loginset").get(0).fields.get("username"));
        assertEquals("1001", AppManager.getInstance().getMemberInfo(bind).getUserId());
        // After a bind, the flow moves on to this next screen.
        assertEquals("NO05_ModifyBindActivity", phone.getClass().getSimpleName()); // no phone bound yet: bind one
    }
}
