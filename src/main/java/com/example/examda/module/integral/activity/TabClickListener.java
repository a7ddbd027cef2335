/*
 * Click handler for the three tab buttons on the details screen, turning each one into a pager
 * page; PageChangeListener maps pages back to tabs.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.R;

//选项卡监听
class TabClickListener implements View.OnClickListener {
    /**外部类对象*/
    final I02_integralDetails details;

    TabClickListener(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
            // Example: button2 moves the pager to page 1; any other view id does nothing.
            switch (v.getId()) {
                case R.id.button1:
                    details.viewPager.setCurrentItem(0);
                    break;
                case R.id.button2:
                    details.viewPager.setCurrentItem(1);
                    break;
                case R.id.button3:
                    details.viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
    }
}
