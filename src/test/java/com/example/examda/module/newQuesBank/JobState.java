/*
 * Puts the app into the state the question-bank tests start from. It clears a database helper
 * singleton by reflection, stores a signed-in user or nobody in AppManager, marks the first launch
 * done, and then stores the first class and the first area read from the served JSON. start must
 * run before any screen of a test opens, and user must run before the class is stored.
 */
package com.example.examda.module.newQuesBank;

import android.app.Application;

import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.Learner;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The state the question bank's jobs start from, stored the way the app stores it (as StartTest does). */
public final class JobState {

    /**
     * Only static methods, so no instance is ever made.
     */
    private JobState() {
    }

    /**
     * A user signed in or not, then the class (初级会计职称, 2101) and area (北京) chosen on E10/E11
     * from the stand-in's lists. The user comes first: AppManager keeps its user across the tests
     * of a run while the stored one is new in each, and storing a class reads the stored user.
     */
    public static void start(boolean signedIn) throws Exception {
        // A new process has no class-list database helper yet; one kept from an earlier test holds
        // that test's closed database.
        java.lang.reflect.Field helper = MarksDatabaseHelper.class.getDeclaredField("instance");
        // Lets the reflective write pass Java access checks on the declared field.
        helper.setAccessible(true);
        // The receiver is null because the field is static; this write leaves the class with no
        // helper kept.
        helper.set(null, null);
        user(signedIn);
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        session.setFirstLaunchDone();
        // E10's selectClass: AppManager.setCurrentMarks (also adds the class to the user's class list).
        AppManager.getInstance().setCurrentMarks(app, GetMarks.getExamMarks(app, Learner.served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0)));
        // The area is the first element of the area list's "list" array.
        session.saveArea(Areas.getAreas(Learner.served("v1/news/area/list.json").getJSONArray("list").getJSONObject(0)));
    }

    /** The stand-in's login answer saved as the login's parser (CourseSaveParser) saves it, or nobody signed in. */
    public static void user(boolean signedIn) throws IOException, JSONException {
        // Passing null when not signed in clears any member that AppManager still holds from an
        // earlier test in the same run.
        AppManager.getInstance().setMemberInfo(RuntimeEnvironment.getApplication(), signedIn
                ? UserInfo2.fromJson(Learner.served("v1/account/user/loginnew.json").getJSONObject("list")) : null);
    }
}
