/*
 * Binds a list of ExamClassList entries to tab rows, showing each entry's tag name and
 * highlighting the row at selectedIndex. The owning ClassTagFragment supplies the inflater and
 * resources, so rows can only be built while it is attached to an activity. updateData replaces
 * the list and the selection together and then triggers a rebind.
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

public class ClassTabAdapter extends BaseAdapter{
	final ClassTagFragment fragment;
	private List<ExamClassList> classes;
	private int selectedIndex;
	
	public ClassTabAdapter(ClassTagFragment fragment, List<ExamClassList> classes, int selectedIndex)
	{
		this.fragment = fragment;
		this.classes = classes;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return classes.size();
	}
	
	public void updateData(List<ExamClassList> classes, int index)
	{
		this.classes = classes;
		// An index outside 0 to getCount() - 1, such as -1, leaves every row unhighlighted.
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassTabHolder holder = null;  
	       
        // A recycled row carries its holder in the view tag, so the view lookup runs once per
        // inflated row.
        if(convertView == null) {  
            convertView = fragment.getActivity().getLayoutInflater().inflate(  
            		R.layout.class_tab_adapter_item, null);  
            holder = new ClassTabHolder(this);  
            holder.nameView = (TextView)convertView.findViewById(R.id.txt_tab_name);
              
            convertView.setTag(holder);  
        } else {  
            holder = (ClassTabHolder) convertView.getTag();  
        }  
              
        holder.nameView.setText(classes.get(position).getTagName());
        
        // Both branches set the text color and the background because a recycled row may still
        // carry the previous row's styling.
        if(selectedIndex == position){  
            holder.nameView.setTextColor(Color.parseColor("#e13b29")); 
            holder.nameView.setBackgroundResource(R.drawable.xszn_bg_on);
        }else{
            holder.nameView.setTextColor(fragment.getResources().getColor(R.color.common_text_normal)); 
            holder.nameView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }  
              
        return convertView;  
	}
}
