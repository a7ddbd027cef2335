/*
 * Parses a category JSON with one child through GetMarks.getExamMarks. It checks the category
 * name, the child's id, news class id and two flags, and that the nested childList becomes
 * GetMarks objects. The test runs with the plain Application class, so the app's own application
 * class is not created.
 */
package com.example.examda.entitys;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An exam class category is read with the classes under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetMarksTest {

    @Test
    public void categoryIsReadWithItsClasses() throws Exception {
        JSONObject json = new JSONObject("{\"classId\":\"1\",\"classCname\":\"Accounting\",\"childList\":["
                + "{\"classId\":\"11\",\"classCname\":\"Junior\",\"newsClassId\":\"5\",\"tikuFlag\":1,\"isCourseShow\":1}]}");

        GetMarks group = GetMarks.getExamMarks(RuntimeEnvironment.getApplication(), json);

        assertEquals("Accounting", group.getClassCname());
        assertEquals(1, group.getChildList().size());
        GetMarks child = group.getChildList().get(0);
        assertEquals("11", child.getClassId());
        assertEquals("5", child.getNewsClassId());
        assertEquals(1, child.getTikuFlag());
        assertEquals(1, child.getCourseShow());
        // A child with no childList in the JSON gets an empty list, not null.
        assertEquals(0, child.getChildList().size());
    }
}
