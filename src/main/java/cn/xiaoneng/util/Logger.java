/*
 * Static logging wrapper over android.util.Log with the tag XNLOG, gated by a single level. At -1
 * nothing prints; setDebugEnabled(true) raises it to 3, so info, warn and error all print. Each
 * message is prefixed with a timestamp and the caller's file, method and line, found by walking
 * the stack.
 */
package cn.xiaoneng.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    
    /* 默认关闭所有log */
    private static int level = -1;
    
    /**
     * Returns 0, or 101 if an exception is caught while setting the level.
     */
    public static int setDebugEnabled(boolean debugEnable) {
        int errorCode=0;
        try {
            if (debugEnable) {
                level = 3;
            }else{
                level = -1;
            }
        } catch (Exception ez) {
            ez.printStackTrace();
            errorCode=101;
        }
        return errorCode;
    }
    
    
    public static void logInfo(String... msgs) {
        if (level >= 1)
            Log.i("XNLOG", buildMessage(msgs));
    }

    public static void logWarn(String... msgs) {
        if (level >= 2)
            Log.w("XNLOG", buildMessage(msgs));
    }

    public static void logError(String... msgs) {
        if (level >= 3)
            Log.e("XNLOG", buildMessage(msgs));
    }

    public static String buildMessage(String... msgs) {
        String msg = "";
        try{
            // Layout: timestamp, caller file:method:line, CRLF, the file name again, then each
            // message followed by a space, with the end trimmed. Any failure, such as too shallow
            // a stack, replaces the whole text with an exception description.
            msg = timestamp() + " " + callerFileName() + ":" + callerMethodName() + ":" + callerLineNumber() + "\r\n" + callerFileName() + "  ";
            if (msgs != null && msgs.length > 0) {
                for (int i = 0; i < msgs.length; i++) {
                   String tempmsg = msgs[i];
                   msg = msg + tempmsg + " ";
                }
            }
            msg = msg.trim();
        }catch(Exception e )
        {
            msg = "getalllog Exception " + e.toString();
        }
        return msg;
    }

    private static String callerFileName() {
        StackTraceElement[] stacks = new Exception().getStackTrace();
        // Frame 0 is this method, 1 is buildMessage, 2 is logInfo, logWarn or logError, and 3 is
        // their caller; calling buildMessage directly points one frame too high.
        final int index = 3;
        return stacks[index].getFileName().replace(".java", "");
    }

    private static String callerMethodName() {
        StackTraceElement[] stacks = new Exception().getStackTrace();
        final int index = 3;
        return stacks[index].getMethodName();
    }

    private static int callerLineNumber() {
        StackTraceElement[] stacks = new Exception().getStackTrace();
        final int index = 3;
        return stacks[index].getLineNumber();
    }

    private static String timestamp() {
        Date nowTime = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return time.format(nowTime);
    }

}
