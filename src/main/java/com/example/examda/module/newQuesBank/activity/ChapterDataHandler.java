/*
 * Handles the network requests and replies of the favorites screen in three request modes, chosen
 * by the activity's networkManager mode: mode 1 loads the class summary, mode 2 the chapter
 * favorites and mode 3 the paper favorites. doRequest and onSuccess both switch on that same mode,
 * so the mode in force when a reply arrives decides how it is read. A successful mode 1 picks a
 * class id and then starts mode 3, so the summary leads straight into a list load. Every result is
 * written into fields of the activity, and the activity's adapters read those fields when
 * notified.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ChapterDataHandler extends NetworkCallback {
    final NQ21_FavListActivity activity;

    ChapterDataHandler(NQ21_FavListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message msg) {
        // Every mode fails the same way, with the load-failure view and activity.callback passed
        // for the retry.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_favorite_filled), activity.getString(R.string.load_fail_tip), activity.callback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.networkManager.getMode()) {
            case 1:
                activity.showContent();
                ChapterConditionEntity data = (ChapterConditionEntity) msg.obj;
                // A null entity leaves classNodes null, which the next check treats like an empty
                // list: the tip row is hidden and the no-chapter view replaces the content.
                activity.classNodes = data != null ? data.getClasses() : null;
                if (activity.classNodes == null || activity.classNodes.size() == 0) {
                    activity.findViewById(R.id.id_ll_tip).setVisibility(View.GONE);
                    activity.showErrorWithRetry(Integer.valueOf(R.drawable.ic_config_permission), activity.getString(R.string.no_chapter_data), activity.callback, false);
                    return;
                }
                activity.findViewById(R.id.id_ll_tip).setVisibility(View.VISIBLE);
                // Only the first top-level node is used; if it is null the method returns with
                // content shown and nothing more loaded.
                ClassNode topNode = activity.classNodes.get(0);
                activity.tabView2.setText(activity.getString(R.string.title_text_chapter));
                if (topNode != null) {
                    // The filter list is rebuilt on each summary load with two entries, chapter
                    // then paper, each a map holding only a title.
                    activity.filterItems = new ArrayList();
                    HashMap<String, Object> m1 = new HashMap<>();
                    m1.put("title", activity.getString(R.string.title_text_chapter));
                    activity.filterItems.add(m1);
                    HashMap<String, Object> m2 = new HashMap<>();
                    m2.put("title", activity.getString(R.string.title_text_paper));
                    activity.filterItems.add(m2);
                    // A node with children [A, B] gives classId and tab text from A; a node with
                    // no children uses its own id and name.
                    if (topNode.getChildren() == null || topNode.getChildren().size() <= 0) {
                        activity.classId = topNode.getClassId();
                        activity.tabView1.setText(topNode.getClassName());
                    } else {
                        activity.classId = topNode.getChildren().get(0).getClassId();
                        activity.tabView1.setText(topNode.getChildren().get(0).getClassName());
                    }
                    // classId has to be set before these calls, because the mode 3 doRequest reads
                    // it when it builds the paper request.
                    activity.requestFavList(false);
                    activity.networkManager.load(3, activity.callback);
                    return;
                }
                return;
            case 2:
                activity.showContent();
                // Chapter results are accepted only when arg1 is 3 and arg2 is 10006; any other
                // pair, or a null or empty list, shows the empty view for the current mode.
                if (msg.arg1 == 3 && msg.arg2 == 10006) {
                    activity.chapterList = (List) msg.obj;
                    if (activity.chapterList == null || activity.chapterList.size() <= 0) {
                        activity.updateEmptyView(activity.networkManager.getMode());
                    } else {
                        // A non-empty chapter list swaps the flat list for the expandable one,
                        // which FavExpandableAdapter fills from chapterList.
                        activity.listView.setVisibility(View.GONE);
                        activity.expandListView.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.iv_no_data).setVisibility(View.GONE);
                        activity.favAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.updateEmptyView(activity.networkManager.getMode());
                }
                // The marks row stays visible unless extraText is exactly "true", a value
                // FavLoadHandler writes from its reply; null or "false" show it.
                activity.findViewById(R.id.tv_open_marks_layout).setVisibility((TextUtils.isEmpty(activity.extraText) || !"true".equals(activity.extraText)) ? View.VISIBLE : View.GONE);
                return;
            case 3:
                activity.showContent();
                // Paper results mirror mode 2 with arg1 expected to be 2, and they show the flat
                // list backed by statList and groupAdapter.
                if (msg.arg1 == 2 && msg.arg2 == 10006) {
                    activity.statList = (List) msg.obj;
                    if (activity.statList == null || activity.statList.size() == 0) {
                        activity.updateEmptyView(activity.networkManager.getMode());
                    } else {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.expandListView.setVisibility(View.GONE);
                        activity.findViewById(R.id.iv_no_data).setVisibility(View.GONE);
                        activity.groupAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.updateEmptyView(activity.networkManager.getMode());
                }
                activity.findViewById(R.id.tv_open_marks_layout).setVisibility((TextUtils.isEmpty(activity.extraText) || !"true".equals(activity.extraText)) ? View.VISIBLE : View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public Message doRequest() {
        // Each mode builds a new QuestionBankApi request for the current classId; modes 2 and 3
        // also pass vipFlag, and an unknown mode returns a null Message.
        switch (activity.networkManager.getMode()) {
            case 1:
                return new QuestionBankApi().getClassSummary(activity.hostActivity, activity.classId);
            case 2:
                return new QuestionBankApi().getVipExamPage(activity.hostActivity, activity.classId, activity.vipFlag, 1);
            case 3:
                return new QuestionBankApi().getVipPaperPage(activity.hostActivity, activity.classId, activity.vipFlag, 1);
            default:
                return null;
        }
    }
}
