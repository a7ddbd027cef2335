/*
 * Moves the tab indicator and the pager when a tab is checked. The checked id is used as a child
 * index of the tab group, so radio ids must match tab positions, and an id with no matching child
 * does nothing. owner.selectedIndex holds the left edge where the last animation ended. Each
 * change animates from there to the new tab's left edge and then stores that edge.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NQ33_BattleWinIntegralActivity owner;

    TabCheckedListener(NQ33_BattleWinIntegralActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedRadioId) {
        View view = owner.tabGroup.getChildAt(checkedRadioId);
        if (view != null) {
            TranslateAnimation animation = new TranslateAnimation(owner.selectedIndex,
                    owner.tabGroup.getChildAt(checkedRadioId).getLeft(),
                    0f, 0f);

            animation.setInterpolator(new LinearInterpolator());
            // 整个移动所需要的时间
            animation.setDuration(100);
            //设置动画执行之后是否停留在执行结束的状态
            animation.setFillAfter(true);

            //获取选中的控件的宽度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            owner.tabGroup.getChildAt(checkedRadioId).measure(w, h);
            int measuredWidth = owner.tabGroup.getChildAt(checkedRadioId).getMeasuredWidth();

            // 更新下方指示器的设置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.indicatorButton.getLayoutParams();
            // The indicator width is the tab's measured width less 10, with a fixed left margin of
            // 10; for example, a tab measuring 120 gives a bar 110 wide.
            params.width = measuredWidth - 10;
            // 设置指示器的左边距
            params.leftMargin = 10;
            owner.indicatorButton.setLayoutParams(params);
            // 执行下方水平移动动画效果
            owner.indicatorButton.startAnimation(animation);
            owner.viewPager.setCurrentItem(checkedRadioId);
            owner.selectedIndex = owner.tabGroup.getChildAt(checkedRadioId).getLeft();

            // Scrolling needs at least two questions because it reads child 1. Tabs 0 and 1 scroll
            // to 0 minus child 1's left edge, and later tabs scroll to their own left edge minus
            // it; for example, a left edge of 400 with child 1 at 100 scrolls to 300.
            if (owner.questions.size() > 1) {
                owner.tabScrollView.smoothScrollTo(((checkedRadioId > 1) ? owner.tabGroup.getChildAt(checkedRadioId).getLeft()
                        : 0) - owner.tabGroup.getChildAt(1).getLeft(), 0);
            }
        }
    }
}
