/*
 * Grid adapter for the recharge options in rechargeItems. Each cell shows the integral amount, the
 * price, a struck-through old price and the buy count. Its style follows selectedIndex, which
 * RechargeItemClickListener sets: the selected cell gets the selected icon and color, and the
 * other cells cycle through three icon and color styles by position.
 */
package com.example.examda.module.integral.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.ExchangeItem;

//充值项目适配器
@SuppressLint("ResourceAsColor")
class RechargeAdapter extends BaseAdapter {
    /**外部类对象*/
    final I01_integralRecharge recharge;

    RechargeAdapter(I01_integralRecharge recharge)
    {
        this.recharge = recharge;
    }
    @Override
    public int getCount() {
        return recharge.rechargeItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return recharge.rechargeItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder;
        // Recycled cells carry their holder in the view tag, so the views are looked up only on
        // inflation.
        if (convertView==null)
        {
            convertView =  recharge.hostActivity.getLayoutInflater().inflate(R.layout.recharge_adapter_item, null);
            holder = new RechargeViewHolder(this,convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (RechargeViewHolder) convertView.getTag();
        }
        ExchangeItem item = recharge.rechargeItems.get(position);
        holder.title.setText(item.getIntegral()+"");
        holder.price.setText("￥"+item.getPrice()+"");
        holder.originalPrice.setText(item.getOldPrice());
        // The count line comes from a format resource filled with the item's buy count.
        holder.count.setText(String.format(
                recharge.getResources().getString(
                        R.string.recharge_adapter_text),
                item.getBuyCount()));
        holder.originalPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: positions 0, 3 and 6 get the first style, 1 and 4 the second, and 2 and 5 the
        // third.
        int temp = position%3;
        // Every branch sets the icon and both text colors, so a recycled cell never keeps an
        // earlier cell's style; for any non-negative position one branch always matches.
        if (recharge.selectedIndex==position)
        {
            holder.icon.setImageResource(R.drawable.bg_jf_recharge_sel);
            holder.title.setTextColor(Color.parseColor("#e12b39"));
            holder.subtitle.setTextColor(Color.parseColor("#e12b39"));
        }
        else if (temp==0)
        {
            holder.icon.setImageResource(R.drawable.bg_jf_recharge_green);
            holder.title.setTextColor(Color.parseColor("#43a8f0"));
            holder.subtitle.setTextColor(Color.parseColor("#43a8f0"));
        }
        else if (temp==1)
        {
            holder.icon.setImageResource(R.drawable.bg_jf_recharge_blue);
            holder.title.setTextColor(Color.parseColor("#6cc400"));
            holder.subtitle.setTextColor(Color.parseColor("#6cc400"));
        }
        else if (temp==2)
        {
            holder.icon.setImageResource(R.drawable.bg_jf_recharge_yellow);
            holder.title.setTextColor(Color.parseColor("#ffa200"));
            holder.subtitle.setTextColor(Color.parseColor("#ffa200"));
        }
        return convertView;
    }
}
