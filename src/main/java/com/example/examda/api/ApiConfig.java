package com.example.examda.api;

import java.net.URI;

/**
 * Addresses of the back end.
 * <p>
 * The hosts come from a setting, never from the code: the system properties
 * {@code examda.baseUrl} (the API) and {@code examda.webBaseUrl} (the web pages; defaults to
 * the API's), each ending with "/", e.g. {@code -Dexamda.baseUrl=http://127.0.0.1:8030/} as the
 * start command and the tests set them. Environment n (1, 2 or 3, picked in the splash's dialog
 * when the build is not a production one) reads {@code examda.baseUrl.n} /
 * {@code examda.webBaseUrl.n} first. {@code examda.production=false} makes it a non-production
 * build; {@code examda.channel} is the channel number (requestCounter).
 * <p>
 * The URLs are instance fields: each {@code new ApiConfig()} reads the hosts of that moment.
 */
public class ApiConfig {

    /** Channel number: picks the splash's channel logo and analytics id (0 = none). */
    public static int requestCounter = Integer.getInteger("examda.channel", 0);

    /** Environment picked in the splash's dialog; 0 until one is picked. */
    private static int environment = 0;

    public static boolean isProduction() {
        return !"false".equals(System.getProperty("examda.production"));
    }

    public static void setEnvironment(int env) {
        environment = env;
    }

    private static String setting(String key, String def) {
        String value = environment != 0 ? System.getProperty(key + "." + environment) : null;
        if (value == null) {
            value = System.getProperty(key);
        }
        return value != null ? value : def;
    }

    public static String getBaseUrl() {
        return setting("examda.baseUrl", "");
    }

    public static String getWebBaseUrl() {
        return setting("examda.webBaseUrl", getBaseUrl());
    }

