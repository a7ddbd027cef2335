/*
 * Follows a user who has finished first launch but has no exam class or city, from the app's
 * launch through class and city selection to the home screen. At each click the test checks which
 * activity is in front and what AppManager stored. It also checks that both selection screens are
 * finishing and that the backend received the tags and area-list requests. view and find locate
 * the views to click by their exact text.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.backend.BackendStub;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectClassAndCityTest {

    /**
     * Kept so the test can read the backend's request log at the end.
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

    // J02 choose the exam class and the city: from the splash of a user with neither, as the app opens them
    @Test
    public void classThenCityAreSavedAndLeadHome() {
        // Marks first launch as done, so launch ends on class selection, as the next assertions
        // expect.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunchDone();
        AppHost host = new AppHost(null);
        host.launch();
        Activity clusters = host.run(300);
        assertTrue(clusters instanceof E10_SelectClustersActivity);
        assertTrue(AppHost.texts(clusters).containsAll(Arrays.asList("财会类", "一级建造师")));

        view(clusters, "一级建造师").performClick();
        Activity city = host.run(300);
        assertTrue(city instanceof E11_SelectCityActivity);
        // Clicking this class stores "3101" as the class id of the current marks.
        assertEquals("3101", AppManager.getInstance().getCurrentMarks(city).getClassId());

        view(city, "上海").performClick();
        Activity home = host.run(300);
        assertTrue(home instanceof E03_HomeActivity);
        // Clicking the city stores area id "2".
        assertEquals("2", AppManager.getInstance().getArea(home).getId());
        assertTrue(clusters.isFinishing() && city.isFinishing());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
        assertTrue(!backend.requests("/v1/tiku/category/tags").isEmpty() && !backend.requests("/v1/news/area/list").isEmpty());
    }

    /**
     * Searches the whole window from its decor view, so views in any layout of the activity are
     * found.
     */
    static View view(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, parent before children: it returns the first TextView whose whole text equals
     * the given text, or null if none does. A caller clicking a null result fails with a
     * NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // For a view that is not a ViewGroup, the loop condition is false at once, so no children
        // are visited.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
