/*
 * Loads the paged mock-exam paper list for NQ07_MockExamActivity and applies the result to its
 * views and fields. The networkManager mode selects the behaviour. Mode 1 is the first load, which
 * shows full-screen loading, error and empty states. Mode 2 is a refresh or load-more, which stops
 * the list's indicator and reports failures by toast. doRequest picks fetchPageById by objectId
 * when isSpecial is set, otherwise fetchPaperList by class, paper type, filter and area. In
 * category mode the first successful load also stores chapters, ids and areas, and resolves
 * secondId into the selection fields that later mode 2 requests read.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.entitys.QuestionBankData;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：获取试卷列表回调处理
 */
class MockExamCallback extends NetworkCallback {
    
    /**
     * Owning activity: each request reads its fields, and each result is written back into them.
     */
    final NQ07_MockExamActivity activity;
    
    MockExamCallback(NQ07_MockExamActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
        // Only the first load (mode 1) shows the full-screen loading state.
        if (activity.networkManager.getMode() == 1) {
            activity.showLoading(); // 显示加载中
        }
    }
    
    @Override
    public void onFinish() {
        // In every mode other than 1, the list's loading indicator is stopped when the request
        // ends, whatever the outcome.
        if (activity.networkManager.getMode() != 1) {
            activity.listView.onLoad(); // 停止加载
        }
    }
    
