/*
 * Robolectric tests of the account binding and password screens, each starting from a signed-in
 * user whose personal centre is already open. Setup stores the member from the backend's recorded
 * login answer, opens O09, runs it and only then clears the request log, so each test's first
 * logged request is its own. Tests either tap a centre row and take the activity run returns, or
 * open O18 or NO08 directly with an operateType or type extra; they then fill fields, tap the code
 * and submit buttons with a run after each, and check request fields, the stored member and the
 * centre's text.
 */
package com.example.examda.module.own.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.activity.O09_PersonalCenterActivity;
import com.example.examda.module.own.activity.O18_ModifyBindActivity;
import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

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

/** J04: binding a phone, an e-mail and third-party accounts, from the personal centre (O09). */
@RunWith(RobolectricTestRunner.class)
public class AccountBindTest {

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
    private final AppHost host = new AppHost(null);
    /**
     * Opened in setup for every test; the row-tapping tests start from it and two tests read its
     * refreshed text afterwards.
     */
    private Activity centre;

    /** The user signed in as the login screen stores them, from the stand-in's login answer; then their personal centre. */
    @Before
    public void openPersonalCentre() throws Exception {
        // The first line of the recorded answer is skipped and the rest parsed, the same way the
        // message centre test signs in.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
        centre = host.open(new Intent(app, O09_PersonalCenterActivity.class));
        host.run(10);
        // Cleared after the centre has loaded so the centre's own requests are not counted as the
        // test's.
        backend.clearRequests();
    }

    // J04 bind phone
    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        // For this member, who has no phone bound, the o09_modify_password row opens the phone
        // binding form.
        centre.findViewById(R.id.o09_modify_password).performClick();
        Activity bind = host.run(5);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13912345678");
        bind.findViewById(R.id.btn_request_code).performClick();
        host.run(5);
        assertEquals("13912345678", backend.requests("/v1/account/setting/sendmobile").get(0).fields.get("mobile"));
        ((EditText) bind.findViewById(R.id.et_verification_code)).setText("2468");
        bind.findViewById(R.id.btn_submit).performClick();
        host.run(20);

