/*
 * Feeds the activity's subjects list into a list view as a column of class names. The row at
 * activity.gradeIndex gets white text on the grid_background_1 drawable, and the other rows get
 * gray text on white. A tap on a row goes to FilterItemClickListener, which changes gradeIndex and
 * classId and starts a new request.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class FilterClassAdapter extends BaseAdapter {
	final AQ08_FilterClassActivity activity;

	public FilterClassAdapter(AQ08_FilterClassActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// A null subjects list gives zero rows. getItem and getView are only called for positions
		// below this count.
		return activity.subjects != null ? activity.subjects.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterClassViewHolder holder = null;
		// A row is inflated only when convertView is null. Otherwise its FilterClassViewHolder
		// comes back from the tag.
		if (convertView == null) {
			convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.aq_item_category, null);
			holder = new FilterClassViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_category);
			holder.container = (LinearLayout) convertView.findViewById(R.id.item_category_container);
			convertView.setTag(holder);
		} else {
			holder = (FilterClassViewHolder) convertView.getTag();
		}
		holder.titleView.setText(activity.subjects.get(position).getClassCName());
		// The listener is replaced on each bind so a recycled row reports its current position.
		holder.container.setOnClickListener(new FilterItemClickListener(this, position));
		// Selection here is by position, not by id. For example, with gradeIndex 2, only the third
		// row is highlighted, and a later reorder of subjects would move the highlight.
		if (activity.gradeIndex == position) {// 选中
			holder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
			holder.titleView.setBackgroundResource(R.drawable.grid_background_1);
		} else {
			holder.titleView.setTextColor(activity.getResources().getColor(R.color.gray));
			holder.titleView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		return convertView;

	}

}
