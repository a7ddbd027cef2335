/*
 * Test helpers for the news, FAQ and Q&A jobs: they store a chosen class, area and login from the
 * JSON files Learner.served reads, and act on lists, view trees and toasts. The list helpers find
 * a row by binding each adapter position with no recycled view and searching the bound row's
 * texts, so they work whether or not the row is on screen. view and texts walk a view tree depth
 * first, and toast reads the latest Robolectric toast.
 */
package com.example.examda.module.information;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.Learner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The state the news, FAQ and Q&A jobs start from, stored the way the app stores it, and the user's taps. */
public final class JobSteps {

    private JobSteps() {
    }

    /** The class (初级会计职称, 2101) and area (北京) chosen on E10/E11, from the stand-in's lists (as StartTest). */
    public static void classAndArea() throws IOException, JSONException {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        session.setFirstLaunchDone();
        // Unlike Learner.chooseClassAndArea, the marks are stored through
        // AppManager.setCurrentMarks rather than UserSession.
        AppManager.getInstance().setCurrentMarks(app, GetMarks.getExamMarks(app, Learner.served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0)));
        session.saveArea(Areas.getAreas(Learner.served("v1/news/area/list.json").getJSONArray("list").getJSONObject(0)));
    }

    /** The stand-in's login answer saved as the login's parser (CourseSaveParser) saves it. */
    public static void signedIn() throws IOException, JSONException {
        // Stores only the login; callers run classAndArea first, as the tests' setup does.
        AppManager.getInstance().setMemberInfo(RuntimeEnvironment.getApplication(),
                UserInfo2.fromJson(Learner.served("v1/account/user/loginnew.json").getJSONObject("list")));
    }

    /** Taps the row of a list or grid that shows text (rows are bound as the list binds them). */
    public static void tapRow(AdapterView<?> list, String text) {
        int position = position(list, text);
        // performItemClick gets the bound row, its position and the adapter's item id, the
        // arguments a real tap hands to the item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Scrolls a list to the row that shows text, as a user's swipe brings it on screen. */
    public static void scrollTo(android.widget.AbsListView list, String text) {
        // setSelection moves the list so the row at that position is laid out.
        list.setSelection(position(list, text));
    }

    /** The row of a list that shows text, bound as the list binds it (to tap a view in it). */
    public static View row(AdapterView<?> list, String text) {
        // The returned view is newly bound and not attached to the list.
        return list.getAdapter().getView(position(list, text), null, list);
    }

    private static int position(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            // The first row whose joined texts contain text as a substring wins, and each position
            // is bound anew with no view reused.
            if (texts(adapter.getView(position, null, list)).toString().contains(text)) {
                return position;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text view under root that shows text (null if none), to tap it. */
    public static TextView view(View root, String text) {
        // Exact, untrimmed match with no visibility check, unlike Learner.find; returns null
        // rather than throwing.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a row or panel holds (bound, whether on screen or not). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // Empty texts are skipped; a text of only spaces passes this check and adds an empty
        // string after trimming.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        // Children follow their parent in pre-order, visible or not.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast gives null. A plain toast gives its text, and a toast with its own view gives
        // that view's texts in list form such as "[a, b]", so callers use contains.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).toString();
    }
}
