/*
 * Holds the remark, amount and time text views of one expenditure row, so the adapter looks them
 * up only once per inflated view.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

//支出明细项目
public class ExpenditureViewHolder {
	final IntegralExpenditureAdapter adapter;
	public TextView remark,amount;
	
	public TextView time;
	
	public ExpenditureViewHolder(IntegralExpenditureAdapter adapter,View v)
	{
		this.adapter = adapter;
		remark = (TextView)v.findViewById(R.id.ex_remark);
		amount = (TextView)v.findViewById(R.id.ex_amount);
		time = (TextView)v.findViewById(R.id.ex_time);
	}

}
