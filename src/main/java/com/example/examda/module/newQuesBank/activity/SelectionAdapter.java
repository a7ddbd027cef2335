/*
 * Serves one popup list in two modes. Mode 0 lists ClassNode chapters and mode 1 lists option maps
 * keyed by "title". Data and the child list views are supplied through setters. Row highlighting
 * is worked out from the activity's tab texts and selection fields. Each tap goes to a
 * SelectionItemClick, which uses this adapter's listView and container to open a chapter's
 * children.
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

class SelectionAdapter extends BaseAdapter {
	public SelectionAdapter(NQ20_QuestErrorActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	final NQ20_QuestErrorActivity activity;
	/**
	 * Set through setViews; SelectionItemClick uses them to show or hide the child chapter list.
	 */
	LinearLayout container;
	List<ClassNode> chapterList;
	ArrayList<HashMap<String, Object>> optionList;
	ListView listView;
	/**
	 * 0 lists chapters and 1 lists options; any other value gives zero rows.
	 */
	int mode;

	/**
	 * The lists are held by reference, so call this after changing them or after changing the
	 * selection fields on the activity.
	 */
	final void refresh() {
		notifyDataSetChanged();
	}

	public void setViews(ListView mListView, LinearLayout mContainer) {
		this.listView = mListView;
		this.container = mContainer;
	}

	public void setChapters(List<ClassNode> chapterList) {
		this.chapterList = chapterList;
	}

	public void setOptions(ArrayList<HashMap<String, Object>> optionList) {
		this.optionList = optionList;
	}

	@Override
	public int getCount() {
		int count = 0;

		if (mode == 0) {
			count = chapterList != null ? chapterList.size() : count;
		} else if (mode == 1) {
			count = optionList != null ? optionList.size() : count;
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;

		if (mode == 0) {
			item = chapterList != null ? chapterList.get(position) : null;
		} else if (mode == 1) {
			// In mode 1 the item is the option's "title" value, not the whole map.
			item = optionList != null ? optionList.get(position).get("title") : null;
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
		if (convertView == null)
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
							R.layout.nq20_item_quest_type_spinner, null);
		// The background is reset first because a recycled view still carries the previous row's
		// colour.
		convertView.setBackgroundColor(activity.getResources().getColor(R.color.ucolor_EEEEEE));
		TextView textView = (TextView) convertView.findViewById(R.id.txt_quest_type_spinner_title);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.nq20_img_new);

		if (mode == 0) {
			ClassNode classNode = chapterList != null ? chapterList.get(position) : null;
			String name = classNode != null ? classNode.getClassName() : "";
			// In mode 0 a row is selected if its name equals the chapter tab text while
			// selectedClassIndex is 0, or if it equals selectedGroupName. For example,
			// selectedGroupName "Math" highlights the Math row at any index.
			boolean isSelected = (name.equals(activity.tabView1 != null ? activity.tabView1.getText().toString() : "") && activity.selectedClassIndex == 0)
					|| name.equals(activity.selectedGroupName);
			if (name != null) {
				textView.setText(name);
				textView.setTextColor(isSelected ? activity.getResources().getColor(R.color.txt_666666)
						: activity.getResources().getColor(R.color.txt_242424));
			}
			ImageView mImageView = (ImageView) convertView.findViewById(R.id.nq20_img_forward);
			mImageView.setImageResource(isSelected ? R.drawable.nq20_icon_cheak : R.drawable.nq20_icon_uncheak);
			// The forward arrow is shown only for chapters that have children.
			if (classNode != null && classNode.getChildren() != null && classNode.getChildren().size() > 0) {
				mImageView.setVisibility(View.VISIBLE);
			} else {
				mImageView.setVisibility(View.GONE);
			}
			convertView.setBackgroundColor(isSelected ? activity.getResources().getColor(android.R.color.white)
					: activity.getResources().getColor(R.color.ucolor_EEEEEE));

		} else if (mode == 1) {
			textView.setText(optionList.get(position).get("title") + "");
			// The "new" icon is shown only on the option titled with the nq2_old_exam string.
			if (optionList.get(position).get("title").equals(activity.getString(R.string.nq2_old_exam))) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}
			String text = activity.tabView2 != null ? activity.tabView2.getText().toString() : "";
			// When the practice tab shows the zhenti string, row 0 is selected. Otherwise the row
			// whose title equals the tab text is selected; for example, tab text equal to the tiku
			// string selects the row with that title.
			boolean isSelected = (position == 0 && text.equals(activity.getString(R.string.nq1_str_practice_zhenti))) ||
					(!text.equals(activity.getString(R.string.nq1_str_practice_zhenti)) && optionList.get(position).get("title").equals(text));
			textView.setTextColor(isSelected ? activity.getResources().getColor(R.color.txt_666666)
					: activity.getResources().getColor(R.color.txt_242424));
			convertView.setBackgroundColor(isSelected ? activity.getResources().getColor(android.R.color.white)
					: activity.getResources().getColor(R.color.ucolor_EEEEEE));
		}

		// A new listener is attached on each bind, carrying this row's view and position.
		convertView.setOnClickListener(new SelectionItemClick(this, convertView, position));
		return convertView;
	}
}
