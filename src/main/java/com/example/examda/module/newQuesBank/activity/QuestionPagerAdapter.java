package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.util.ViewPagerHelper;

/**
 * Binds each selected page to its question, stores neighbouring pages, triggers paging and shows
 * attached material.
 */
class QuestionPagerAdapter extends ViewPagerHelper {
    final NQ09_NewExamActivity activity;

    QuestionPagerAdapter(NQ09_NewExamActivity nQ09_NewExamActivity, ViewPager viewPager) {
        super(viewPager);
        this.activity = nQ09_NewExamActivity;
    }

    @Override // com.example.examda.util.ViewPagerHelper
    protected void onPageSelected(ViewGroup group, int position) {
        NQuestionDetailEntity.ExamDtoListBean.QuestionArrBean questionArr = null;
        if (this.activity.loadedData != null) {
            // reaching the last loaded page while more questions exist loads the next batch
            if (this.activity.pageSize > 0 && position == this.activity.pagerHelper.getPageCount() - 1
                    && this.activity.pagerHelper.getPageCount() < this.activity.totalCount && !this.activity.isLoadingMore) {
                // loadMoreIndex is the last page index before the next batch, and isLoadingMore
                // guards against duplicate requests.
                this.activity.loadMoreIndex = this.activity.pagerHelper.getPageCount() - 1;
                this.activity.loadRemotePaper();
            }
            boolean hasFiltered = this.activity.filteredList != null && this.activity.filteredList.size() > 0;
            NQuestionDetailEntity.ExamDtoListBean examDto;
            if (this.activity.isFiltered && hasFiltered) {
                // An out-of-range position leaves examDto null. The view is still added and
                // lastPosition still advances.
                examDto = this.activity.filteredList != null && position < this.activity.filteredList.size() ? this.activity.filteredList.get(position) : null;
            } else {
                examDto = this.activity.questionList != null && position < this.activity.questionList.size() ? this.activity.questionList.get(position) : null;
            }
            View childView;
            // Each page reuses its first child view and inflates one only when the page is empty.
            if (group.getChildCount() > 0) {
                childView = group.getChildAt(0);
            } else {
                childView = null;
            }
            if (childView == null) {
                childView = View.inflate(this.activity.hostActivity, 2130903296, null);
                group.addView(childView);
            }
            if (examDto != null && childView != null) {
                this.activity.pageShownTime = System.currentTimeMillis();
                // paperMd5 is overwritten with the question id of the current page.
                this.activity.paperMd5 = examDto.getExamId();
                this.activity.currentExamId = examDto.getExamId();
                NQ09_NewExamActivity.bindQuestionView(this.activity, childView, examDto, position);
                RelativeLayout layout = (RelativeLayout) childView.findViewById(2131428734);
                if (layout != null) {
                    NQ09_NewExamActivity.bindEvaluationLayout(this.activity, examDto.getExamId(), layout);
                }
                // store the page that was just left
                if (this.activity.lastPosition < position && position - 1 >= 0 && !this.activity.isPageJump) {
                    // Skipped for page jumps. Swiping forward stores position - 1, swiping back
                    // stores position + 1.
                    NQ09_NewExamActivity.loadPageAt(this.activity, position - 1, false);
                } else if (!this.activity.isPageJump && this.activity.lastPosition > position && position + 1 < this.activity.pagerHelper.getPageCount()) {
                    NQ09_NewExamActivity.loadPageAt(this.activity, position + 1, false);
                }
            }
            this.activity.lastPosition = position;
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
            this.activity.materialExamId = examId;
            // Material is shown only when it is non-empty. materialExamId is set even when it is
            // empty.
            if (returnMaterial != null && returnMaterial.length() > 0) {
                this.activity.showMaterial(returnMaterial, examId);
            }
            NQ09_NewExamActivity.updatePageIndicator(this.activity, position);
        }
    }
}
