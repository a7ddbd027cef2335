package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.integral.util.DateUtils;

//支出明细适配器
class IntegralExpenditureAdapter extends BaseAdapter {
	/**外部类对象*/
	final I05_integralExpenditure expenditure;

	IntegralExpenditureAdapter(I05_integralExpenditure expenditure)
	{
		this.expenditure = expenditure;
	}
	@Override
	public int getCount() {
		return expenditure.items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return expenditure.items.get(position);
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row reuses a recycled view when one is offered, so every field below is set on both
		// paths to clear values left from an earlier row.
		ExpenditureViewHolder holder;
		if (convertView==null)
		{
			convertView =  expenditure.hostActivity.getLayoutInflater().inflate(R.layout.integral_expenditure_adapter_item, null);
			holder = new ExpenditureViewHolder(this,convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ExpenditureViewHolder) convertView.getTag();
		}
		holder.time.setText(DateUtils.toDateOnly(expenditure.items.get(position).getAddDate()));
		// The amount is always drawn in green here, whatever its sign.
		holder.amount.setTextColor(Color.parseColor("#6cc400"));
		holder.amount.setText(expenditure.items.get(position).getValue()+"");
		// When there is no type name (null or the literal text "null") the remark is shown, cut to
		// its first 4 characters when it is longer than that; otherwise the type name is
		// shown as is.
		if(expenditure.items.get(position).getTypeFlagsName()==null||expenditure.items.get(position).getTypeFlagsName().equals("null"))
		{
			String beizhu = expenditure.items.get(position).getBeizhu();
			holder.remark.setText(beizhu.length()>4 ? beizhu.substring(0,4) : beizhu);
		}
		else
		{
			holder.remark.setText(expenditure.items.get(position).getTypeFlagsName());
		}
		return convertView;
	}
}
