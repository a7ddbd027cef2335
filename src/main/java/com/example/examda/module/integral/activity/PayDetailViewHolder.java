/*
 * Holds the remark, amount and time text views of one pay detail row, found once when the row is
 * inflated.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

//支出明细项目
public class PayDetailViewHolder {
	final PayDetailAdapter adapter;
	public TextView remark,amount;
	
	public TextView time;
	
	public PayDetailViewHolder(PayDetailAdapter adapter, View v)
	{
		this.adapter = adapter;
		remark = (TextView)v.findViewById(R.id.ex_remark);
		amount = (TextView)v.findViewById(R.id.ex_amount);
		time = (TextView)v.findViewById(R.id.ex_time);
	}

}
