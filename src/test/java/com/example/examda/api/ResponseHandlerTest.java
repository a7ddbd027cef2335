/*
 * Drives ResponseHandler.handleMessage with a raw response body and checks how the status field
 * decides the outcome. handle builds a message with what = RECEIVED and the body in obj; the
 * handler rewrites what, arg1 and obj in place, and the tests read them back. The cases cover
 * success statuses parsed into a PageResult, failures carrying the server's msg, status 10001
 * clearing the saved user, and a body that is not JSON.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Message;

import com.example.examda.entitys.PageResult;
import com.example.examda.entitys.Question;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server status rules every request rests on, and the paging parser of list answers. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /**
     * Message codes the handler sets for a parsed result, a server failure and an unreadable body.
     * The tests compare what and arg1 against them.
     */
    private static final int RECEIVED = 0x9090194, FAILED = 0x9090193, BAD_DATA = 0x9090191;

    /**
     * Returns the same Message it passed in, after the handler has changed it.
     */
    private static Message handle(String body, ResponseParser parser) {
        Message msg = new Message();
        msg.what = RECEIVED;
        msg.obj = body;
        new ResponseHandler().handleMessage(msg, parser);
        return msg;
    }

    @Test
    public void successStatusesGoToTheParserWhichReadsTheJsonPage() {
        String page = "{\"s\":1,\"count\":42,\"pgIndex\":2,\"pgSize\":20,\"list\":[{\"id\":\"7\",\"nickname\":\"小王\",\"addtime\":\"2016-03-01\",\"answerNum\":3}]}";
        // With a null argument, the parser builds Question items for list entries, as the cast
        // below relies on.
        Message msg = handle(page, new PageResultParser(null));
        assertEquals(RECEIVED, msg.what);
        PageResult<?> result = (PageResult<?>) msg.obj;
        assertEquals(42, result.getCount());
        assertEquals(2, result.getPgIndex());
        assertEquals(20, result.getPgSize());
        Question question = (Question) result.getList().get(0);
        assertEquals("7", question.getId());
        assertEquals("小王", question.getNickname());
        assertEquals("2016-03-01", question.getAddTime());
        assertEquals(3, question.getAnswerNum());
        // 10006 and 10009 count as success too; the status may come as "S"; no list gives an empty page
        assertEquals(0, ((PageResult<?>) handle("{\"s\":10006}", new PageResultParser(null)).obj).getList().size());
        // The status key is also read when written as a capital S.
        assertEquals(RECEIVED, handle("{\"S\":10009}", new PageResultParser(null)).what);
    }

    @Test
    public void otherStatusesAreFailuresCarryingTheServerMessage() {
        Message msg = handle("{\"s\":0,\"msg\":\"班级不存在\"}", new PageResultParser(null));
        assertEquals(FAILED, msg.what);
        // The failure code is set in both what and arg1, and obj holds the msg text.
        assertEquals(FAILED, msg.arg1);
        assertEquals("班级不存在", msg.obj);
    }

    @Test
    public void status10001ClearsTheSavedUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A user is saved first, so that clearing it can be seen.
        UserSession.getSession(context).saveMemberInfo(UserInfo2.fromJson(new JSONObject("{\"userId\":\"u1\",\"userName\":\"student\"}")));
        assertNotNull(AppManager.getInstance().getMemberInfo(context));

        Message msg = handle("{\"s\":10001,\"msg\":\"请重新登录\"}", new PageResultParser(null));
        assertEquals(FAILED, msg.what);
        assertEquals("请重新登录", msg.obj);
        // The user is cleared both from AppManager and from what the session has stored.
        assertNull(AppManager.getInstance().getMemberInfo(context));
        assertNull(UserSession.getSession(context).loadMemberInfo());
    }

    @Test
    public void badJsonIsADataError() {
        // A body that does not parse as JSON, such as an HTML error page, sets the bad-data code
        // in what and arg1.
        Message msg = handle("<html>502</html>", new PageResultParser(null));
        assertEquals(BAD_DATA, msg.what);
        assertEquals(BAD_DATA, msg.arg1);
    }
}
