/*
 * Supplies the rows of the mock-exam filter popup from one of three lists chosen by mode: class
 * nodes, integers or areas. getCount and getItem read only the current mode's list, giving 0 rows
 * or null when it is unset. getView highlights a row by comparing it with the text shown in the
 * activity's header TextViews, or with selectedClassName for classes. It then attaches a
 * FilterItemClickListener that writes the choice back. bindViews supplies the ListView and panel
 * that listener uses when a class drills into its children.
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
import com.example.examda.entitys.Areas;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

// 试卷分类筛选适配器
class FilterListAdapter extends BaseAdapter {

	final NQ07_MockExamActivity activity;
	List<ClassNode> papers;
	List<Integer> numbers;
	List<Areas> areas;
	/**
	 * Set only through bindViews. The click listener swaps listView's adapter and reveals panel
	 * when a class row has children.
	 */
	LinearLayout panel;
	ListView listView;

	// 3种类型的列表条目，0：试卷分类条目，1：数字条目，2：地区条目
	int mode;

	public FilterListAdapter(NQ07_MockExamActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public void bindViews(ListView listView, LinearLayout panel) {
		this.listView = listView;
		this.panel = panel;
	}

	public void setPapers(List<ClassNode> papers) {
		this.papers = papers;
	}

	public void setNumbers(List<Integer> numbers) {
		this.numbers = numbers;
	}

	public void setAreas(List<Areas> areas) {
		this.areas = areas;
	}

	/**
	 * A mode outside 0 to 2 yields no rows.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (mode == 0) {
			if (papers != null)
				count = papers.size();
		} else if (mode == 1) {
			if (numbers != null)
				count = numbers.size();
		} else if (mode == 2) {
			if (areas != null)
				count = areas.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object o = null;
		if (mode == 0) {
			if (papers != null)
				o = papers.get(position);
		} else if (mode == 1) {
			if (numbers != null)
				o = numbers.get(position);
		} else if (mode == 2) {
			if (areas != null)
				o = areas.get(position);
		}
		return o;
	}

	/**
	 * The position doubles as the id, so ids are not stable across list changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Package-level hook that FilterItemClickListener calls to rebind rows after a selection
	 * changes.
	 */
	final void refresh() {
		notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.chapter_list_adapter_view, null);
		}
		// Reset on every bind because convertView may be a recycled row that was highlighted
		// earlier.
		convertView.setBackgroundColor(activity.getResources().getColor(
				R.color.common_bg));
		TextView tvItem = (TextView) convertView
				.findViewById(R.id.question_classText);
		// 是否选中
		boolean selected = false;
		// Looked up on each bind. These headers hold the current selection text and are passed to
		// the click listener so it can update them.
		TextView paperView = (TextView) activity
				.findViewById(R.id.question_selectedPaper);
		TextView numberView = (TextView) activity
				.findViewById(R.id.question_selectedNumber);
		TextView areaView = (TextView) activity
				.findViewById(R.id.question_selectedArea);

		if (mode == 0) {
			ClassNode item = null;
			if (papers != null)
				item = papers.get(position);
			String title = "";
			if (item != null)
				title = item.getClassName();
			String selectedPaperName = "";
			if (paperView != null)
				selectedPaperName = paperView.getText().toString();
			// Selected when the header still shows the filter_list_adapter_text placeholder and
			// this is row 0, or when the row's name equals selectedClassName.
			if ((activity.getString(R.string.filter_list_adapter_text)
					.equals(selectedPaperName) && position == 0)
					|| title.equals(activity.selectedClassName)) {
				selected = true;
			}
			if (title != null) {
				tvItem.setText(title);
				tvItem.setTextColor(selected ? activity.getResources().getColor(R.color.common_color)
						: activity.getResources().getColor(R.color.common_text_normal));
			}

			// 箭头指示
			ImageView indicator = (ImageView) convertView
					.findViewById(R.id.question_indicatorArraw);
			indicator
					.setImageResource(selected ? R.drawable.icon_chose_arrow_sel
							: R.drawable.icon_chose_arrow_nor);
			// The arrow shows only for classes with children, the rows that drill down instead of
			// committing.
			if (item != null && item.getChildren() != null
					&& item.getChildren().size() > 0)
				indicator.setVisibility(View.VISIBLE);
			else
				indicator.setVisibility(View.GONE);

			convertView.setBackgroundColor(selected ? activity.getResources()
					.getColor(android.R.color.white)
					: activity.getResources().getColor(
							R.color.common_bg));
		} else if (mode == 1) {
			int num = 0;
			if (numbers != null)
				num = numbers.get(position);
			tvItem.setText(num + "");
			String selectedNumber = "";
			if (numberView != null) {
				selectedNumber = numberView.getText().toString();
			}
			// && binds tighter than ||, so selection means either of two things. One is row 0
			// while the header shows the filter_list_adapter_text_2 placeholder. The other is a
			// header showing something else whose text parses to this number. With header "20",
			// num 20 selects and num 10 does not. The header text must be a plain integer here,
			// since parseInt throws otherwise.
			selected = position == 0
					&& selectedNumber.equals(activity
							.getString(R.string.filter_list_adapter_text_2))
					|| !selectedNumber
							.equals(activity
									.getString(R.string.filter_list_adapter_text_2))
					&& num == Integer.parseInt(selectedNumber);
			convertView
					.setBackgroundColor(selected ? activity.getResources()
							.getColor(android.R.color.white) : activity
							.getResources().getColor(
									R.color.common_bg));
		} else {
			Areas area = null;
			if (areas != null)
				area = areas.get(position);
			String selectedArea = "";
			if (areaView != null)
				selectedArea = areaView.getText().toString();
			String areaName = "";
			if (area != null)
				areaName = area.getAreaName();
			if (area != null)
				tvItem.setText(areaName);
			// Row 0 is highlighted regardless of the header, in addition to the row whose name
			// matches it.
			selected = areaName.equals(selectedArea) || position == 0;
			convertView
					.setBackgroundColor(selected ? activity.getResources()
							.getColor(android.R.color.white) : activity
							.getResources().getColor(
									R.color.common_bg));
		}
		// A new listener per bind carries this row's position, so a recycled view acts on its
		// current row.
		convertView.setOnClickListener(new FilterItemClickListener(this, position, paperView, numberView, areaView));
		return convertView;
	}
	
}