        assertEquals("2468", backend.requests("/v1/account/bind/bind").get(0).fields.get("code"));
        assertTrue(bind.isFinishing());
        // The stored member holds the full number while the centre shows it masked, keeping the
        // first three and last four digits: 139****5678.
        assertEquals("13912345678", AppManager.getInstance().getMemberInfo(app).getMobile());
        assertTrue(AppHost.texts(centre).toString(), AppHost.texts(centre).contains("139****5678"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J04 bind phone from the points tasks (O18, as their bind-phone task opens it)
    @Test
    public void aPhoneBoundFromThePointsTasksIsCheckedWithTheNumberTheCodeWentTo() {
        // Opened directly with BINDTEL; this form takes the password in field1, the phone in
        // field2 and the code in field3.
        Activity bind = host.open(new Intent(app, O18_ModifyBindActivity.class)
                .putExtra("operateType", OperateTypeEnum.BINDTEL.TYPEVALUE));
        host.run(5);
        ((EditText) bind.findViewById(R.id.field1)).setText("secret");
        ((EditText) bind.findViewById(R.id.field2)).setText("13912345678");
        bind.findViewById(R.id.verifycode_layout).performClick();
        host.run(5);
        ((EditText) bind.findViewById(R.id.field3)).setText("2468");
        bind.findViewById(R.id.submit_btn).performClick();
        host.run(20);

        // The second sendmobile request is the check: it carries both the code typed and the
        // number the code was sent to.
        BackendStub.Request check = backend.requests("/v1/account/setting/sendmobile").get(1);
        assertEquals("2468", check.fields.get("code"));
        assertEquals("13912345678", check.fields.get("mobile"));
    }

    // J04 bind e-mail
    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() {
        // The e-mail row opens the same three-field form, with the address in field2.
        centre.findViewById(R.id.o09_email_layout).performClick();
        Activity bind = host.run(5);
        ((EditText) bind.findViewById(R.id.field1)).setText("secret");
        ((EditText) bind.findViewById(R.id.field2)).setText("li@example.com");
        bind.findViewById(R.id.verifycode_layout).performClick();
        host.run(5);
        assertEquals("li@example.com", backend.requests("/v1/account/setting/sendemail").get(0).fields.get("email"));
        ((EditText) bind.findViewById(R.id.field3)).setText("1357");
        bind.findViewById(R.id.submit_btn).performClick();
        host.run(20);

        assertEquals("1357", backend.requests("/v1/account/setting/bindemail").get(0).fields.get("code"));
        assertTrue(bind.isFinishing());
        assertTrue(AppHost.texts(centre).toString(), AppHost.texts(centre).contains("li@example.com"));
    }

    // J04 bind a third-party account: the QQ stand-in answers cancelled, nothing is bound
    @Test
    public void aThirdPartyBindIsCancelledByTheSignInStandIn() {
        // Registering a package under QQ's name makes QQ look installed, so the bind goes on to
        // the password dialog.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        centre.findViewById(R.id.o09_third_party).performClick();
        Activity bind = host.run(5);
        bind.findViewById(R.id.qq_bind_layout).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.input)).setText("secret");
        password.findViewById(R.id.button).performClick();
        host.run(20);

        // The password is verified once with the backend before the QQ sign-in is tried.
        assertEquals(1, backend.requests("/v1/account/bind/verifypwd").size());
        // The QQ sign-in answers cancelled, and the toast's custom text view shows login_failed;
        // no bindthree request follows.
        assertEquals(app.getString(R.string.login_failed), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_util_m_text_view)).getText().toString());
        assertEquals(Collections.emptyList(), backend.requests("/v1/account/oauth/bindthree"));
    }

    // J04 set the account password (NO08, as the personal centre's password row opens it)
    @Test
    public void aNewPasswordIsSetOnlyWhenItsConfirmationMatches() {
        Activity password = host.open(new Intent(app, NO08_SetAccountPwdActivity.class)
                .putExtra("type", NO08_SetAccountPwdActivity.TYPE_RESET));
        host.run(5);
        ((EditText) password.findViewById(R.id.newPasswordInput)).setText("newsecret");
        ((EditText) password.findViewById(R.id.confirmPasswordInput)).setText("newsecreT");
        // The confirmation differs from the new password only by letter case, and no initaccount
        // request is sent, so the match is case-sensitive.
        password.findViewById(R.id.no08_set_account_pwd_activity_view).performClick();
        host.run(5);
        assertEquals(Collections.emptyList(), backend.requests("/v1/account/user/initaccount"));

        ((EditText) password.findViewById(R.id.confirmPasswordInput)).setText("newsecret");
        password.findViewById(R.id.no08_set_account_pwd_activity_view).performClick();
        host.run(20);

        // Once they match the password is sent and also saved in UserSession under the login name
        // student1.
        assertEquals("newsecret", backend.requests("/v1/account/user/initaccount").get(0).fields.get("password"));
        assertEquals("newsecret", UserSession.getInstance(app).getPassword("student1"));
        assertTrue(password.isFinishing());
    }

    // J04 change the password (O18, as the personal centre's password row opens it): the passwords go in the body, not in the address
    @Test
    public void aChangedPasswordIsSentInTheRequestBody() {
        Activity password = host.open(new Intent(app, O18_ModifyBindActivity.class)
                .putExtra("operateType", OperateTypeEnum.MODIFYPWD.TYPEVALUE));
        host.run(5);
        ((EditText) password.findViewById(R.id.field1)).setText("secret");
        ((EditText) password.findViewById(R.id.field2)).setText("newsecret");
        ((EditText) password.findViewById(R.id.field3)).setText("newsecret");
        // In this form the header's left button is the one that submits the change.
        password.findViewById(R.id.btn_header_left).performClick();
        host.run(20);

        BackendStub.Request change = backend.requests("/v1/account/user/updatepwd").get(0);
        // An empty query map shows nothing went into the address; the old and new passwords are
        // read from the body fields.
        assertEquals(Collections.emptyMap(), change.query);
        assertEquals("secret", change.fields.get("oldPwd"));
        assertEquals("newsecret", change.fields.get("newPwd"));
        assertTrue(password.isFinishing());
    }

    // J04 change the bound phone (NO06): the old phone's code first, then the new phone with its code
    @Test
    public void aBoundPhoneIsChangedAfterTheOldOneIsVerified() throws Exception {
        // A second recorded login answer, for a member with 13912345678 bound, replaces the stored
        // member; run(5) lets the centre refresh before its row is tapped.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew@username=13912345678.json")), StandardCharsets.UTF_8);
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
        host.run(5); // the personal centre shows the user who has a phone
        centre.findViewById(R.id.o09_modify_password).performClick();
        // With a phone bound, the same row opens the change form, whose first step sends a code to
        // the old number without it being typed.
        Activity change = host.run(5);
        change.findViewById(R.id.btn_request_code).performClick();
        host.run(5);
        ((EditText) change.findViewById(R.id.et_verification_code)).setText("1111");
        change.findViewById(R.id.btn_submit).performClick();
        host.run(10);
        assertEquals("13912345678", backend.requests("/v1/account/setting/sendmobile").get(0).fields.get("mobile"));
        // updateverify checks the old number's code; only after it does the form take a new
        // number.
        assertEquals("1111", backend.requests("/v1/account/bind/updateverify").get(0).fields.get("code"));

        ((EditText) change.findViewById(R.id.et_phone)).setText("13700001111"); // step two's form
        change.findViewById(R.id.btn_request_code).performClick();
        host.run(5);
        ((EditText) change.findViewById(R.id.et_verification_code)).setText("2222");
        change.findViewById(R.id.btn_submit).performClick();
        host.run(20);

        // The second code request goes to the new number, and on success the stored member holds
        // it and the form finishes.
        assertEquals("13700001111", backend.requests("/v1/account/setting/sendmobile").get(1).fields.get("mobile"));
        assertEquals("13700001111", AppManager.getInstance().getMemberInfo(app).getMobile());
        assertTrue(change.isFinishing());
    }
}
