/*
 * Lists ExamClassList tags for C13_BeginGuide by name and highlights the one at selectedIndex.
 * updateTags swaps in a new list and selection and then redraws, which is how BeginGuideHandler
 * and GuideTagClickListener move the highlight.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.ExamClassList;

import java.util.List;

public class TagAdapter extends BaseAdapter
{
  final C13_BeginGuide guide;
  private List<ExamClassList> tags;
  
  /**
   * Position drawn as selected; a value outside the list highlights nothing.
   */
  private int selectedIndex;

  public TagAdapter(C13_BeginGuide guide, List tags, int selectedIndex) {
	this.guide = guide;
    this.tags = tags;
    this.selectedIndex = selectedIndex;
  }
  
  public int getCount()
  {
    return this.tags.size();
  }
  
   /**
    * The list is kept by reference, so later changes to the caller's list appear on the next
    * redraw.
    */
   public void updateTags(List<ExamClassList> tags, int selectedIndex)
  {
    this.tags = tags;
    this.selectedIndex = selectedIndex;
    notifyDataSetChanged();
  }
  
   public Object getItem(int position)
  {
    return this.tags.get(position);
  }
  
   public long getItemId(int position)
  {
    return position;
  }
  
   public View getView(int position, View convertView, ViewGroup parent)
  {
    TagViewHolder holder;
    if (convertView == null)
    {
      convertView = this.guide.hostActivity.getLayoutInflater().inflate(R.layout.class_tab_adapter_item, null);
      holder = new TagViewHolder(this);
      holder.tagText = ((TextView)convertView.findViewById(R.id.tag_adapter_view));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TagViewHolder)convertView.getTag();
    }
    holder.tagText.setText(this.tags.get(position).getTagName());
    // Both branches set the text color and the background, since a recycled row may still carry
    // the other state.
    if (this.selectedIndex == position)
    {
      // The selected tag gets white text on the xszn_bg_on drawable.
      holder.tagText.setTextColor(Color.parseColor("#FFFFFF"));
      holder.tagText.setBackgroundResource(R.drawable.xszn_bg_on);
    }
    else
    {
      // Other tags get the normal text color on a white background.
      holder.tagText.setTextColor(this.guide.getResources().getColor(R.color.common_text_normal));
      holder.tagText.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
    return convertView;
  }

}
