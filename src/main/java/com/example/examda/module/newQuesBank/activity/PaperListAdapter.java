/*
 * List adapter for cached papers in PaperListFragment. getView binds each row through a
 * PaperViewHolder and shows its badge, join count and date. A tap on the row goes to
 * PaperItemClickListener, and a tap on the check icon, which is visible only in edit mode, goes to
 * PaperDeleteClickListener. setEditMode and setPapers both trigger a full rebind.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.util.TextDateUtil;

import java.util.List;

class PaperListAdapter extends BaseAdapter {
	final PaperListFragment fragment;

	public PaperListAdapter(PaperListFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	private Context context;
	/**
	 * Starts false for each new adapter; only setEditMode changes it.
	 */
	private boolean editMode;
	/**
	 * Shared by reference with the fragment and the click listeners, which read it and remove
	 * items from it.
	 */
	List<PaperEntity> papers;

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public void setPapers(List<PaperEntity> papers) {
		this.papers = papers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so getView is not called until
		// setPapers supplies items.
		return (papers != null && papers.size() >= 1) ? papers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return papers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PaperViewHolder holder;
		// Row views are recycled. A new view gets its holder stored as its tag, and a reused view
		// gets the holder back from the tag instead of repeating the lookups.
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.nq_list_paper_item, null);
			holder = new PaperViewHolder(this);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.nq_list_score);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.nq_list_date);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.nq_list_title);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.nq_list_type);
			holder.checkBox = (ImageView) convertView
					.findViewById(R.id.nq_list_check);
			holder.container = convertView
					.findViewById(R.id.nq_list_declare_container);
			convertView.setTag(holder);
		} else {
			holder = (PaperViewHolder) convertView.getTag();
		}

		if (!editMode) {
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}

		// A null entry leaves the row's texts and row listener as they were from its previous use;
		// the delete listener below is still set.
		if (papers.get(position) != null) {

			// hasBadge is true when any of the three badge flags is 1.
			boolean hasBadge = (papers.get(position).getIsCourse() == 1
					|| papers.get(position).getIsNew() == 1 || papers.get(
					position).getIsRec() == 1);
			// The title text comes from getImageUrl; badged papers get three leading tab
			// characters.
			String title = hasBadge ? "\t\t\t" + papers.get(position).getImageUrl()
					: papers.get(position).getImageUrl();
			holder.titleView.setText(title);

			// Priority is course, then new, then recommended; the last fallback applies only when
			// hasBadge is false, and the icon is hidden then.
			int res = papers.get(position).getIsCourse() == 1 ? R.drawable.nq_n11_icon_course
					: (papers.get(position).getIsNew() == 1 ? R.drawable.nq_n11_icon_new
							: (papers.get(position).getIsRec() == 1 ? R.drawable.nq_n11_icon_rec
									: R.drawable.nq_n11_icon_rec));
			holder.typeIcon.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
			holder.typeIcon.setImageDrawable(fragment.getResources()
					.getDrawable(res));
			holder.scoreView
					.setText(new StringBuilder().append(
							papers.get(position).getJoinPeopleCount())
							.append(fragment
									.getString(R.string.nq01_paper_num))
							.toString());
			// The date line is formatted from getUrl by TextDateUtil.
			String date = TextDateUtil.formatDateOnly(papers.get(position)
					.getUrl());
			holder.dateView.setText(new StringBuilder().append(date).toString());
			// Listeners are rebuilt on every bind so that they carry the current position.
			holder.container.setOnClickListener(new PaperItemClickListener(this, position));
		}
		holder.checkBox.setOnClickListener(new PaperDeleteClickListener(this, position));
		return convertView;
	}
}
