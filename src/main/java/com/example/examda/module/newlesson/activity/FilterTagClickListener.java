/*
 * Handles a tap on a top-level tag in NL_DialogActivity. It records the tag as selectedName and
 * its value as bzNum, highlights the tag, and rebuilds the shop options from the tag's options. It
 * may also update a count label and the product picture. All of this state lives in the activity,
 * where later listeners and the confirm button read it.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class FilterTagClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final String tagName;
    private final String tagValue;
    private final FlowLayout tagLayout;
    private final List options;
    private final LinearLayout optionContainer;
    private final FlowLayout optionLayout;
    private final LinearLayout optionPanel;
    private final FlowLayout subLayout;
    private final int type;
    private final TextView countView;
    private final String displayText;

    FilterTagClickListener(NL_DialogActivity activity,
                           String tagName, String tagValue, FlowLayout tagLayout,
                           List options, LinearLayout optionContainer,
                           FlowLayout optionLayout, LinearLayout optionPanel,
                           FlowLayout subLayout, int type, TextView countView,
                           String displayText) {
        this.activity = activity;
        this.tagName = tagName;
        this.tagValue = tagValue;
        this.tagLayout = tagLayout;
        this.options = options;
        this.optionContainer = optionContainer;
        this.optionLayout = optionLayout;
        this.optionPanel = optionPanel;
        this.subLayout = subLayout;
        this.type = type;
        this.countView = countView;
        this.displayText = displayText;
    }

    @Override
    public void onClick(View v) {
        // A tap on the tag that is already selected does nothing, so the options are not rebuilt
        // on repeated taps.
        if (tagName.equals(activity.selectedName)) return;

        activity.selectedName = tagName;
        activity.bzNum = tagValue;
        // The highlight is matched by tagValue, not tagName.
        activity.updateTagSelection(tagLayout, tagValue);

        if (options == null || options.size() <= 0) {
            optionContainer.setVisibility(View.GONE);
        } else {
            optionContainer.setVisibility(View.VISIBLE);
            // Old popup views are removed before the options are rebuilt, so choices from the
            // previous tag do not linger.
            activity.popupLayout.removeAllViews();
            activity.buildShopOptions(optionLayout, optionPanel, subLayout, options, true, type);
        }

        // This is read after updateTagSelection, so it sees the state that call left; for example,
        // displayText "3" gives "(3)".
        if (v.isSelected()) {
            countView.setText("(" + displayText + ")");
        }
        if (type == 1) {
            ImageLoader.displayImage(activity.shopPopup.getPicpath(), activity.picView);
        }
    }
}
