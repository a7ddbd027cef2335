/*
 * Opens the news detail screen for the third entry of the fragment's groupNewsList, passing its
 * news id, title, summary and picture path. The entry is read at tap time, so the list must still
 * hold at least three items then.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

//组图新闻中第三条的点击事件监听
class ThirdNewsClickListener implements View.OnClickListener {
	
	final ConsultListAdapter adapter;
	ThirdNewsClickListener(ConsultListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.fragment.getActivity(), IF02_NewsDetailActivity.class);
		intent.putExtra("id", adapter.fragment.groupNewsList.get(2).getNewsId());
		intent.putExtra("title", adapter.fragment.groupNewsList.get(2).getTitle());
		intent.putExtra("summary", adapter.fragment.groupNewsList.get(2).getSummary());
		intent.putExtra("picPath", adapter.fragment.groupNewsList.get(2).getPicPath());
		adapter.fragment.startActivity(intent);
	}
}
