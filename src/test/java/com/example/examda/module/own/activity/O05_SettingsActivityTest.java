/*
 * Drives the settings screen through the app host against the backend that the class setup starts.
 * One test goes from settings into the about screen and then the download-folder picker, where it
 * creates a folder and chooses it. The other test logs out through the confirmation dialog. Each
 * test starts from the signed-in member that signIn stores, and it treats the Activity returned by
 * host.run as the screen the last click opened.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.start.AppHost;

import java.io.File;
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
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class O05_SettingsActivityTest {

    /**
     * The backend is started once for the whole class and stopped after its last test, so both
     * tests talk to the same instance.
     */
    @BeforeClass
    public static void up() throws IOException {
        AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer. */
    @Before
    public void signIn() throws Exception {
        // The fixture's first line is skipped because substring starts just past the first
        // newline. If the text had no newline, indexOf would return -1, parsing would start at
        // index 0, and the whole text would be read.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // Only the fixture's "list" object becomes the stored member, and it is stored before any
        // screen opens.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
    }

    // J06 settings and about, download folder
    @Test
    public void settingsOpenAboutAndSetTheDownloadFolder() {
        Activity settings = host.open(new Intent(app, O05_SettingsActivity.class));
        host.run(5);
        assertTrue(AppHost.texts(settings).toString(), AppHost.texts(settings).contains(app.getString(R.string.logout_btn_title)));

        settings.findViewById(R.id.setting_about_us).performClick();
        Activity about = host.run(5);
        assertTrue(AppHost.texts(about).toString(), AppHost.texts(about).contains(app.getString(R.string.overlook_version_info_title) + "1.0"));
        about.finish();
        host.run(5);

        settings.findViewById(R.id.setting_download_obofile).performClick();
        Activity folders = host.run(5);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its storage in
        folders.findViewById(R.id.o08_main_new_dir).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.d017_input_tv)).setText("lessons");
        ShadowDialog.getLatestDialog().findViewById(R.id.d017_confirm_btn).performClick();
        folders.findViewById(R.id.o08_main_demo_dir).performClick();
        host.run(5);

        // The expected path is the folder name typed into the dialog, placed under the app's
        // external files directory. After the folder is chosen, the session must hold exactly that
        // path as the download path.
        String chosen = new File(app.getExternalFilesDir(null), "lessons").getPath();
        assertEquals(chosen, UserSession.getInstance(app).getDownloadPath());
        assertTrue(AppHost.texts(folders).contains(app.getString(R.string.waypoint_success)));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void logoutAfterConfirmingSignsTheUserOut() {
        Activity settings = host.open(new Intent(app, O05_SettingsActivity.class));
        host.run(5);
        settings.findViewById(R.id.logout_btn).performClick();
        // The button pressed here has the id btn_cancel. The checks below expect that press to
        // sign the member out and close the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        host.run(5);

        assertNull(AppManager.getInstance().getMemberInfo(app));
        assertTrue(settings.isFinishing());
    }
}
