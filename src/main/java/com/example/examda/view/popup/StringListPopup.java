/*
 * Shows a list of strings in a full-screen PopupWindow dropped below an anchor, with the rows in a
 * panel 60% of the screen wide set against the right edge. The window is shown first, then the
 * panel is sized and filled, and update() refreshes it; a click on the content view dismisses it
 * through PopupDismissListener.
 */
package com.example.examda.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.example.examda.R;

import java.util.List;

/**
 * 
 *
 * @func 字符串列表弹窗
 */
public class StringListPopup {
    private View contentView;
    PopupWindow popupWindow;

    @SuppressLint({"InlinedApi"})
    public StringListPopup(Activity activity, View anchor, List<String> table) {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        // Integer 60% of the display width, so a 1080 px display gives 648.
        int popupWidth = (int) (((double) activity.getWindowManager().getDefaultDisplay().getWidth()) * 0.6d);
        this.contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.string_list_popup_content, null);
        // -1 is MATCH_PARENT for width and height; true makes the window focusable.
        this.popupWindow = new PopupWindow(this.contentView, -1, -1, true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        this.popupWindow.showAsDropDown(anchor);
        LinearLayout linearTable = (LinearLayout) this.contentView.findViewById(R.id.table);
        LayoutParams linearTableParams = (LayoutParams) linearTable.getLayoutParams();
        linearTableParams.width = popupWidth;
        // ALIGN_PARENT_RIGHT keeps the narrower panel against the right edge.
        linearTableParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearTable.setLayoutParams(linearTableParams);
        // Removes rows declared in the layout before one row is added per string.
        linearTable.removeAllViews();
        // A null or empty list leaves the panel with no rows.
        if (table != null && table.size() > 0) {
            for (String tag : table) {
                View child = View.inflate(activity, R.layout.string_list_popup_child, null);
                ((TextView) child.findViewById(R.id.string)).setText(tag);
                linearTable.addView(child);
            }
        }
        this.contentView.setOnClickListener(new PopupDismissListener(this));
        this.popupWindow.update();
    }
}
