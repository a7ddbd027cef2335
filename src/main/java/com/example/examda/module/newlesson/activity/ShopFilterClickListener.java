/*
 * Handles a tap on a shop option in NL_DialogActivity. Unless mode is 1, it updates the chosen
 * class types in isChoiceType, rewrites the dialog title, and shows coupon choices from the
 * option's sub-entries. It also sets hasSubOptions, which ConfirmClickListener checks, then
 * refreshes the detail options and highlights. In every mode it then stores the option's picture
 * link and recalculates the total price.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class ShopFilterClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final int mode;
    private final int single;
    private final String tagName;
    private final String tagLabel;
    private final Shoppopup shopPopup;
    private final List datas;
    private final LinearLayout optionContainer;
    private final FlowLayout optionLayout;
    private final FlowLayout subLayout;
    private final String link;

    ShopFilterClickListener(NL_DialogActivity activity,
                            int mode, int single, String tagName,
                            String tagLabel, Shoppopup shopPopup,
                            List datas, LinearLayout optionContainer,
                            FlowLayout optionLayout, FlowLayout subLayout,
                            String link) {
        this.activity = activity;
        this.mode = mode;
        this.single = single;
        this.tagName = tagName;
        this.tagLabel = tagLabel;
        this.shopPopup = shopPopup;
        this.datas = datas;
        this.optionContainer = optionContainer;
        this.optionLayout = optionLayout;
        this.subLayout = subLayout;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 skips all selection and coupon handling and only changes the picture and price
        // below.
        if (mode != 1) {
            // When single is 1 the tag toggles: [A], then a tap on B gives [A, B], and a second
            // tap on A gives [B]. Otherwise the tag becomes the only choice, or the list empties
            // when its view was already selected.
            if (single == 1) {
                if (!activity.isChoiceType.contains(tagName)) {
                    activity.isChoiceType.add(tagName);
                } else {
                    activity.isChoiceType.remove(tagName);
                }
            } else {
                activity.isChoiceType.clear();
                if (!activity.isChoiceType.contains(tagName) && !v.isSelected()) {
                    activity.isChoiceType.add(tagName);
                }
            }

            // With no choice left, the title falls back to the activity's shopPopup name.
            // Otherwise single 1 gives className(selectedName), e.g. "X(B)", and any other value
            // gives tagLabel(selectedName), e.g. "A(B)".
            if (activity.isChoiceType.size() == 0) {
                activity.selectedText = activity.shopPopup.getName();
            } else {
                // Example: with selectedName "B", a single-select tap on "A" shows "A(B)"; in
                // multi-select the user's class name (className) stands for "A", as reopening
                // the shop shows it.
                activity.selectedText = single == 1
                        ? activity.className + "(" + activity.selectedName + ")"
                        : tagLabel + "(" + activity.selectedName + ")";
            }
            activity.titleView.setText(activity.selectedText);

            // The sub-entries come from this option's shopPopup, not the activity's, and their
            // count picks the coupon layout.
            List<Shoppopup> popupDatas = shopPopup.getDatas();
            if (popupDatas == null || popupDatas.size() <= 0) {
                activity.hasSubOptions = false;
                activity.popupLayout.setVisibility(View.GONE);
            } else {
                activity.hasSubOptions = true;
                activity.popupLayout.setVisibility(View.VISIBLE);
                // One sub-entry shows its coupons directly in shopFlow. Several show the whole
                // popup in subShopFlow plus shopFlow, each using its own source's isDuoXuan flag.
                if (popupDatas.size() == 1) {
                    activity.showCouponOptions(popupDatas.get(0),
                            activity.getString(R.string.choose_your_official_coupon),
                            popupDatas.get(0).getIsDuoXuan(), false, activity.shopFlow, null);
                } else {
                    activity.showCouponOptions(shopPopup,
                            activity.getString(R.string.choose_your_course_coupon),
                            shopPopup.getIsDuoXuan(), true, activity.subShopFlow, activity.shopFlow);
                }
            }

            if (datas == null || datas.size() <= 0) {
                optionContainer.setVisibility(View.GONE);
            } else {
                optionContainer.setVisibility(View.VISIBLE);
                activity.fillDetailOptions(optionLayout, datas);
            }
            // The highlight uses the updated isChoiceType list, so it must run after the list
            // change above.
            activity.updateOptionSelection(subLayout, tagName, activity.isChoiceType, single);
        }

        activity.picPath = link;
        ImageLoader.displayImage(link, activity.picView);
        activity.updateTotalPrice();
    }
}
