/*
 * Feeds the activity's grades list into a list view and shows each grade's class name. The row
 * whose id equals activity.myClassId is drawn in the accent colour, and the others in grey. Each
 * row gets a CategoryClickListener that changes myClassId and redraws the list. Rows are recycled
 * through a CategoryViewHolder kept in the view's tag.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

public class CategoryAdapter extends BaseAdapter {
	final AQ08_FilterClassActivity activity;

	public CategoryAdapter(AQ08_FilterClassActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// A null grades list shows as zero rows, so the list can be set before the data arrives.
		return activity.grades != null ? activity.grades.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.grades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		// The layout is inflated only for a new row. A recycled row reuses the TextView and
		// RelativeLayout already held in its tag.
		if (convertView == null) {
			convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.aq_category, null);
			holder = new CategoryViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.category);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.category_container);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// The title is left as it is when the name is null, so a recycled row may still show the
		// text of its earlier position.
		if(position<activity.grades.size() && activity.grades.get(position).getMyClassName()!=null){
			holder.titleView.setText(activity.grades.get(position).getMyClassName());
		}
		// A new listener is set on every bind because a recycled container may now stand for a
		// different position.
		holder.container.setOnClickListener(new CategoryClickListener(this, position));
		if (activity.myClassId == activity.grades.get(position).getId()) {// 选中
			holder.titleView.setTextColor(Color.parseColor("#32CCB5"));
		} else {
			holder.titleView.setTextColor(Color.parseColor("#999999"));
		}
		return convertView;

	}

}
