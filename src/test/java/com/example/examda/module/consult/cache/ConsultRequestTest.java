/*
 * Uses ConsultRequest's Newsmind table directly. markRead returns true the first time an id is
 * recorded and false for a repeat. A row dated 15 days back is inserted by SQL, and after submit
 * only the fresh id remains in getReadIds.
 */
package com.example.examda.module.consult.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Read news ids: a news id is recorded once, and ids read 15 or more days ago are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultRequestTest {

    @Test
    public void readIdsAreKeptOnceAndExpireAfterFifteenDays() {
        ConsultRequest request = new ConsultRequest(RuntimeEnvironment.getApplication());
        // The second call returns false, so the id is kept once.
        assertTrue(request.markRead("11"));
        assertFalse(request.markRead("11"));
        // SQLite computes the local date minus 15 days, the boundary case the test expects submit
        // to drop. The row's values are the id, then the date.
        request.getWritableDatabase().execSQL(
                "insert into Newsmind values(?, date(CURRENT_TIMESTAMP,'localtime','-15 day'))",
                new Object[]{"7"});

        request.submit();

        assertEquals("[11]", request.getReadIds().toString());
    }
}
