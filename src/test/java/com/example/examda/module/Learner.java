/*
 * Test helpers that put the app into a chosen user's state from the JSON files under
 * stubs/backend-data, and find on-screen views by their text. The state methods build entities
 * from those files and store them through UserSession and AppManager; signIn builds on
 * chooseClassAndArea. The view lookups search the shown view tree depth first and return what a
 * tap on the text would reach. fetch reads a URL's bytes so tests can compare them with an upload.
 */
package com.example.examda.module;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The state the lesson, e-book and reminder jobs start from, stored as the app stores it (see StartTest). */
public final class Learner {

    private Learner() {
    }

    /** A returning user who chose the stand-in's first class and area (as E10/E11 save them). */
    public static void chooseClassAndArea() throws IOException, JSONException {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        session.setFirstLaunchDone();
        // Takes the first child of the first category in the tags file, and below, the first area
        // of the area list.
        session.saveCurrentMarks(GetMarks.getExamMarks(app, served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0)));
        session.saveArea(Areas.getAreas(served("v1/news/area/list.json").getJSONArray("list").getJSONObject(0)));
    }

    /** ...who also signed in (the login answer stored as CourseSaveParser stores it). */
    public static void signIn() throws IOException, JSONException {
        chooseClassAndArea();
        AppManager.getInstance().setMemberInfo(RuntimeEnvironment.getApplication(),
                UserInfo2.fromJson(served("v1/account/user/loginnew.json").getJSONObject("list")));
    }

    /** An answer of the stand-in's data set (its first line is a comment). */
    public static JSONObject served(String file) throws IOException, JSONException {
        // The path is relative, so it resolves against the JVM's working directory.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data", file)), StandardCharsets.UTF_8);
        // Drops everything up to and including the first newline; with no newline, indexOf gives
        // -1 and the whole text is parsed.
        return new JSONObject(text.substring(text.indexOf('\n') + 1));
    }

    /** The shown view whose text is text, or its nearest ancestor that takes clicks (what a tap on the text clicks). */
    public static View view(Activity activity, String text) {
        return view(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under root (e.g. a dialog's window) whose text is text. */
    public static View view(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Throws AssertionError rather than returning null, so a missing label fails the test at
        // the lookup.
        return clickable(found);
    }

    /** The view or its nearest ancestor that takes clicks (what a tap on the view clicks). */
    public static View clickable(View view) {
        // Climbs while the parent is a View; the walk ends at the first parent that is not one, at
        // the top of the tree.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up.isClickable() || up.hasOnClickListeners()) {
                return up;
            }
        }
        // With no clickable ancestor the view itself is returned, so performClick on it may do
        // nothing.
        return view;
    }

    /** The bytes the stand-in serves at an address (a download, or a file it kept from an upload). */
    public static byte[] fetch(String address) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    private static View find(View view, String text) {
        // isShown is also false when an ancestor is hidden, so a hidden subtree is skipped without
        // being searched.
        if (!view.isShown()) {
            return null;
        }
        // Exact match after trimming surrounding whitespace; the first match in depth-first child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
