/*
 * Network callback for IF03_ExamTrendsActivity. It shows the loading view on start, and an error
 * screen with retry on failure or empty data. On success it writes the activity's navList,
 * tabNames, tabClassIds, joinedClassIds, tabCount, viewMode and navTitle, then calls refreshTabs.
 * When a cached nav list exists, that list goes to populateNavs instead. Both doRequest and
 * onSuccess switch on networkManager.getTaskType(), so the type must still be 1 when the result
 * arrives for anything to happen.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.ColumnNewsNav;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the navigation tree for the exam-trends screen and builds the tab lists from it; only
 * task 1 makes a request.
 */
class ExamTrendsLoadCallback extends NetworkCallback {
    /**
     * The screen whose fields this callback reads and fills; all results are written into it
     * rather than returned.
     */
    final IF03_ExamTrendsActivity activity;

    ExamTrendsLoadCallback(IF03_ExamTrendsActivity iF03_ExamTrendsActivity) {
        this.activity = iF03_ExamTrendsActivity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onFailure(Message msg) {
        // A transport failure shows the 404 picture and common_error_3, with the activity's
        // requestCallback as the retry handler.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.requestCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        // arg2 equal to 10009, or a null payload, is shown as the no-data error with
        // common_error_4. This check runs before the task switch, so it covers every task type.
        if (msg.arg2 == 10009 || msg.obj == null) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.requestCallback, true);
            return;
        }
        switch (this.activity.networkManager.getTaskType()) {
            case 1:
                // Unchecked cast: the payload is assumed to be a List of ColumnNewsNav, and any
                // other list type fails only when its elements are read.
                List<ColumnNewsNav> navList = (List) msg.obj;
                if (navList == null || navList.size() <= 0) {
                    this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.requestCallback, true);
                    return;
                }
                this.activity.showContent();
                // Only the first top-level entry's children can become tabs. For example, one
                // entry with 4 children gives tabCount 4, while 3 entries where the first has no
                // children give tabCount 3. viewMode also comes from that first entry and later
                // decides the area tab.
                List<ColumnNewsNav> thirdNavList = navList.get(0).getChildList();
                this.activity.viewMode = navList.get(0).getShowDiquTf();
                if (thirdNavList == null || thirdNavList.size() <= 0) {
                    this.activity.tabCount = navList.size();
                } else {
                    this.activity.tabCount = thirdNavList.size();
                }
                ArrayList<ColumnNewsNav> cacheList = this.activity.appSession.loadNewsNavs(this.activity.cacheKey);
                // A non-empty cache for cacheKey wins, and the fresh list is then used only for
                // tabCount and viewMode.
                if (cacheList == null || cacheList.size() <= 0) {
                    // The null checks guard only the clear calls. The addAll and add calls below
                    // use navList, tabNames and tabClassIds unconditionally, so all three must
                    // already exist.
                    if (this.activity.navList != null) {
                        this.activity.navList.clear();
                    }
                    if (this.activity.tabNames != null) {
                        this.activity.tabNames.clear();
                    }
                    if (this.activity.tabClassIds != null) {
                        this.activity.tabClassIds.clear();
                    }
                    // Tabs come from the first entry's children when it has any, otherwise from
                    // the top-level list itself, the same choice that set tabCount above.
                    if (thirdNavList == null || thirdNavList.size() <= 0) {
                        this.activity.navList.addAll(navList);
                    } else {
                        this.activity.navList.addAll(thirdNavList);
                    }
                    // joinedClassIds is rebuilt as a comma-terminated list, for example "12,15," for
                    // ids 12 and 15.
                    this.activity.joinedClassIds = "";
                    for (ColumnNewsNav nav : this.activity.navList) {
                        this.activity.tabNames.add(nav.getClassCName());
                        this.activity.tabClassIds.add(nav.getClassId());
                        this.activity.joinedClassIds = String.valueOf(this.activity.joinedClassIds) + nav.getClassId() + ",";
                    }
                    // When viewMode is 1 and an area is set, an extra area tab with id "-1" is
                    // added, so tabNames and tabClassIds hold one entry more than navList.
                    if (this.activity.viewMode == 1 && !this.activity.appSession.isAreaEmpty(this.activity.hostActivity)) {
                        this.activity.tabNames.add(this.activity.appSession.getCurrentArea(this.activity.hostActivity).getAreaName());
                        this.activity.tabClassIds.add("-1");
                    }
                    // A navTitle that is already set is kept; only an empty or null title is
                    // replaced by the first top-level entry's name.
                    if (TextUtils.isEmpty(this.activity.navTitle)) {
                        this.activity.navTitle = navList.get(0).getClassCName();
                    }
                    // Called only after all tab lists, joinedClassIds and navTitle are rebuilt, so
                    // the tabs are redrawn from complete data.
                    this.activity.refreshTabs();
                    return;
                }
                // With a cache, the fresh nav list is not copied into navList, tabNames or
                // tabClassIds; populateNavs gets the cached list instead.
                this.activity.populateNavs(cacheList);
                return;
            default:
                return;
        }
    }

    @Override
    public Message doRequest() {
        switch (this.activity.networkManager.getTaskType()) {
            case 1:
                // hostActivity and navId are read when the request runs, so they must be set
                // before the task starts.
                return new InformationApi().loadNav(this.activity.hostActivity, this.activity.navId);
            default:
                return null;
        }
    }
}
