/*
 * Backs the filter popup list in one of two modes fixed at construction. Mode 0 lists ClassNode
 * categories, and mode 1 lists menu item maps whose "title" value is shown. A row is highlighted
 * when it matches the activity's current filter state, read from filterTabView0 or filterTabView1,
 * groupIndex and lastQuery. Each bound row gets a FilterMenuClickListener that holds this adapter,
 * the row view and its position. bindViews must be called first to supply the list view and
 * sublist container that the listener uses for the second-level list.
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

// 菜单adapter
class FilterMenuAdapter extends BaseAdapter {
	final NQ17_DoQuesRecordActivity activity;
	/**
	 * 0 selects categories and 1 selects menuItems. Any other value makes getCount return 0, so
	 * the list is empty.
	 */
	int mode;
	/**
	 * The click listener installs a QuestionItemAdapter of subcategories on this list view.
	 */
	ListView listView;
	LinearLayout subListContainer;
	List<ClassNode> categories;
	ArrayList<HashMap<String, Object>> menuItems;
	
	public FilterMenuAdapter(NQ17_DoQuesRecordActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;
	}

	final void refresh() {
		this.notifyDataSetChanged();
	}
	
	public void bindViews(ListView listView, LinearLayout subListContainer) {
		this.listView = listView;
		this.subListContainer = subListContainer;
	}
	
	public void setCategories(List<ClassNode> categories) {
		this.categories = categories;
	}
	
	public void setMenuItems(ArrayList<HashMap<String, Object>> menuItems) {
		this.menuItems = menuItems;
	}
	
	@Override
	public int getCount() {
		int size = 0;
		if(mode == 0) {						
			size = categories != null ? categories.size() : 0;
		} else if(mode == 1) {
			size = menuItems != null ? menuItems.size() : 0;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		if(mode == 0) {
			item = categories != null ? categories.get(position) : null;			
		} else if(mode == 1) {
			// In mode 1 the item is the row's title value, not the whole map.
			item = menuItems != null ? menuItems.get(position).get("title") : null;			
		}
		
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and a new row is inflated only when none is given.
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
					activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_single_text, null);
		}
		// The default background is set first because a recycled view may still carry an earlier
		// highlight. The mode branches below overwrite it.
		convertView.setBackgroundColor(activity.getResources().
				getColor(R.color.cfd_cfe_cff));
		TextView tv_title = (TextView) convertView.
				findViewById(R.id.list_item_text);		
		ImageView arrow = (ImageView) convertView.
				findViewById(R.id.dq_category_arrow);			
		if(mode == 0) {
			ClassNode item = categories != null ?
					categories.get(position) : null;
			String title = item != null ? item.getName() : "";
			
			String subTitle = activity.filterTabView0 != null ? activity.filterTabView0.getText().toString() : "";
			// A category counts as selected if its name equals the first tab's text while
			// groupIndex is 0, or if it equals lastQuery. For example, with lastQuery "A" the row
			// named "A" is highlighted whatever groupIndex is.
			boolean isSelected = (title.equals(subTitle) && activity.groupIndex == 0)
					|| title.equals(activity.lastQuery);
			
			if(title != null) {					
				tv_title.setText(title);
				tv_title.setTextColor(isSelected ?  activity.getResources().
						getColor(R.color.dark_blue) : activity.getResources().
						getColor(R.color.black));
			}					
			ImageView subArrow = (ImageView) convertView.
					findViewById(R.id.dq_category_arrow_sub);
			subArrow.setImageResource(isSelected ? 
					R.drawable.arrow_right_blue : R.drawable.arrow_right_black);
			
			// The sub-arrow appears only for categories with at least one child.
			if(item != null && item.getChildren() != null &&
					item.getChildren().size() > 0) {
				subArrow.setVisibility(View.VISIBLE);					
			} else {
				subArrow.setVisibility(View.GONE);
			}						
			convertView.setBackgroundColor(isSelected ? activity.getResources().
					getColor(android.R.color.white) : activity.getResources().
					getColor(R.color.cfd_cfe_cff));
		} else if(mode == 1) {	
			// The arrow is shown only beside the row titled with the exchangeVIPSingleFeatureName
			// string.
			if(menuItems.get(position).get("title").
                    equals(activity.getString(R.string.exchangeVIPSingleFeatureName))) {
				arrow.setVisibility(View.VISIBLE);
			} else {
				arrow.setVisibility(View.GONE);				
			}
			tv_title.setText(menuItems.get(position)
					.get("title") + "");
			String currEF = activity.filterTabView1 != null ? 
					activity.filterTabView1.getText().toString() : "";
			// While the second tab still shows the default testTypeFilterTitle, row 0 is
			// highlighted. Otherwise the row whose title equals the tab text is highlighted. For
			// example, with the tab reading the mock exam name, only that row turns white.
			boolean isSelected = (position == 0 && 
					currEF.equals(activity.getString(R.string.testTypeFilterTitle))) 
			|| (!currEF.equals(activity.getString(R.string.testTypeFilterTitle)) &&
                    menuItems.get(position).get("title").equals(currEF));
			convertView.setBackgroundColor(isSelected ? activity.getResources().
					getColor(android.R.color.white) : activity.getResources().
					getColor(R.color.cfd_cfe_cff));
		}
		// 菜单点击事件
		convertView.setOnClickListener(new FilterMenuClickListener(this,
				convertView, position));
		
		return convertView;
	}
	
}
