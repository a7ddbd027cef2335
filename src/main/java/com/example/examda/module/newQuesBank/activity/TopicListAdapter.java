/*
 * Lists the ClassNode topics of NQ02_ChapterExerciseActivity, highlights the selected one and
 * gives each row a TopicClickListener. A null topic list counts as empty.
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

class TopicListAdapter extends BaseAdapter {

	final NQ02_ChapterExerciseActivity activity;

	private List<ClassNode> topics;

	public TopicListAdapter(NQ02_ChapterExerciseActivity nQ02ChapterExerciseActivity,
			List<ClassNode> options) {
		activity = nQ02ChapterExerciseActivity;
		this.topics = options;
	}

	@Override
	public int getCount() {
		return topics != null ? topics.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return topics != null ? topics.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.chapter_list_adapter_view, null);
		}
		// The background is reset before binding, so a recycled view does not keep an earlier
		// white highlight.
		v.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
		ClassNode di = null;
		if (topics != null) {
			di = topics.get(position);
		}

		if (di != null) {
			String name = di.getClassName();
			TextView tt = (TextView) v.findViewById(R.id.achievement_name);

			// A row is highlighted when its position equals selectedSection or its name equals
			// sectionCode. If two rows share a name, both can be highlighted.
			boolean isChecked = (activity.selectedSection == position 
					|| name.equals(activity.sectionCode));
			if (tt != null) {
				tt.setText(name);
				tt.setTextColor(isChecked ? activity.getResources().getColor(R.color.common_color)
						: activity.getResources().getColor(R.color.common_text_normal));
			}
			v.setBackgroundColor(isChecked ? activity.getResources().getColor(android.R.color.white)
					: activity.getResources().getColor(R.color.common_bg));
			// A new listener is made on every bind so it captures this row's current position and
			// node.
			v.setOnClickListener(new TopicClickListener(this, position, name, di));
		}
		return v;
	}
}
