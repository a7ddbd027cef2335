/*
 * Builds one header of the tab strip in VA03_TabSubjectListActivity and holds the page content
 * shown under it. The constructor inflates the header, sets the title, divider and icon from the
 * position, and leaves the tab unhighlighted; setHighlighted later marks the selected one. The
 * content view stays null until setContentView, which must come before TabPagerAdapter adds it to
 * the pager.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;

class TabItemView {
    private int position;
    private ViewGroup contentView;
    private View view;
    private TextView titleView;
    private View indicatorView;
    private View dividerView;

    final VA03_TabSubjectListActivity activity;

    public TabItemView(VA03_TabSubjectListActivity activity, int pos) {
        this.activity = activity;
        view = activity.getLayoutInflater().inflate(R.layout.title_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        titleView = (TextView) view.findViewById(R.id.tv);
        indicatorView = view.findViewById(R.id.iv);
        dividerView = view.findViewById(R.id.dv);

        setPosition(pos);

        // Positions 0 to 3 take the vip_exercise, vip_test, vip_fill and vip_error strings; any
        // other position keeps the title from the layout.
        switch (pos) {
            case 0:
                titleView.setText("\b" + activity.getString(R.string.vip_exercise));
                break;
            case 1:
                titleView.setText(activity.getString(R.string.vip_test));
                break;
            case 2:
                titleView.setText(activity.getString(R.string.vip_fill));
                break;
            case 3:
                titleView.setText(activity.getString(R.string.vip_error));
                break;
        }
        // Only position 3 hides its divider.
        if (pos == 3)
            dividerView.setVisibility(View.GONE);
        else
            dividerView.setVisibility(View.VISIBLE);

        if (pos == 0) {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.vipnew);
            // setCompoundDrawables draws with these bounds, so they are set first; the height is
            // pixel_25 and the width keeps the icon's ratio, e.g. a 60x30 icon at 25 px tall
            // becomes 50x25.
            myDrawable.setBounds(0, 0, (int) ((double) activity.getResources().getDimension(R.dimen.pixel_25) * myDrawable.getIntrinsicWidth() / myDrawable.getIntrinsicHeight()),
                    (int) activity.getResources().getDimension(R.dimen.pixel_25));
            titleView.setCompoundDrawables(myDrawable, null, null, null);
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
        }
        setHighlighted(false);

    }

    public View getView() {
        return view;
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
        // Every content view gets full-size params when attached, so the page fills the pager.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public void setHighlighted(boolean highlighted) {
        // Does nothing without a title view, and colors the indicator only if found; an unselected
        // tab's indicator gets an alpha-zero color, so it is invisible.
        if (titleView != null) {
            if (highlighted) {
                titleView.setTextColor(Color.parseColor("#e13b29"));
                if (indicatorView != null)
                    indicatorView.setBackgroundColor(Color.parseColor("#e13b29"));
            } else {
                titleView.setTextColor(Color.parseColor("#333333"));
                if (indicatorView != null)
                    indicatorView.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }
}
