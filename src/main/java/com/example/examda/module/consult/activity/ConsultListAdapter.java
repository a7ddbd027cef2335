/*
 * Builds the rows of ConsultListFragment's news list, reading newsList, courseList, groupNewsList
 * and readIds straight from the fragment, so any change to those lists needs notifyDataSetChanged
 * before the list redraws. Each row inflates one layout holding four sections (plain news, course
 * card, three-picture group and image news), and getView shows exactly one of them. In channel -2,
 * positions 2 and 4 are slots that ConsultListCallback fills by inserting placeholder entries,
 * while the content shown there comes from courseList and groupNewsList. The whole row gets a
 * NewsItemClickListener2, and the group section's three parts get their own listeners.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.utils.ListUtils;
import com.bravoza.library.image.ImageLoader;

class ConsultListAdapter extends BaseAdapter {
	
	final ConsultListFragment fragment;
	ConsultListAdapter(ConsultListFragment fragment) {
		this.fragment = fragment;
    }
	
	@Override
	public int getCount() {
		// The placeholder entries inserted for the course and group slots count as ordinary rows.
		return fragment.newsList.size();
	}
	@Override
	public Object getItem(int position)
	{
		return fragment.newsList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder2 viewHolder = null;
		// A recycled row already carries its NewsViewHolder2 in the tag, so lookups run only on
		// inflation.
		if(convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.consult_list_adapter_item, null);
    		viewHolder = new NewsViewHolder2(this, convertView);
    		convertView.setTag(viewHolder); 
		} else {
			viewHolder = (NewsViewHolder2) convertView.getTag();
		}
    	
    	// In a special slot this is the inserted placeholder, used only by the click listener.
    	// Example: page 1 with 6 news and 1 course gets the course inserted at index 2, so
    	// position 2 renders courseList.get(0), the same object as this entry.
    	CourseInfo news = fragment.newsList.get(position);
    	
    	// The same condition is repeated in NewsItemClickListener2, so both must change together
    	// or a course card would open the wrong screen.
    	if (position == 2 && fragment.channelId.equals("-2") && fragment.courseList.size() > 0) {
    		// Every branch sets all four section visibilities because a recycled row may be
    		// showing any section.
    		viewHolder.layoutSingle.setVisibility(View.GONE);
    		viewHolder.layoutCourse.setVisibility(View.VISIBLE);
    		viewHolder.layoutGroup.setVisibility(View.GONE);
    		viewHolder.layoutImageNews.setVisibility(View.GONE);
    		
    		viewHolder.courseTitle.setText(fragment.courseList.get(0).getMyClassName());
    		viewHolder.courseTeacher.setText("主讲人：" + fragment.courseList.get(0).getTeacher());
    		ImageLoader.display(fragment.courseList.get(0).getCoverpic(), viewHolder.courseCover, R.drawable.imformation_moren_advertisement);
    	} else if (position == 4 && fragment.channelId.equals("-2") && fragment.groupNewsList.size() >= 3) {
    		viewHolder.layoutSingle.setVisibility(View.GONE);
    		viewHolder.layoutCourse.setVisibility(View.GONE);
    		viewHolder.layoutGroup.setVisibility(View.VISIBLE);
    		viewHolder.layoutImageNews.setVisibility(View.GONE);
    		
    		// Each cover is a third of itemWidth wide and a quarter of it tall; with itemWidth 960
    		// that is 320 by 240 pixels.
    		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(fragment.itemWidth / 3, fragment.itemWidth / 4);
    		viewHolder.groupCover1.setLayoutParams(param);
    		viewHolder.groupCover2.setLayoutParams(param);
    		viewHolder.groupCover3.setLayoutParams(param);
    		viewHolder.groupTitle1.setText(fragment.groupNewsList.get(0).getSubTitle());
    		viewHolder.groupTitle2.setText(fragment.groupNewsList.get(1).getSubTitle());
    		viewHolder.groupTitle3.setText(fragment.groupNewsList.get(2).getSubTitle());
    		ImageLoader.display(fragment.groupNewsList.get(0).getPicPath(), viewHolder.groupCover1, R.drawable.imformation_moren_advertisement);
    		ImageLoader.display(fragment.groupNewsList.get(1).getPicPath(), viewHolder.groupCover2, R.drawable.imformation_moren_advertisement);
    		ImageLoader.display(fragment.groupNewsList.get(2).getPicPath(), viewHolder.groupCover3, R.drawable.imformation_moren_advertisement);
    		
    		// These listeners read groupNewsList when tapped, not when bound.
    		viewHolder.groupLayout1.setOnClickListener(new FirstNewsClickListener(this));
    		viewHolder.groupLayout2.setOnClickListener(new SecondNewsClickListener(this));
    		viewHolder.groupLayout3.setOnClickListener(new ThirdNewsClickListener(this));
    	} else if (news.getSpecialFlag() == 1) {
    		viewHolder.layoutSingle.setVisibility(View.GONE);
    		viewHolder.layoutCourse.setVisibility(View.GONE);
    		viewHolder.layoutGroup.setVisibility(View.GONE);
    		viewHolder.layoutImageNews.setVisibility(View.VISIBLE);
    		
    		viewHolder.imageNewsTitle.setText(news.getSubTitle());
    		// The subtitle is preferred, and the title is the fallback when the subtitle is null
    		// or empty.
    		if (news.getSubTitle() == null || news.getSubTitle().equals(""))
    			viewHolder.imageNewsTitle.setText(news.getTitle());
    		
    		viewHolder.imageNewsSummary.setText(news.getSummary());
			// substring(5, 10) keeps characters five to nine, so a non-empty date shorter than ten
			// characters throws StringIndexOutOfBoundsException.
			if(news.getAddDate() == null || news.getAddDate().equals("")) {
	   			viewHolder.imageNewsDate.setVisibility(View.GONE);
			} else {
				viewHolder.imageNewsDate.setVisibility(View.VISIBLE);
				//日期去掉年并且格式化为 “04-29”
	    		viewHolder.imageNewsDate.setText(news.getAddDate().substring(5, 10));
			}
    		
    		// The tag shows the topic text when the topic flag is set. The hot check below then
    		// overrides its text and style, and the tag is hidden only when both flags are zero.
    		if(news.getTopicTf() == 0) {
    			viewHolder.imageNewsTag.setVisibility(View.GONE);
			} else {
				viewHolder.imageNewsTag.setVisibility(View.VISIBLE);
				viewHolder.imageNewsTag.setText(fragment.getResources().getString(R.string.consult_list_adapter_text));
			}
        	
        	if(news.getHotTf() == 0) {
    			if(news.getTopicTf() == 0) viewHolder.imageNewsTag.setVisibility(View.GONE);
			} else {
				viewHolder.imageNewsTag.setText(fragment.getResources().getString(R.string.consult_list_adapter_text_2));
				viewHolder.imageNewsTag.setTextColor(fragment.getActivity().getResources().getColor(R.color.common_text_selected));
				viewHolder.imageNewsTag.setBackgroundResource(R.drawable.news_tj_icon);
				viewHolder.imageNewsTag.setVisibility(View.VISIBLE);
			}
        	
        	if(news.getVideoTf() == 0) {
        		viewHolder.imageNewsIcon.setVisibility(View.GONE);
        	} else {
        		viewHolder.imageNewsIcon.setVisibility(View.VISIBLE);
        	}
        	
        	if (news.getPicPath() != null && !news.getPicPath().equals("")) {
    			ImageLoader.display(news.getPicPath(), viewHolder.imageNewsPhoto, R.drawable.imformation_moren_advertisement);
        	} else {
        		// Clearing the drawable keeps a recycled row from showing the previous row's
        		// picture; the image view itself stays visible here.
        		viewHolder.imageNewsPhoto.setImageDrawable(null);
        	}
    	} else {
    		viewHolder.layoutSingle.setVisibility(View.VISIBLE);
    		viewHolder.layoutCourse.setVisibility(View.GONE);
    		viewHolder.layoutGroup.setVisibility(View.GONE);
    		viewHolder.layoutImageNews.setVisibility(View.GONE);
    		
    		viewHolder.title.setText(news.getSubTitle());
        	if (news.getSubTitle() == null || news.getSubTitle().equals(""))
        		viewHolder.title.setText(news.getTitle());
        	
        	// Rows whose id is in readIds get the hint color; the click listener adds ids as rows
        	// are opened.
        	if(ListUtils.contains(fragment.readIds, news.getId()))
        		viewHolder.title.setTextColor(fragment.getResources().getColor(R.color.common_text_hint));
        	else
        		viewHolder.title.setTextColor(fragment.getResources().getColor(R.color.common_text_normal));
        	
        	viewHolder.summary.setText(news.getSummary());
	    	if(news.getAddDate() == null || news.getAddDate().equals("")) {
	    		viewHolder.dateText.setVisibility(View.GONE);
			} else {
				viewHolder.dateText.setVisibility(View.VISIBLE);
				//日期去掉年并且格式化为 “04-29”
	    		viewHolder.dateText.setText(news.getAddDate().substring(5, 10));
			}
	    		
	    	if(news.getTopicTf() == 0) {
	    		viewHolder.tagText.setVisibility(View.GONE);
			} else {
				viewHolder.tagText.setVisibility(View.VISIBLE);
				viewHolder.tagText.setText(fragment.getResources().getString(R.string.consult_list_adapter_text));
			}
	    	
	    	if(news.getHotTf() == 0) {
	    		if(news.getTopicTf() == 0) viewHolder.tagText.setVisibility(View.GONE);
			} else {
				viewHolder.tagText.setText(fragment.getResources().getString(R.string.consult_list_adapter_text_2));
				viewHolder.tagText.setTextColor(fragment.getActivity().getResources().getColor(R.color.common_text_selected));
				viewHolder.tagText.setBackgroundResource(R.drawable.news_tj_icon);
				viewHolder.tagText.setVisibility(View.VISIBLE);
			}
	        
	    	if(news.getVideoTf() == 0) {
	    		viewHolder.tagIcon.setVisibility(View.GONE);
	    	} else {
	    		viewHolder.tagIcon.setVisibility(View.VISIBLE);
	    	}
	    	
	    	// The extra tag is never shown in this list.
	    	viewHolder.extraTag.setVisibility(View.GONE);
	    	
	    	// With no picture the thumbnail is hidden.
	    	if (news.getPicPath() != null && !news.getPicPath().equals("")) {
	    		viewHolder.thumbnail.setVisibility(View.VISIBLE);
    			ImageLoader.display(news.getPicPath(), viewHolder.thumbnail, R.drawable.imformation_moren_advertisement);
        	} else {
	    		viewHolder.thumbnail.setVisibility(View.GONE);
        	}
    	}
    	
		// A new listener per bind captures this position and entry, and the holder is passed so a
		// click can recolor the title at once.
		convertView.setOnClickListener(new NewsItemClickListener2(this, position, news, viewHolder));

		return convertView;
	}
}
