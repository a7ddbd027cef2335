/*
 * Checks the feedback screen end to end. In the first test, a form with a chosen type and a camera
 * photo is submitted: the photo is uploaded, its address is written into the feedback text, and
 * the member's points change. In the second test, a malformed contact is refused before anything
 * is sent. signIn stores a signed-in member and a chosen class and then clears the recorded
 * requests. The write helper opens the screen with both text fields filled and leaves submitting
 * to each test.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.start.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

@RunWith(RobolectricTestRunner.class)
public class O06_FeedbackActivityTest {

    /**
     * The field is static because the class setup assigns it. The same request record serves every
     * test in the class, which is why signIn clears it.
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

    /** The user signed in and their class chosen, as the login screen and the class list store them. */
    @Before
    public void signIn() throws Exception {
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(served("v1/account/user/loginnew.json").getJSONObject("list")));
        // The class saved is the first child of the first entry in the tags fixture's list.
        UserSession.getInstance(app).saveCurrentMarks(GetMarks.getExamMarks(app, served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0)));
        backend.clearRequests();
    }

    private Activity write(String content, String contact) {
        Activity feedback = host.open(new Intent(app, O06_FeedbackActivity.class));
        host.run(5);
        ((EditText) feedback.findViewById(R.id.contentEdit)).setText(content);
        ((EditText) feedback.findViewById(R.id.contactEdit)).setText(contact);
        return feedback;
    }

    // J07 feedback
    @Test
    public void feedbackIsSentWithItsTypeAndEarnsPoints() throws IOException {
        Activity feedback = write("The timer stops", "li@example.com");
        feedback.findViewById(R.id.radio_option2).performClick();
        View slot = feedback.findViewById(R.id.pic_region_first);
        TextView word = (TextView) slot.findViewById(R.id.pic_add_word);
        assertTrue(word.isShown() && word.getText().toString().equals("添加图片")); // the empty slot says what it does
        slot.performClick(); // the first slot's photo, from the camera
        // The test follows this dialog row to the camera. No camera app runs, so the test writes
        // the picture itself below.
        ShadowDialog.getLatestDialog().findViewById(R.id.window_weixin).performClick();
        host.run(2);
        // The first intent the app sent outside itself is the capture request. Its EXTRA_OUTPUT
        // names the file where the app expects the picture.
        Intent camera = host.outside().get(0);
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The parent directory may not exist yet, and FileOutputStream does not create missing
        // directories.
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data Intent, so the app can only find the picture in the file it
        // named.
        host.answer(camera, Activity.RESULT_OK, null);
        assertFalse(word.isShown()); // the photo and its 删除 show, the word goes
        assertTrue(slot.findViewById(R.id.discard_button1).isShown());
        // The header's left button submits the form.
        feedback.findViewById(R.id.btn_header_left).performClick();
        host.run(20);

        BackendStub.Part upload = backend.requests("/v1/basic/upload/images").get(0).parts.get(0);
        BackendStub.Request sent = backend.requests("/v1/basic/feedback/add").get(0);
        // the app sends a JSON body of URL-encoded values
        String text = URLDecoder.decode(sent.fields.get("content") + "|" + sent.fields.get("contact") + "|" + sent.fields.get("typeId"), "UTF-8");
        // The photo's address sits between "](" and ")|". For example, in "a![image](X)|b|6" the
        // start is just past "](" and the end is at ")|", which gives X.
        String address = text.substring(text.indexOf("](") + 2, text.indexOf(")|"));
        // The radio option clicked earlier arrives as typeId 6.
        assertEquals("The timer stops![image](" + address + ")|li@example.com|6", text);
        assertArrayEquals(upload.data, Learner.fetch(address)); // the photo's address serves it
        assertEquals(125, AppManager.getInstance().getMemberInfo(app).getIntegral());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aContactThatIsNeitherMailNorNumberIsRefused() {
        Activity feedback = write("The timer stops", "not a contact");
        feedback.findViewById(R.id.btn_header_left).performClick();
        host.run(5);

        // The refusal shows the screen's message text, and no request is recorded at the feedback
        // options path.
        assertTrue(AppHost.texts(feedback).contains(app.getString(R.string.feedback_submit_click_listener_dialog_message_2)));
        assertEquals(Collections.emptyList(), backend.requests("/v1/basic/feedback/options"));
    }

    private static JSONObject served(String file) throws IOException, JSONException {
        // Fixtures live under stubs/backend-data. The first line of each is dropped before
        // parsing; a fixture with no newline would be parsed whole, because indexOf returns -1.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data", file)), StandardCharsets.UTF_8);
        return new JSONObject(text.substring(text.indexOf('\n') + 1));
    }
}
