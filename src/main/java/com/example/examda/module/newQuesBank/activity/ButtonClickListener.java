/*
 * Page-selection logic for the exam ViewPager. Each time a page is selected, it may first start a
 * fetch for more exams. It then picks that page's bean and draws the question into the page
 * container. It submits the answer of the page just left and updates the audio, the favorite icon
 * and the page buttons. The bean comes from pendingBeans in night mode when that list is
 * non-empty, and from currentBeans otherwise; both branches then run the same steps. Nothing
 * happens until the activity has a currentQuestion.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.util.ViewPagerHelper;

class ButtonClickListener extends ViewPagerHelper {

    final NQ04_NewExActivity activity;

    ButtonClickListener(NQ04_NewExActivity activity,ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    protected void onPageSelected(ViewGroup contentContainer, int position) {
        if (activity.currentQuestion == null) return;
        
        // Load more exams when reaching last loaded page
        if (activity.pageSize > 0 && position == activity.pagerHelper.getPageCount() - 1) {
            // Example: with 20 pages loaded, a totalCount of 50 and position 19, correctCount
            // becomes 19 and the next batch is requested; the isLoading check stops a second fetch
            // while one is running.
            if (activity.pagerHelper.getPageCount() < activity.totalCount && !activity.isLoading) {
                activity.correctCount = activity.pagerHelper.getPageCount() - 1;
                if (activity.md5 != null && activity.md5.length() > 0) {
                    activity.loadExamByMd5();
                } else {
                    activity.loadExamFromNet();
                }
            }
        }

        View itemView = null;
        boolean hasAlt = (activity.pendingBeans != null && activity.pendingBeans
                .size() > 0);
        // The night-mode path reads pendingBeans; a position past the end of that list leaves bean
        // null, so no view is built.
        if (activity.isNightMode && hasAlt) {
            NQuestionDetailEntity.ExamDtoListBean bean = null;
            if (activity.pendingBeans != null
                    && position < activity.pendingBeans.size()) {
                bean = activity.pendingBeans.get(position);
            }
            if (bean != null) {

                activity.currentExamId = bean.getExamId();
                activity.currentExamType = bean.getExamType();
                activity.pageShownTime = System.currentTimeMillis();
                View itemContainedView = contentContainer.getChildCount() > 0 ? contentContainer
                        .getChildAt(0)
                        : null;
                // The container keeps one child: it is reused when present and inflated and added
                // only on the first show.
                if (itemContainedView == null) {
                    itemContainedView = View.inflate(activity.hostActivity,
                            R.layout.layout_viewpagercontent, null);
                    contentContainer.addView(itemContainedView);
                }
                itemView = itemContainedView;
                if (bean != null && itemView != null) {
                    activity.buildQuestionView(itemContainedView, bean, position);
                    RelativeLayout favoriteLt = (RelativeLayout) itemContainedView
                            .findViewById(R.id.repeat_favorite_rl);
                    if (favoriteLt != null) {
                        activity.updateFavoriteButton(bean.getExamId(), favoriteLt);
                    }
                    // The page being left is submitted: moving forward from 3 to 4 submits page 3,
                    // and moving back from 4 to 3 submits page 4. No submit happens while
                    // isPageJump is set.
                    if (activity.currentPosition < position
                            && position - 1 >= 0 && !activity.isPageJump) {
                        activity.submitPageAnswer(position - 1, false);
                    } else if (!activity.isPageJump
                            && activity.currentPosition > position
                            && position + 1 < activity.pagerHelper.getPageCount()) {
                        activity.submitPageAnswer(position + 1, false);
                    }
                }
            }
            // currentPosition is updated only after the comparison above, which needs the previous
            // value.
            activity.currentPosition = position;



            // With no bean or no question data the URL is empty and no audio is loaded.
            String audioUrl = bean != null && bean.getQuestionArr() != null ? bean
                    .getQuestionArr().getReturnMaterial() : "";
            // examId falls back to an empty string when there is no bean.
            String examId = bean != null ? bean.getExamId() : "";
            // Store examId for this page
            activity.currentExamId = examId;
            if (!TextUtils.isEmpty(audioUrl)) {
                activity.loadAudio(audioUrl,examId);
            }
            
            if (activity.favoriteIcon != null) {
                // An exam already in favoriteIds shows the filled icon and cannot be clicked; any
                // other exam gets the empty icon and is clickable again.
                if (activity.favoriteIds != null && activity.favoriteIds.contains(examId)) {
                    activity.favoriteIcon.setImageResource(R.drawable.btn_sc_yes);
                    activity.favoriteIcon.setEnabled(false);
                    activity.favoriteIcon.setClickable(false);
                } else {
                    activity.favoriteIcon.setImageResource(R.drawable.btn_sc_no);
                    activity.favoriteIcon.setEnabled(true);
                    activity.favoriteIcon.setClickable(true);
                }
            }
            activity.updatePageButtons(position);
        } else {
            // Same steps as the night-mode branch, with currentBeans as the source list.
            NQuestionDetailEntity.ExamDtoListBean bean = null;
            if (activity.currentBeans != null && position < activity.currentBeans.size()) {
                bean = activity.currentBeans.get(position);
            }
            if (bean != null) {
                activity.currentExamId = bean.getExamId();
                activity.currentExamType = bean.getExamType();
                activity.pageShownTime = System.currentTimeMillis();
                View itemContainedView = contentContainer.getChildCount() > 0 ? contentContainer
                        .getChildAt(0)
                        : null;
                if (itemContainedView == null) {
                    itemContainedView = View.inflate(activity.hostActivity,
                            R.layout.layout_viewpagercontent, null);
                    contentContainer.addView(itemContainedView);
                }
                itemView = itemContainedView;
                if (bean != null && itemView != null) {
                    activity.buildQuestionView(itemContainedView, bean, position);
                    RelativeLayout favoriteLt = (RelativeLayout) itemContainedView
                            .findViewById(R.id.repeat_favorite_rl);
                    if (favoriteLt != null) {
                        activity.updateFavoriteButton(bean.getExamId(), favoriteLt);
                    }
                    if (activity.currentPosition < position
                            && position - 1 >= 0 && !activity.isPageJump) {
                        activity.submitPageAnswer(position - 1, false);
                    } else if (!activity.isPageJump
                            && activity.currentPosition > position
                            && position + 1 < activity.pagerHelper.getPageCount()) {
                        activity.submitPageAnswer(position + 1, false);
                    }
                }
            }
            activity.currentPosition = position;


            String audioUrl = bean != null && bean.getQuestionArr() != null ? bean
                    .getQuestionArr().getReturnMaterial() : "";
            String examId = bean != null ? bean.getExamId() : "";
            // Store examId for this page
            activity.currentExamId = examId;
            if (!TextUtils.isEmpty(audioUrl)) {
                activity.loadAudio(audioUrl,examId);
            }
            
            if (activity.favoriteIcon != null) {
                if (activity.favoriteIds != null && activity.favoriteIds.contains(examId)) {
                    activity.favoriteIcon.setImageResource(R.drawable.btn_sc_yes);
                    activity.favoriteIcon.setEnabled(false);
                    activity.favoriteIcon.setClickable(false);
                } else {
                    activity.favoriteIcon.setImageResource(R.drawable.btn_sc_no);
                    activity.favoriteIcon.setEnabled(true);
                    activity.favoriteIcon.setClickable(true);
                }
            }
            activity.updatePageButtons(position);

        }
    }
    

}
