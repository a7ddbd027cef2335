/*
 * Dispatches clicks from the exam screen's bar buttons by view id: back, previous page, answer
 * sheet, favorite toggle, next page and finish. Each branch reads and writes state owned by
 * NQ04_NewExActivity, such as its pager, bean lists, favorite id lists and app session. Every case
 * ends in a return, so none falls through. The favorite branch chooses its action from the label
 * text currently shown, and the answer sheet branch fills the shared static examDtoList before
 * opening the sheet.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

class ExamToolbarClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    ExamToolbarClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View currentView;
        NQuestionDetailEntity.ExamDtoListBean examDtoListBean;
        // count and nextItem stay 0 unless the pager pieces exist, which makes the next-page case
        // do nothing without them.
        int count = 0;
        int nextItem = 0;
        switch (view.getId()) {
            case R.id.nq01_question_home_activity_image_button:
                // The back button defers to the activity's own back handling.
                this.activity.onBackPressed();
                return;
            case R.id.nq09_new_exam_activity_image_view:
                if (this.activity.viewPager != null) {
                    // For the previous page the index is one below the current item; on the first
                    // page this gives -1 and nothing happens. pagerHelper is assumed to be set
                    // whenever viewPager is.
                    int currentItem = this.activity.viewPager.getCurrentItem() - 1;
                    if (currentItem > -1) {
                        this.activity.pagerHelper.selectPage(currentItem);
                        return;
                    }
                    return;
                }
                return;
            case R.id.nq09_new_exam_activity_view_8:
                // For the answer sheet, a pendingBeans list that is non-null but empty is first
                // filled with the unanswered items taken from currentBeans.
                if (this.activity.pendingBeans != null && this.activity.pendingBeans.size() == 0) {
                    this.activity.pendingBeans = this.activity.AnswerUtils.collectUnansweredItems(this.activity.hostActivity, this.activity.currentBeans, this.activity.pendingBeans);
                }
                // In night mode with pending items, the sheet lists only those; otherwise it lists
                // all currentBeans. Both paths replace the static list's contents, and nothing is
                // copied when that list is null.
                if (this.activity.isNightMode && this.activity.pendingBeans != null && this.activity.pendingBeans.size() > 0 && NQ04_NewExActivity.examDtoList != null) {
                    NQ04_NewExActivity.examDtoList.clear();
                    NQ04_NewExActivity.examDtoList.addAll(this.activity.pendingBeans);
                } else if (NQ04_NewExActivity.examDtoList != null) {
                    NQ04_NewExActivity.examDtoList.clear();
                    NQ04_NewExActivity.examDtoList.addAll(this.activity.currentBeans);
                }
                this.activity.appSession.attachActivity(this.activity.hostActivity);
                // The current page's answer is submitted first. The sheet then opens with the
                // paper detail and saveAnswerType (default 0) from the launching intent, plus the
                // round and question fields.
                this.activity.submitPageAnswer(this.activity.currentPosition, false);
                this.activity.openAnswerSheet(this.activity.hostActivity, this.activity.examType, false, (NewPaperDetailEntity) this.activity.getIntent().getSerializableExtra("paperDetail"), 0L, this.activity.getIntent().getIntExtra("saveAnswerType", 0), this.activity.roundCount, this.activity.battleRound, null, this.activity.currentQuestion, false);
                return;
            case R.id.nq09_new_exam_activity_view_9:
                if (this.activity.pagerHelper != null) {
                    currentView = this.activity.pagerHelper.getCurrentView();
                } else {
                    currentView = null;
                }
                // For favorites, the bean is read only when currentPosition lies within
                // currentBeans; with no bean, every favorite step below is skipped.
                if (this.activity.currentBeans != null && this.activity.currentPosition < this.activity.currentBeans.size()) {
                    examDtoListBean = this.activity.currentBeans.get(this.activity.currentPosition);
                } else {
                    examDtoListBean = null;
                }
                // The shown label decides the direction: cancel_favorite text removes and
                // add_favorite text adds. Any other text skips straight to the seen-id and refresh
                // steps.
                String buttonText = this.activity.favoriteLabel.getText().toString();
                String examId = examDtoListBean != null ? examDtoListBean.getExamId() : "";
                if (examDtoListBean != null) {
                    if (buttonText.equals(this.activity.getString(R.string.cancel_favorite))) {
                        // Without a network the click only shows a toast and returns before any
                        // list, flag or page changes.
                        if (new InputValidator().isNetworkAvailable(this.activity.hostActivity)) {
                            // Outside the favorites lists the change is sent through submitFavorite
                            // with 1 for remove and 0 for add.
                            if (this.activity.examType != ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE && this.activity.examType != ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
                                this.activity.submitFavorite(examId, 1);
                                // After a remote removal, VIP users also get a confirmation image
                                // dialog.
                                if (UserSession.get(this.activity.hostActivity).isVipUser()) {
                                    DialogHelper.showImageDialog(this.activity.hostActivity, this.activity.getString(R.string.new_qfavoritecancel), R.drawable.dialog_favoritecancal_icon, 1);
                                }
                            } else {
                                // In the favorites list the change is only tracked locally
                                if (this.activity.favoriteIds != null && this.activity.favoriteIds.contains(examId)) {
                                    // The id moves from favoriteIds to removedFavoriteIds, each
                                    // list guarded against null and duplicates, and the session
                                    // flag for the plain or VIP favorites list is cleared.
                                    this.activity.favoriteIds.remove(examId);
                                }
                                if (this.activity.removedFavoriteIds != null && !this.activity.removedFavoriteIds.contains(examId)) {
                                    this.activity.removedFavoriteIds.add(examId);
                                }
                                if (this.activity.examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
                                    this.activity.appSession.favoriteFlag = false;
                                } else {
                                    this.activity.appSession.vipFavoriteFlag = false;
                                }
                            }
                        } else {
                            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.no_available_network));
                            return;
                        }
                    } else if (buttonText.equals(this.activity.getString(R.string.add_favorite))) {
                        if (new InputValidator().isNetworkAvailable(this.activity.hostActivity)) {
                            if (this.activity.examType != ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE && this.activity.examType != ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
                                // Passing 0 adds the favorite remotely, matching the 1 used for
                                // removal.
                                this.activity.submitFavorite(examId, 0);
                            } else {
                                // Adding reverses the local removal: the id returns to
                                // favoriteIds, leaves removedFavoriteIds, and the matching session
                                // flag is set. favoriteIds must be non-null on this path.
                                if (!this.activity.favoriteIds.contains(examId)) {
                                    this.activity.favoriteIds.add(examId);
                                }
                                if (this.activity.removedFavoriteIds != null && this.activity.removedFavoriteIds.contains(examId)) {
                                    this.activity.removedFavoriteIds.remove(examId);
                                }
                                if (this.activity.examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
                                    this.activity.appSession.favoriteFlag = true;
                                } else {
                                    this.activity.appSession.vipFavoriteFlag = true;
                                }
                            }
                        } else {
                            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.no_available_network));
                            return;
                        }
                    }
                    // The id is recorded once in seenIds on every path that reaches this point,
                    // including when the label matched neither text.
                    if (this.activity.seenIds != null && !this.activity.seenIds.contains(examId)) {
                        this.activity.seenIds.add(examId);
                    }
                    // The page is then redrawn from the bean's own answers and its video cover
                    // updated, both only when a current page view exists.
                    if (currentView != null) {
                        String userAnswer = examDtoListBean.getUserAnswer();
                        String answer = examDtoListBean.getAnswer();
                        this.activity.refreshQuestionPage(currentView, userAnswer, answer, examId, false);
                    }
                    String videoAnalysis = examDtoListBean.getVideoAnalysis();
                    String videoCoverUrl = examDtoListBean.getVideoCoverUrl();
                    if (currentView != null) {
                        this.activity.updateVideoCover(currentView, videoAnalysis, videoCoverUrl);
                        return;
                    }
                    return;
                }
                return;
            case R.id.nq09_new_exam_activity_second_image_view:
                if (this.activity.pagerHelper != null) {
                    count = this.activity.pagerHelper.getPageCount();
                }
                if (this.activity.viewPager != null) {
                    nextItem = this.activity.viewPager.getCurrentItem() + 1;
                }
                // For the next page, the move happens only while the next index is below the page
                // count; for example, on item 4 of 5 pages nextItem is 5 and nothing happens.
                if (nextItem < count) {
                    this.activity.pagerHelper.selectPage(nextItem);
                    return;
                }
                return;
            case R.id.nq09_new_exam_activity_button:
                // The finish button hands over to the activity's onFinishClicked.
                this.activity.onFinishClicked();
                return;
            default:
                return;
        }
    }
}
