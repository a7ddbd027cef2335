/*
 * Backs the filter popup of NQ21_FavListActivity in one of two modes fixed at construction: mode 0
 * lists ClassNode classes from setItems, and mode 1 lists title maps from setTitleItems. Each
 * row's highlight is recomputed on bind from the activity's tab texts and selection fields. Each
 * bound row gets a FilterItemClickListener2 that updates those fields. setViews must be called
 * before a mode 0 tap on a class with children, because the listener swaps that list's adapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class FilterListAdapter2 extends BaseAdapter {

	/**
	 * A value other than 0 or 1 makes getCount return 0, so the list stays empty.
	 */
	int mode=0;
	
	List<ClassNode> items;
	/**
	 * Each map's "title" entry is the row text, and getItem returns that entry rather than the
	 * map.
	 */
	ArrayList<HashMap<String, Object>> titleItems;
	ListView listView;
	LinearLayout footerLayout;
	final NQ21_FavListActivity activity;
	
	public FilterListAdapter2(NQ21_FavListActivity activity,int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	/**
	 * Called by the click listener after a selection change so that the visible rows are rebound
	 * with the new highlight.
	 */
	final void refresh(){
		notifyDataSetChanged();
	}

	public void setViews(ListView listView,LinearLayout footerLayout) {
		this.listView=listView;
		this.footerLayout=footerLayout;
	}
	
	public void setItems(List<ClassNode> items) {
		this.items = items;
	}
	
	public void setTitleItems(ArrayList<HashMap<String, Object>> items) {
		this.titleItems = items;
	}

	@Override
	public int getCount() {
		int count = 0 ;
		if (mode==0) {
			if (items!=null) {
				count = items.size();
			}
		} else if(mode==1){
			if (titleItems != null) {
				count = titleItems.size();
			}
		}
		
		
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		if (mode==0) {
			if (items!=null) {
				object = items.get(position);
			}
		}
		else if(mode==1)
		{
			if (titleItems!=null) {
				object = titleItems.get(position).get("title");
			}
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * mode 0 显示章节列表，mode 1 显示标题列表；选中项为白色背景并高亮标题
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
					activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nq20_filter_item, null);
		}
		
		// Reset to the unselected background first, so a recycled view starts neutral before the
		// mode branch decides.
		convertView.setBackgroundColor(activity.getResources().getColor(R.color.filter_item_bg));
		
		TextView textView = (TextView) convertView.findViewById(R.id.item_title);
		if (mode==0) {
			ClassNode item=null;
			if (items!=null) {
				item = items.get(position);
			}
			
			String title = "";
			if (item != null) {
				title = item.getClassName();
			}
			
			String currentTitle = "";
			if (activity.tabView1 != null) {
				currentTitle = activity.tabView1.getText().toString();
			}
			// Selected when the name equals tabView1's text while selectedClassIndex is 0, or
			// equals extraLabel; e.g. a tab showing "Ch1" with index 0 highlights the "Ch1" row.
			boolean selected = (title.equals(currentTitle) && activity.selectedClassIndex == 0) || title.equals(activity.extraLabel);
			if (title != null) {
				textView.setText(title);
				//为当前item设置不同的颜色（与其他item相区别）
				textView.setTextColor(
						selected ? activity.getResources().getColor(R.color.orange) 
								: activity.getResources().getColor(R.color.common_text5));
			}
			
			ImageView indicator = (ImageView) convertView.findViewById(R.id.item_indicator);
			indicator.setImageResource(
					selected ? R.drawable.popup_arrow_oragne : R.drawable.popup_arrow_gray);
			
			// The arrow shows only for classes with at least one child, which are the rows a tap
			// drills into.
			if (item!=null && item.getChildren()!=null && item.getChildren().size()>0) {
				indicator.setVisibility(View.VISIBLE);
			} else {
				indicator.setVisibility(View.GONE);
			}
			
			convertView.setBackgroundColor(selected ? 
					activity.getResources().getColor(android.R.color.white) 
					: activity.getResources().getColor(R.color.filter_item_bg));
			
		}
		else if(mode==1)
		{
			String title = "" + titleItems.get(position).get("title");
			
			String currentTitle = "";
			if (activity.tabView2 != null) {
				currentTitle = activity.tabView2.getText().toString();
			}
			
			textView.setText(title);
			
			// While tabView2 shows the nq06_undo_questions text, only row 0 is highlighted;
			// otherwise the row whose title equals the tab text is.
			boolean selected = (position == 0 && currentTitle.equals(activity.getString(R.string.nq06_undo_questions))) 
					|| (!currentTitle.equals(activity.getString(R.string.nq06_undo_questions)) && titleItems.get(position).get("title").equals(currentTitle));
			
			//为当前item设置不同的颜色（与其他item相区别）
			textView.setTextColor(selected ? activity.getResources().getColor(R.color.orange) : activity.getResources().getColor(R.color.common_text5));
			
			convertView.setBackgroundColor(selected ? activity.getResources().getColor(android.R.color.white) : activity.getResources().getColor(R.color.filter_item_bg));
			
		}
		
		// A new listener is created on each bind so it captures this row's current position and
		// view.
		convertView.setOnClickListener(new FilterItemClickListener2(this, convertView, position));
		
		return convertView;
	}

}
