package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.utils.ListUtils;

class NewsAdapter extends BaseAdapter
{
  final ClassTagFragment fragment;
  
  NewsAdapter(ClassTagFragment paramClassTagFragment) {
	this.fragment = paramClassTagFragment;
  }
  
  public int getCount()
  {
    return this.fragment.newsItems.size();
  }
  
   public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
   public Object getItem(int paramInt)
  {
    return this.fragment.newsItems.get(paramInt);
  }
  
   public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    NewsViewHolder localNewsViewHolder;
    if (paramView == null)
    {
      paramView = this.fragment.getActivity().getLayoutInflater().inflate(2130903097, null);
      localNewsViewHolder = new NewsViewHolder( this, paramView);
      paramView.setTag(localNewsViewHolder);
    }
    else
    {
      localNewsViewHolder = (NewsViewHolder)paramView.getTag();
    }
    CourseInfo localCourseInfo = this.fragment.newsItems.get(paramInt);
    localNewsViewHolder.titleView.setText(localCourseInfo.getTitle());
    if (localCourseInfo.getTitle().equals("")) {
      localNewsViewHolder.titleView.setText(localCourseInfo.getSubTitle());
    }
    if (ListUtils.contains(this.fragment.readIds, localCourseInfo.getId())) {
      localNewsViewHolder.titleView.setTextColor(this.fragment.getResources().getColor(R.color.common_text_hint));
    } else {
      localNewsViewHolder.titleView.setTextColor(this.fragment.getResources().getColor(R.color.common_text_normal));
    }
    localNewsViewHolder.summaryView.setText(localCourseInfo.getSummary());
    return paramView;
  }
}
