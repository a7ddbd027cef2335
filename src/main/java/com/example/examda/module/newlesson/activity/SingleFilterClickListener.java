/*
 * Coupon click handler that toggles selectedCoupon between the tapped tag and empty, may rebuild
 * the coupon options, and highlights the result.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

class SingleFilterClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final String tagName;
    private final List datas;
    private final Shoppopup shopPopup;
    private final FlowLayout layout;
    private final int index;

    SingleFilterClickListener(NL_DialogActivity activity,
                              String tagName, List datas,
                              Shoppopup shopPopup, FlowLayout layout,
                              int index) {
        this.activity = activity;
        this.tagName = tagName;
        this.datas = datas;
        this.shopPopup = shopPopup;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The list is new on each click, so clear and contains have no effect; it holds the tag
        // only when the view was not selected.
        List selected = new ArrayList<>();
        selected.clear();
        if (!selected.contains(tagName) && !v.isSelected()) {
            selected.add(tagName);
        }

        // A second tap on the selected coupon empties selectedCoupon, which makes
        // ConfirmClickListener reject the order when hasSubOptions is set.
        if (!v.isSelected()) {
            activity.selectedCoupon = tagName;
        } else {
            activity.selectedCoupon = "";
        }

        if (datas != null && datas.size() > 0) {
            activity.showCouponOptions(shopPopup,
                    activity.getString(R.string.choose_your_official_coupon),
                    shopPopup.getIsDuoXuan(), false, activity.shopFlow, null);
        }
        // Both isSelected checks above see the view's state from before this call.
        activity.updateOptionSelection(layout, tagName, selected, index);
    }
}
