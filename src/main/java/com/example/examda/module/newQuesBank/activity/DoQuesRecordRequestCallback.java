/*
 * Drives the practice record screen through one callback shared by every request type, which it
 * reads from networkManager.getRequestType(). doRequest maps type 1 to a chapter condition fetch
 * and types 2, 3 and 4 to a history page fetch built from the activity's classId, examType,
 * currentPage and pageSize. A type 1 success picks the class, fills the filter titles and tab
 * labels, then chains a type 2 request; types 3 and 4 come from the list's pull listener. History
 * pages go into recordList or, when vipFlag is set, filteredRecords, and the adapter either
 * replaces or appends them. All state lives on the activity, so its fields must be set before
 * request is called.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.api.ExamApi3;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class DoQuesRecordRequestCallback extends NetworkCallback {
    /**
     * The screen whose fields this callback reads to build requests and writes with results.
     */
    final NQ17_DoQuesRecordActivity activity;

    DoQuesRecordRequestCallback(NQ17_DoQuesRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Type 1 shows the full-screen loading state; type 2 only switches views when it fetches page
     * 1, so later type 2 pages and the pull requests (3 and 4) leave the screen as it is.
     */
    @Override
    public void onStart() {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showLoading();
        } else if (this.activity.networkManager.getRequestType() == 2 && this.activity.currentPage == 1) {
            this.activity.showContent4();
        }
    }

    /**
     * A null msg.obj makes the whole method do nothing, including the load-more toggle at the end.
     */
    @Override
    public void onSuccess(Message msg) {
        if (msg.obj != null) {
            // Type 1 path: the chapter condition answer decides the class and the filters, then
            // starts the first history request.
            if (this.activity.networkManager.getRequestType() == 1) {
                this.activity.showContent();
                // Any other arg2 or object type falls through to the retry error below.
                if (msg.arg2 == 10006 && (msg.obj instanceof ChapterConditionEntity)) {
                    ChapterConditionEntity entity = (ChapterConditionEntity) msg.obj;
                    this.activity.examGroups = entity != null ? entity.getClasses() : null;
                    // With no class groups there is nothing to list, so the retry error replaces
                    // the content and no history request is made.
                    if (this.activity.examGroups == null || this.activity.examGroups.size() == 0) {
                        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                        return;
                    }
                    // Only the first group is used; if it is null the method returns after
                    // showContent without requesting any list.
                    ClassNode cn = this.activity.examGroups.get(0);
                    if (cn != null) {
                        // Builds the filter titles in a fixed order: nine entries, plus a tenth
                        // (vip_stage) only when the user's tikuFlag is 1 or 2, so every position
                        // in typeItems depends on this order.
                        this.activity.typeItems = new ArrayList();
                        HashMap<String, Object> map1 = new HashMap();
                        map1.put("title", this.activity.getString(R.string.all_questions));
                        this.activity.typeItems.add(map1);
                        HashMap<String, Object> map2 = new HashMap();
                        map2.put("title", this.activity.getString(R.string.do_questions));
                        this.activity.typeItems.add(map2);
                        HashMap<String, Object> map3 = new HashMap();
                        map3.put("title", this.activity.getString(R.string.not_done));
                        this.activity.typeItems.add(map3);
                        HashMap<String, Object> map4 = new HashMap();
                        map4.put("title", this.activity.getString(R.string.all_right));
                        this.activity.typeItems.add(map4);
                        HashMap<String, Object> map5 = new HashMap();
                        map5.put("title", this.activity.getString(R.string.right_stage));
                        this.activity.typeItems.add(map5);
                        HashMap<String, Object> map6 = new HashMap();
                        map6.put("title", this.activity.getString(R.string.right_rate));
                        this.activity.typeItems.add(map6);
                        HashMap<String, Object> map7 = new HashMap();
                        map7.put("title", this.activity.getString(R.string.special_stage));
                        this.activity.typeItems.add(map7);
                        HashMap<String, Object> m8 = new HashMap();
                        m8.put("title", this.activity.getString(R.string.all_error));
                        this.activity.typeItems.add(m8);
                        HashMap<String, Object> m9 = new HashMap();
                        m9.put("title", this.activity.getString(R.string.error_stage));
                        this.activity.typeItems.add(m9);
                        if (this.activity.appSession.getUserInfo(CrashApplication.getInstance()).getTikuFlag() == 1 || this.activity.appSession.getUserInfo(CrashApplication.getInstance()).getTikuFlag() == 2) {
                            HashMap<String, Object> map10 = new HashMap();
                            map10.put("title", this.activity.getString(R.string.vip_stage));
                            this.activity.typeItems.add(map10);
                        }
                        // A group with children selects its first child; a group with a null or
                        // empty children list selects itself. Example: a group with no children
                        // puts its own id into classId and its own name on tab 0.
                        if (cn.getChildren() == null || cn.getChildren().size() <= 0) {
                            this.activity.classId = cn.getId();
                            this.activity.filterTabView0.setText(cn.getName());
                        } else {
                            this.activity.classId = cn.getChildren().get(0).getId();
                            this.activity.filterTabView0.setText(cn.getChildren().get(0).getName());
                        }
                        // Only a launch intent with extras picks the second filter: isSpe false or
                        // missing sets the vip_stage label and vipFlag, true sets examType to the
                        // special type. Without extras, vipFlag and examType keep their earlier
                        // values.
                        if (this.activity.getIntent().getExtras() != null) {
                            this.activity.refreshing = this.activity.getIntent().getBooleanExtra("isSpe", false);
                            if (!this.activity.refreshing) {
                                this.activity.filterTabView1.setText(this.activity.getString(R.string.vip_stage));
                                this.activity.vipFlag = true;
                            } else {
                                this.activity.examType = ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE;
                                this.activity.filterTabView1.setText(this.activity.getString(R.string.special_stage));
                            }
                        }
                        // The first record page is chained only after classId and the filter state
                        // are set, because doRequest reads them.
                        this.activity.networkManager.request(2, this.activity.dataListener);
                        return;
                    }
                    return;
                }
                // Reached when arg2 is not 10006 or the object is not a ChapterConditionEntity.
                this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                return;
            }
            // List responses (types 2 to 4) start here; showEmpty runs for each of them before the
            // switch picks an adapter update, a toast or an error view.
            this.activity.showEmpty();
            // vipFlag sends results into filteredRecords and the adapter's filtered methods;
            // otherwise recordList and the history methods are used.
            if (this.activity.vipFlag) {
                if (msg.arg2 == 10006 && (msg.obj instanceof PageResult)) {
                    PageResult pageResult = (PageResult) msg.obj;
                    // sortMode takes the server's total and currentPage the page the server
                    // reports; both feed the load-more check at the end.
                    this.activity.sortMode = pageResult.getTotal();
                    this.activity.currentPage = pageResult.getPage();
                    // An empty page resets filteredRecords to a new empty list, so the checks
                    // below see no data; a non-empty page is stored only when its first element is
                    // a HistoryV2Dto, otherwise the earlier list stays.
                    if (((ArrayList) pageResult.getList()).size() > 0) {
                        if (((ArrayList) pageResult.getList()).get(0) instanceof HistoryV2Dto) {
                            this.activity.filteredRecords = pageResult.getList();
                        }
                    } else {
                        this.activity.filteredRecords = new ArrayList();
                    }
                }
                // Type 2 fills the list or shows an error, type 3 replaces the list, type 4
                // appends the next page; an empty refresh or load-more leaves the adapter as it is
                // and only shows a toast.
                switch (this.activity.networkManager.getRequestType()) {
                    case 2:
                        if (msg.arg2 == 10006) {
                            if (this.activity.filteredRecords == null || this.activity.filteredRecords.size() <= 0) {
                                this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                                break;
                            } else {
                                this.activity.recordAdapter.setFilteredList(this.activity.filteredRecords);
                                break;
                            }
                        } else {
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                            break;
                        }
                    case 3:
                        if (msg.arg2 == 10006) {
                            if (this.activity.filteredRecords != null && this.activity.filteredRecords.size() > 0) {
                                this.activity.recordAdapter.setFilteredList(this.activity.filteredRecords);
                                break;
                            } else {
                                ToastUtil.showToast(this.activity.hostActivity, "刷新数据失败");
                                break;
                            }
                        } else {
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                            break;
                        }
                    case 4:
                        if (msg.arg2 == 10006) {
                            if (this.activity.filteredRecords != null && this.activity.filteredRecords.size() > 0) {
                                this.activity.recordAdapter.appendFilteredList(this.activity.filteredRecords);
                                break;
                            } else {
                                ToastUtil.showToast(this.activity.hostActivity, "获取数据失败");
                                break;
                            }
                        } else {
                            // Unlike the type 2 and type 3 branches, a failed load-more passes
                            // true as the last showError argument.
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, true);
                            break;
                        }
                }
            } else {
                if (msg.arg2 == 10006 && (msg.obj instanceof PageResult)) {
                    PageResult pageResult = (PageResult) msg.obj;
                    this.activity.sortMode = pageResult.getTotal();
                    this.activity.currentPage = pageResult.getPage();
                    // Here the list is read only when it is an ArrayList; any other list type
                    // leaves recordList as it was.
                    if (pageResult.getList() instanceof ArrayList) {
                        if (((ArrayList) pageResult.getList()).size() > 0) {
                            if (((ArrayList) pageResult.getList()).get(0) instanceof HistoryV2Dto) {
                                this.activity.recordList = pageResult.getList();
                            }
                        } else {
                            this.activity.recordList = new ArrayList();
                        }
                    }
                }
                // Same switch as the vip branch except on refresh, where arg2 10009 shows the
                // empty-record error and any other code shows msg.obj as toast text.
                switch (this.activity.networkManager.getRequestType()) {
                    case 2:
                        if (msg.arg2 == 10006) {
                            if (this.activity.recordList == null || this.activity.recordList.size() <= 0) {
                                this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                                break;
                            } else {
                                this.activity.recordAdapter.setHistoryList(this.activity.recordList);
                                break;
                            }
                        } else {
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                            break;
                        }
                    case 3:
                        if (msg.arg2 == 10006) {
                            if (this.activity.recordList != null && this.activity.recordList.size() > 0) {
                                this.activity.recordAdapter.setHistoryList(this.activity.recordList);
                                break;
                            } else {
                                ToastUtil.showToast(this.activity.hostActivity, "刷新数据失败");
                                break;
                            }
                        } else if (msg.arg2 == 10009) {
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, false);
                            break;
                        } else {
                            ToastUtil.showToast(this.activity.hostActivity, String.valueOf(msg.obj));
                            break;
                        }
                    case 4:
                        if (msg.arg2 == 10006) {
                            if (this.activity.recordList != null && this.activity.recordList.size() > 0) {
                                this.activity.recordAdapter.appendHistoryList(this.activity.recordList);
                                break;
                            } else {
                                ToastUtil.showToast(this.activity.hostActivity, "获取数据失败");
                                break;
                            }
                        } else {
                            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, true);
                            break;
                        }
                }
            }
            // Load-more stays enabled while the total exceeds currentPage times 10. Example: a
            // total of 25 on page 2 gives 25 > 20, so it is enabled; on page 3, 25 > 30 is false,
            // so it is disabled.
            if (this.activity.sortMode > this.activity.currentPage * 10) {
                this.activity.recordListView.setPullLoadEnable(true);
            } else {
                this.activity.recordListView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * Closes the loading dialog if there is one; arg2 10001 then opens the login screen instead of
     * an error view, otherwise type 1 gets the retry error and list types the plain error.
     */
    @Override
    public void onDataError(Message msg) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (msg.arg2 == 10001) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
        } else if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_load_failed), this.activity.getString(R.string.load_failed), this.activity.dataListener, true);
        } else {
            this.activity.showError(Integer.valueOf(R.drawable.ic_question_load_failed), this.activity.getString(R.string.load_failed), this.activity.dataListener, true);
        }
    }

    /**
     * Only type 1 gets the retry variant; every other type gets showError with the same icon and
     * text.
     */
    @Override
    public void onNetworkError(Message msg) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_network_error), this.activity.getString(R.string.network_error), this.activity.dataListener, true);
        } else {
            this.activity.showError(Integer.valueOf(R.drawable.ic_question_network_error), this.activity.getString(R.string.network_error), this.activity.dataListener, true);
        }
    }

    /**
     * Handled exactly like onNetworkError, with the same icon and message.
     */
    @Override
    public void onServerError(Message msg) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_network_error), this.activity.getString(R.string.network_error), this.activity.dataListener, true);
        } else {
            this.activity.showError(Integer.valueOf(R.drawable.ic_question_network_error), this.activity.getString(R.string.network_error), this.activity.dataListener, true);
        }
    }

    /**
     * For arg2 10001 both the login dialog and the state update below happen, because the second
     * if is not an else branch.
     */
    @Override
    public void onFailure(Message msg) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (msg.arg2 == 10001) {
            DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.tip_title, this.activity.getString(R.string.login_prompt), R.string.cancel, R.string.go_login, null, new DoQuesRecordSessionLoginListener(this));
        }
        // Type 1 shows the empty-find retry view; pull requests show msg.obj as a toast and keep
        // the list; other types show the empty-record error.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_question_empty_data), this.activity.getString(R.string.empty_find), this.activity.dataListener, true);
        } else if (this.activity.networkManager.getRequestType() == 3 || this.activity.networkManager.getRequestType() == 4) {
            ToastUtil.showToast(this.activity.hostActivity, String.valueOf(msg.obj));
        } else {
            this.activity.showError(Integer.valueOf(R.drawable.ic_question_no_practice_history), this.activity.getString(R.string.empty_record_data), this.activity.dataListener, true);
        }
    }

    /**
     * Calls recordListView.onLoad for every type except 1 and 5, so the list requests (2 to 4)
     * call it here rather than in each result branch.
     */
    @Override
    public void onFinish() {
        if (this.activity.networkManager.getRequestType() != 1 && this.activity.networkManager.getRequestType() != 5) {
            this.activity.recordListView.onLoad();
        }
    }

    /**
     * Reads classId, examType, currentPage and pageSize when it runs, so callers set them before
     * request; types 2, 3 and 4 send the same call and differ only in how onSuccess uses the page.
     * Any other type yields a null message.
     */
    @Override
    public Message doRequest() {
        switch (this.activity.networkManager.getRequestType()) {
            case 1:
                return new QuestionBankApi().getChapterCondition(this.activity.hostActivity, String.valueOf(this.activity.classId));
            case 2:
            case 3:
            case 4:
                return new ExamApi3().getDoQuesHistory(this.activity.hostActivity, this.activity.classId, this.activity.examType, this.activity.currentPage, this.activity.pageSize);
            default:
                return null;
        }
    }
}
