/*
 * Records the tapped grid position as the selected recharge option and redraws the grid, so
 * RechargeAdapter moves the highlight.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.AdapterView;

//充值项目列表 项目点击监听器
class RechargeItemClickListener implements AdapterView.OnItemClickListener {
    /**外部类对象*/
    final I01_integralRecharge recharge;

    RechargeItemClickListener(I01_integralRecharge recharge)
    {
        this.recharge = recharge;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        recharge.selectedIndex = position;
        recharge.gridAdapter.notifyDataSetChanged();
    }
}
