package com.example.examda.module.examinationRemind.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A reminder added through the DAO is what the reminder list and the reminder service read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemindDaoTest {

    /** The app keeps its reminder database open from test to test: each test leaves it empty. */
    @After
    public void clearReminders() {
        RemindDbHelper reminds = RemindDbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (RemindBean bean : reminds.queryAllReminds()) {
            reminds.deleteRemind(bean);
        }
    }

    @Test
    public void storesReadsAndRewritesAReminder() {
        Application app = RuntimeEnvironment.getApplication();
        RemindDao dao = RemindDao.getInstance(app);
        RemindBean bean = new RemindBean("10000310002", "北京", "提前1天", "考试", "带准考证",
                "08:00", "2030-05-01", "31", "会计", "0", "5月1日-5月2日", "310", 0);

        assertTrue(dao.insert(bean));
        // Inserting the same reminder again is refused, so the table keeps one row.
        assertFalse(dao.insert(bean));

        List<RemindBean> stored = dao.queryAll();
        // One row despite two inserts.
        assertEquals(1, stored.size());
        assertEquals("2030-05-01", stored.get(0).getRemind_bean_offical_time());
        assertEquals("5月1日-5月2日", stored.get(0).getRemind_bean_Stime_Etime());

        bean.setRemind_is_overdue("1");
        // The update is keyed by the bean's id and rewrites the row with the bean's fields.
        dao.update(bean, bean.get_id());
        // the list screen reads the same table through the in-tree helper
        List<RemindBean> listed = RemindDbHelper.getInstance(app).queryAllReminds();
        assertEquals("1", listed.get(0).getRemind_is_overdue());
        // A field written through the DAO reads back unchanged through the helper.
        assertEquals("提前1天", listed.get(0).getRemind_bean_time_type_day());
    }
}
