/*
 * Backs the list of coupons and red packets, all held as Coupon items with a type code and a use
 * state. isUse 0 means unused and 4 means unused and selected; for the rest, 1 is drawn as used
 * and any other value as overdue. getView renders each row from these codes. Its listeners
 * (RedBagSelectListener, ToggleStateClickListener, TextWidthPreDrawListener) change item state and
 * call notifyDataSetChanged so rows are redrawn. An item's limit-text status starts at -1 until
 * measured, becomes 1 or 2 from the measurement, and then alternates between 2 and 3 on taps.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.Coupon;

import java.util.ArrayList;
import java.util.List;

class RedBagAdapter extends BaseAdapter {
    /**
     * The owning screen. getView reads its intent, its isLoading flag, its strings and its colors
     * through this reference.
     */
    final O23_RedBagActivity activity;
    /**
     * Must be an Activity, because getView casts it to inflate rows.
     */
    private Context context;
    /**
     * setItems replaces this list rather than copying into it. It starts empty, so getCount is 0
     * before the first load.
     */
    private java.util.List<Coupon> items;

    public RedBagAdapter(O23_RedBagActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        items = new ArrayList<Coupon>();
    }

    /**
     * Swaps in the new list and asks the list view to redraw every row.
     */
    public void setItems(List<Coupon> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Counts the usable items of one type, treating a selected item (4) as unused. For example,
     * three type-2 items with isUse 0, 4 and 1 give "2". The result is a String so it can go
     * straight into the header format.
     */
    public String countByGroup(int types) {
        int count = 0;
        for (Coupon coupon : items) {
            if (types == coupon.getTypes())
                if (coupon.getIsUse() == 0 || coupon.getIsUse() == 4)
                    count++;
        }
        return String.valueOf(count);
    }

    /**
     * Only one coupon per type can be selected: every selected coupon of the same type is reset to 0
     * before this one is marked 4.
     */
    public void selectItem(Coupon item) {
        for (Coupon node : items) {
            if (node.getTypes() == item.getTypes() && node.getIsUse() == 4) {
                node.setIsUse(0);
            }
        }
        item.setIsUse(4);
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected items (isUse 4) with commas, in list order. Ids 7 and 9 give
     * "7,9", and no selection gives "". The substring removes the trailing comma.
     */
    public String getSelectedIds() {
        StringBuilder buf = new StringBuilder();
        for (Coupon node : items) {
            if (node.getIsUse() == 4) {
                buf.append(node.getId()).append(",");
            }
        }
        return buf.length() > 0 ? buf.toString().substring(0, buf.length() - 1) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every branch below sets visibility, colors and listeners again
        // instead of relying on the inflated defaults.
        RedBagViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the root layout params in the XML are not
            // applied.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_red_bag, null);
            holder = new RedBagViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RedBagViewHolder) convertView.getTag();
        }
        final Coupon item = items.get(position);
        // Only the first row carries the summary header with the remaining count of each type.
        if (position == 0) {
            holder.headerText.setVisibility(View.VISIBLE);
            // The counts come from activity.adapter, the screen's adapter field, and not from this
            // instance.
            String couponsCount = activity.adapter.countByGroup(2);
            String hongBaoCount = activity.adapter.countByGroup(3);
            SpannableString value = new SpannableString(activity.getString(R.string.hongbao_helper, couponsCount, hongBaoCount));
            // The span offsets assume the formatted text puts the first count at index 2 and the
            // second count 6 characters after the first one ends. With couponsCount "12" and
            // hongBaoCount "3", the spans cover [2,4) and [10,11). If the string resource changes
            // its layout, these offsets must change with it.
            value.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColor_hongbao)), 2, couponsCount.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            value.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColor_hongbao)), couponsCount.length() + 2 + 6,
                    couponsCount.length() + 2 + 6 + hongBaoCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.headerText.setText(value);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
        holder.amountText.setText(String.valueOf(item.getPrice()));
        holder.nameText.setText(item.getTypesName());
        holder.dateText.setText(activity.getString(R.string.hongbao_deadline_string, item.getExpireDate()));
        if (item.getIsUse() == 0 || item.getIsUse() == 4) { // 未使用
            holder.actionIcon.setVisibility(View.GONE);
            // Type 2 gets one color scheme and every other type gets another. Both branches also
            // reset the tag's text color and background for recycled rows.
            if (item.getTypes() == 2) {
                holder.actionButton.setBackgroundColor(Color.parseColor("#e13b29"));
                holder.statusIcon.setImageResource(R.drawable.icon_hongbao_blue);
                holder.labelText.setTextColor(Color.parseColor("#e13b29"));
                holder.amountText.setTextColor(Color.parseColor("#e13b29"));
                holder.nameText.setTextColor(Color.parseColor("#333333"));
                holder.dateText.setTextColor(Color.parseColor("#8a8a8a"));
                holder.tagText.setTextColor(activity.getResources().getColor(R.color.BM_W));
                holder.tagText.setBackgroundResource(R.drawable.icon_hongbao_tag_yellow);
            } else {
                holder.actionButton.setBackgroundColor(Color.parseColor("#ff7d00"));
                holder.statusIcon.setImageResource(R.drawable.icon_hongbao_red);
                holder.labelText.setTextColor(Color.parseColor("#ff7d00"));
                holder.amountText.setTextColor(Color.parseColor("#ff7d00"));
                holder.nameText.setTextColor(Color.parseColor("#333333"));
                holder.dateText.setTextColor(Color.parseColor("#8a8a8a"));
                holder.hintText.setTextColor(Color.parseColor("#8a8a8a"));
                holder.subHintText.setTextColor(Color.parseColor("#8a8a8a"));
                holder.tagText.setTextColor(activity.getResources().getColor(R.color.hongbao_tag_text));
                holder.tagText.setBackgroundResource(R.drawable.icon_hongbao_tag_red);
            }
            // A missing intent or missing extras fall back to browse mode, where rows get no click
            // handler.
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("type", 0) == 1) { // 可选择红包的模式
                // The check mark needs both a selected item and isLoading false.
                // RedBagSelectListener sets isLoading to false on each tap.
                if (activity.isLoading == false && item.getIsUse() == 4) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
                // Each bind creates a new listener that captures this row's item, so a recycled
                // view never selects the item it showed before.
                holder.rootView.setOnClickListener(new RedBagSelectListener(this, item));
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.rootView.setOnClickListener(null);
            }
        } else { // 已使用或已过期
            holder.checkIcon.setVisibility(View.GONE);
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.rootView.setOnClickListener(null);
            holder.statusIcon.setImageResource(R.drawable.icon_hongbao_gray);

            holder.labelText.setTextColor(Color.parseColor("#cccccc"));
            holder.amountText.setTextColor(Color.parseColor("#cccccc"));
            holder.nameText.setTextColor(Color.parseColor("#cccccc"));
            holder.dateText.setTextColor(Color.parseColor("#cccccc"));
            holder.hintText.setTextColor(Color.parseColor("#cccccc"));
            holder.subHintText.setTextColor(Color.parseColor("#cccccc"));
            holder.actionButton.setBackgroundColor(Color.parseColor("#cccccc"));
            // isUse 1 gets the used stamp. Any other value that reaches this branch, such as 2,
            // gets the overdue stamp.
            if (item.getIsUse() == 1) {
                holder.actionIcon.setImageResource(R.drawable.icon_h_gray_used);
            } else {
                holder.actionIcon.setImageResource(R.drawable.icon_h_gray_overdue);
            }
        }
        // The tag shows only when isUse is exactly 0, so a selected (4) item hides it even if it
        // is mobile-only.
        holder.tagText.setVisibility(item.getIsUse() == 0 && item.getIsOnlyMobile() == 1 ? View.VISIBLE : View.GONE);
        // Money of "" or "0" hides the amount button. getMoney must not return null here.
        if (item.getMoney().equals("") || item.getMoney().equals("0")) {
            holder.actionButton.setVisibility(View.GONE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(activity.getString(R.string.RMB_string, item.getMoney()));
        }
        // An empty class-name string hides the whole limit footer. getClassNameStr must not return
        // null.
        if (item.getClassNameStr().equals("")) {
            holder.footer.setVisibility(View.GONE);
        } else {
            // Starting layout before the status is applied: hintText is visible, while subHintText
            // and the toggle icon are hidden.
            holder.pointIcon.setVisibility(View.GONE);
            holder.subHintText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.VISIBLE);
            holder.hintText.setText(activity.getString(R.string.hongbao_limit, item.getClassNameStr()));
            // Both hint views hold the same text, and the status decides which one is visible.
            holder.subHintText.setText(activity.getString(R.string.hongbao_limit, item.getClassNameStr()));
            // Status -1 means the width has not been measured yet. A one-shot pre-draw listener
            // measures hintText, sets status 1 or 2, and triggers a redraw.
            if (item.getStatus() == -1) {
                ViewTreeObserver vto = holder.hintText.getViewTreeObserver();
                vto.addOnPreDrawListener(new TextWidthPreDrawListener(this, holder, item));
            } else {
                View.OnClickListener listener = new ToggleStateClickListener(this, item);
                // Status 1 means the text fits, so no toggle is shown and old listeners are
                // cleared from the recycled row. Status 2 shows hintText with the unfold icon. Any
                // other value, such as 3, shows subHintText with the pack-up icon. In 2 and the
                // other case, a tap on the icon or on either hint toggles the status.
                switch (item.getStatus()) {
                    case 1:
                        holder.pointIcon.setVisibility(View.GONE);
                        holder.subHintText.setVisibility(View.GONE);
                        holder.hintText.setVisibility(View.VISIBLE);

                        holder.pointIcon.setOnClickListener(null);
                        holder.hintText.setOnClickListener(null);
                        holder.subHintText.setOnClickListener(null);
                        break;
                    case 2:
                        holder.pointIcon.setImageResource(R.drawable.button_product_unfold);
                        holder.pointIcon.setVisibility(View.VISIBLE);
                        holder.subHintText.setVisibility(View.GONE);
                        holder.hintText.setVisibility(View.VISIBLE);

                        holder.pointIcon.setOnClickListener(listener);
                        holder.hintText.setOnClickListener(listener);
                        holder.subHintText.setOnClickListener(listener);
                        break;
                    default:
                        holder.pointIcon.setImageResource(R.drawable.button_product_packup);
                        holder.pointIcon.setVisibility(View.VISIBLE);
                        holder.subHintText.setVisibility(View.VISIBLE);
                        holder.hintText.setVisibility(View.GONE);

                        holder.pointIcon.setOnClickListener(listener);
                        holder.hintText.setOnClickListener(listener);
                        holder.subHintText.setOnClickListener(listener);
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Measures the whole text as one line in the view's current paint and compares it with the
     * given width. For example, 320 px of text against a 300 px width returns true.
     */
    final boolean isTextTruncated(TextView view, int width) {
        TextPaint textPaint = view.getPaint();
        float viewSize = textPaint.measureText(view.getText().toString());
        return viewSize > width;
    }
}
