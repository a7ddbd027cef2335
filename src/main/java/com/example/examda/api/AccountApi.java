/*
 * Sends account-related HTTP requests and turns each reply into an Android Message for the caller.
 * Nearly every public method builds a parameter map and sends it through a fresh RequestSender to
 * a URL read from a fresh ApiConfig. It then passes the returned Message to the inherited
 * handleMessage with a parser chosen for that request, and returns the same Message. The wechat
 * login is a chain: fetchWechatToken trades a code for a token, fetchWechatUserInfo reads the
 * profile, and loginByThirdParty performs the server login when isLogin is set. downloadImage is
 * the exception: it starts a worker thread and reports through a handler. syncCookies copies the
 * network service's cookies into the WebView store before logout and initAccount.
 */
package com.example.examda.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravoza.library.methods.networking.NetworkCallback;

import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

/**
 * Silences lint's Handler-subclass check and its warning about SimpleDateFormat built without a
 * Locale, as used in the wechat failure paths.
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class AccountApi extends ResponseHandler {

    // Logs in with a third-party identity, lets ThirdPartyLoginParser process the reply, and then
    // post-processes arg2 as set on the returned Message. from must not be null, because the 10200
    // branch calls from.equals on it.
    public Message loginByThirdParty(Context context, String openId,
                                     String accessToken, String from, String unionid, String province,
                                     String city) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("openId", openId);
        // A unionid that is null, or the literal text "null" (which optString yields for a JSON
        // null), is sent as an empty string. The parser below still receives the raw value.
        if (unionid != null && !unionid.equals("null")) {
            paramMap.put("unionid", unionid);
        } else {
            paramMap.put("unionid", "");
        }
        paramMap.put("accessToken", accessToken);
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("from", from);
        paramMap.put("v", 1);
        // The reply comes back as a Message; the parser works on that same object, so the checks
        // on arg2 below see whatever it set.
        Message msg = new RequestSender().get(context, new ApiConfig().urlOauthOpenLogin,
                paramMap);
        handleMessage(msg,
                new ThirdPartyLoginParser(this, context, openId, accessToken, from,
                        unionid, province, city));
        // When arg2 is 10007 after parsing, the stored login state is cleared through the
        // application context rather than the caller's context.
        if (msg.arg2 == 10007) {
            AppManager.getInstance().clearLoginState(
                    CrashApplication.getInstance().getApplicationContext(), null,
                    false);
        }
        // When arg2 is 10200, obj is replaced by a query fragment built from the login data.
        // "wechat" sends the unionid as OpenId, "sina" is sent as "sinawb", and anything else as
        // "qq". For example, from "sina", token "t" and openId "o" give
        // "&from=sinawb&accessToken=t&avatar=&OpenId=o&NickName=".
        if (msg.arg2 == 10200) {
            if (from.equals("wechat")) {
                msg.obj = String.format(
                        "&from=%s&accessToken=%s&avatar=%s&OpenId=%s&NickName=%s",
                        "wechat", accessToken, "", unionid, "");
            } else if (from.equals("sina")) {
                msg.obj = String.format(
                        "&from=%s&accessToken=%s&avatar=%s&OpenId=%s&NickName=%s",
                        "sinawb", accessToken, "", openId, "");
            } else {
                msg.obj = String.format(
                        "&from=%s&accessToken=%s&avatar=%s&OpenId=%s&NickName=%s",
                        "qq", accessToken, "", openId, "");
            }
        }
        return msg;
    }



    /***
     * 获取微信ACCESS_TOKEN
     */
    public Message fetchWechatToken(Context context, String code, boolean isLogin) {
        // First step of the wechat flow: trades an authorization code for an access token and
        // openid, then continues to fetchWechatUserInfo on the same thread.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("code", code);
        paramsMap.put("appid", "YOUR_WECHAT_APP_ID");
        paramsMap.put("secret", "YOUR_WECHAT_APP_SECRET");
        paramsMap.put("grant_type", "authorization_code");
        Message msg = new RequestSender().get(context,
                new ApiConfig().urlWeixinAccessToken, paramsMap);
        // A transport failure keeps what as FAILURE but replaces obj with a readable text that
        // carries arg1 and the current time.
        if (msg.what == NetworkCallback.FAILURE) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            msg.obj = "通讯错误(" + msg.arg1 + ")\n" + sdf.format(new Date());
        } else if (msg.what == NetworkCallback.SUCCESS) {
            try {
                String response = (String) msg.obj;
                JSONObject json = new JSONObject(response);
                // optString never returns null; a missing key gives "". The check therefore treats
                // an empty or literal "null" errmsg as success.
                String message = json.optString("errmsg");
                if (message == null || message.equals("")
                        || message.equals("null")) {
                    // On success the whole Message is replaced by the one from
                    // fetchWechatUserInfo, so the caller sees only the final step's outcome.
                    msg = fetchWechatUserInfo(context,
                            json.optString("access_token"),
                            json.optString("openid"), isLogin);
                } else {
                    // An errmsg in the reply is turned into a failure: what and arg1 become
                    // FAILURE, arg2 carries the service's errcode, and obj carries its message.
                    msg.what = NetworkCallback.FAILURE;
                    msg.arg1 = NetworkCallback.FAILURE;
                    msg.arg2 = json.optInt("errcode");
                    msg.obj = json.optString("errmsg");
                }
            } catch (Exception ex) {
                msg.what = NetworkCallback.DATA_ERROR;
                msg.arg1 = NetworkCallback.DATA_ERROR;
                msg.obj = "数据格式不对";
            }
        }
        return msg;
    }

    /***
     * 获取微信用户信息
     */
    public Message fetchWechatUserInfo(Context context, String accessToken,
                                       String openId, boolean isLogin) {
        // Second step of the wechat flow: reads the profile for the token and openid, then either
        // logs in or hands the identifiers back. Its failure handling matches fetchWechatToken.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        Message msg = new RequestSender().get(context,
                new ApiConfig().urlWeixinUserInfo, params);
        if (msg.what == NetworkCallback.FAILURE) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            msg.obj = "通讯错误(" + msg.arg1 + ")\n" + sdf.format(new Date());
        } else if (msg.what == NetworkCallback.SUCCESS) {
            try {
                String response = (String) msg.obj;
                JSONObject json = new JSONObject(response);
                String message = json.optString("errmsg");
                if (message == null || message.equals("")
                        || message.equals("null")) {
                    // With isLogin, the unionid, province and city from the profile go to
                    // loginByThirdParty, and that method's Message replaces this one.
                    if (isLogin) {
                        msg = loginByThirdParty(context, openId, accessToken,
                                "wechat", json.optString("unionid"),
                                json.optString("province"),
                                json.optString("city"));
                    } else {
                        // Without isLogin, what stays SUCCESS and obj becomes a Map of
                        // access_token, openid and unionid, for binding instead of login.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("access_token", accessToken);
                        map.put("openid", openId);
                        map.put("unionid", json.optString("unionid"));
                        msg.obj = map;
                    }
                } else {
                    msg.what = NetworkCallback.FAILURE;
                    msg.arg1 = NetworkCallback.FAILURE;
                    msg.arg2 = json.optInt("errcode");
                    msg.obj = json.optString("errmsg");
                }
            } catch (Exception ex) {
                msg.what = NetworkCallback.DATA_ERROR;
                msg.arg1 = NetworkCallback.DATA_ERROR;
                msg.obj = "数据格式不对";
            }
        }
        return msg;
    }



    /**
     * 登录
     */
    public Message loginByPassword(Context context, String userNameOrPhone,
                                   String pwd) {
        // Password login. The credentials are sent as username and pwd, while loginByAccount sends
        // password instead of pwd.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("username", userNameOrPhone);
        paramMap.put("pwd", pwd);
        // The fields go in post's last argument with null before it, the reverse of updateNickname
        // and updateGender.
        Message msg = new RequestSender().post(context, new ApiConfig().urlLoginNew,
                null, paramMap);
        handleMessage(msg, new CourseSaveParser(this, context));
        // Same post-parse rule as loginByThirdParty: arg2 10007 clears the stored login state.
        if (msg.arg2 == 10007) {
            AppManager.getInstance().clearLoginState(
                    CrashApplication.getInstance().getApplicationContext(), null,
                    false);
        }
        return msg;
    }

    /**
     * 获取版本及版本更新
     */
    public Message loadAppConfig(Context context) {
        // Fetches the app configuration using a fixed appType of 10 and the session's appCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appType", 10);
        String appCode = UserSession.getSession(context).getAppCode();
        map.put("appCode", appCode);
        // userId falls back to "0" when no member info is stored, so the request is still sent
        // before login.
        map.put("userId", AppManager.getInstance().isMemberInfoEmpty(context) ? "0" :
                AppManager.getInstance().getMemberInfo(context).getUserId());
        Message msg = new RequestSender().get(context, new ApiConfig().urlNewsUpdate, map);
        handleMessage(msg, new ChapterParser(this, context));
        return msg;
    }

    /**
     * 获取手机验证码
     */
    public Message sendPhoneCode(Context context, String telNumber) {
        // Requests a code for the given mobile number; checkMobileCode reuses the same URL with v
        // and code added.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", telNumber);
        Message msg = new RequestSender().get(context, new ApiConfig().urlSettingSendMobile,
                map);
        handleMessage(msg, new MobileCodeMsgParser(this));
        return msg;
    }

    /***
     * 修改昵称
     */


    public Message updateNickname(Context context, String nickName) {
        // Here the map goes in post's third argument and the fourth is null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("nickname", nickName);
        Message msg = new RequestSender().post(context, new ApiConfig().urlSetNickName, map, null);
        handleMessage(msg, new NicknameMsgParser(this));
        return msg;
    }



    /***
     * 修改性别
     */


    public Message updateGender(Context context, String gender) {
        // Sent like updateNickname, with the map in post's third argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gender", gender);
        Message msg = new RequestSender().post(context, new ApiConfig().urlSetGender, map, null);
        handleMessage(msg, new GenderMsgParser(this));
        return msg;
    }

    /***
     * 获取积分
     */
    public Message signIn(Context context) {
        // Sends no parameters; the map is empty, not null.
        HashMap<String, Object> map = new HashMap<String, Object>();
        Message msg = new RequestSender().get(context, new ApiConfig().urlSignInNew, map);
        handleMessage(msg, new IntegralParser(this));
        return msg;
    }

    /**
     * 修改头像
     */
    public Message updateAvatar(Context context, String pictureBase64) {
        // The picture travels as a Base64 string under avatarpic and is sent with postForm rather
        // than post.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("avatarpic", pictureBase64);
        Message msg = new RequestSender().postForm(context, new ApiConfig().urlSavePic, params);
        handleMessage(msg, new MessageTextParser1(this));
        return msg;
    }

    /**
     * 在后台线程加载图片，加载前显示进度条和默认图片
     */
    public void downloadImage(Context context, ImageView view, ProgressBar bar,
                          Integer defaultImage) {
        // Touches views directly, so it must be called on the UI thread. The bar and default image
        // are shown before the worker starts, so the placeholder appears before any network work.
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
        if (defaultImage != null) {
            view.setImageResource(defaultImage);
        }
        com.bravoza.library.methods.networking.HttpInterceptor client = new RequestSender().createHeaderBuilder(null);
        // The handler keeps the bar, view and default image, so the worker thread itself never
        // holds the views.
        ImageLoadHandler handler = new ImageLoadHandler(this, bar, view, defaultImage);
        new ImageDownloadThread(this, client, context, handler).start();
    }

    /**
     * 获取邮箱验证码
     */
    public Message sendEmailCode(Context context, String email) {
        // Requests an email code with v 0, emailType "default" and an empty code. The
        // three-argument overload below sends v 1 and a caller-supplied code to the same URL.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("email", email);
        map.put("v", 0);
        map.put("emailType", "default");
        map.put("code", "");
        Message msg = new RequestSender().get(context, new ApiConfig().urlSendEmail, map);
        handleMessage(msg, new MessageTextParser2(this));
        return msg;
    }

    /***
     * 通过邮箱找回密码
     */
    public Message resetPasswordByEmail(Context context, String newPwd,
                                        String email, String code) {
        // Sets a new password using an email and its code, with v 0. bindEmail forwards here
        // unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("password", newPwd);
        map.put("email", email);
        map.put("code", code);
        map.put("v", 0);
        Message msg = new RequestSender().post(context, new ApiConfig().urlBindEmail, null, map);
        handleMessage(msg, new MessageTextParser3(this));
        return msg;
    }

    /**
     * 绑定第三方
     */
    public Message bindThirdPartyAccount(Context context, String openId,
                                         String accessToken, String openType, String expiresTime) {
        // Links a third-party identity to the current account using its openId, token, type and
        // expiry as given.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("openId", openId);
        map.put("openType", openType);
        map.put("expiresTime", expiresTime);
        map.put("accessToken", accessToken);
        Message msg = new RequestSender().get(context, new ApiConfig().urlBindThree, map);
        handleMessage(msg, new MessageTextParser4(this));
        return msg;
    }

    // Only the openType is needed to remove the link.
    public Message unbindThirdPartyAccount(Context context, String openType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("openType", openType);
        Message msg = new RequestSender().get(context, new ApiConfig().urlRelieveBindThree, map);
        handleMessage(msg, new MessageTextParser5(this));
        return msg;
    }

    /**
     * 修改密码
     */
    public Message modifyPassword(Context context, String oldPwd, String newPwd) {
        // Both the old and the new password are posted in the fourth argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        Message msg = new RequestSender().post(context, new ApiConfig().urlUpdatePwd, null, map);
        handleMessage(msg, new MessageTextParser6(this));
        return msg;
    }

    /**
     * 忘记密码
     */
    public Message resetPasswordByCode(Context context, String pwd,
                                       String code) {
        // Posts the new password with the code received earlier.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("password", pwd);
        map.put("code", code);
        Message msg = new RequestSender().post(context, new ApiConfig().urlBindAccount, null, map);
        handleMessage(msg, new MessageTextParser7(this));
        return msg;
    }

    /**
     * 注销
     */
    public Message logout(Context context) {
        // The WebView cookies for this URL are refreshed before the request is sent. The request
        // itself uses null instead of a parameter map.
        syncCookies(context, new ApiConfig().urlUserCoupon);
        Message msg = new RequestSender().get(context, new ApiConfig().urlUserCoupon, null);
        handleMessage(msg, new LogoutParser(this));
        return msg;
    }

    // Posts a user name and password under userName and pwd.
    public Message setAccountInfo(Context context, String userName, String pwd) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", userName);
        map.put("pwd", pwd);
        Message msg = new RequestSender().post(context, new ApiConfig().urlOauthSetInfo, null, map);
        handleMessage(msg, new MessageTextParser8(this));
        return msg;
    }

    // Registers through a mobile number and code using GET; the reply goes to a parser that
    // receives the context.
    public Message registerByCode(Context context, String telNumber, String code) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("mobile", telNumber);
        Message msg = new RequestSender().get(
                context, new ApiConfig().urlDynamicRegister, map);
        handleMessage(msg, new CourseSaveParser4(this, context));
        return msg;
    }


    /**
     * 获取签到数据
     *
     * @param year     :年份
     * @param month    :月份
     */
    public Message fetchStatsByMonth(Context context, String year, String month) {
        // year and month are passed through as strings, without checks.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("year", year);
        map.put("month", month);
        Message msg = new RequestSender().get(context, new ApiConfig().urlSignInDate, map);
        handleMessage(msg, new SignInParser(this));
        return msg;
    }



    /**
     * 获取课程广告
     */
    public Message fetchAdvertisements(Context context, String classIds,
                                         int locationType) {
        // Requests the advert list for a location. locationType is also given to the parser along
        // with the context.
        Map<String, Object> map = new HashMap<String, Object>();
        // classIdArr is left out entirely when classIds is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(classIds))
            map.put("classIdArr", classIds);
        map.put("locationType", locationType);
        Message msg = new RequestSender().get(context, new ApiConfig().urlAdvertisementList, map);
        handleMessage(msg, new ResponseDataParser(this, locationType, context));
        return msg;
    }

    /**
     * 获取基础配置
     */
    public Message fetchInvitation(Context context) {
        // Sends no parameters, like signIn.
        HashMap<String, Object> map = new HashMap<String, Object>();
        Message msg = new RequestSender().get(context, new ApiConfig().urlInvitationCode, map);
        handleMessage(msg, new LessonParser(this));
        return msg;
    }

    /**
     * 校验验证码
     */
    public Message verifyCode(Context context, String code) {
        // Checks a single code against urlBindCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        Message msg = new RequestSender().get(context, new ApiConfig().urlBindCode, map);
        handleMessage(msg, new MessageTextParser11(this));
        return msg;
    }

    /**
     * 上传图片
     */
    public Message uploadImages(Context context, File[] files) {
        // Files are keyed by position and each is labelled "text/plain". For example, two files
        // give imgFile0 and imgFile1. A null array sends two empty maps.
        Map<String, File> filesMap = new HashMap<String, File>();
        Map<String, String> fileTypeMap = new HashMap<String, String>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                filesMap.put("imgFile" + i, files[i]);
                fileTypeMap.put("imgFile" + i, "text/plain");
            }
        }
        Message msg = new RequestSender().upload(context, new ApiConfig().urlUpload, null,
                filesMap, fileTypeMap);
        handleMessage(msg, new UploadParser(this));
        return msg;
    }

    /**
     * 发送登录验证码短信
     */
    public Message sendLoginSmsCode(Context context, String telNumber,
                                    String code) {
        // Sends type 1 along with the mobile number and the code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("mobile", telNumber);
        map.put("type", 1);
        Message msg = new RequestSender().get(context,
                new ApiConfig().urlDynamicLoginSendSms, map);
        handleMessage(msg, new MessageTextParser12(this));
        return msg;
    }

    /**
     * 短信验证码登录
     */
    public Message loginBySms(Context context, String telNumber, String code) {
        // Login with a mobile number and SMS code over GET.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("mobile", telNumber);
        Message msg = new RequestSender().get(context, new ApiConfig().urlDynamicLoginSms, map);
        handleMessage(msg, new CourseSaveParser2(this, context));
        return msg;
    }

    /**
     * 账号密码登录
     */
    public Message loginByAccount(Context context, String user, String pwd) {
        // Posts username and password to urlLoginSet, using a different parser from
        // loginByPassword.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("username", user);
        map.put("password", pwd);
        Message msg = new RequestSender().post(context, new ApiConfig().urlLoginSet, null, map);
        handleMessage(msg, new CourseSaveParser3(this, context));
        return msg;
    }

    /**
     * 获取用户的等级
     */
    public Message fetchSecurityLevel(Context context) {
        // Sends an empty map rather than null.
        Message msg = new RequestSender().get(context, new ApiConfig().urlSecurityLevel,
                new HashMap<String, Object>());
        handleMessage(msg, new UserLevelParser(this, context));
        return msg;
    }

    /**
     * 绑定账号
     */
    public Message bindAccount(Context context, String userName, String pwd,
                               String openId, String accessToken, String openType,
                               String expiresTime) {
        // Posts the account credentials together with the third-party identity, so both are linked
        // in one request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", userName);
        map.put("password", pwd);
        map.put("openId", openId);
        map.put("accessToken", accessToken);
        map.put("openType", openType);
        map.put("expiresTime", expiresTime);
        Message msg = new RequestSender().post(context,
                new ApiConfig().urlBindUserName, null, map);
        handleMessage(msg, new MessageTextParser10(this));
        return msg;
    }

    /**
     * 个人中心
     */
    public Message fetchUserCenter(Context context) {
        // Same empty-map GET pattern as fetchSecurityLevel, with a parser that receives the
        // context.
        Message msg = new RequestSender().get(context, new ApiConfig().urlLoginInfo,
                new HashMap<String, Object>());
        handleMessage(msg, new CourseSaveNoDbParser(this, context));
        return msg;
    }

    /**
     * 换绑第一步（校验密码）
     */
    public Message confirmPassword(Context context, String pwd) {
        // First rebinding step: posts the current password for checking.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("password", pwd);
        Message msg = new RequestSender().post(context, new ApiConfig().urlVerifyPwd, null, map);
        handleMessage(msg, new MessageTextParser13(this));
        return msg;
    }

    /**
     * 换绑第二步（验证手机号/邮箱）
     */
    public Message checkCode(Context context, String code) {
        // Second rebinding step, on the phone path: GETs urlBindUpdateVerify with the code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        Message msg = new RequestSender().get(context, new ApiConfig().urlBindUpdateVerify, map);
        handleMessage(msg, new MessageTextParser14(this));
        return msg;
    }

    /**
     * 换绑第三步（验证手机号）
     */
    public Message checkMobileCode(Context context, String mobile, String code) {
        // Shares urlSettingSendMobile with sendPhoneCode but adds v 1 and the code. bindTelephone
        // forwards here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("v", 1);
        map.put("code", code);
        map.put("mobile", mobile);
        Message msg = new RequestSender().get(context,
                new ApiConfig().urlSettingSendMobile, map);
        handleMessage(msg, new MessageTextParser15(this));
        return msg;
    }

    /**
     * 换绑第四步（验证换绑密码）
     */
    public Message completeRebind(Context context, String pwd) {
        // Sends the argument under the code key, with v 1 and an empty password field.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", pwd);
        map.put("v", 1);
        map.put("password", "");
        Message msg = new RequestSender().get(context, new ApiConfig().urlBind, map);
        handleMessage(msg, new MessageTextParser16(this));
        return msg;
    }

    /**
     * 换绑第三步（验证邮箱）
     */
    public Message sendEmailCode(Context context, String email, String code) {
        // Same URL as the two-argument sendEmailCode, but with v 1 and the caller's code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("v", 1);
        map.put("emailType", "default");
        map.put("email", email);
        Message msg = new RequestSender().get(context, new ApiConfig().urlSendEmail, map);
        handleMessage(msg, new MessageTextParser17(this));
        return msg;
    }

    /**
     * 换绑第二步（验证邮箱）
     */
    public Message modifyEmail(Context context, String code) {
        // Second rebinding step, on the email path: GETs urlBindEmailUpdateVerify with the code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        Message msg = new RequestSender().get(context,
                new ApiConfig().urlBindEmailUpdateVerify, map);
        handleMessage(msg, new MessageTextParser18(this));
        return msg;
    }

    public Message initAccount(Context context, String userName, String pwd) {
        // Cookies are copied into the WebView store for this URL before the post, as logout does.
        syncCookies(context, new ApiConfig().urlInitAccount);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", userName);
        map.put("password", pwd);
        Message msg = new RequestSender().post(context, new ApiConfig().urlInitAccount, null, map);
        handleMessage(msg, new MessageTextParser9(this));
        return msg;
    }

    // The names other classes call these requests by.
    public Message uploadFiles(Context context, File[] files) {
        // Pass-through with no changes to the arguments.
        return uploadImages(context, files);
    }

    // Pass-through; location becomes fetchAdvertisements' locationType.
    public Message getClassAdverts(Context context, String classIds, int location) {
        return fetchAdvertisements(context, classIds, location);
    }

    // Forwards to checkMobileCode, so it hits urlSettingSendMobile with v 1.
    public Message bindTelephone(Context context, String mobile, String code) {
        return checkMobileCode(context, mobile, code);
    }

    // Forwards to resetPasswordByEmail, so it posts the new password with the email and code.
    public Message bindEmail(Context context, String newPwd, String email, String code) {
        return resetPasswordByEmail(context, newPwd, email, code);
    }

    /**
     * 同步Http请求实例的cookie到WebView
     */
    public void syncCookies(Context context, String url) {
        // createInstance must come before the getInstance().sync() call at the end.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each cookie held by the application's network service is written as name=value plus
        // domain and path. For example, sid/abc with domain d and path / becomes
        // "sid=abc;domain=d;path=/;". Every cookie is set against the given url.
        List<Cookie> cookies = CrashApplication.getInstance()
                .getNetworkService().getCookies();
        for (Cookie cookie : cookies) {
            StringBuffer cookieValue = new StringBuffer();
            cookieValue.append(cookie.getName() + "=" + cookie.getValue()
                    + ";");
            cookieValue.append("domain=" + cookie.getDomain() + ";");
            cookieValue.append("path=" + cookie.getPath() + ";");
            cookieManager.setCookie(url, cookieValue.toString());
        }
        // Flushes the cookies written above so the WebView can use them.
        CookieSyncManager.getInstance().sync();
    }
}