    /** Host of the API (cookie domain), null when no base URL is set. */
    public static String getHost() {
        try {
            return new URI(getBaseUrl()).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    // AccountApi
    public String urlOauthOpenLogin = getBaseUrl() + "v1/account/oauth/openlogin"; // third-party login
    public String urlWeixinAccessToken = getBaseUrl() + "sns/oauth2/access_token"; // WeChat access token
    public String urlWeixinUserInfo = getBaseUrl() + "sns/userinfo"; // WeChat user info
    public String urlLoginNew = getBaseUrl() + "v1/account/user/loginnew"; // login
    public String urlNewsUpdate = getBaseUrl() + "v1/basic/app/newsupdate"; // version and update
    public String urlSettingSendMobile = getBaseUrl() + "v1/account/setting/sendmobile"; // phone verification code
    public String urlSetNickName = getBaseUrl() + "v1/account/user/setnickname"; // set nickname
    public String urlSetGender = getBaseUrl() + "v1/account/user/setgender"; // set gender
    public String urlSignInNew = getBaseUrl() + "v1/integral/signin/new"; // sign-in points
    public String urlSavePic = getBaseUrl() + "v1/account/user/savepic"; // set avatar
    public String urlSendEmail = getBaseUrl() + "v1/account/setting/sendemail"; // e-mail verification code
    public String urlBindEmail = getBaseUrl() + "v1/account/setting/bindemail"; // password back by e-mail
    public String urlBindThree = getBaseUrl() + "v1/account/oauth/bindthree"; // bind a third-party account
    public String urlRelieveBindThree = getBaseUrl() + "v1/account/oauth/relievebindthree"; // unbind a third-party account
    public String urlUpdatePwd = getBaseUrl() + "v1/account/user/updatepwd"; // change password
    public String urlBindAccount = getBaseUrl() + "v1/account/setting/bindaccount"; // forgotten password
    public String urlUserCoupon = getBaseUrl() + "v1/account/user/coupon"; // the user's coupons
    public String urlOauthSetInfo = getBaseUrl() + "v1/account/oauth/setinfo"; // third-party account details
    public String urlDynamicRegister = getBaseUrl() + "v1/account/dynamic/register"; // register by code
    public String urlSignInDate = getBaseUrl() + "v1/integral/signin/date"; // sign-in calendar
    public String urlAdvertisementList = getBaseUrl() + "v1/basic/advertisement/list"; // course adverts
    public String urlInvitationCode = getBaseUrl() + "v1/basic/config/invitationcode"; // basic settings
    public String urlBindCode = getBaseUrl() + "v1/account/setting/bindcode"; // check a verification code
    public String urlUpload = getBaseUrl() + "v1/basic/upload/images"; // upload images
    public String urlDynamicLoginSendSms = getBaseUrl() + "v1/account/dynamic/sendsms"; // login code by SMS
    public String urlDynamicLoginSms = getBaseUrl() + "v1/account/dynamic/loginsms"; // sign in with an SMS code
    public String urlLoginSet = getBaseUrl() + "v1/account/user/loginset"; // account and password login
    public String urlSecurityLevel = getBaseUrl() + "v1/account/user/securitylevel"; // user level
    public String urlBindUserName = getBaseUrl() + "v1/account/user/bindusername"; // bind account
    public String urlLoginInfo = getBaseUrl() + "v1/account/user/logininfo"; // user centre
    public String urlVerifyPwd = getBaseUrl() + "v1/account/bind/verifypwd"; // rebind step 1: password
    public String urlBindUpdateVerify = getBaseUrl() + "v1/account/bind/updateverify"; // rebind step 2: phone or e-mail
    public String urlBind = getBaseUrl() + "v1/account/bind/bind"; // rebind step 4
    public String urlBindEmailUpdateVerify = getBaseUrl() + "v1/account/bind/emailupdateverify"; // rebind step 2: e-mail
    public String urlInitAccount = getBaseUrl() + "v1/account/user/initaccount"; // init account
    public String urlCaptcha = getBaseUrl() + "v1/account/user/captcha"; // captcha image

    // ExamApi
    public String urlMessageList = getBaseUrl() + "v1/basic/message/list"; // messages
    public String urlUnreadMessageTotal = getBaseUrl() + "v1/basic/message/unreadtotal"; // unread messages
    public String urlAddClientId = getBaseUrl() + "v1/basic/push/addclientid"; // push client id
    public String urlCommentUpdateReviewCount = getBaseUrl() + "v1/basic/comment/updatereviewcount"; // review count
    public String urlNewsCalendar = getBaseUrl() + "v1/news/calendar/list"; // exam calendar
    public String urlFavDelete = getBaseUrl() + "v1/basic/fav/delete"; // remove favourite
    public String urlNewsNav = getBaseUrl() + "v1/news/nav/list"; // news navigation
    public String urlHookLocator = getBaseUrl() + "v1/basic/hook/locator"; // access info
    public String urlSpecialView = getBaseUrl() + "v1/news/special/view"; // special page
    public String urlDiggAdd = getBaseUrl() + "v1/news/digg/add"; // like
    public String urlHotIndex = getBaseUrl() + "v1/news/hot/index"; // hot news
    public String urlNewsArea = getBaseUrl() + "v1/news/area/list"; // areas
    public String urlMyReviewView = getBaseUrl() + "v1/basic/comment/myreviewview"; // my reviews
    public String urlDeleteMessage = getBaseUrl() + "v1/basic/message/delete"; // delete message
    public String urlColumnIndex = getBaseUrl() + "v1/news/column/index"; // column news
    public String urlFavAdd = getBaseUrl() + "v1/basic/fav/add"; // add favourite
    public String urlCommentLabels = getBaseUrl() + "v1/basic/comment/labels"; // comment labels
    public String urlFavUserList = getBaseUrl() + "v1/basic/fav/userlist"; // favourites
    public String urlIntegralTask = getBaseUrl() + "v1/integral/task/list"; // point tasks
    public String urlCommentAddLabels = getBaseUrl() + "v1/basic/comment/addlabels"; // add comment labels
    public String urlMyClassAddLog = getBaseUrl() + "v1/course/myclass/addlog"; // study log
    public String urlIntegralProduct = getBaseUrl() + "v1/integral/product/list"; // point products
    public String urlIntegralDetail = getBaseUrl() + "v1/integral/detail/list"; // point records
    public String urlAllIntegral = getBaseUrl() + "v1/integral/user/all"; // all points

    // ExamApi2
    public String urlCommentSave = getBaseUrl() + "v1/basic/comment/save"; // post comment
    public String urlCommentReply = getBaseUrl() + "v1/basic/comment/reply"; // reply
    public String urlCommentAgree = getBaseUrl() + "v1/basic/comment/agree"; // agree
    public String urlCommentDelete = getBaseUrl() + "v1/basic/comment/delete"; // delete comment
    public String urlAskMyClass = getBaseUrl() + "v1/ask/question/myclass"; // ask in my class
    public String urlAnswer = getBaseUrl() + "v1/ask/question/answer"; // answer
    public String urlNoteList = getBaseUrl() + "v1/course/note/list"; // notes
    public String urlNoteAdd = getBaseUrl() + "v1/course/note/add"; // add note
    public String urlFeedbackOptions = getBaseUrl() + "v1/basic/feedback/options"; // feedback options
    public String urlFeedbackAdd = getBaseUrl() + "v1/basic/feedback/add"; // send feedback
    public String urlOrdersPrice = getBaseUrl() + "v1/order/orders/price"; // order price
    public String urlAskList = getBaseUrl() + "v1/ask/question/list"; // questions
    public String urlCommentTaolunList = getBaseUrl() + "v1/basic/comment/taolunlist"; // discussions
    public String urlCommentReviewList = getBaseUrl() + "v1/basic/comment/reviewlist"; // reviews
    public String urlOrdersList = getBaseUrl() + "v1/order/orders/list"; // orders
    public String urlCommentAllListMyself = getBaseUrl() + "v1/basic/comment/alllistmyself"; // my comments
    public String urlOrderInfo = getBaseUrl() + "v1/order/orders/info/"; // order details
    public String urlOrdersDeleteAll = getBaseUrl() + "v1/order/orders/deleteall"; // delete orders
    public String urlVouchers = getBaseUrl() + "v1/order/vouchers/list"; // vouchers
    public String urlOrderUpdateInfo = getBaseUrl() + "v1/order/orders/updateinfo"; // order address
    public String urlOrderOpen = getBaseUrl() + "v1/order/orders/open/"; // open an order
    public String urlRegisterHandle = getBaseUrl() + "v1/account/user/registerhandle"; // registration data

    // ExamApi3
    public String urlSaveAnswer = getBaseUrl() + "v1/tiku/exam/saveanswer"; // save answers
    public String urlExtractExam = getBaseUrl() + "v1/tiku/exam/extract"; // extract questions
    public String urlExamList = getBaseUrl() + "v1/tiku/exam/list"; // exam list
    public String urlSubmitExam = getBaseUrl() + "v1/tiku/exam/submit"; // submit exam
    public String urlExtractReDoExam = getBaseUrl() + "v1/tiku/exam/extractredo"; // redo extracted questions
    public String urlChallengeMd5 = getBaseUrl() + "v1/tiku/challenge/md5"; // challenge
    public String urlPaperList = getBaseUrl() + "v1/tiku/paper/list"; // papers
    public String urlHistoryList = getBaseUrl() + "v1/tiku/history/list"; // history
    public String urlChapterDetail = getBaseUrl() + "v1/tiku/chapter/detail"; // chapter
    public String urlPaperDetail = getBaseUrl() + "v1/tiku/paper/detail"; // paper
    public String urlSalesPaperList = getBaseUrl() + "v1/tiku/sales/paperlist"; // papers for sale
    public String urlAddFav = getBaseUrl() + "v1/tiku/fav/add"; // add favourite question
    public String urlDelFav = getBaseUrl() + "v1/tiku/fav/delete"; // remove favourite question
    public String urlDeleteError = getBaseUrl() + "v1/tiku/error/delete"; // delete wrong question
    public String urlExamByObject = getBaseUrl() + "v1/tiku/exam/byobject"; // questions of an object
    public String urlRankList = getBaseUrl() + "v1/tiku/rank/list"; // ranking
    public String urlGenerateOffline = getBaseUrl() + "v1/tiku/offline/generate"; // offline paper
    public String urlNotesPagerList = getBaseUrl() + "v1/tiku/notes/pagerlist"; // question notes
    public String urlSingleExamInfo = getBaseUrl() + "v1/tiku/exam/single"; // one exam
    public String urlPaperReport = getBaseUrl() + "v1/tiku/paper/report"; // paper report
    public String urlChapterListNew = getBaseUrl() + "v1/tiku/chapter/listnew"; // chapters

    // QuestionBankApi
    public String urlDaily = getBaseUrl() + "v1/tiku/daily/list"; // daily exercise
    public String urlHistoryErrorDelete = getBaseUrl() + "v1/tiku/history/errordelete"; // delete error history
    public String urlChapterCondition = getBaseUrl() + "v1/tiku/chapter/condition"; // chapter condition
    public String urlUserIntegral = getBaseUrl() + "v1/integral/user/exchange"; // exchange points
    public String urlExamIntegral = getBaseUrl() + "v1/integral/exam/info"; // exam points
    public String urlRecoveryError = getBaseUrl() + "v1/tiku/error/recovery"; // report an error
    public String urlSetDefaultTag = getBaseUrl() + "v1/tiku/tag/setdefault"; // default tag
    public String urlAddUserTag = getBaseUrl() + "v1/tiku/tag/adduser"; // add user tag
    public String urlCategoryTags = getBaseUrl() + "v1/tiku/category/tags"; // category tags
    public String urlDeleteUserTag = getBaseUrl() + "v1/tiku/tag/deleteuser"; // delete user tag
    public String urlReportResult = getBaseUrl() + "v1/tiku/report/result"; // report result
    public String urlCategoryUserLabels = getBaseUrl() + "v1/tiku/category/userlabels"; // user labels
    public String urlVipClassList = getBaseUrl() + "v1/tiku/vip/classlist"; // VIP classes
    public String urlVipChapterListNew = getBaseUrl() + "v1/tiku/vip/chapterlistnew"; // VIP chapters
    public String urlVipExamDetain = getBaseUrl() + "v1/tiku/vip/examdetain"; // VIP exam
    public String urlVipStudyHistory = getBaseUrl() + "v1/tiku/vip/studyhistory"; // VIP study history
    public String urlKnowledge = getBaseUrl() + "v1/tiku/knowledge/detail"; // knowledge point
    public String urlVipKnowledgeListNew = getBaseUrl() + "v1/tiku/vip/knowledgelistnew"; // VIP knowledge points
    public String urlSalesList = getBaseUrl() + "v1/tiku/sales/list"; // classes for sale
    public String urlEasyErrorList = getBaseUrl() + "v1/tiku/error/easylist"; // error-prone questions
    public String urlRankPraise = getBaseUrl() + "v1/tiku/rank/praise"; // ranking praise
    public String urlChallengeList = getBaseUrl() + "v1/tiku/challenge/list"; // challenges
    public String urlVipPaperList = getBaseUrl() + "v1/tiku/vip/paperlist"; // VIP papers
    public String urlListByExamType = getBaseUrl() + "v1/tiku/exam/listbytype"; // exams by type
    public String urlListByChapter = getBaseUrl() + "v1/tiku/exam/listbychapter"; // exams by chapter
    public String urlExpireProduct = getBaseUrl() + "v1/tiku/vip/expireproduct"; // expired products
    public String urlUserProtocolList = getBaseUrl() + "v1/tiku/vip/protocol/userlist"; // user protocols
    public String urlProtocolListByClass = getBaseUrl() + "v1/tiku/vip/protocol/listbyclass"; // class protocols
    public String urlExamCard = getBaseUrl() + "v1/tiku/exam/card"; // answer card

    // web pages and shared images (opened in the web screen or shared)
    public String urlRegisterPage = getWebBaseUrl() + "m/user/register?msg="; // registration page (+ message)
    public String urlPrivacyPage = getWebBaseUrl() + "m/help/privacy"; // privacy policy page
    public String urlServiceHelpAsset = getWebBaseUrl() + "m/help/service"; // service help page
    public String urlHelpBase = getWebBaseUrl() + "m/help/index"; // help page
    public String urlZhaopinHelp = getWebBaseUrl() + "m/help/zhaopin"; // recruitment help page
    public String urlRedPacketHelp = getWebBaseUrl() + "m/help/redpacket"; // red packet help page
    public String urlAppRaffle = getWebBaseUrl() + "m/integral/raffle"; // lottery page
    public String urlAppRaffleExplain = getWebBaseUrl() + "m/integral/raffle/explain"; // lottery rules page
    public String urlInvitation = getWebBaseUrl() + "m/invitation/share?userId="; // invitation (+ user id)
    public String urlInvitationIndex = getWebBaseUrl() + "m/invitation/index"; // invitation page
    public String urlAndroidIcon = getWebBaseUrl() + "images/android_icon.png"; // app icon shown in shares
    public String urlVipBase = getWebBaseUrl() + "m/tiku/vip?classId="; // VIP page (+ class id)
    public String urlVipForecast = getWebBaseUrl() + "m/tiku/vip/forecast?"; // VIP forecast (+ query)
    public String urlVipAbout = getWebBaseUrl() + "m/tiku/vip/bigdata?classId=%s&type=%s&userId=%s"; // big-data page: class id, type, user id
    public String urlProtocolList = getWebBaseUrl() + "m/tiku/vip/protocol?vipId=%s&userId=%s"; // protocol page: VIP id, user id
    public String urlVipShareReport = getWebBaseUrl() + "m/tiku/vip/sharereport"; // VIP report share (+ query)
    public String urlVipShareImage = getWebBaseUrl() + "images/vip_share.png"; // VIP report share image
    public String urlShareReport = getWebBaseUrl() + "m/tiku/sharereport"; // result share (+ query)
    public String urlShareComeOnImage = getWebBaseUrl() + "images/share_comeon.png"; // share image: low score
    public String urlShareFightingImage = getWebBaseUrl() + "images/share_fighting.png"; // share image: middle score
    public String urlShareWinnerImage = getWebBaseUrl() + "images/share_winner.png"; // share image: high score
    public String urlReportShare = getWebBaseUrl() + "m/tiku/report?userId=%s&classId=%s"; // report share: user id, class id
    public String urlShareRanking = getWebBaseUrl() + "m/tiku/ranking"; // ranking share (+ query)
    public String urlWeixinImageBase = getWebBaseUrl() + "imgcache/"; // question images (replaces /imgcache/)
}
