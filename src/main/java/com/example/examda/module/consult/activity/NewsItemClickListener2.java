/*
 * Opens the screen that matches a tapped row, checking the same conditions in the same order as
 * ConsultListAdapter.getView so the target fits the section the row shows. The course slot opens
 * lesson details, and the group slot does nothing because its three parts have their own
 * listeners. Special flag 1 opens the special screen, and any other entry is first marked as read.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.manager.AppManager;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

//资讯列表项的点击事件监听
class NewsItemClickListener2 implements View.OnClickListener {	
	final ConsultListAdapter adapter;
	
	private final NewsViewHolder2 holder;
	private final int position;
	private final CourseInfo news;
	
	NewsItemClickListener2(ConsultListAdapter adapter, int position, CourseInfo news, NewsViewHolder2 holder) {
		this.adapter = adapter;
		this.position = position;
		this.news = news;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View view)
	{
		// This is evaluated against the fragment's lists at tap time, so a refresh between bind
		// and tap can change the outcome.
		if (position == 2 && adapter.fragment.channelId.equals("-2") && adapter.fragment.courseList.size() > 0) {
			Intent intent = new Intent(adapter.fragment.getActivity(), NL01_LessonDetailActivity.class);
			intent.putExtra("bznum", news.getBzId());
			intent.putExtra("fsclassid", news.getFsClassId());
			intent.putExtra("teacherid", "0");
			intent.putExtra("childcid", news.getChildCid());
			intent.putExtra("courseId", news.getCourseId());
			
			// With no area chosen, cityId is sent as an empty string.
			Areas area = !AppManager.getInstance().isAreaEmpty(adapter.fragment.getActivity()) ? AppManager.getInstance().getArea(adapter.fragment.getActivity()) : null;
			intent.putExtra("cityId", area != null ? area.getId() : "");
			adapter.fragment.getActivity().startActivity(intent);
		} else if (position == 4 && adapter.fragment.channelId.equals("-2") && adapter.fragment.groupNewsList.size() >= 3) {
			//组图项的点击由其中各条新闻自己处理
		} else if(news.getSpecialFlag() == 1) {
			Intent intent = new Intent(adapter.fragment.getActivity(), C18_Special.class);
			intent.putExtra("id", news.getId());
			intent.putExtra("title", news.getTitle());
			intent.putExtra("summary", news.getSummary());
			intent.putExtra("picPath", news.getPicPath());
			adapter.fragment.startActivity(intent);		
		} else {
			// The read mark is stored through ConsultRequest and added to readIds, and the title
			// is recolored directly so no rebind is needed; onRefresh reloads the stored marks.
			ConsultRequest request = new ConsultRequest(adapter.fragment.getActivity());
	    	request.markRead(news.getId());
	    	adapter.fragment.readIds.add(news.getId());
	    	holder.title.setTextColor(adapter.fragment.getResources().getColor(R.color.common_text_hint));
	    	
	    	// Flag 0 opens the news detail and flag 2 opens a web page with the content as its
	    	// url; any other flag is only marked read.
	    	if(news.getSpecialFlag() == 0) {
				Intent intent = new Intent(adapter.fragment.getActivity(), IF02_NewsDetailActivity.class);
				intent.putExtra("id", news.getId());
				intent.putExtra("title", news.getTitle());
				intent.putExtra("summary", news.getSummary());
				intent.putExtra("picPath", news.getPicPath());
				adapter.fragment.startActivity(intent);
			} else if(news.getSpecialFlag() == 2) {
				Intent intent = new Intent(adapter.fragment.getActivity(), O04_PublicWebActivity.class);
				intent.putExtra("title", news.getTitle());
				intent.putExtra("url", news.getContent());
				intent.putExtra("type", 3);
				adapter.fragment.startActivity(intent);
			}
		}
	}
}
