/*
 * Exercises the personal centre in three tests. First, a profile reached from the "my" page shows
 * the member and accepts a new nickname and gender. Second, a postal address is built by picking a
 * province, city and county from three lists, and is then sent. Third, a camera photo goes through
 * the crop screen and is uploaded as the avatar. Each test starts from a signed-in member with an
 * empty request record and checks what reached the backend field by field. The avatar test also
 * compares the bytes served at the saved address with the bytes that were uploaded.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.newActivity.NO09_MyPronActivity;
import com.example.examda.start.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class O09_PersonalCenterActivityTest {

    /**
     * Every test in the class shares this backend through the static setup.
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
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer. */
    @Before
    public void signIn() throws Exception {
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(served("v1/account/user/loginnew.json").getJSONObject("list")));
        // Clearing after the member is stored means that get(0) in each test returns that test's
        // first request to a given path.
        backend.clearRequests();
    }

    // J05 personal centre: profile (from the "my" page's header), nickname, gender
    @Test
    public void profileShowsTheUserAndTakesANewNicknameAndGender() throws Exception {
        UserSession.getInstance(app).saveCurrentMarks(GetMarks.getExamMarks(app, served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0))); // the class chosen on the start
        Activity my = host.open(new Intent(app, NO09_MyPronActivity.class));
        host.run(10);
        // The assertion message lists every text on the screen, so a failure shows what was
        // actually there.
        assertTrue(AppHost.texts(my).toString(), AppHost.texts(my).containsAll(java.util.Arrays.asList("student1", app.getString(R.string.menu_points))));
        my.findViewById(R.id.headimg_login_select).performClick();
        // The header image on the "my" page opens the personal centre, and run returns that
        // screen.
        Activity centre = host.run(10);
        List<String> texts = AppHost.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Student", "北京市北京市辖区东城区长安街1号")));

        centre.findViewById(R.id.o09_nick_layout).performClick();
        Activity nickname = host.run(5);
        ((EditText) nickname.findViewById(R.id.o10_nickname_edit_text)).setText("Xiao Li");
        // On these screens, the header's left button saves the form.
        nickname.findViewById(R.id.btn_header_left).performClick();
        host.run(20);
        assertEquals("Xiao Li", backend.requests("/v1/account/user/setnickname").get(0).fields.get("nickname"));

        centre.findViewById(R.id.o09_gender_layout).performClick();
        Activity gender = host.run(5);
        gender.findViewById(R.id.female_layout).performClick();
        gender.findViewById(R.id.btn_header_left).performClick();
        host.run(20);
        // Choosing the female row sends gender as "2".
        assertEquals("2", backend.requests("/v1/account/user/setgender").get(0).fields.get("gender"));

        // The centre is read again without being reopened, so it must already show both changes
        // made on the screens it opened.
        texts = AppHost.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Xiao Li", app.getString(R.string.gender_woman))));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J05 personal centre: postal address
    @Test
    public void addressIsChosenFromTheRegionListsAndSent() {
        Activity centre = host.open(new Intent(app, O09_PersonalCenterActivity.class));
        host.run(10);
        centre.findViewById(R.id.o09_area_layout).performClick();
        Activity address = host.run(5);
        address.findViewById(R.id.address_layout).performClick();
        Activity regions = host.run(5);
        // The picks run in the order province, city, county. pick fails at once if a name is not
        // yet in its list.
        pick(regions, R.id.province_list, "江苏省");
        pick(regions, R.id.city_list, "苏州市");
        pick(regions, R.id.county_list, "姑苏区");
        host.run(5);
        address.findViewById(R.id.btn_header_left).performClick();
        host.run(20);

        // This test never types the street or the mobile, so those values are the ones the screen
        // filled in itself. The five fields are joined with "/" so one comparison checks them all.
        BackendStub.Request sent = backend.requests("/v1/account/user/set/address").get(0);
        assertEquals("江苏省/苏州市/姑苏区/长安街1号/13800000000", sent.fields.get("province") + "/" + sent.fields.get("city") + "/"
                + sent.fields.get("area") + "/" + sent.fields.get("detaileAddress") + "/" + sent.fields.get("mobile"));
        assertTrue(address.isFinishing());
    }

    // J05 personal centre: avatar from the camera, cropped (O13) and uploaded
    @Test
    public void aPhotoFromTheCameraIsCroppedAndUploadedAsTheAvatar() throws IOException {
        Activity centre = host.open(new Intent(app, O09_PersonalCenterActivity.class));
        host.run(10);
        centre.findViewById(R.id.o09_header_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.window_weixin).performClick();
        host.run(2);
        // The newest outside intent is taken because the centre may have sent others earlier. It
        // must be the image-capture action.
        Intent camera = host.outside().get(host.outside().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) { // the picture the camera takes
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With RESULT_OK and no data, the app has to read the picture from its output file; the
        // crop screen is what run returns next.
        host.answer(camera, Activity.RESULT_OK, null);
        Activity crop = host.run(5);
        // The clip action leads to the upload and save requests that are checked below.
        crop.findViewById(R.id.id_action_clip).performClick();
        host.run(20);

        BackendStub.Part upload = backend.requests("/v1/basic/upload/images").get(0).parts.get(0);
        String avatar = backend.requests("/v1/account/user/savepic").get(0).fields.get("avatarpic");
        // The saved avatar must point into the backend's own upload folder, and fetching it must
        // return exactly the bytes that were uploaded.
        assertTrue(avatar, avatar.startsWith(backend.getBaseUrl() + "images/upload/"));
        assertArrayEquals(upload.data, Learner.fetch(avatar)); // the saved address serves the photo
    }

    private static JSONObject served(String file) throws IOException, org.json.JSONException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data", file)), StandardCharsets.UTF_8);
        return new JSONObject(text.substring(text.indexOf('\n') + 1));
    }

    /**
     * Scans the list's adapter from the top and clicks the first item equal to name, passing the
     * item's index as both position and id. An item that is not a String never matches. A missing
     * name throws AssertionError, so the test fails at the pick itself rather than at a later
     * check.
     */
    private static void pick(Activity screen, int list, String name) {
        ListView view = (ListView) screen.findViewById(list);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (name.equals(view.getAdapter().getItem(i))) {
                view.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