    @Override
    public void onNetworkError(Message message) {
        // In mode 1 each error kind shows its own full-page state, with mockExamCallback as the
        // retry callback. In other modes the error falls through onServerError, onDataError and
        // onFailure, so a network error ends as a toast.
        if (activity.networkManager.getMode() == 1) {
            activity.showErrorWithRetry(
                R.drawable.bg_loadfailed, 
                activity.getString(R.string.loadfailed_tips), 
                activity.mockExamCallback, 
                true
            );
        } else {
            onServerError(message);
        }
    }
    
    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getMode() == 1) {
            activity.showErrorWithRetry(
                R.drawable.bg_loadfailed, 
                activity.getString(R.string.loadfailed_tips), 
                activity.mockExamCallback, 
                true
            );
        } else {
            onDataError(message);
        }
    }
    
    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getMode() == 1) {
            // The no-content image and text differ from the load-failed state that network and
            // server errors use.
            activity.showErrorWithRetry(
                R.drawable.bg_nocontent, 
                activity.getString(R.string.nocontent_tips), 
                activity.mockExamCallback, 
                true
            );
        } else {
            onFailure(message);
        }
    }
    
    @Override
    public void onFailure(Message message) {
        // A failed mode 2 request steps pageNo back by one. For example, a failed request for page
        // 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
        if (activity.networkManager.getMode() == 2) {
            activity.pageNo = activity.pageNo - 1;
        }
        
        if (activity.networkManager.getMode() == 1) {
            activity.showErrorWithRetry(
                R.drawable.bg_errorinfo, 
                activity.getString(R.string.errorinfo_tips), 
                activity.mockExamCallback, 
                true
            );
        } else {
            // Outside mode 1 the failure text is message.obj cast to String.
            ToastUtil.showToast(activity.hostActivity, (String) message.obj);
        }
    }
    
    @Override
    public void onSuccess(Message message) {
        // The category bar is hidden for the isSpecial list and shown for the category-filtered
        // list, in both modes.
        LinearLayout categoryLayout = (LinearLayout) activity.findViewById(R.id.layout_category);
        PageResult pageResult = (PageResult) message.obj;
        
        switch (activity.networkManager.getMode()) {
        case 1: // 主加载
            // A missing result or payload on the first load shows the no-mock-exam state. Here the
            // flag passed is false, while the error paths pass true.
            if (pageResult == null || pageResult.getData() == null) {
                activity.showErrorWithRetry(
                    R.drawable.bg_nomockexam, 
                    activity.getString(R.string.nomockexam_tips), 
                    activity.mockExamCallback, 
                    false
                );
                return;
            }
            
            activity.totalCount = pageResult.getTotalCount();
            
            if (activity.isSpecial) {
                // 试卷模式处理
                categoryLayout.setVisibility(View.GONE);
                // In isSpecial mode the payload is the paper list itself, cast without a type
                // check.
                List<PaperEntity> paperList = (List<PaperEntity>) pageResult.getData();
                
                if (paperList == null || paperList.size() == 0) {
                    activity.showErrorWithRetry(
                        R.drawable.bg_nomockexam, 
                        activity.getString(R.string.nomockexam_tips), 
                        activity.mockExamCallback, 
                        false
                    );
                } else {
                    activity.showContent();
                    activity.updateList(paperList);
                }
            } else {
                // 分类模式处理
                categoryLayout.setVisibility(View.VISIBLE);
                // In category mode the payload must be a QuestionBankData carrying the papers plus
                // chapters, ids and areas. Any other payload type changes nothing after the
                // category bar is shown.
                if (pageResult.getData() instanceof QuestionBankData) {
                    QuestionBankData dto = (QuestionBankData) pageResult.getData();
                    List<PaperEntity> paperList = (dto == null || dto.getPapers() == null) ? null : dto.getPapers();
                    
                    if (paperList == null || paperList.size() == 0) {
                        activity.showErrorWithRetry(
                            R.drawable.bg_nomockexam, 
                            activity.getString(R.string.nomockexam_tips), 
                            activity.mockExamCallback, 
                            false
                        );
                    } else {
                        activity.showContent();
                        activity.updateList(paperList);
                        
                        // Chapters are stored first because the selection loop below walks
                        // activity.classNodes.
                        activity.classNodes = dto.getChapters();
                        // The tab title defaults to the all-chapters label. It is replaced only
                        // when secondId matches a chapter or sub-chapter.
                        String chapterTitle = activity.getString(R.string.text_allchapter);
                        
                        // A secondId that is null, empty or "0" skips selection and refresh and
                        // keeps the default title.
                        if (activity.secondId != null && 
                            !activity.secondId.equals("") && 
                            !activity.secondId.equals("0")) {
                            // 处理分类选择
                            int index = 0;
                            // index counts top-level chapters, so a sub-chapter match can record
                            // its parent's position as selectedAreaIndex.
                            for (Iterator<ClassNode> iterator = activity.classNodes.iterator(); iterator.hasNext(); ) {
                                ClassNode node = iterator.next();
                                List<ClassNode> children = (node.getChildren() != null && node.getChildren().size() > 0) ? 
                                    node.getChildren() : null;
                                    
                                // A top-level match selects the chapter's first child, or an empty
                                // selectedClassId when it has no children, and ends the search.
                                if (node.getClassId().equals(activity.secondId)) {
                                    // 根目录选中
                                    activity.selectedClassId = (children != null) ? 
                                        children.get(0).getClassId() : "";
                                    chapterTitle = node.getClassName();
                                    activity.selectedClassName = chapterTitle;
                                    break;
                                }
                                
                                // A sub-chapter match rewrites secondId to the parent's id and
                                // selects the child. Its break leaves only the inner loop, so the
                                // outer loop goes on comparing the remaining chapters against the
                                // rewritten secondId. Example: chapters [A with a1, a2; B] and
                                // secondId a2 give secondId = A's id, selectedClassId = a2, title
                                // = a2's name and selectedAreaIndex = 0.
                                if (children != null) {
                                    // 查找子目录
                                    for (Iterator<ClassNode> childIterator = children.iterator(); childIterator.hasNext(); ) {
                                        ClassNode child = childIterator.next();
                                        if (child.getClassId().equals(activity.secondId)) {
                                            // 子目录选中
                                            activity.selectedClassName = node.getClassName();
                                            activity.secondId = node.getClassId();
                                            activity.selectedClassId = child.getClassId();
                                            chapterTitle = child.getClassName();
                                            activity.selectedSubClassName = chapterTitle;
                                            activity.selectedAreaIndex = index;
                                            activity.selectedClassIndex = -1;
                                            break;
                                        }
                                    }
                                }
                                ++index;
                            }
                            
                            // 刷新列表内容
                            if (activity.listView != null) {
                                // Load-more is disabled and a refresh is started so the list
                                // reloads for the resolved chapter. The mode 2 request then
                                // prefers selectedClassId over secondId and classId.
                                activity.listView.setPullLoadEnable(false);
                                activity.listView.startRefresh();
                            }
                        }
                        
                        // 设置标题文本
                        TextView tabTitle = (TextView) activity.findViewById(R.id.quesbank_tv_0);
                        // The first filter tab shows the resolved chapter or sub-chapter name.
                        tabTitle.setText(chapterTitle);
                        
                        // 更新IDs和数据
                        activity.idList = dto.getIds();
                        activity.areas = dto.getAreas();
                    }
                }
            }
            break;
            
        case 2: // 刷新或加载更多
            activity.totalCount = pageResult.getTotalCount();
            // A refresh sets pageNo to 1 before requesting, so page 1 clears the adapter's items
            // and the new page replaces them, while later pages append. For example, 20 loaded
            // items plus a 20-item page 2 give 40.
            if (activity.adapter != null && activity.pageNo == 1) {
                activity.adapter.getItems().clear();
            }
            
            if (activity.isSpecial) {
                categoryLayout.setVisibility(View.GONE);
                List<PaperEntity> paperList = (List<PaperEntity>) pageResult.getData();
                
                if (paperList == null || paperList.size() == 0) {
                    activity.showErrorWithRetry(
                        R.drawable.bg_nomockexam, 
                        activity.getString(R.string.nomockexam_tips), 
                        activity.mockExamCallback, 
                        false
                    );
                } else {
                    activity.showContent();
                    // New papers are appended to the adapter's own item list, and that same list
                    // is passed back to updateList. Without an adapter, the page alone becomes the
                    // list.
                    List<PaperEntity> existingList = (activity.adapter != null) ? 
                        activity.adapter.getItems() : null;
                        
                    if (existingList != null) {
                        existingList.addAll(paperList);
                        activity.updateList(existingList);
                    } else {
                        activity.updateList(paperList);
                    }
                }
            } else {
                categoryLayout.setVisibility(View.VISIBLE);
                if (pageResult.getData() instanceof QuestionBankData) {
                    QuestionBankData dto = (QuestionBankData) pageResult.getData();
                    List<PaperEntity> paperList = (dto != null) ? dto.getPapers() : null;
                    
                    if (paperList == null || paperList.size() == 0) {
                        activity.showErrorWithRetry(
                            R.drawable.bg_nomockexam, 
                            activity.getString(R.string.nomockexam_tips), 
                            activity.mockExamCallback, 
                            false
                        );
                    } else {
                        activity.showContent();
                        List<PaperEntity> existingList = (activity.adapter != null) ? 
                            activity.adapter.getItems() : null;
                            
                        if (existingList != null) {
                            existingList.addAll(paperList);
                            activity.updateList(existingList);
                        } else {
                            activity.updateList(paperList);
                        }
                    }
                }
            }
            break;
        }
    }
    
    @Override
    public Message doRequest() { // 构建请求
        Message request = null;
        switch (activity.networkManager.getMode()) {
        case 1: // 主加载
            if (activity.isSpecial) {
                request = new ExamApi3().fetchPageById(
                    activity.hostActivity, activity.objectId, 
                    activity.pageNo, activity.pageSize
                );
            } else {
                // The first category load always uses classId. selectedClassId and secondId only
                // affect mode 2 requests.
                request = new ExamApi3().fetchPaperList(
                    activity.hostActivity, activity.classId,
                    activity.paperType, activity.filterNumber,
                    activity.areaCode, activity.pageNo,
                    activity.pageSize
                );
            }
            break;
            
        case 2: // 刷新或加载更多
            if (activity.isSpecial) {
                request = new ExamApi3().fetchPageById(
                    activity.hostActivity, activity.objectId,
                    activity.pageNo, activity.pageSize
                );
            } else {
                // Mode 2 queries the most specific class known: selectedClassId if non-empty, else
                // secondId if non-empty, else classId. For example, selectedClassId "" and
                // secondId "12" request class "12".
                String classId = (activity.selectedClassId != null && 
                    activity.selectedClassId.length() > 0) ? 
                    activity.selectedClassId : 
                    (activity.secondId != null && 
                     activity.secondId.length() > 0) ? 
                     activity.secondId : 
                     activity.classId;
                     
                request = new ExamApi3().fetchPaperList(
                    activity.hostActivity, classId,
                    activity.paperType, activity.filterNumber,
                    activity.areaCode, activity.pageNo,
                    activity.pageSize
                );
            }
            break;
        }
        return request;
    }
}
