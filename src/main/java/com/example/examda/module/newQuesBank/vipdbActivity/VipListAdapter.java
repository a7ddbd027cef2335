/*
 * Shows subject groups as collapsible sections, with one row per product built fresh on every
 * bind. mCheckStates records which groups are expanded, keyed by position; setItems fills it, and
 * getView reads it for the current group and the one before it. Each row gets listeners that share
 * the activity's checkedItems and totalPrice, so selections survive rebinding, and a buy button
 * that orders one product. Binding also sets the activity's hasNearExam flag and the bottom bar's
 * visibility.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ProductEntity;
import com.example.examda.util.TextDateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VipListAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectGroup> items;
    /**
     * This map holds each group's expanded state, not product selection. Every position needs an
     * entry before getView runs, because a missing key fails when its Boolean is unboxed.
     */
    Map<Integer, Boolean> mCheckStates = new HashMap();
    final VA02_NewOpenVipListActivity activity;

    public VipListAdapter(VA02_NewOpenVipListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.items = new ArrayList();
    }

    /**
     * Takes the list without copying and resets expansion for every position; entries for
     * positions beyond a shorter new list stay in the map.
     */
    public void setItems(List<SubjectGroup> list) {
        this.items = list;
        // only the first group starts expanded
        for (int i = 0; i < list.size(); i++) {
            this.mCheckStates.put(Integer.valueOf(i), Boolean.valueOf(false));
            if (i == 0) {
                this.mCheckStates.put(Integer.valueOf(i), Boolean.valueOf(true));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different group after setItems changes the
        // order.
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Headers are recycled; inflating with a null parent means the layout params of the XML
        // root are not applied.
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.m03_vip_list_header_item, null);
        }
        // A null group leaves the recycled view as it was, still showing the group that last used
        // it.
        SubjectGroup group = this.items.get(position);
        if (group != null) {
            List<ProductEntity> subjects = group.getSubjects();
            TextView tvTitle = (TextView) convertView.findViewById(R.id.vipTitle);
            tvTitle.setText(group.getTitle());
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.vipContainer);
            View lineHeader = convertView.findViewById(R.id.vipHeaderLine);
            // hide the header line when the previous group is collapsed
            lineHeader.setVisibility(position > 0 && !this.mCheckStates.get(Integer.valueOf(position - 1)).booleanValue() ? View.GONE : View.VISIBLE);
            // Cleared first because a recycled header still holds the rows of the group it showed
            // before.
            layout.removeAllViews();
            // With no products, the expand state, chevron and title click are not set, so a
            // recycled header keeps those from its earlier group.
            if (!(subjects == null || subjects.size() <= 0)) {
                for (int i = 0; i < subjects.size(); i++) {
                    ProductEntity item = subjects.get(i);
                    // Each product row is inflated anew on every bind, not recycled.
                    View view = View.inflate(this.activity.hostActivity, R.layout.m03_vip_list_item, null);
                    View price_container = view.findViewById(R.id.price_container);
                    View summary_container = view.findViewById(R.id.summary_container);
                    Button btnBuy = (Button) view.findViewById(R.id.vipBtnBuy);
                    TextView tv_name = (TextView) view.findViewById(R.id.vipItemName);
                    TextView tv_price = (TextView) view.findViewById(R.id.vipItemPrice);
                    TextView tv_oldPrice = (TextView) view.findViewById(R.id.vipItemOldPrice);
                    CheckBox cbChecked = (CheckBox) view.findViewById(R.id.vipItemChk);
                    TextView tv_sum = (TextView) view.findViewById(R.id.summaryItemPrice);
                    TextView tv_summary_name = (TextView) view.findViewById(R.id.summary_name);
                    View line = view.findViewById(R.id.itemLine);
                    // isPackage 0 shows the summary row and 1 shows the price block; other values
                    // leave both as the layout declares them.
                    switch (item.getIsPackage()) {
                        case 0:
                            price_container.setVisibility(View.GONE);
                            summary_container.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            price_container.setVisibility(View.VISIBLE);
                            summary_container.setVisibility(View.GONE);
                            break;
                    }
                    // Only ever set to true here; nothing in this adapter clears it.
                    if (item.getIsNearExam() == 1) {
                        this.activity.hasNearExam = true;
                    }
                    tv_name.setText(item.getProductName());
                    tv_summary_name.setText(item.getProductName());
                    // Both prices are cut to int before formatting, so 128.5 shows as 128.
                    String oldPriceStr = String.format(this.activity.getString(R.string.pic_rmb_tip), new Object[]{Integer.valueOf((int) item.getOldPrice())});
                    String priceStr = String.format(this.activity.getString(R.string.pic_rmb_tip), new Object[]{Integer.valueOf((int) item.getPrice())});
                    SpannableString priceSpan = TextDateUtil.styleNumbers(this.activity.hostActivity, priceStr, 0.0f, 16, 0);
                    tv_price.setText(priceSpan);
                    // strike through the old price
                    tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_oldPrice.getPaint().setAntiAlias(true);
                    tv_oldPrice.setText(oldPriceStr);
                    tv_sum.setText(priceSpan);
                    // Hides the divider under the last row; with 3 products, only i = 2 loses it.
                    line.setVisibility(i == subjects.size() + -1 ? View.GONE : View.VISIBLE);
                    // Checked state comes from the activity's map rather than the view, so a
                    // rebind restores selections.
                    cbChecked.setChecked(this.activity.checkedItems.containsKey(item.getProductId()));
                    // The touch listener handles taps on the box itself and the click listener
                    // handles taps on the summary row; both apply the same toggle.
                    cbChecked.setOnTouchListener(new VipCheckTouchListener(this, cbChecked, item));
                    summary_container.setOnClickListener(new VipItemCheckClickListener(this, cbChecked, item));
                    btnBuy.setOnClickListener(new VipBuyClickListener(this, item));
                    layout.addView(view);
                }
                // Rows are built even for a collapsed group; only their container is hidden.
                layout.setVisibility(this.mCheckStates.get(Integer.valueOf(position)).booleanValue() ? View.VISIBLE : View.GONE);
                LinearLayout vipTitle = (LinearLayout) convertView.findViewById(R.id.vipTitleLayout);
                ImageView vipTvChevron = (ImageView) convertView.findViewById(R.id.vipTvChevron);
                boolean isChecked = this.mCheckStates.get(Integer.valueOf(position)).booleanValue();
                // The activity's shared bottom bar follows the expanded state of whichever group
                // was bound last.
                this.activity.bottomBar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                vipTvChevron.setImageResource(isChecked ? R.drawable.topbar_icon_arrow_open : R.drawable.topbar_icon_arrow);
                // The expand listener receives this group's position, chevron and row container.
                vipTitle.setOnClickListener(new ExpandClickListener(this, position, vipTvChevron, layout));
            }
        }
        return convertView;
    }
}
