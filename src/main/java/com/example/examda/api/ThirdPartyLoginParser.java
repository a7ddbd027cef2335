/*
 * Completes a third-party sign-in: it builds a UserInfo2 from the response's list object, stores
 * it through AppManager, then records the login details passed to the constructor in the
 * UserSession for this context, and returns the user.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;

import org.json.JSONObject;

class ThirdPartyLoginParser implements ResponseParser {
    final AccountApi account;
    private final String accessToken;
    private final String openId;
    private final Context context;
    /**
     * These values come from the caller at construction; parse writes them into the session rather
     * than reading them from the response.
     */
    private final String mFrom, unionid, province, city;

    ThirdPartyLoginParser(AccountApi account, Context context, String openId,
                          String accessToken, String from, String unionid, String province, String city) {
        this.account = account;
        this.context = context;
        this.openId = openId;
        this.accessToken = accessToken;
        mFrom = from;
        this.unionid = unionid;
        this.province = province;
        this.city = city;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject list = json.optJSONObject("list");
        UserInfo2 user = UserInfo2.fromJson(list);
        // The user is saved before the session fields, so once parse returns without throwing,
        // both stores reflect the new login.
        AppManager.getInstance().saveUserInfo(context, user);
        UserSession session = UserSession.getSession(context);
        session.saveOpenId(openId);
        // openId is written twice, once by itself and once paired with the access token.
        session.saveOpenIdAndToken(openId, accessToken);
        session.saveFrom(mFrom);
        session.saveUnionId(unionid + "");
        session.saveProvince(province);
        session.saveCity(city);
        return user;
    }
}
