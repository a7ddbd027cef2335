package com.example.examda.module.eBook.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.examda.module.eBook.entitys.BookExtra;
import com.example.examda.start.AppHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Bookmarks set in the reader are the ones the bookmark list shows and removes; cached chapters count as progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookCacheTest {

    @Test
    public void bookmarksAndOfflineProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppHost(null); // a new process: the cache singleton starts from this test's files
        BookCache cache = BookCache.getInstance(app);

        assertTrue(cache.addCollect("c1", "b1", "第一章 开篇", 2));
        // The same chapter, book and position a second time is refused, so no duplicate bookmark
        // is stored.
        assertFalse(cache.addCollect("c1", "b1", "第一章 开篇", 2));
        assertTrue(cache.addCollect("c2", "b1", "第二章", 0));
        assertTrue(cache.isCollected("c1", "b1", 2));
        // The position is part of the bookmark's key: the same chapter at position 3 is not
        // marked.
        assertFalse(cache.isCollected("c1", "b1", 3));

        List<BookExtra> marks = cache.loadChapterEntries("b1");
        assertEquals(2, marks.size());
        assertEquals("c1", marks.get(0).getLabel());
        // A bookmark entry carries the book id in the field getImageUrl reads, and the position in
        // getOrder.
        assertEquals("b1", marks.get(0).getImageUrl());
        assertEquals(2, marks.get(0).getOrder());
        // Only entries marked selected are removed by removeMarks.
        marks.get(0).setSelected(true);
        cache.removeMarks("b1", marks);
        assertEquals(1, cache.loadChapterEntries("b1").size());
        assertFalse(cache.isCollected("c1", "b1", 2));

        // two chapters (one with a sub-chapter) in the catalog, one of the three stored
        BookLocalStore store = new BookLocalStore();
        store.saveCatalogs(app, "b1", new JSONObject("{\"list\":[{\"catalogId\":\"c1\",\"subset\":"
                + "[{\"catalogId\":\"c3\"}]},{\"catalogId\":\"c2\"}]}"));
        // Bookmarks do not count as progress; only stored chapter content does.
        assertEquals(0, cache.getProgress("b1"));
        store.saveContent(app, "c2", "b1", new JSONObject("{\"list\":[{\"catalogId\":\"c2\"}]}"));
        // The sub-chapter counts as a catalog entry: 1 stored of 3 (c1, c3, c2) is 100 / 3 = 33.3,
        // reported as 33.
        assertEquals(33, cache.getProgress("b1"));
    }
}
