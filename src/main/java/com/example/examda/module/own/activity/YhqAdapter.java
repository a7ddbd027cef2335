/*
 * Lists the screen's couponList below one header row. Position 0 is the header and position n maps
 * to couponList index n - 1, so getCount is always one more than the list size. The current
 * holders are kept in fields, and getView reassigns them before each use; applyColors relies on
 * itemHolder having just been set for the row being bound.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.RedBag;

class YhqAdapter extends BaseAdapter {
    final O24_YHQActivity activity;
    /**
     * The holder of the row being bound. It is overwritten on every getView call and is meaningful
     * only during that call.
     */
    private YhqHeaderHolder headerHolder;
    /**
     * View type ids returned by getItemViewType. They must stay within 0 to getViewTypeCount() -
     * 1.
     */
    private final int typeHeader;
    private final int typeItem;
    private YhqItemHolder itemHolder;

    YhqAdapter(O24_YHQActivity activity) {
        this.activity = activity;
        typeHeader = 0;
        typeItem = 1;
    }

    @Override
    public int getCount() {
        return activity.couponList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Shifts past the header row, so position 1 returns couponList.get(0).
        return activity.couponList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? typeHeader : typeItem;
    }

    /**
     * Gives the price and date text one color and the status label one background, on whichever
     * itemHolder is current.
     */
    private void applyColors(int titleResId, int iconResId) {
        itemHolder.idText.setTextColor(activity.getResources().getColor(titleResId));
        itemHolder.dateText.setTextColor(activity.getResources().getColor(titleResId));
        itemHolder.statusText.setBackgroundResource(iconResId);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        // With no recycled view, it inflates the layout for the row type and builds its holder.
        // Passing parent with attachToRoot false keeps the list's layout params.
        if (convertView == null) {
            switch (type) {
                default:
                    break;
                case 0:
                    // 标题
                    convertView = activity.getLayoutInflater().inflate(R.layout.complex_xlist_header, parent, false);
                    headerHolder = new YhqHeaderHolder(this);
                    headerHolder.headerText = (TextView) convertView.findViewById(R.id.text_yhq_count);
                    convertView.setTag(headerHolder);
                    break;
                case 1:
                    // 内容Item
                    convertView = activity.getLayoutInflater().inflate(R.layout.item_yhq, parent, false);
                    itemHolder = new YhqItemHolder(this);
                    itemHolder.idText = (TextView) convertView.findViewById(R.id.yhq_item_id);
                    itemHolder.nameText = (TextView) convertView.findViewById(R.id.yhq_item_name);
                    itemHolder.amountText = (TextView) convertView.findViewById(R.id.yhq_item_amount);
                    itemHolder.statusText = (TextView) convertView.findViewById(R.id.yhq_item_status);
                    itemHolder.dateText = (TextView) convertView.findViewById(R.id.yhq_item_date);
                    convertView.setTag(itemHolder);
                    break;
            }
        } else {
            switch (type) {
                default:
                    break;
                case 0:
                    // 标题
                    headerHolder = (YhqHeaderHolder) convertView.getTag();
                    break;
                case 1:
                    // 内容Item
                    itemHolder = (YhqItemHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            default:
                break;
            case 0:
                // The header counts only coupons that are both unused and not overdue. For
                // example, (isUse, isOverdue) pairs (0,0), (0,1) and (1,0) give 1.
                int count = 0;
                for (final RedBag couponEntity : activity.couponList) {
                    if (couponEntity.getIsUse() == 0 && couponEntity.getIsOverdue() == 0) {
                        count++;
                    }
                }
                headerHolder.headerText.setText(count + activity.getResources().getString(R.string.Coupon_Text));
                break;
            case 1:
                final RedBag item = (RedBag) getItem(position);
                itemHolder.idText.setText(String.valueOf(item.getPrice()));
                itemHolder.amountText.setText(activity.getResources().getString(R.string.Deadline) + item.getExpiresDate());
                itemHolder.nameText.setText(item.getName());
                if (item.getIsUse() == 0) {
                    // An unused but overdue item gets the same colors as a used one, with the YHQ
                    // label.
                    if (item.getIsOverdue() > 0) {
                        itemHolder.statusText.setText(activity.getResources().getString(R.string.YHQ));
                        applyColors(R.color.textColor_yhq, R.drawable.icon_coupon_red_used);
                    } else {
                        itemHolder.statusText.setText(activity.getResources().getString(R.string.WSY));
                        // Cycles the color tables by position. With tables of length 3, positions
                        // 1 and 2 stay as they are, 3 becomes 0 and 4 becomes 1. The reassigned
                        // position is used only for this color lookup. iconResIds must be at least
                        // as long as titleResIds.
                        position = position > activity.titleResIds.length - 1 ? position % activity.titleResIds.length : position;
                        applyColors(activity.titleResIds[position], activity.iconResIds[position]);
                    }
                } else {
                    itemHolder.statusText.setText(activity.getResources().getString(R.string.YSY));
                    applyColors(R.color.textColor_yhq, R.drawable.icon_coupon_red_used);
                }
                break;
        }
        return convertView;
    }
}
