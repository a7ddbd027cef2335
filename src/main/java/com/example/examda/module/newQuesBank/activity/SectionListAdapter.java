/*
 * Adapter for the class list in the section popup, backed by the ClassNode list passed in. Each
 * row shows a class name and is selected when it matches the activity's selectedClassIndex or
 * selectedSubClassName. Selected rows get white text on a white background; all others get
 * pinkPop_ text on pink. A click hands the row's position, name and node, plus the activity's
 * section-name view, to SectionClickListener.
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

/**
 * 描述: 列表项数据适配器
 */
class SectionListAdapter extends BaseAdapter {

	private List<ClassNode> items;

	final NQ07_MockExamActivity activity;
	
	public SectionListAdapter(NQ07_MockExamActivity activity,
			List<ClassNode> list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (items != null) {
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		ClassNode Object = null;
		if (items != null) {
			Object = items.get(position);
		}
		return Object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_pop_section_tree, null);

		}

		ClassNode item = null;
		if (items != null) {
			item = items.get(position);
		}

		// Pink is set before the null check, so a recycled row with no item loses any earlier
		// highlight.
		view.setBackgroundColor(activity.getResources().getColor(R.color.pink));

		// This view comes from the activity, not from the row, and may be null; the click handler
		// checks for that.
		TextView sectionText = (TextView) activity
				.findViewById(R.id.newDs20_tv_section_name);

		if (item != null) {
			final String name = item.getClassName();

			TextView nameText = (TextView) view
					.findViewById(R.id.tv_nPopClassTrees_name);
			// Either test selects a row, so the row at selectedClassIndex and another row whose
			// name equals selectedSubClassName can both appear selected.
			boolean isSelect = (activity.selectedClassIndex == position)
					|| (name.equals(activity.selectedSubClassName));

			if (nameText != null) {
				nameText.setText(name);
				if (isSelect)
					nameText.setTextColor(activity.getResources().getColor(
							R.color.white));
				else
					nameText.setTextColor(activity.getResources().getColor(
							R.color.pinkPop_));
			}

			view.setBackgroundColor(isSelect ? activity.getResources().getColor(
					android.R.color.white) : activity.getResources().getColor(
					R.color.pink));

			view.setOnClickListener(new SectionClickListener(this, position, name, item, sectionText));
		}

		return view;
	}
}
