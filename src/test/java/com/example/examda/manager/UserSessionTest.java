/*
 * Saves an account with its password, a login type and a member through one UserSession. It reads
 * them back through the instance from getSession, then checks that saving a null member logs the
 * user out through the instance from from. The app starts logged out.
 */
package com.example.examda.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.examda.entitys.UserInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The saved login (account, its password, type) and the signed-in user outlive the instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionTest {

    @Test
    public void savedLoginAndUserSurviveANewInstance() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        assertTrue(session.isLoggedOut());
        session.saveCredentials("alice", "secret");
        session.setLoginType("ZHANGHAO");
        UserInfo2 user = new UserInfo2();
        user.setUserId("42");
        session.saveMemberInfo(user);

        UserSession again = UserSession.getSession(app);
        assertEquals("alice", again.getAccount());
        // The password is looked up by the account it was saved with.
        assertEquals("secret", again.getPassword(again.getAccount()));
        assertEquals("ZHANGHAO", again.getLoginType());
        assertFalse(again.isLoggedOut());
        assertEquals("42", again.getUserId());

        // Saving null clears the member: the session reports logged out, and the user id becomes
        // an empty string, not null.
        again.saveMemberInfo(null);
        assertTrue(UserSession.from(app).isLoggedOut());
        assertEquals("", UserSession.from(app).getUserId());
    }
}
