package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.entitys.ExamClassList;

import java.util.List;

public class TagAdapter extends BaseAdapter
{
  final C13_BeginGuide guide;
  private List<ExamClassList> tags;
  
  private int selectedIndex;

  public TagAdapter(C13_BeginGuide paramC13_BeginGuide, List paramList, int paramInt) {
	this.guide = paramC13_BeginGuide;
    this.tags = paramList;
    this.selectedIndex = paramInt;
  }
  
  public int getCount()
  {
    return this.tags.size();
  }
  
   public void updateTags(List<ExamClassList> paramList, int paramInt)
  {
    this.tags = paramList;
    this.selectedIndex = paramInt;
    notifyDataSetChanged();
  }
  
   public Object getItem(int paramInt)
  {
    return this.tags.get(paramInt);
  }
  
   public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
   public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TagViewHolder localTagViewHolder;
    if (paramView == null)
    {
      paramView = this.guide.hostActivity.getLayoutInflater().inflate(2130903094, null);
      localTagViewHolder = new TagViewHolder(this);
      localTagViewHolder.tagText = ((TextView)paramView.findViewById(R.id.tag_adapter_view));
      paramView.setTag(localTagViewHolder);
    }
    else
    {
      localTagViewHolder = (TagViewHolder)paramView.getTag();
    }
    localTagViewHolder.tagText.setText(this.tags.get(paramInt).getTagName());
    if (this.selectedIndex == paramInt)
    {
      localTagViewHolder.tagText.setTextColor(Color.parseColor("#FFFFFF"));
      localTagViewHolder.tagText.setBackgroundResource(2130839200);
    }
    else
    {
      localTagViewHolder.tagText.setTextColor(this.guide.getResources().getColor(R.color.common_text_normal));
      localTagViewHolder.tagText.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
    return paramView;
  }

}
