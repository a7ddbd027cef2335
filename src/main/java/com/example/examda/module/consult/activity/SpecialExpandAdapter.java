/*
 * Shows the special page's news as an expandable list: each CourseInfo in items is a group with
 * its title, and the entries of its getNewsList are the children. SpecialPageHandler builds it
 * with the activity's list of read ids as selectedIds; NewsItemClickListener3 adds to that list
 * and getChildView reads it to grey out titles already opened. Group and child views are recycled
 * through holders kept in each view's tag.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.utils.ListUtils;
import com.bravoza.library.image.ImageLoader;

import java.util.List;

class SpecialExpandAdapter extends BaseExpandableListAdapter {
	Context context;
	/**
	 * Holds only the holder of the group view bound last; getGroupView sets it before each use.
	 */
	private GroupViewHolder groupHolder;
	private LayoutInflater inflater = null;
	private List<CourseInfo> items;
	List<String> selectedIds;
	final C18_Special activity;

	public SpecialExpandAdapter(C18_Special c18_Special, Context context,
			List<CourseInfo> items, List<String> selectedIds) {
		this.activity = c18_Special;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedIds = selectedIds;
	}

	@Override
	public int getGroupCount() {
		return this.items.size();
	}

	/**
	 * Each group's news list must be non-null, since its size is read here.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return this.items.get(groupPosition).getNewsList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.items.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.items.get(groupPosition).getNewsList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return (long) groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return (long) childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		String title = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.special_expand_adapter_item_2, parent, false);
		}
		// A recycled view already carries its holder; a new view gets a holder here and keeps it
		// as its tag.
		this.groupHolder = (GroupViewHolder) convertView.getTag();
		if (this.groupHolder == null) {
			this.groupHolder = new GroupViewHolder(this);
			this.groupHolder.titleView = (TextView) convertView
					.findViewById(R.id.titleText);
			this.groupHolder.divider = convertView
					.findViewById(R.id.justifyView);
			convertView.setTag(this.groupHolder);
		}
		CourseInfo info = this.items.get(groupPosition);
		if (info != null) {
			title = info.getTitle();
			this.groupHolder.titleView.setText(title);
			LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) this.groupHolder.divider
					.getLayoutParams();
			// Example: with dp16 at 32 px and dp12 at 24 px, a 5-character title gives an
			// underline 5 × 32 + 24 = 184 px wide.
			int marginLeft = this.activity.getResources()
					.getDimensionPixelOffset(R.dimen.dp12);
			// the underline grows with the title's character count
			titleParams.width = (this.activity
					.getResources()
					.getDimensionPixelOffset(R.dimen.dp16) * title
					.length())
					+ marginLeft;
			this.groupHolder.divider.setLayoutParams(titleParams);
			convertView.setOnClickListener(null);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder;
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.special_expand_adapter_item, parent, false);
			viewHolder = new ChildViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}
		CourseInfo newsItem = this.items.get(groupPosition)
				.getNewsList().get(childPosition);
		// The subtitle is shown, or the title when the subtitle is null or empty.
		viewHolder.titleText.setText(newsItem.getSubTitle());
		if (newsItem.getSubTitle() == null
				|| newsItem.getSubTitle().equals("")) {
			viewHolder.titleText.setText(newsItem.getTitle());
		}
		// Titles whose ids are in selectedIds use the hint colour; all others are reset to normal,
		// which a recycled row needs.
		if (ListUtils.contains(this.selectedIds, newsItem.getId())) {
			viewHolder.titleText.setTextColor(this.context.getResources()
					.getColor(R.color.common_text_hint));
		} else {
			viewHolder.titleText.setTextColor(this.context.getResources()
					.getColor(R.color.common_text_normal));
		}
		viewHolder.summaryView.setText(newsItem.getSummary());
		if (newsItem.getAddDate() == null || newsItem.getAddDate().equals("")) {
			viewHolder.dateView.setVisibility(View.GONE);
		} else {
			viewHolder.dateView.setVisibility(View.VISIBLE);
			// Only characters 5 to 9 of the add date are shown, so the date string must hold at
			// least 10 characters or substring throws.
			viewHolder.dateView.setText(newsItem.getAddDate()
					.substring(5, 10));
		}
		// A topic item shows the topic text in the tag; a hot item then overrides it with the
		// second text, colour and background, so hot wins when both flags are set.
		if (newsItem.getTopicTf() == 0) {
			viewHolder.tagView.setVisibility(View.GONE);
		} else {
			viewHolder.tagView.setVisibility(View.VISIBLE);
			viewHolder.tagView.setText(this.context
					.getResources().getString(R.string.consult_list_adapter_text));
		}
		if (newsItem.getHotTf() == 0) {
			if (newsItem.getTopicTf() == 0) viewHolder.tagView.setVisibility(View.GONE);
		} else {
			viewHolder.tagView.setText(this.context
					.getResources().getString(R.string.consult_list_adapter_text_2));
			viewHolder.tagView.setTextColor(this.context.getResources()
					.getColor(R.color.common_text_selected));
			viewHolder.tagView.setBackgroundResource(R.drawable.news_tj_icon);
			viewHolder.tagView.setVisibility(View.VISIBLE);
		}
		// pictureView is shown only for items with videoTf set.
		if (newsItem.getVideoTf() == 0) {
			viewHolder.pictureView.setVisibility(View.GONE);
		} else {
			viewHolder.pictureView.setVisibility(View.VISIBLE);
		}
		// The image loads only when the path is non-empty and differs from the path recorded in
		// the icon's tag; the tag then records the loaded path. A news item without a picture
		// clears the icon.
		if (!(newsItem.getPicPath() == null || newsItem.getPicPath().equals(
				"") || newsItem.getPicPath().equals(viewHolder.icon.getTag()))) {
			viewHolder.icon.setTag(newsItem.getPicPath());
			ImageLoader.displayImage(newsItem.getPicPath(), viewHolder.icon,
					Integer.valueOf(R.drawable.imformation_moren_advertisement));
		} else if (newsItem.getPicPath() == null || newsItem.getPicPath().equals("")) {
			viewHolder.icon.setTag("no");
			viewHolder.icon.setImageDrawable(null);
		}
		// A new listener per bind ties the click to the item now shown in this recycled row.
		convertView.setOnClickListener(new NewsItemClickListener3(this,
				newsItem));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
