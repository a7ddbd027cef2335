/*
 * Feeds the I04_integralIncome list view from that screen's items list, which IncomeMessageHandler
 * fills page by page. Each row shows the entry's add date reduced by DateUtils.toDateOnly, its
 * value with a leading plus sign, and a short description. Rows are recycled through an
 * IncomeViewHolder stored as the view's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.integral.util.DateUtils;

class IncomeAdapter extends BaseAdapter {
    final I04_integralIncome income;

    IncomeAdapter(I04_integralIncome income) {
        this.income = income;
    }

    /**
     * 项数
     *
     * @return 项数
     */
    @Override
    public int getCount() {
        // Reads the shared list directly, so the count changes as soon as the handler edits items;
        // notifyDataSetChanged is what makes the list redraw.
        return income.items.size();
    }

    /**
     * 获取Item的ID
     *
     * @param position Item的位置
     * @return Item的ID
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current order of items.
        return position;
    }

    /**
     * 获取Item
     *
     * @param position Item的位置
     * @return 获取Item
     */
    @Override
    public Object getItem(int position) {
        return income.items.get(position);
    }

    /**
     * 获取项视图
     *
     * @param position    项的位置
     * @param convertView 可复用的视图，为null时新建
     * @param parent      父视图
     * @return 返回项视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeViewHolder holder;
        // A new view is inflated with a null parent and tagged with its holder, and a recycled
        // view reuses the holder from its tag.
        if (convertView == null) {
            convertView = income.hostActivity.getLayoutInflater().inflate(R.layout.listview_income_list, null);
            holder = new IncomeViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeViewHolder) convertView.getTag();
        }
        holder.categoryView.setText(DateUtils.toDateOnly(income.items.get(position).getAddDate()));
        // The value always gets a plus sign, so 5 is shown as "+5".
        holder.pointsView.setText("+" + income.items.get(position).getValue());
        // The type flags name is used unless it is null or the literal text "null". Otherwise the
        // remark is used, cut to its first four characters: a 10-character remark shows its first
        // 4, and a 3-character remark shows whole.
        if (income.items.get(position).getTypeFlagsName() != null && !income.items.get(position).getTypeFlagsName().equals("null")) {
            holder.descriptionView.setText(income.items.get(position).getTypeFlagsName());
        } else if (income.items.get(position).getBeizhu().length()<=4) {
            holder.descriptionView.setText(income.items.get(position).getBeizhu());
        }else {
            holder.descriptionView.setText(income.items.get(position).getBeizhu().substring(0, 4));
        }
        return convertView;
    }
}
