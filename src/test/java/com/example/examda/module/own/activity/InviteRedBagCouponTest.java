/*
 * Robolectric tests that open the invite friends, red bag and coupon screens for a signed-in user
 * and check what they show, against a local backend started once for the class. Before each test
 * the user is signed in from the served login data by storing the member info directly. Each
 * screen is then opened, run briefly, checked for its formatted texts, and finished before the
 * next is opened. Finally the test checks that the elsewhere list stayed empty.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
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

/** J10: invite friends (O22), red bags (O23) and coupons (O24), as the "my" menu and the points tasks open them. */
@RunWith(RobolectricTestRunner.class)
public class InviteRedBagCouponTest {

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
     * A field, so each test gets its own host with its test instance.
     */
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer. */
    @Before
    public void signIn() throws Exception {
        // Reads the login data from a path relative to the working directory.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // Everything up to and including the first line break is skipped and the rest parsed as
        // JSON; the user is built from its "list" object and stored as the signed-in member.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
    }

    // J10 invite friends, red bags, coupons
    @Test
    public void theInviteCodeRedBagsAndCouponsAreShown() {
        Activity invite = host.open(new Intent(app, O22_InviteFriendsActivity.class));
        host.run(10);
        List<String> texts = AppHost.texts(invite);
        // The invite code and two texts formatted from string resources with the served numbers
        // must all appear.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ABC123", app.getString(R.string.promt_invite1, "2", "200"),
                app.getString(R.string.invitecode_gainreward_txt2, "100"))));
        // Finished before the next screen is opened on the same host.
        invite.finish();

        Activity redBags = host.open(new Intent(app, O23_RedBagActivity.class));
        host.run(10);
        // The red bag helper text is formatted with 0 and 1, next to the bag's amount 20.0 and its
        // type.
        assertTrue(AppHost.texts(redBags).toString(), AppHost.texts(redBags).containsAll(Arrays.asList(app.getString(R.string.hongbao_helper, "0", "1"), "20.0", "课程红包")));
        redBags.finish();

        Activity coupons = host.open(new Intent(app, O24_YHQActivity.class));
        host.run(10);
        // The coupon shows its amount and its rule text.
        assertTrue(AppHost.texts(coupons).toString(), AppHost.texts(coupons).containsAll(Arrays.asList("100", "满100减10")));
        // The test expects the shared elsewhere list to still be empty after all three screens.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
