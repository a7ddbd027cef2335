/*
 * Loads the class summary for the session's current class and, when it holds classes, builds the
 * owner's tabbed pager from them. Only task type 1 issues a request or handles success; for other
 * types doRequest returns null. Loading and each kind of error show the owner's inline states, and
 * every error screen retries through owner.loadCallback. On success the steps run in order: show
 * content, flatten the questions from the class tree, rebuild the fragments, build the tabs and
 * bind the listeners, then set up the pager with the fragments.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class BattleDataHandler extends NetworkCallback {
    final NQ33_BattleWinIntegralActivity owner;

    BattleDataHandler(NQ33_BattleWinIntegralActivity owner) {
        this.owner = owner;
    }

    @Override
    public Message doRequest() {
        Message msg = null;

        switch (owner.networkManager.getTaskType()) {
            case 1:
                // The class id comes from the app session's current class and is read when the
                // request runs.
                msg = new QuestionBankApi().getClassSummary(owner.hostActivity,
                        owner.appSession.getCurrentClass(CrashApplication.getInstance())
                                .getClassId());
                break;
        }

        return msg;
    }

    @Override
    public void onStart() {
        owner.showLoading();
    }

    @Override
    public void onServerError(Message msg) {
        owner.showErrorWithRetry(R.drawable.fail_icon, owner.getString(R.string.download_fail),
                owner.loadCallback, true);
    }

    @Override
    public void onDataError(Message msg) {
        owner.showErrorWithRetry(R.drawable.fail_icon, owner.getString(R.string.download_fail),
                owner.loadCallback, true);
    }

    @Override
    public void onNetworkError(Message msg) {
        owner.showErrorWithRetry(R.drawable.connet_fail_icon, owner.getString(R.string.network_error),
                owner.loadCallback, true);
    }

    @Override
    public void onFailure(Message msg) {
        owner.showErrorWithRetry(R.drawable.error_icon,
                owner.getString(R.string.exception),
                owner.loadCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        switch (owner.networkManager.getTaskType()) {
            case 1:
                // A null entity is treated the same as an empty class list.
                ChapterConditionEntity entity = (ChapterConditionEntity) msg.obj;
                List<ClassNode> classNodeList = entity != null ? entity.getClasses() : null;
                // An empty result shows the error state with a retry option.
                if (classNodeList == null || classNodeList.size() == 0) {
                    // Nothing returns, offer a retry.
                    owner.showErrorWithRetry(R.drawable.fail_icon, owner.getString(R.string.download_fail),
                            owner.loadCallback, true);
                    break;
                }

                owner.showContent();
                owner.questions = owner.flattenQuestions(classNodeList);

                // Classes may flatten to no questions; then the content is shown but no tabs or
                // pages are built, and the tab bar keeps whatever visibility it had before.
                if (owner.questions.size() > 0) {
                    // The fragments are rebuilt before the tabs and the pager so that setupPager
                    // receives the new list.
                    owner.rebuildFragments();
                    owner.tabScrollView.setVisibility(View.VISIBLE);
                    owner.buildTabs();
                    owner.bindListeners();
                    owner.setupPager(owner.fragments);
                }

                break;
        }
    }
}
