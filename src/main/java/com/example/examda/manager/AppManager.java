/*
 * Holds app-wide state in one lazily created instance. The signed-in user, chosen area, current
 * class and version info sit in fields that are loaded through UserSession on first use and
 * written back by their setters, so a null field means nothing is loaded yet or nothing is stored.
 * Screens share flags and values through the public fields. They register activities so a flow can
 * be finished as a group, and they call navigateTo to open a screen from a numeric type code. The
 * class also configures WebViews, keeps the per-class selection of class ids and the news column
 * list in the session, and shows the update dialog whose buttons are handled by RenewClickListener
 * and ExamCheckClickListener.
 */
package com.example.examda.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.AppVersion;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C13_BeginGuide;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.information.entitys.ColumnNewsNav;
import com.example.examda.module.newQuesBank.activity.NQ12_OfflineSubjectActivity;
import com.example.examda.module.newQuesBank.activity.Q25_QuestionPGActivity;
import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;
import com.example.examda.module.newlesson.activity.NL02_LessonAuditionActivity;
import com.example.examda.module.newlesson.activity.NL03_LessonEvaluateActivity;
import com.example.examda.module.newlesson.activity.NL07_LessonIntroActivity;
import com.example.examda.module.newlesson.activity.NL08_LessonHomeActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P01_ShoppingListActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.review.entitys.CourseMyClass;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.util.ImageCompressor;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.popup.MarksCallback;
import com.example.examda.wxapi.ShareHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序全局变量管理类
 */
@SuppressLint({"HandlerLeak", "InlinedApi", "SetJavaScriptEnabled"})
public class AppManager {

    //--------------------------------- 变量 ----------------------------------//
    private Areas area;// 地区
    // getMemberInfo fills this from the session while it is null; setMemberInfo writes the session
    // first and then this field, so the two stay in step.
    private UserInfo2 memberInfo;// 用户
    // Filled the same lazy way as memberInfo; setCurrentMarks is the path that also clears
    // selectedClassIds and records the class in the marks table.
    private GetMarks currentMarks;// 当前班级
    private List<Areas> areaList;// 地区列表
    private List<GetMarks> marksList;// 切换班级列表
    // Filled by loadClassMarks, or on the first hasClassId call; hasClassId reads whatever was
    // last loaded here and does not reload by itself.
    private List<GetMarks> classMarks;// 班级列表

    private List<CourseMyClass> myCourses;
    private NR10_CourseDetailsActivity courseDetailsActivity;

    // Raised whenever the selected class ids change through add, remove or reset.
    private boolean isCourseChanged;
    // Kept only in memory here; setSessionId just assigns it, and isSessionEmpty tests for null
    // alone, so an empty string counts as a session.
    private String sessionId;
    public String userName;
    public String userNick;
    public int userType;
    public String userPassword;
    /** 新闻频道导航栏目 */
    private ArrayList<ColumnNewsNav> newsNavs = null;
    /** 选中的classId */
    private List<String> selectedClassIds;
    /** 搜索历史 */
    private ArrayList<String> searchHistory;

    public boolean needRefresh = false;
    public boolean needReload = false;
    public boolean isSelected = false;
    public boolean isPaused = false;
    public String name = "";
    public String imageUrl = "";
    public boolean hasNewMessage = false;
    public boolean isFirstLaunch = false;
    public boolean isVip = false;
    public boolean isLoggedIn = false;
    public boolean isDownloading = false;
    public boolean isExamSet = false;
    public boolean hasNotice = false;
    public boolean isPlaying = false;
    public boolean isSubscribed = false;
    public boolean isOffline = false;
    public boolean isNightMode = false;
    public boolean isAutoPlay = false;
    public boolean isSoundOn = false;
    public boolean isVibrate = false;
    public String phone = "";
    public String email = "";
    public String avatarUrl = "";
    public String nickName = "";
    public String address = "";
    public int screenMode = 0;
    public boolean hasPrivilege = false;
    public boolean isReady = true;
    public boolean isWebLoaded = false;

    public String  cityName = "";

    // Flags and values that screens hand to each other through this object.
    public int pendingList = 0;
    public String lastChapterId = "";
    public boolean refreshSubjectList = false;
    public boolean refreshKnowledgeList = false;
    public boolean refreshSpotList = false;
    public boolean refreshSpotRecord = false;
    public boolean refreshPointDetail = false;
    public boolean refreshLearningPoint = false;
    public boolean refreshProtocolList = false;
    public boolean protocolSigned = false;
    public boolean vipProtocolSigned = false;
    public boolean returnFromResult = false;
    public boolean refreshOnReturn = false;
    public boolean refreshNeeded = false;
    public boolean battleExited = false;
    public boolean isDailyExerciseActive = false;
    public int openQuestionTab = 0;
    public boolean refreshCourseTab = false;
    public int courseCount = 0;
    public boolean skipInitialLoad = false;
    public boolean showSmsLogin = false;
    public boolean loggedOut = false;
    public boolean goodsStatus = false;
    public boolean favoriteFlag = false;
    public boolean vipFavoriteFlag = false;
    public Activity readerActivity;
    public int fromType = 0;
    public String fileName = "";
    public String token = "";
    public String tag = "";
    public int downloadCount = 0;
    public String schoolName = "";
    public String classTitle = "";
    public int selectedTab = 0;


    public NR10_CourseDetailsActivity getCourseDetailsActivity() {
        return courseDetailsActivity;
    }
    public void setCourseDetailsActivity(NR10_CourseDetailsActivity courseDetailsActivity) {
        this.courseDetailsActivity = courseDetailsActivity;
    }


    // volatile so that the double-checked creation in getInstance hands other threads a fully
    // built object.
    private static volatile AppManager instance = null;
    /**
     * 版本信息
     */
    AppVersion userProfile = null;
    /**
     * 是否初始化
     */
    private boolean isInitialized = false;

    // Set by onHomeCreated and cleared by finishCurrentActivity after that method finishes it.
    public Activity currentActivity;

    // Null until the first addActivity; finishAllActivities drops the list, so a later add starts
    // a fresh one.
    private List<Activity> activityStack;

    // Built once by getTencentAuth and then shared by every caller.
    private com.tencent.tauth.c tencentAuth;

    // Registered by the payment screen so that handlePayResult has a receiver; responses that
    // arrive while this is null are dropped.
    private P02_OrderPaymentActivity paymentActivity;

