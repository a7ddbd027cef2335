/*
 * Chooses the result by the type given at construction. Types 7 and 8 return the "list" value as a
 * string, and every other type returns VipInfo.fromJson of the "list" object.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.manager.AppManager;
import com.example.examda.entitys.VipInfo;

import org.json.JSONObject;

class ResponseDataParser implements ResponseParser {
    final AccountApi api;
    private final Context context;
    private final int type;

    ResponseDataParser(final AccountApi api, final int type, final Context context) {
        this.api = api;
        this.type = type;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        Object result;
        if (7 == type || 8 == type) {
            result = response.optString("list");
        } else {
            // Type 5 first passes the "list" string to AppManager.saveAuthToken, then still goes
            // on to the VipInfo conversion. So type 5 saves and returns VipInfo, while type 3 only
            // returns VipInfo.
            if (5 == type) {
                // 类型为5时保存返回的授权码
                final String authtoken = response.optString("list");
                if (null != authtoken) {
                    AppManager.getInstance().saveAuthToken(context, authtoken);
                }
            }
            result = VipInfo.fromJson(response.optJSONObject("list"));
        }
        return result;
    }
}
