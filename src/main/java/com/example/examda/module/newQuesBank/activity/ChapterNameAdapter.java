/*
 * Binds child chapter nodes to rows in the error-question screen's chapter popup. A row is
 * highlighted when its position equals the activity's selectedChapterIndex or its name is empty.
 * Tapping a row goes through a ChapterRowClick built from that row's position, node and name.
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

class ChapterNameAdapter extends BaseAdapter {

	/**
	 * The raw List is stored as List<ClassNode> without a check, so it must hold only ClassNode
	 * items.
	 */
	public ChapterNameAdapter(NQ20_QuestErrorActivity nq20QuestErrorActivity, List chapters) {

		activity = nq20QuestErrorActivity;
		this.chapters = chapters;
	}

	final NQ20_QuestErrorActivity activity;
	private List<ClassNode> chapters;

	@Override
	public int getCount() {
		return chapters != null ? chapters.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return chapters != null ? chapters.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A row is inflated only when there is no recycled view to reuse.
		if (view == null)
			view = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.nq20_item_quest_type_spinner, null);
		ClassNode chapter = chapters != null ? chapters.get(position) : null;
		if (chapter != null) {
			String title = chapter.getClassName();
			boolean isSelected = false;
			TextView txtRow = (TextView) view
					.findViewById(R.id.txt_quest_type_spinner_title);
			isSelected = activity.selectedChapterIndex == position
					|| title.equals("");
			if (txtRow != null) {
				txtRow.setText(title);
				// Selected rows get the lighter text colour on white; others get dark text on
				// grey.
				txtRow.setTextColor(isSelected ? activity.getResources().getColor(R.color.txt_666666)
						: activity.getResources().getColor(R.color.txt_242424));
			}
			view.setBackgroundColor(isSelected ? activity.getResources().getColor(android.R.color.white)
					: activity.getResources().getColor(R.color.ucolor_EEEEEE));
			// A new listener is attached on every bind, so it always carries the current position,
			// node and title.
			view.setOnClickListener(new ChapterRowClick(this, position, chapter, title));
		}
		return view;
	}
}
