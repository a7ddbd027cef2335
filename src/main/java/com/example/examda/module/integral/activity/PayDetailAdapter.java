/*
 * List adapter for the pay detail rows held in the screen's items list; it reuses the expenditure
 * row layout and keeps each row's views in a PayDetailViewHolder stored as the view's tag.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.integral.util.DateUtils;

//支出明细适配器
class PayDetailAdapter extends BaseAdapter {
	/**外部类对象*/
	final I06_integralPayDetail detail;

	PayDetailAdapter(I06_integralPayDetail detail)
	{
		this.detail = detail;
	}
	@Override
	public int getCount() {
		return detail.items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return detail.items.get(position);
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayDetailViewHolder holder;
		// A new row is inflated only when the list has no view to recycle; a recycled view already
		// carries its holder in the tag.
		if (convertView==null)
		{
			convertView =  detail.hostActivity.getLayoutInflater().inflate(R.layout.integral_expenditure_adapter_item, null);
			holder = new PayDetailViewHolder(this,convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PayDetailViewHolder) convertView.getTag();
		}
		holder.time.setText(DateUtils.toDateOnly(detail.items.get(position).getAddDate()));
		// The sign picks both text and color: 5 shows "+5" in the first color, while 0 shows "0"
		// and -3 shows "-3" in the second. Both branches set the color, so a recycled row never
		// keeps its old one.
		if(detail.items.get(position).getValue()>0)
		{
			holder.amount.setText("+"+detail.items.get(position).getValue());
			holder.amount.setTextColor(Color.parseColor("#e13b29"));
		}
		else
		{
			holder.amount.setText(detail.items.get(position).getValue()+"");
			holder.amount.setTextColor(Color.parseColor("#6cc400"));
		}
		// Without a type name (null or the text "null") the remark is shown, cut to its first 4
		// characters when it is longer than that; otherwise the type name is shown.
		if(detail.items.get(position).getTypeFlagsName()==null||detail.items.get(position).getTypeFlagsName().equals("null"))
		{
			String beizhu = detail.items.get(position).getBeizhu();
			// Example: a 6-character remark shows its first 4 characters, while a 3-character one
			// is shown whole.
			holder.remark.setText(beizhu.length()>4 ? beizhu.substring(0,4) : beizhu);
		}
		else
		{
			holder.remark.setText(detail.items.get(position).getTypeFlagsName());
		}
		return convertView;
	}
}
