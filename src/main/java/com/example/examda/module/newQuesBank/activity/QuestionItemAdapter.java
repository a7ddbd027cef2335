/*
 * Lists the children of a tapped category in the popup's second-level list. Each row shows the
 * node's name and is highlighted, with blue text on white, when its position equals
 * activity.subIndex. Each row also gets an ItemSelectListener bound to that node and title. A null
 * list shows as empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

// 试题二级分类adapter
class QuestionItemAdapter extends BaseAdapter {
	final NQ17_DoQuesRecordActivity activity;
	private List<ClassNode> items;
	
	/**
	 * The list's elements are read as ClassNode in getView.
	 */
	public QuestionItemAdapter(NQ17_DoQuesRecordActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater)
					activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_single_text, null);
		}
		ClassNode item = items != null ? items.get(position) : null;
		
		// With a null item the view is returned as it came, with no new text or listener.
		if(item != null) {
			String title = item.getName();
			TextView tv_title = (TextView) convertView.
					findViewById(R.id.list_item_text);
			
			// A row also counts as selected when its name is empty. For example, with subIndex 2
			// the third row is highlighted, along with any row whose name is empty.
			boolean isSelected = activity.subIndex == position ||
					title.equals("");
			if(tv_title != null) {
				tv_title.setText(title);
				tv_title.setTextColor(isSelected ?  activity.getResources().
					getColor(R.color.dark_blue) : activity.getResources().
					getColor(R.color.black));
			}
			convertView.setBackgroundColor(isSelected ? activity.getResources().
					getColor(android.R.color.white) : activity.getResources().
					getColor(R.color.cfd_cfe_cff));
			convertView.setOnClickListener(new ItemSelectListener(this, position,
					item, title));
		}
		
		return convertView;
	}
		
}
