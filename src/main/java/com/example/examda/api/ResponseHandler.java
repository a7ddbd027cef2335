/*
 * Normalises raw HttpRequester results in a Message before callers read them. handleMessage
 * rewrites a FAILURE into a timestamped error text. For SUCCESS it decodes the JSON, reads the
 * status from "s" or "S", and either stores the ResponseParser's result or turns the message into
 * a FAILURE carrying the server's "msg". Other message codes are left untouched. roundTwoDecimals
 * is a standalone rounding helper.
 */
package com.example.examda.api;

import android.annotation.SuppressLint;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;

import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class ResponseHandler {

    public static double roundTwoDecimals(double d) {
        // Formats with at most two fraction digits and US symbols so the dot always parses back;
        // for example, 3.14159 gives "3.14", and 2.0 gives "2", read back as 2.0.
        DecimalFormat df = new DecimalFormat("##########.##", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(d));
    }

    /**
     * 数据结构<br>
     * 处理错误:<br>
     * msg <br>
     * s <br>
     * msg:错误消息<br>
     * s:请求执行结果代号<br>
     */
    public void handleMessage(Message msg, ResponseParser parser) {
        // FAILURE: 通讯错误  SUCCESS: 收到响应数据  DATA_ERROR: 数据解析失败
        if (msg.what == NetworkCallback.FAILURE) {
            // hh is the 12-hour clock with no AM/PM marker; the text embeds arg1 as the error
            // code.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            msg.obj = "通讯错误(" + msg.arg1 + ")\n" + sdf.format(new Date());
        } else if (msg.what == NetworkCallback.SUCCESS) {
            try {
                JSONObject json = new JSONObject((String) msg.obj);
                // Status comes from "s", falling back to "S" only when "s" is missing or zero; if
                // both are missing the status is 0, which takes the failure branch.
                msg.arg2 = json.optInt("s");
                if (msg.arg2 == 0)
                    msg.arg2 = json.optInt("S");
                // Status 10001 clears the saved user info except under the one fixed base URL
                // compared here, then continues into the failure branch.
                if (msg.arg2 == 10001 && !ApiConfig.getBaseUrl().equals("http://203.0.113.1:8030/")) {
                    AppManager.getInstance().saveUserInfo(CrashApplication.getInstance().getApplicationContext(), (UserInfo2) null);
                }
                // Statuses 1, 10006 and 10009 count as success and store the parser's result;
                // 10009 is handled identically in its own branch.
                if (msg.arg2 == 10006 || msg.arg2 == 1) {
                    msg.what = NetworkCallback.SUCCESS;
                    msg.obj = parser.parse(json);
                } else if (msg.arg2 == 10009) {
                    msg.what = NetworkCallback.SUCCESS;
                    msg.obj = parser.parse(json);
                } else {
                    // Any other status becomes a failure whose text is the server's msg, or empty
                    // if it is absent.
                    msg.what = NetworkCallback.FAILURE;
                    msg.arg1 = NetworkCallback.FAILURE;
                    msg.obj = json.optString("msg");
                }
            } catch (Exception e) {
                // A non-string obj, invalid JSON or an exception thrown by the parser all end up
                // here.
                msg.what = NetworkCallback.DATA_ERROR;
                msg.arg1 = NetworkCallback.DATA_ERROR;
                msg.obj = "数据格式不对";
            }
        }
    }

}
