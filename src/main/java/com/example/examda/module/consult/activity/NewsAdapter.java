/*
 * Renders ClassTagFragment.newsItems as rows and reads the list live, so calling
 * notifyDataSetChanged after each load or read mark is enough to refresh. Each row shows the
 * title, or the subtitle when the title is empty, plus the summary. Items whose id is in readIds
 * are drawn in the hint color instead of the normal one.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.utils.ListUtils;

class NewsAdapter extends BaseAdapter
{
  final ClassTagFragment fragment;
  
  NewsAdapter(ClassTagFragment fragment) {
	this.fragment = fragment;
  }
  
  public int getCount()
  {
    return this.fragment.newsItems.size();
  }
  
   public long getItemId(int position)
  {
    return position;
  }
  
   public Object getItem(int position)
  {
    return this.fragment.newsItems.get(position);
  }
  
   public View getView(int position, View convertView, ViewGroup parent)
  {
    NewsViewHolder holder;
    // A recycled row keeps its NewsViewHolder in the view tag, so only new rows are inflated.
    if (convertView == null)
    {
      convertView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.news_adapter_item, null);
      holder = new NewsViewHolder( this, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (NewsViewHolder)convertView.getTag();
    }
    CourseInfo courseInfo = this.fragment.newsItems.get(position);
    holder.titleView.setText(courseInfo.getTitle());
    if (courseInfo.getTitle().equals("")) {
      holder.titleView.setText(courseInfo.getSubTitle());
    }
    // The color is set on both branches because a recycled row would otherwise keep the color of
    // the row it last showed.
    if (ListUtils.contains(this.fragment.readIds, courseInfo.getId())) {
      holder.titleView.setTextColor(this.fragment.getResources().getColor(R.color.common_text_hint));
    } else {
      holder.titleView.setTextColor(this.fragment.getResources().getColor(R.color.common_text_normal));
    }
    holder.summaryView.setText(courseInfo.getSummary());
    return convertView;
  }
}