    // Private so that getInstance is the only way to obtain the object; the two lists start empty
    // because their getters call size() on them before any load.
    private AppManager() {
        searchHistory = new ArrayList<String>();
        selectedClassIds = new ArrayList<String>();
        isCourseChanged = false;
    }

    // A second call does nothing, because the field is nulled after finish.
    public void finishCurrentActivity(){
        if (currentActivity != null) {
            currentActivity.finish();
            currentActivity = null;
        }
    }

    public void addActivity(Activity activity){
        if (activityStack == null) {
            activityStack = new ArrayList<Activity>();
        }
        activityStack.add(activity);
    }

    // The context of the first call is used to build the object; later calls return the cached one
    // whatever context they pass.
    public com.tencent.tauth.c getTencentAuth(Context context){
        if(tencentAuth == null){
            tencentAuth = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", context);
        }
        return tencentAuth;
    }

    public void finishAllActivities(){
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
            // Clearing and nulling after the loop releases the finished activities, so the
            // singleton does not keep them referenced.
            activityStack.clear();
            activityStack = null;
        }
    }

    /**
     * 单例模式
     *
     * @return AppManager
     */
    public static AppManager getInstance() {
        // The unsynchronized test skips the lock once the instance exists; the second test inside
        // the lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注销登录
     *
     * @param context
     */
    public void logout(Context context) {
        // Resets isReady and then finishes every activity tracked by the library ActivityStack;
        // the cached user, class and session id are left as they are.
        isReady = true;
        cn.xiaoneng.l.c.a().a();
        com.bravoza.library.manager.ActivityStack.getInstance().finishAll();
    }

    /**
     * 发送广播
     *
     * @param context
     * @param type
     */
    public void sendMessageBroadcast(Context context, int type) {
        // The broadcast is sent ordered, with action 233_Message, and the type travels as a string
        // in the message extra: type 2, which setMemberInfo sends, becomes "2".
        // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get it too.
        Intent intent = new Intent();
        intent.setAction("233_Message");
        intent.putExtra("message", type + "");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendOrderedBroadcast(intent, null);
    }

    /**
     * SessionID
     *
     * @return the sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * SessionID空判断
     *
     * @return boolean
     */
    public boolean isSessionEmpty() {
        return sessionId == null;
    }

    /**
     * SessionID
     *
     * @param sessionGUID
     *            the sessionId to set
     */
    public void setSessionId(String sessionGUID) {
        this.sessionId = sessionGUID;
    }

    /**
     * 班级列表
     *
     * @return the marksList
     */
    public List<GetMarks> getMarksList() {
        return marksList;
    }

    /**
     * 班级列表
     *
     * @param marksList
     *            the marksList to set
     */
    public void setMarksList(List<GetMarks> marksList) {
        this.marksList = marksList;
    }

    /**
     * 版本信息空判断
     *
     * @param context
     * @return true:空, false:非空
     */
    public boolean isDataUpToDate(Context context) {
        // True when no version record is cached or stored, which makes showRenewDialog return
        // early; getAppVersion may load from the session as a side effect.
        return getAppVersion(context) == null;
    }

    // Shows the update dialog for the version from getAppVersion. When forceUpdate is at or above
    // the session's required level, the positive button reads button_ok2, otherwise
    // button_new_update. For example, forceUpdate 2 with required level 2 takes the first text.
    // Both forms wire the same two listeners, and RenewClickListener repeats the same level test
    // on click.
    public void showRenewDialog(Context context) {
        if (isDataUpToDate(context)) {
            return;
        }

        // 强制升级
        if (userProfile.getForceUpdate() >= UserSession.getSession(context)
                .getRequiredLevel()) {
            DialogHelper.showTwoButtonResDefault(context,R.string.title_update,
                    userProfile.getContent().trim(),
                    R.string.button_ok2,R.string.button_no,new RenewClickListener(this, context),new ExamCheckClickListener(this, context));
        }
        // 检查更新
        else {
            DialogHelper.showTwoButtonResDefault(context,R.string.title_update,
                    userProfile.getContent().trim(),
                    R.string.button_new_update,R.string.button_no,new RenewClickListener(this, context),new ExamCheckClickListener(this, context));

        }

    }

    /**
     * 版本信息
     *
     * @return the userProfile
     */
    public AppVersion getAppVersion(Context context) {
        // The session is read only while the cached value is null, so when nothing is stored every
        // call goes back to UserSession.
        if (userProfile == null) {
            userProfile = UserSession.getSession(context).loadAppVersion();
        }
        return userProfile;
    }

    /**
     * 版本信息
     *
     * @param userProfile
     *            the userProfile to set
     */
    public void saveAppVersion(Context context, AppVersion userProfile) {
        // The session is written before the field. Passing null, as RenewClickListener does,
        // empties the cache so that the next getAppVersion asks the session again.
        UserSession.getSession(context).saveAppVersion(userProfile);
        this.userProfile = userProfile;
    }

    /**
     * getMemberInfo
     *
     * @return MemberInfo
     */
    public UserInfo2 getMemberInfo(Context context) {
        if (memberInfo == null) {
            memberInfo = UserSession.getSession(context).loadMemberInfo();
        }
        return memberInfo;
    }


    /**
     * 用户信息空判断
     *
     * @return boolean
     */

    public boolean isMemberInfoEmpty(Context context) {
        return getMemberInfo(context) == null;
    }

    /**
     * 保存用户信息并发送广播
     *
     * @param memberInfo
     *            memberInfo
     */
    public void setMemberInfo(Context context, UserInfo2 memberInfo) {
        // Broadcasts by default, so type 2 receivers hear about every change made through this
        // form.
        setMemberInfo(context, memberInfo, true);
    }

    /**
     * 保存用户信息，sendBroadcast为true时发送广播
     *
     * @param memberInfo
     *            memberInfo
     */
    public void setMemberInfo(Context context, UserInfo2 memberInfo,
                              boolean sendBroadcast) {

        // Nothing to change: no user is cached or stored and none is given, so the method returns
        // before saving or broadcasting. isMemberInfoEmpty may load the stored user into the field
        // while it checks.
        if ((isMemberInfoEmpty(context) && memberInfo == null)) {
            return;
        }

        // 离开账户时，清除来源标识
        if (memberInfo == null) {
            // Signing out resets fromType, which navigateBack reads to decide where back leads.
            fromType = 0;
        } else {
            // BankTask runs on its own thread, so the save and broadcast below do not wait for it.
            new Thread(new BankTask(this, context,memberInfo)).start();
        }
        // The field is set after the session save, so the next getMemberInfo returns the new value
        // without a reload.
        UserSession.getSession(context).saveMemberInfo(memberInfo);
        this.memberInfo = memberInfo;
        if(sendBroadcast)
            sendMessageBroadcast(context, 2);
    }

    /**
     * 所有地区地址
     *
     * @return the areaList
     */
    public List<Areas> getAreaList() {
        return areaList;
    }

    /**
     * 所有地区地址
     *
     * @param areaList
     *            the areaList to set
     */
    public void setAreaList(List<Areas> areaList) {
        this.areaList = areaList;
    }

    /**
     * 地区信息
     *
     * @return the area
     */
    public Areas getArea(Context context) {
        if (area == null) {
            area = UserSession.getSession(context).loadArea();
        }
        return area;
    }

    /**
     * 地区空判断
     *
     * @param context
     * @return true:空, false:非空
     */
    public boolean isAreaEmpty(Context context) {
        return getArea(context) == null;
    }

    /**
     * 地区信息
     *
     * @param area
     *            the area to set
     */
    public void setArea(Context context, Areas area) {
        UserSession.getSession(context).saveArea(area);
        this.area = area;
    }

    /**
     * 获取当前班级
     *
     * @return 当前班级
     */
    public GetMarks getCurrentMarks(Context context) {
        if (currentMarks == null) {
            currentMarks = UserSession.getSession(context).loadCurrentMarks();
        }
        return currentMarks;
    }

    /**
     * 当前班级空判断
     *
     * @return true:空, false:非空
     */
    public boolean isCurrentMarksEmpty(Context context) {
        return getCurrentMarks(context) == null;
    }

    /**
     * 设置当前班级
     *
     * @param currentClass
     *            当前班级
     */
    public void setCurrentMarks(Context context, GetMarks currentClass) {
        // Order of steps: save to the session, drop the in-memory selection, record the class in
        // the marks table and reload classMarks, then switch the field and ask the home screen to
        // refresh. Clearing selectedClassIds makes the next getSelectedClassIds load the selection
        // stored for the new class. A null class is saved and set but not written to the table.
        UserSession.getSession(context).saveCurrentMarks(currentClass);
        selectedClassIds.clear();
        if (currentClass != null) {
            MarksDatabaseHelper.getInstance(context).insertMarks(currentClass);
            loadClassMarks(context);
        }
        currentMarks = currentClass;
        refreshHome();

    }

    /**
     * 获取班级列表
     *
     * @return 班级列表
     */
    public List<GetMarks> loadClassMarks(Context context) {
        // Reads the whole table on each call and replaces the list that hasClassId checks.
        classMarks = MarksDatabaseHelper.getInstance(context).loadAllMarks();
        return classMarks;
    }

    /**
     * 判断班级ID是否存在于班级列表
     *
     * @param classId
     * @return true:存在, false:不存在
     */
    public boolean hasClassId(Context context, String classId) {
        // Loads the table only when nothing has been loaded yet; otherwise the list from the last
        // loadClassMarks is used.
        if (classMarks == null) {
            classMarks = MarksDatabaseHelper.getInstance(context).loadAllMarks();
        }

        // Linear scan with equals; a null classId matches no entry.
        for (GetMarks obj : classMarks) {
            if (obj.getClassId().equals(classId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 创建选班列表Popup
     *
     * @param context
     *            应用上下文
     * @return Popup
     */
    public MarksCallback createClassSelectCallback(Context context,
                                          View.OnClickListener listener) {
        return new MarksSelectHandler(this, context, listener);
    }

    /**
     * 搜索历史
     *
     * @return the searchHistory
     */
    public ArrayList<String> getSearchHistory() {
        // An empty list is treated as not loaded. A history emptied in memory is therefore
        // refilled from the session on the next call, using the application context.
        if (searchHistory.size() <= 0) {
            searchHistory = UserSession.getSession(
                    CrashApplication.getInstance().getApplicationContext())
                    .loadSearchHistory();
        }
        return searchHistory;
    }

    /**
     * @param search
     *            搜索key
     * @return boolean
     */
    public boolean isInSearchHistory(String search) {
        // Goes through getSearchHistory, so the check itself may trigger the session load.
        for (String str : getSearchHistory()) {
            if (str.equals(search)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 我的课程列表
     */
    public List<CourseMyClass> getMyCourses() {
        return myCourses;
    }

    public void setMyCourses(List<CourseMyClass> myCoursesList) {
        this.myCourses = myCoursesList;
    }

    /**
     * @param isCourseChanged 课程列表是否改变了
     */
    public void setCourseChanged(boolean isCourseChanged) {
        this.isCourseChanged = isCourseChanged;
    }

    /**
     * 选中的classIds集合，存放课程中选中的classId
     *
     * @return List<String>
     */
    public List<String> getSelectedClassIds() {
        // The same empty-means-unloaded rule applies: the selection stored under the current class
        // id is loaded, so a freshly loaded list belongs to the class that was current at that
        // moment.
        if (selectedClassIds.size() <= 0) {
            this.selectedClassIds = UserSession.getSession(CrashApplication
                    .getInstance().getApplicationContext())
                    .loadSelectedClassIds(
                            getCurrentMarks(
                                    CrashApplication.getInstance()
                                            .getApplicationContext())
                                    .getClassId());
        }
        return selectedClassIds;
    }

    /**
     * 选中的个数
     *
     * @return int
     */
    public int getSelectedClassCount() {
        return getSelectedClassIds().size();
    }

    /**
     * 将选中的课程classId组装成,分隔的字符串
     *
     * @return String
     */
    public String joinSelectedClassIds() {
        // Walks from last to first, so the string lists the ids in reverse order: ["a","b","c"]
        // gives "c,b,a". Each id gets a trailing comma and the substring cuts off the last one; an
        // empty list gives an empty string.
        StringBuilder strBuilder = new StringBuilder();
        List<String> selectedClassIds = getSelectedClassIds();
        int index = selectedClassIds.size() - 1;
        for (int i = index; i >= 0; i--) {
            strBuilder.append(selectedClassIds.get(i) + ",");
        }
        String selectedIds = strBuilder.length() > 0 ? strBuilder.toString()
                .substring(0, strBuilder.length() - 1) : "";

        return selectedIds;
    }

    /**
     * 清空选中的班级
     */
    public void resetSelectedClassIds() {
        // Clears both the memory list and the stored selection for the current class, and raises
        // the course-changed flag even when nothing was selected.
        setCourseChanged(true);
        selectedClassIds.clear();
        UserSession.getSession(
                CrashApplication.getInstance().getApplicationContext())
                .clearSelectedClassIds(
                        getCurrentMarks(
                                CrashApplication.getInstance()
                                        .getApplicationContext()).getClassId());
    }

    // Reads through getSelectedClassIds, so it may load the stored selection first.
    public boolean isSelectedClassId(String classId) {
        for (String id : getSelectedClassIds()) {
            if (id.equals(classId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将classId从选中列表中删除
     *
     * @param classId
     */
    public void removeSelectedClassId(String classId) {
        // Null and empty ids are ignored without touching storage.
        if (classId != null && !classId.equals("")) {
            int idx = -1;
            // The loop has no break, so idx ends at the last match; adds through
            // addSelectedClassId never create a duplicate, so normally there is one match.
            for (int i = 0; i < getSelectedClassCount(); i++) {
                if (getSelectedClassIds().get(i).equals(classId)) {
                    idx = i;
                }
            }
            if (idx != -1) {
                // After the removal, the remaining ids are joined and saved under the current
                // class id, and only then is the course-changed flag raised.
                selectedClassIds.remove(idx);
                // 保存选中的classIds
                UserSession.getSession(
                        CrashApplication.getInstance()
                                .getApplicationContext())
                        .saveSelectedClassIds(
                                getCurrentMarks(
                                        CrashApplication.getInstance()
                                                .getApplicationContext())
                                        .getClassId(), joinSelectedClassIds());

                setCourseChanged(true);
            }
        }
    }

    /**
     * 将classId添加进选中列表中
     *
     * @param classId
     */
    public void addSelectedClassId(String classId) {
        // Skips null, empty and already selected ids, so the save and the flag happen only on a
        // real change; isSelectedClassId runs first and may load the stored list before the add.
        if (classId != null && !classId.equals("") && !isSelectedClassId(classId)) {
            selectedClassIds.add(classId);
            UserSession.getSession(
                    CrashApplication.getInstance()
                            .getApplicationContext())
                    .saveSelectedClassIds(
                            getCurrentMarks(
                                    CrashApplication.getInstance()
                                            .getApplicationContext())
                                    .getClassId(), joinSelectedClassIds());

            setCourseChanged(true);
        }
    }

    //--------------------------------- Session用户信息保存  ----------------------------------//

    // 用户名
    public void saveUserName(Context context, String value) {
        // These session wrappers keep no copy in this object; each call reads or writes
        // UserSession directly.
        UserSession.getSession(context).saveUserName(value);
    }

    public String getAccount(Context context) {
        return UserSession.getSession(context).getAccount();
    }

    // 登录标识
    public void saveLoginFlag(Context context, boolean value) {
        UserSession.getSession(context).saveLoginFlag(value);
    }

    public boolean getLoginFlag(Context context) {
        return UserSession.getSession(context).getLoginFlag();
    }

    public void saveNoticeFlag(Context context, boolean value) {
        UserSession.getSession(context).saveNoticeFlag(value);
    }

    public boolean getNoticeFlag(Context context) {
        return UserSession.getSession(context).getNoticeFlag();
    }

    public void saveSoundFlag(Context context, boolean value) {
        UserSession.getSession(context).saveSoundFlag(value);
    }


    // 主题模式
    public void saveThemeMode(Context context, int value) {
        UserSession.getSession(context).saveThemeMode(value);
    }

    public int getThemeMode(Context context) {
        return UserSession.getSession(context).getThemeMode();
    }

    // 字号
    public void saveFontSize(Context context, int value) {
        UserSession.getSession(context).saveFontSize(value);
    }

    public int getVersionCode(Context context) {
        return UserSession.getSession(context).getVersionCode();
    }

    public void saveAuthToken(Context context, String value) {
        UserSession.getSession(context).saveAuthToken(value);
    }

    public String getAuthToken(Context context) {
        return UserSession.getSession(context).getAuthToken();
    }

    public String buildUserAgent(Context context, WebView contentWebView) {

        // Returning true consumes the long click, so the WebView's own long-press handling, such
        // as text selection, does not run.
        contentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Built from the agent string the WebView holds at the time of the call, followed by "
        // examapp/" and the session's suffix.
        return contentWebView.getSettings().getUserAgentString() + " examapp/" + UserSession.getSession(context).getUserAgentSuffix();
    }

    /**
     * 配置WebView并加载内容
     *
     * @param contentWebView,content
     */

    public void loadWebContent(WebView contentWebView, Context context, String content, int flag) {

        // A null context falls back to the application context, which serves the files dir, the
        // resources and the session lookup below.
        if (context == null) {
            context = CrashApplication.getInstance().getApplicationContext();
        }
        contentWebView.getSettings().setUserAgentString(buildUserAgent(context, contentWebView));
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setNeedInitialFocus(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.setVerticalScrollBarEnabled(false);
        contentWebView.setVerticalScrollbarOverlay(false);
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setHorizontalScrollbarOverlay(false);
        // This later true is the value in force; the false set further up is overridden.
        webSettings.setUseWideViewPort(true);
        contentWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Cached copies are used when present and the network otherwise; DOM storage, the database
        // and the app cache are on, and their paths are built from the app's files directory.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String dir = context.getFilesDir().getAbsolutePath() + "APP_CACAHE_DIRNAME";
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        // 滚动条
        contentWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        contentWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        // Maps densityDpi to a default zoom: 120 to CLOSE, 160 to MEDIUM and 240 to FAR; any other
        // density, such as 320 or 480, keeps the WebView default.
        if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        // flag chooses the source. 1 loads content as HTML, 2 first wraps it with the point.css
        // asset through ImageCompressor.wrapHtml, and 3 treats it as a URL. Any other flag leaves
        // the view configured but loads nothing.
        if (flag == 1) { //加载内容
            contentWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else if (flag == 2) { // 套用point.css样式后加载内容
            contentWebView.loadDataWithBaseURL(null, new ImageCompressor().wrapHtml(content, "file:///android_asset/point.css"), "text/html", "utf-8", null);
        } else if (flag == 3) { // 加载URL模式
            contentWebView.loadUrl(content);
        }
    }

    //处理支付结果
    public void handlePayResult(BaseResp resp) {
        if (paymentActivity != null) {
            paymentActivity.onPayResult(resp);
        }
    }

    public void setPaymentActivity(P02_OrderPaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    public void refreshHome() {
        // E03_HomeActivity.instance is null when the home screen is not alive, and then the
        // request is dropped.
        if(E03_HomeActivity.instance!=null){
            E03_HomeActivity.instance.scheduleTabSwitch();
        }
    }

    /**
     * 保存及加载整数型变量操作
     */

    public void saveIntegerValue(Context context, String key, int value) {
        UserSession.getSession(context).saveIntegerValue(key, value);
    }

    public int getIntegerValue(Context context, String key) {
        return UserSession.getSession(context).getIntegerValue(key);
    }

    // Opens the screen for popupType with objectId as its argument. moveFlag 1 adds
    // FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context needs. Types 102, 303 and
    // 401 first send users without member info to the login screen.
    public boolean navigateTo(Context context,int popupType,String objectId,int moveFlag){
        boolean temp=false;
        //moveFlag为1时需要加FLAG_ACTIVITY_NEW_TASK
        switch (popupType){
            case  101:
                Intent detailIntent = new Intent (context , IF02_NewsDetailActivity.class);
                detailIntent.putExtra("id",objectId);
                if (moveFlag == 1) {
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(detailIntent);
                break;
            case  102:
                if (instance.isMemberInfoEmpty(context)) {
                    Intent loginIntent = new Intent(context,
                            NO01_UserLoginActivity.class);
                    if (moveFlag == 1) {
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(loginIntent);

                } else {
                    Intent examCheckIntent = new Intent(context, C22_ExamCheck.class);
                    if (moveFlag == 1) {
                        examCheckIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(examCheckIntent);

                }
                break;
            // 201 opens course details by course id with free 0; 202 opens the same screen by the
            // myclassid extra, with free 1 and courseId "0".
            case  201:
                Intent courseIntent = new Intent(context ,NR10_CourseDetailsActivity.class);
                courseIntent.putExtra("free", 0);
                courseIntent.putExtra("courseId", objectId);
                courseIntent.putExtra("myclassid", "0");
                courseIntent.putExtra("teacherid", "0");    //老师编号
                if(moveFlag == 1) {
                    courseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(courseIntent);
                break;
            case  202:
                Intent viewCourse = new Intent(context ,NR10_CourseDetailsActivity.class);
                viewCourse.putExtra("free",1);
                viewCourse.putExtra("courseId", "0");
                viewCourse.putExtra("myclassid", objectId);
                viewCourse.putExtra("teacherid", "0");
                if (moveFlag == 1){
                    viewCourse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(viewCourse);
                break;
            case  203:
                Intent downIntent =new Intent(context, EB01_EBookActivity.class);
                if (moveFlag == 1){
                    downIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(downIntent);
                break;
            // objectId must be JSON object text. For example, {"bzid":"7","classid":"12"} gives
            // bznum "7", fsclassid "12" and, through optString, empty childcid and myClassId. Text
            // that does not parse ends in the catch: no screen opens, yet the method still returns
            // true.
            case  205:
                try {
                    JSONObject detailObject = new JSONObject(objectId);
                    if(detailObject!=null) {
                        Intent lessonIntent =new Intent(context, NL01_LessonDetailActivity.class);
                        lessonIntent.putExtra("bznum",  detailObject.optString("bzid"));
                        lessonIntent.putExtra("fsclassid",  detailObject.optString("classid"));
                        lessonIntent.putExtra("teacherid", "0");
                        lessonIntent.putExtra("childcid",  detailObject.optString("childcid"));
                        lessonIntent.putExtra("myClassId", detailObject.optString("myclassid"));

                        // cityId is the chosen area's id, or an empty string when no area is
                        // stored.
                        String areaId = "";
                        Areas selectedArea = this.isAreaEmpty(context) ? null : this.getArea(context);
                        if (selectedArea != null){
                            areaId = selectedArea.getId();
                        }
                        lessonIntent.putExtra("cityId", areaId);

                        if (moveFlag == 1){
                            lessonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        context.startActivity(lessonIntent);
                    }

                } catch (JSONException e) {
                }
                break;
            case 302:
                Intent vipQuestIntent = new Intent(context, VA01_VipQuesListActivity.class);
                if(moveFlag == 1){
                    vipQuestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(vipQuestIntent);
                break;
            case  303:
                if (instance.isMemberInfoEmpty(context)) {
                    Intent loginIntent = new Intent(context,
                            NO01_UserLoginActivity.class);
                    if (moveFlag == 1) {
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(loginIntent);

                } else {
                    Intent intent = new Intent(context,
                            Q25_QuestionPGActivity.class);
                    intent.putExtra("data", getCurrentMarks(context));
                    // This branch adds FLAG_ACTIVITY_NEW_TASK whatever moveFlag is, and the
                    // feedback branch of 401 does the same.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
                break;
            case  301:
                Intent mockQuestionIntent = new Intent(context,NQ12_OfflineSubjectActivity.class);
                if(moveFlag == 1){
                    mockQuestionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(mockQuestionIntent);
                break;
            case  401:
                if (instance.isMemberInfoEmpty(context)) {
                    Intent loginIntent = new Intent(context,
                            NO01_UserLoginActivity.class);
                    if (moveFlag == 1) {
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(loginIntent);

                } else {
                    Intent intent = new Intent(context,
                            O06_FeedbackActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
                break;
            case  501:
                Intent frequentlyQuestionIntent = new Intent(context,C07_ExamFAQ.class);
                if(moveFlag == 1){
                    frequentlyQuestionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                frequentlyQuestionIntent.putExtra("classId",objectId);
                context.startActivity(frequentlyQuestionIntent);
                break;
            case  502:
                Intent studyIntent = new Intent(context,C13_BeginGuide.class);
                if(moveFlag == 1){
                    studyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                studyIntent.putExtra("linkid",objectId);
                context.startActivity(studyIntent);
                break;
            case  503:
                Intent questionsIntent = new Intent(context,C14_CorePointActivity.class);
                questionsIntent.putExtra("type",2);
                questionsIntent.putExtra("linkid",objectId);
                if(moveFlag == 1){
                    questionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(questionsIntent);
                break;
            case  504:
                Intent changeClassIntent = new Intent(context ,C22_ExamCheck.class);
                if (moveFlag == 1){
                    changeClassIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(changeClassIntent);
                break;
            // objectId is the address shown by the public web screen, with an empty title and type
            // 3.
            case  100:
                Intent webIntent = new Intent(context, O04_PublicWebActivity.class);
                webIntent.putExtra("title", "");
                webIntent.putExtra("url", objectId);
                webIntent.putExtra("type", 3);
                if (moveFlag == 1){
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(webIntent);
                break;
            default :
                // Unknown types open nothing and return false; every handled case breaks to the
                // final return true.
                return temp;
        }
        return true;
    }

    //为指定图片服务器的地址追加宽高后缀
    public String buildImageUrl(String imgUrl, int width, int height) {
        // Only addresses on that image host get a size suffix: one ending in b.jpg, with width 200
        // and height 100, comes back ending in b.jpg_200x100. Any other address is returned
        // unchanged.
        if (imgUrl.contains("img.cdn.example")) {
            imgUrl = imgUrl + "_" + width + "x" + height;
        }
        return imgUrl;
    }

    public ArrayList<ColumnNewsNav> loadNewsNavs(String classId) {
        // The same list object is reused and cleared, so a list returned by an earlier call
        // changes as well.
        if (newsNavs == null) {
            newsNavs = new ArrayList<ColumnNewsNav>();
        } else {
            newsNavs.clear();
        }

        String newsNavJson = UserSession
                .getSession(
                        CrashApplication.getInstance().getApplicationContext())
                .getNewsNavsJson(classId);
        // Stored text that does not parse as a JSON array, such as what saveNewsNavs writes when
        // the list is empty, lands in the catch, and the method returns the empty list.
        try {
            JSONArray newsNavsJson = new JSONArray(newsNavJson);
            if (null != newsNavsJson && newsNavsJson.length() > 0) {
                JSONObject jcontent;
                for (int i = 0; i < newsNavsJson.length(); i++) {
                    jcontent = newsNavsJson.optJSONObject(i);
                    final ColumnNewsNav nav = new ColumnNewsNav();
                    nav.setClassId(jcontent.optString("classId"));
                    nav.setClassCName(jcontent.optString("classCName"));
                    newsNavs.add(nav);
                }
            }

        } catch (JSONException e) {
        }

        return newsNavs;
    }

    // A nav whose classId is already present is not added again, but the list is saved in either
    // case.
    public void addNewsNav(String classId, ColumnNewsNav nav) {
        boolean isExist = false;

        if (newsNavs == null) {
            newsNavs = new ArrayList<ColumnNewsNav>();
        }

        for (int i = 0; i < newsNavs.size(); i++) {
            if (newsNavs.get(i).getClassId().equals(nav.getClassId())) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            newsNavs.add(nav);
        }
        saveNewsNavs(classId);
    }

    // Removes only the first nav with the same classId; with no list in memory it returns without
    // touching storage.
    public void removeNewsNav(String classId, ColumnNewsNav nav) {
        if (newsNavs != null) {
            for (int i = 0; i < newsNavs.size(); i++) {
                if (newsNavs.get(i).getClassId().equals(nav.getClassId())) {
                    newsNavs.remove(i);
                    break;
                }
            }
        } else {
            return;
        }
        saveNewsNavs(classId);
    }

    // Writes the list as a JSON array of classId and classCName objects under classId, the shape
    // loadNewsNavs reads back. An empty or null list is stored as empty text, and a nav that fails
    // to serialize is skipped.
    private void saveNewsNavs(String classId) {
        if (newsNavs != null && newsNavs.size() != 0) {
            JSONArray jsonNavs = new JSONArray();
            for (ColumnNewsNav nav : newsNavs) {
                JSONObject jCotent = new JSONObject();
                try {
                    jCotent.put("classId", nav.getClassId());
                    jCotent.put("classCName", nav.getClassCName());
                    jsonNavs.put(jCotent);
                } catch (JSONException e) {
                }
            }

            UserSession
                    .getSession(
                            CrashApplication.getInstance()
                                    .getApplicationContext())
                    .saveNewsNavsJson(classId, jsonNavs.toString());
        } else {
            UserSession
                    .getSession(
                            CrashApplication.getInstance()
                                    .getApplicationContext())
                    .saveNewsNavsJson(classId, "");
        }
    }

    // Chooses where back leads from fromType and which screens are alive. When fromType is not 1,
    // an information screen not opened with type 1 posts message_home_switch_familiar to the live
    // home handler after 100 ms. Without a home instance, or for other screens, it sets needReload
    // and restarts at home. With fromType 1 it finishes to a live lesson home, or else starts one
    // with fromType 2, finishing the current screen only if it is a lesson or payment screen.
    public void navigateBack(Activity activity) {
        if (fromType != 1
                && activity instanceof IF01_InformationActivity
                && (activity.getIntent() == null
                || activity.getIntent().getExtras() == null || activity
                .getIntent().getExtras()
                .getInt("type", 0) != 1)
                && E03_HomeActivity.instance != null) { // 资讯首页
            E03_HomeActivity.instance.handler.sendEmptyMessageDelayed(
                    R.id.message_home_switch_familiar, 100);
        } else if (fromType != 1) { // 跳转到首页
            AppManager.getInstance().needReload = true;
            com.bravoza.library.manager.ActivityStack.getInstance().finishAll();
            // Home is started after finishAll, so the new home instance is not one of those
            // finished.
            activity.startActivity(new Intent(activity,
                    E03_HomeActivity.class));
            activity.finish();
        } else if (NL08_LessonHomeActivity.instance != null) {
            AppManager.getInstance().needReload = true;
            activity.finish();
        } else {
            if (activity instanceof NL07_LessonIntroActivity
                    || activity instanceof NL01_LessonDetailActivity
                    || activity instanceof NL02_LessonAuditionActivity
                    || activity instanceof NL03_LessonEvaluateActivity
                    || activity instanceof P01_ShoppingListActivity
                    || activity instanceof P02_OrderPaymentActivity) {
                activity.finish();
            }

            activity.startActivity(new Intent(activity,
                    NL08_LessonHomeActivity.class).putExtra("fromType", 2));
        }
    }


    public void saveDoubleValue(Context context, String key, double value) {
        UserSession.getSession(context).saveDoubleValue(key,value);
    }

    public double getDoubleValue(Context context, String key) {
        return UserSession.getSession(context).getDoubleValue(key);
    }

    //--------------------------------- the names other classes call these by ----------------------------------//

    public UserInfo2 getUserInfo(Context context) { return getMemberInfo(context); }

    public UserInfo2 getUser(Context context) { return getMemberInfo(context); }

    public UserInfo2 getCurrentUser(Context context) { return getMemberInfo(context); }

    public UserInfo2 getLoginUser(Context context) { return getMemberInfo(context); }

    public UserInfo2 getAccountInfo(Context context) { return getMemberInfo(context); }

    public void saveUserInfo(Context context, UserInfo2 memberInfo) { setMemberInfo(context, memberInfo); }

    public void saveUserInfo(Context context, UserInfo2 memberInfo, boolean sendBroadcast) { setMemberInfo(context, memberInfo, sendBroadcast); }

    public void updateUser(Context context, UserInfo2 memberInfo, boolean sendBroadcast) { setMemberInfo(context, memberInfo, sendBroadcast); }

    public void saveUser(Context context, UserInfo2 memberInfo) { setMemberInfo(context, memberInfo); }

    public void clearLoginState(Context context, UserInfo2 memberInfo, boolean sendBroadcast) { setMemberInfo(context, memberInfo, sendBroadcast); }

    // Each is true when no user is signed in.
    public boolean isNotLoggedIn(Context context) { return isMemberInfoEmpty(context); }

    public boolean needLogin(Context context) { return isMemberInfoEmpty(context); }

    public boolean needsLogin(Context context) { return isMemberInfoEmpty(context); }

    public boolean isGuest(Context context) { return isMemberInfoEmpty(context); }

    public boolean isLoggedOut(Context context) { return isMemberInfoEmpty(context); }

    public boolean isSessionExpired(Context context) { return isMemberInfoEmpty(context); }

    public boolean isLogout(Context context) { return isMemberInfoEmpty(context); }

    public boolean isNotLogin(Context context) { return isMemberInfoEmpty(context); }

    public boolean isLoginRequired(Context context) { return isMemberInfoEmpty(context); }

    public boolean isLoginExpired(Context context) { return isMemberInfoEmpty(context); }

    public boolean shouldExit(Context context) { return isMemberInfoEmpty(context); }

    public boolean hasNoAccount(Context context) { return isMemberInfoEmpty(context); }

    // The current class; the application-context form of getUserInfo reads it too.
    public GetMarks getCurrentClass(Context context) { return getCurrentMarks(context); }

    // Java picks this overload for an argument typed CrashApplication, so that call returns the
    // current class; the same application object held in a Context variable selects the UserInfo2
    // form instead.
    public GetMarks getUserInfo(CrashApplication context) { return getCurrentMarks(context); }

    public GetMarks getSelectedClass(Context context) { return getCurrentMarks(context); }

    public GetMarks getExamClass(Context context) { return getCurrentMarks(context); }

    public GetMarks getMarks(Context context) { return getCurrentMarks(context); }

    public GetMarks getCurrentMark(Context context) { return getCurrentMarks(context); }

    public GetMarks getUserClass(Context context) { return getCurrentMarks(context); }

    public GetMarks getClassInfo(Context context) { return getCurrentMarks(context); }

    public void saveCurrentMarks(Context context, GetMarks currentClass) { setCurrentMarks(context, currentClass); }

    // Each is true when no class is chosen.
    public boolean isClassEmpty(Context context) { return isCurrentMarksEmpty(context); }

    public boolean isExamClassEmpty(Context context) { return isCurrentMarksEmpty(context); }

    public boolean isClassMissing(Context context) { return isCurrentMarksEmpty(context); }

    public boolean noClassSelected(Context context) { return isCurrentMarksEmpty(context); }

    public boolean isClassUnselected(Context context) { return isCurrentMarksEmpty(context); }

    public boolean hasNoClass(Context context) { return isCurrentMarksEmpty(context); }

    // The user's classes in the marks table.
    public List<GetMarks> getCachedMarks(Context context) { return loadClassMarks(context); }

    public List<GetMarks> getMarkedClasses(Context context) { return loadClassMarks(context); }

    // Reads the table again, which also refreshes the list that hasClassId and isPurchased check.
    public boolean isCacheEmpty(Context context) { return loadClassMarks(context).isEmpty(); }

    public boolean isPurchased(Context context, String classId) { return hasClassId(context, classId); }

    public Areas getCurrentArea(Context context) { return getArea(context); }

    public Areas getSelectedArea(Context context) { return getArea(context); }

    public Areas getAreaInfo(Context context) { return getArea(context); }

    public Areas getCurrentCity(Context context) { return getArea(context); }

    // Each is true when no area is chosen.
    public boolean isCurrentAreaEmpty(Context context) { return isAreaEmpty(context); }

    public boolean isAllAreas(Context context) { return isAreaEmpty(context); }

    public boolean isAreaUnset(Context context) { return isAreaEmpty(context); }

    public boolean hasNoArea(Context context) { return isAreaEmpty(context); }

    // The course classes handed to the note class screen, and their selection.
    public List<CourseMyClass> getNoteClassList() { return getMyCourses(); }

    public void setNoteClassList(List<CourseMyClass> myCoursesList) { setMyCourses(myCoursesList); }

    // The context is not read; the selection is loaded through the application context by
    // getSelectedClassIds.
    public List<String> getSelectedMarks(Context context) { return getSelectedClassIds(); }

    public void selectNoteClass(String classId) { addSelectedClassId(classId); }

    public void unselectNoteClass(String classId) { removeSelectedClassId(classId); }

    public void resetNoteClassSelection() { resetSelectedClassIds(); }

    public ArrayList<ColumnNewsNav> getCachedNavs(String classId) { return loadNewsNavs(classId); }

    public void addCachedNav(String classId, ColumnNewsNav nav) { addNewsNav(classId, nav); }

    public void removeCachedNav(String classId, ColumnNewsNav nav) { removeNewsNav(classId, nav); }

    // Broadcast type 4: an order, payment or activation changed.
    public void setOrderState(Context context, int type) { sendMessageBroadcast(context, type); }

    public void setOrderStatus(Context context, int type) { sendMessageBroadcast(context, type); }

    // The VIP lists reload when next shown, as NQ09 marks them after a VIP exam.
    public void refreshVip(Activity activity) { AppConfig.refreshVipExercise = AppConfig.refreshVipError = AppConfig.refreshVipHistory = AppConfig.refreshVipList = true; }

    public void saveOrderState(Context context, int type) { sendMessageBroadcast(context, type); }

    public void saveAction(Context context, int type) { sendMessageBroadcast(context, type); }

    public void markUpdated(Context context, int type) { sendMessageBroadcast(context, type); }

    public void notifyChanged(Context context, int type) { sendMessageBroadcast(context, type); }

    // Screens of one flow are kept so its last screen can finish them all.
    public void registerActivity(Activity activity) { addActivity(activity); }

    public void recordActivity(Activity activity) { addActivity(activity); }

    public void attachActivity(Activity activity) { addActivity(activity); }

    public void bindActivity(Activity activity) { addActivity(activity); }

    // Each of these finishes the activities registered through addActivity and its aliases, not
    // those in the library ActivityStack.
    public void clear() { finishAllActivities(); }

    public void reset() { finishAllActivities(); }

    public void exitBattle() { finishAllActivities(); }

    /** The home screen is the activity requests made from here run against. */
    public void onHomeCreated(Activity activity) {
        currentActivity = activity;
    }

    /** Leaves the app: every stacked activity is finished. */
    public void exitApp(Activity activity) {
        // Both registries are emptied, this manager's list and the library ActivityStack, and then
        // the given activity is finished as well.
        finishAllActivities();
        com.bravoza.library.manager.ActivityStack.getInstance().finishAll();
        activity.finish();
    }

    // Does what exitApp does without finishing a particular activity; the context is not read.
    public void release(Context context) {
        finishAllActivities();
        com.bravoza.library.manager.ActivityStack.getInstance().finishAll();
    }

    public void logout() {
        // Uses the application instance as the context for the one-argument form.
        logout(CrashApplication.getInstance());
    }

    public void clearSession() {
        // After this call, isSessionEmpty returns true.
        setSessionId(null);
    }

    /** Starts the app again from the splash screen. */
    public void restartApp(Activity activity) {
        Intent intent = new Intent(activity, E01_AccessActivity.class);
        // CLEAR_TOP removes the activities above an existing instance of the splash screen in its
        // task before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens the screen again with the intent it was started with. */
    public void reload(Activity activity) {
        // The new instance starts before the old one finishes and receives the same extras.
        activity.startActivity(activity.getIntent());
        activity.finish();
    }

    public void openCourseHome(Activity activity) {
        activity.startActivity(new Intent(activity, NL08_LessonHomeActivity.class));
    }

    public void contactService(Activity activity) {
        new ShareHelper().callPhone(activity);
    }

    public boolean jumpTo(Context context, int popupType, String objectId, int moveFlag) { return navigateTo(context, popupType, objectId, moveFlag); }

    public String getUserAgent(Context context, WebView contentWebView) { return buildUserAgent(context, contentWebView); }

    public void loadWebPage(WebView contentWebView, Context context, String content, int flag) { loadWebContent(contentWebView, context, content, flag); }

    public void loadWebView(WebView contentWebView, Context context, String content, int flag) { loadWebContent(contentWebView, context, content, flag); }

    public String resizeImageUrl(String imgUrl, int width, int height) { return buildImageUrl(imgUrl, width, height); }

    public void setCourseActivity(NR10_CourseDetailsActivity courseDetailsActivity) { setCourseDetailsActivity(courseDetailsActivity); }

    // The QQ share and login object receives the results of share screens.
    public com.tencent.tauth.c getShareHandler(Context context) { return getTencentAuth(context); }

    public com.tencent.tauth.c getShareApi(Context context) { return getTencentAuth(context); }

    public com.tencent.tauth.c getShareService(Context context) { return getTencentAuth(context); }

    // The e-book reader's theme is the saved theme mode.
    public void setReadTheme(Context context, int mode) { saveThemeMode(context, mode); }

    public void saveThemeIndex(Context context, int mode) { saveThemeMode(context, mode); }

    // Settings of the exam screen; AppConfig reads them.
    public void saveDisplayOptions(Context context, String options) {
        // Stored as one string; isDisplayOptionOn splits it on underscores.
        UserSession.getSession(context).putString("displayOptions", options);
    }

    public void saveHideAnswers(Context context, boolean hide) {
        // Booleans are stored as integers, 1 for true and 0 for false, and the two filters below
        // follow the same rule.
        UserSession.getSession(context).saveIntegerValue("hideAnswers", hide ? 1 : 0);
    }

    // The second and third of the saved display options ("1" or "true" is on).
    public boolean isSecondOptionEnabled(Context context) { return isDisplayOptionOn(context, 1); }

    public boolean isThirdOptionEnabled(Context context) { return isDisplayOptionOn(context, 2); }

    // For example, "0_1_true" splits into three parts, so index 1 ("1") and index 2 ("true") are
    // both on. "0_1" has no index 2, so the third option reads off, and any other text, such as
    // "yes", also counts as off.
    private boolean isDisplayOptionOn(Context context, int index) {
        String[] options = UserSession.getSession(context).getString("displayOptions").split("_");
        return options.length > index && (options[index].equals("1") || options[index].equals("true"));
    }

    public void setAnalysisFilter(Context context, boolean filter) {
        UserSession.getSession(context).saveIntegerValue("analysisFilter", filter ? 1 : 0);
    }

    public void setFavoriteFilter(Context context, boolean filter) {
        UserSession.getSession(context).saveIntegerValue("favoriteFilter", filter ? 1 : 0);
    }

    /** Pay state of a class, kept by class id. */
    public int getPayStatus(Context context, String classId) { return getIntegerValue(context, classId); }

    // Starts true, and logout sets it back to true.
    public boolean isReady() {
        return isReady;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // Returns the public goodsStatus field; the context is not read.
    public boolean hasGoodsStatus(Context context) {
        return goodsStatus;
    }

}
