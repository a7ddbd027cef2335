/*
 * Per-page callback of the question ViewPager in NQ09_NewExamActivity; nothing happens while
 * currentQuestion is null. When a page is selected, it may start loading the next batch and picks
 * the question from pendingBeans (in night mode with a nonempty list) or from currentBeans. It
 * reuses or inflates a child view, fills it, and stores the answer of the page just left. It then
 * records the position, sets currentExamId, loads audio when the question has return material, and
 * refreshes the page buttons.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.util.ViewPagerHelper;

class QuestionPagerAdapter extends ViewPagerHelper {
    final NQ09_NewExamActivity activity;

    QuestionPagerAdapter(NQ09_NewExamActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override // com.example.examda.util.ViewPagerHelper
    protected void onPageSelected(ViewGroup group, int position) {
        NQuestionDetailEntity.ExamDtoListBean.QuestionArrBean questionArr = null;
        if (this.activity.currentQuestion != null) {
            // reaching the last loaded page while more questions exist loads the next batch
            if (this.activity.pageSize > 0 && position == this.activity.pagerHelper.getPageCount() - 1
                    && this.activity.pagerHelper.getPageCount() < this.activity.totalCount && !this.activity.isLoading) {
                // correctCount is set to the last loaded index before loadRemotePaper. Example:
                // with 20 pages loaded, totalCount 50 and a positive pageSize, selecting page 19
                // sets 19 and starts a load, and isLoading blocks repeats.
                this.activity.correctCount = this.activity.pagerHelper.getPageCount() - 1;
                this.activity.loadRemotePaper();
            }
            boolean hasFiltered = this.activity.pendingBeans != null && this.activity.pendingBeans.size() > 0;
            NQuestionDetailEntity.ExamDtoListBean examDto;
            if (this.activity.isNightMode && hasFiltered) {
                // A position outside the list yields null, so filling the page is skipped and an
                // empty examId and material are used.
                examDto = this.activity.pendingBeans != null && position < this.activity.pendingBeans.size() ? this.activity.pendingBeans.get(position) : null;
            } else {
                examDto = this.activity.currentBeans != null && position < this.activity.currentBeans.size() ? this.activity.currentBeans.get(position) : null;
            }
            View childView;
            // The first child of the page group is reused; only an empty group gets a newly
            // inflated layout.
            if (group.getChildCount() > 0) {
                childView = group.getChildAt(0);
            } else {
                childView = null;
            }
            if (childView == null) {
                childView = View.inflate(this.activity.hostActivity, R.layout.question_pager_adapter_child, null);
                group.addView(childView);
            }
            if (examDto != null && childView != null) {
                // pageShownTime, paperMd5 and currentExamId are set before buildQuestionView fills
                // the page.
                this.activity.pageShownTime = System.currentTimeMillis();
                this.activity.paperMd5 = examDto.getExamId();
                this.activity.currentExamId = examDto.getExamId();
                this.activity.buildQuestionView(childView, examDto, position);
                RelativeLayout layout = (RelativeLayout) childView.findViewById(R.id.nq09_new_exam_activity_video_layout);
                if (layout != null) {
                    this.activity.updateFavoriteButton(examDto.getExamId(), layout);
                }
                // store the page that was just left
                if (this.activity.lastPosition < position && position - 1 >= 0 && !this.activity.isPageJump) {
                    this.activity.submitPageAnswer(position - 1, false);
                } else if (!this.activity.isPageJump && this.activity.lastPosition > position && position + 1 < this.activity.pagerHelper.getPageCount()) {
                    this.activity.submitPageAnswer(position + 1, false);
                }
            }
            // lastPosition is updated only after the comparison above, which needs the previous
            // value.
            this.activity.lastPosition = position;
            this.activity.currentPosition = position;
            if (examDto != null) {
                questionArr = examDto.getQuestionArr();
            }
            String returnMaterial;
            if (questionArr != null && questionArr.getReturnMaterial() != null) {
                returnMaterial = questionArr.getReturnMaterial();
            } else {
                returnMaterial = "";
            }
            String examId;
            if (examDto != null) {
                examId = examDto.getExamId();
            } else {
                examId = "";
            }
            this.activity.currentExamId = examId;
            if (returnMaterial != null && returnMaterial.length() > 0) {
                this.activity.loadAudio(returnMaterial, examId);
            }
            this.activity.updatePageButtons(position);
        }
    }
}
