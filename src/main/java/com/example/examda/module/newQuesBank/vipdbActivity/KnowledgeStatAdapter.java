/*
 * Builds an expandable list of knowledge-point statistics: each group is a KnowledgeStatEntity and
 * its children come from getChildren(). Every row shows a forecast score, a forecast ratio and
 * finished-out-of-total practice progress. Group rows also switch their vip and forecast markers
 * according to the activity's isPay flag, the session's vip type and the row's expansion. Clicks
 * on a group's container, arrow or title all reach onGroupClick, which opens detail for a
 * childless group and toggles any other, subject to login and payment checks. Data changes notify
 * this adapter and the activity's listAdapter.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点统计 adapter
 * 
 */
class KnowledgeStatAdapter extends BaseExpandableListAdapter {
	/** 当前Activity */
	final VA04_VipSubjectListActivity activity;
	/**
	 * Starts empty so the counts are 0 before data arrives; setData swaps in the caller's list by
	 * reference.
	 */
	private List<KnowledgeStatEntity> groups = new ArrayList<KnowledgeStatEntity>();

	public KnowledgeStatAdapter(VA04_VipSubjectListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The list must not be null, since size() is called on it; for a non-empty list, group 0 is
	 * expanded after the data notify.
	 */
	public void setData(List<KnowledgeStatEntity> list) {
		this.groups = list;
		notifyDataSetChanged();
		if (list.size() > 0)
			activity.expandListView.expandGroup(0);// 默认展开默认显示第一个
		activity.listAdapter.notifyDataSetChanged();
	}

	/**
	 * Appended groups start collapsed; unlike setData, nothing is expanded here.
	 */
	public void appendData(List<KnowledgeStatEntity> moreList) {
		groups.addAll(moreList);
		notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions serve as ids, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		// Child rows have their own layout and ChildViewHolder; a recycled view already carries
		// its holder in its tag.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.na06_list_child_item, null);

			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		final KnowledgeStatEntity item = groups.get(groupPosition).getChildren()
				.get(childPosition);
		if (item != null) {
			holder.nameView.setText(item.getChapterName());
			String forecast = String.format(
					activity.getString(R.string.zh_forecast_score),
					item.getForecastScore());
			holder.countView.setText(forecast);
			holder.rateView.setText(item.getForecastRatio() + "%");
			// The bar's max is the problem count and its progress is the finished count, so 12 of
			// 40 fills 30% of the bar; the text shows the same two numbers in the
			// practice-progress format.
			holder.progressBar.setMax(item.getProblemCount());
			holder.progressBar.setProgress(item.getFinishedCount());
			String progress = String.format(
					activity.getString(R.string.zh_practice_progress),
					item.getFinishedCount(), item.getProblemCount());
			holder.progressText.setText(progress);
			
			// The vip type is read from the session on every bind; the tag shows only when it is 1
			// and the row's forecast flag is 1.
			int vipStatus = activity.appSession.getUserInfo(
					CrashApplication.getInstance()).getVipTypes();
			holder.vipTagView.setVisibility(
					vipStatus == 1 && item.getForecast() == 1 ? View.VISIBLE : View.GONE);
			// Only the last child shows the divider: with 4 children, only child 3 shows it.
			holder.dividerView.setVisibility(
					(childPosition == groups.get(groupPosition).getChildren().size() - 1)
							? View.VISIBLE : View.GONE);
			holder.detailView.setOnClickListener(new ChildDetailClickListener(this, item));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list, null group or null children list gives 0 children, the same case that
		// onGroupClick treats as a leaf.
		if (groups != null && groups.get(groupPosition) != null
				&& groups.get(groupPosition).getChildren() != null) {
			return groups.get(groupPosition).getChildren().size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups != null ? groups.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.na06_list_group_item, null);

			holder = new GroupViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		final KnowledgeStatEntity item = groups.get(groupPosition);
		if (item != null) {
			holder.titleView.setText(item.getChapterName());
			String forecast = String.format(
					activity.getString(R.string.zh_forecast_score),
					item.getForecastScore());
			
			// Group rows pass the score and ratio through TextDateUtil.styleNumbers to get
			// spannable text, where child rows set plain strings.
			SpannableString styled = TextDateUtil.styleNumbers(activity.hostActivity, forecast, 0,
					18, 0);
			holder.countView.setText(styled);

			styled = TextDateUtil.styleNumbers(activity.hostActivity, item.getForecastRatio()
					+ "%", 0, 18, 0);
			holder.rateView.setText(styled);
			
			holder.progressBar.setMax(item.getProblemCount());
			holder.progressBar.setProgress(item.getFinishedCount());
			String progress = String.format(
					activity.getString(R.string.zh_practice_progress),
					item.getFinishedCount(), item.getProblemCount());
			holder.progressText.setText(progress);
			
			// Whenever isPay is not 1, every group except group 0 shows the vip icon; group 0
			// never shows it.
			holder.vipIconView.setVisibility(
					(activity.isPay != 1 && groupPosition != 0) ? View.VISIBLE : View.GONE);
			holder.arrowView.setImageResource(
					isExpanded ? R.drawable.na_icon_jiantou_top : R.drawable.na_icon_jiantou_bottom);
			// The forecast label, detail and badge appear together, and only on an expanded group
			// whose forecast flag is 1.
			holder.forecastLabel.setVisibility(
					isExpanded && item.getForecast() == 1 ? View.VISIBLE : View.GONE);
			holder.forecastDetail.setVisibility(
					isExpanded && item.getForecast() == 1 ? View.VISIBLE : View.GONE);
			holder.forecastBadge.setVisibility(
					(isExpanded && item.getForecast() == 1) ? View.VISIBLE : View.GONE);
			
			int vipStatus = activity.appSession.getUserInfo(
					CrashApplication.getInstance()).getVipTypes();
			// The vip badge appears only on group 0, and only when the vip type is 0.
			holder.vipBadge.setVisibility(
					(vipStatus == 0 && groupPosition == 0) ? View.VISIBLE : View.GONE);
			holder.chapterWebView.setOnClickListener(new ChapterWebClickListener(this, item));
			
			// All three click targets share the isExpanded value from this bind; the notify after
			// a toggle rebinds the row so the next click sees the new state.
			holder.toggleView.setOnClickListener(
					new GroupToggleClickListener(this, item, isExpanded, groupPosition));
			holder.arrowView.setOnClickListener(
					new GroupIconClickListener(this, item, isExpanded, groupPosition));
			holder.titleView.setOnClickListener(
					new GroupTitleClickListener(this, item, isExpanded, groupPosition));
		}
		return convertView;
	}
	
	/**
	 * When isPay is 0, any group after the first shows the purchase dialog instead of toggling:
	 * unpaid, position 2 shows the dialog while position 0 toggles. A successful toggle notifies
	 * the activity's listAdapter.
	 */
	private void toggleGroup(boolean isExpanded, int position) {
		if (activity.isPay == 0 && position > 0) {
			DialogHelper.showTypedDialog(activity.hostActivity, activity.buyClassStatus);
		} else {
			if (isExpanded) {
				activity.expandListView.collapseGroup(position);
			} else {
				activity.expandListView.expandGroup(position);
			}
			activity.listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A group with a null or empty children list is a leaf. Login is checked first, and if it is
	 * needed only the login screen opens. Otherwise the same isPay rule as in toggleGroup decides
	 * between the purchase dialog and openPointDetail. A group with children goes straight to
	 * toggleGroup with no login check.
	 */
	final void onGroupClick(KnowledgeStatEntity item, boolean isExpanded, int position) {
		if (item.getChildren() == null || item.getChildren().size() == 0) {
			boolean nologin = activity.appSession.needLogin(activity.hostActivity);
			if (nologin) {
				Intent intent = new Intent(activity.hostActivity,
						NO01_UserLoginActivity.class);
				activity.startActivity(intent);
				return;
			}
			if (activity.isPay == 0 && position > 0) {
				DialogHelper.showTypedDialog(activity.hostActivity, activity.buyClassStatus);
			} else {
				activity.openPointDetail(item);
			}
		} else {
			toggleGroup(isExpanded, position);
		}
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
