/*
 * Feeds the battle list. Each element of the fragment's entities list becomes one group row
 * showing a level icon, rating, title and progress. While entities is non-null, each group has
 * exactly one child row, which holds the practice, challenge and record buttons for that same
 * entity. The adapter reads fragment.entities directly on every call, so it shows whatever list
 * BattleListCallback last stored. Each bind attaches new click listeners that capture the entity
 * and position; these call back into toggleGroup or the fragment. A SparseIntArray keeps a click
 * status per group for the pinned-header list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.BattleListEntity;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView.HeaderAdapter;

class BattleListAdapter extends BaseExpandableListAdapter implements HeaderAdapter {
	/**
	 * Gives access to entities, listView, resources and the activity used for inflation; the
	 * listeners created here reach the fragment through this field.
	 */
	final BattleListFragment fragment;
	
	/**
	 * Maps a group position to the status last given through setGroupClickStatus; positions never
	 * set read as 0.
	 */
	private SparseIntArray groupClickStatus = new SparseIntArray();

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 考试 - 集合 */
	BattleListAdapter(BattleListFragment fragment) {
		this.fragment = fragment;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/** 获取level数 */
	@Override
	public int getGroupCount() {
		// Zero while entities is null, so the list asks for no rows before a load has succeeded.
		return fragment.entities != null ? fragment.entities.size() : 0;
	}

	/** 每个level下固定一个子项 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// One child for every group regardless of position, or none while entities is null.
		return fragment.entities != null ? 1 : 0;
	}

	/** 获取当前程度的考试 */
	@Override
	public Object getGroup(int groupPosition) {
		return fragment.entities != null ? fragment.entities.get(groupPosition) : null;
	}

	/** 获取当前程度的考试 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Group and child return the same entity, since the single child row shows the buttons for
		// its group.
		return fragment.entities != null ? fragment.entities.get(groupPosition) : null;
	}

	/** 获取分组ID */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, which is why hasStableIds reports false: after the list changes,
		// the same id can point to a different entity.
		return groupPosition;
	}

	/** 获取子项ID */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}

	/** ID是否稳定 */
	@Override
	public boolean hasStableIds() {
		return false;
	}



	// VIEWS ***************************************************************************************** VIEWS

	/** UI级别及难度 */
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder4 holder = null;

		if (convertView == null) {
			// Runs only for a row not yet inflated; the holder is stored as the tag so recycled
			// rows skip the findViewById lookups.
			LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the layout's root layout_ attributes are not applied.
			convertView = inflater.inflate(R.layout.battle_list_adapter_item, null);
			holder = new GroupViewHolder4(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder4) convertView.getTag();
		}

		// No null check on entities is made here; the list only asks for positions below
		// getGroupCount, which is 0 while entities is null.
		BattleListEntity entity = fragment.entities.get(groupPosition);

		if (entity != null) {
			int lev = entity.getLevel();

			// Any level other than 4 or 5 gets the dj3 icon, e.g. level 1 or 3; level 5 gets dj5.
			int resId = R.drawable.ico_tz_dj3;

			switch (lev) {
			case 4:
				resId = R.drawable.ico_tz_dj4;
				break;
			case 5:
				resId = R.drawable.ico_tz_dj5;
				break;
			}

			holder.levelIcon.setImageResource(resId);

			holder.arrowIcon.setImageResource(R.drawable.ico_arrow_down_task);
			// The rating bar takes the raw level, e.g. level 4 gives a rating of 4.
			holder.ratingBar.setRating(lev);
			holder.titleText.setText(entity.getChallengeName());

			// Formatted with the total exam count first and the done count second, so the string
			// resource's placeholders must take them in that order.
			holder.progressText.setText(String.format(fragment.getString(R.string.battle_list_adapter_text), entity.getExamCount(), entity.getDoneExamCount()));

			holder.divider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

			// Only an isUpdate value of exactly 1 shows the update icon; any other value hides it.
			holder.updateIcon.setVisibility(entity.getIsUpdate() == 1 ? View.VISIBLE : View.GONE);

			// The listener captures isExpanded as it is at bind time, so the row must be rebound
			// after a toggle for the next click to go the other way; notifyDataSetChanged in
			// toggleGroup causes that rebind.
			holder.expandArea.setOnClickListener(new GroupToggleListener2(this, isExpanded, groupPosition, holder));
		}

		return convertView;
	}

	/** UI考试 */
	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder3 holder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.battle_list_adapter_item_2, null);
			holder = new ChildViewHolder3(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder3) convertView.getTag();
		}

		BattleListEntity entity = fragment.entities.get(groupPosition);

		if (entity != null) {
			// Passed means every exam is done and there is at least one, e.g. 5 of 5; 0 of 0 is
			// not passed, but the zero-count checks below cover that case.
			boolean isPassed = (entity.getExamCount() > 0 && entity.getExamCount() == entity.getDoneExamCount());

			holder.challengeButton.setText(fragment.getString(R.string.battle_list_adapter_text_3));

			holder.practiceButton.setEnabled(entity.getExamCount() != 0);
			holder.challengeButton.setEnabled(entity.getExamCount() != 0);

			holder.practiceButton.setClickable(entity.getExamCount() != 0);
			holder.challengeButton.setClickable(entity.getExamCount() != 0 && !isPassed);
			// An empty or passed entity gets the grey background and the adapter text colour;
			// otherwise the button gets the selectable background and white text, e.g. when 3 of 5
			// exams are done.
			holder.challengeButton.setBackgroundResource(entity.getExamCount() == 0 || isPassed ? R.drawable.radius_dark_stroke_grey_solid : R.drawable.exercisebtn_sel);
			holder.challengeButton.setTextColor(entity.getExamCount() == 0  || isPassed ? fragment.getResources().getColor(R.color.battle_list_adapter_text) : fragment.getResources().getColor(android.R.color.white));

			// New listeners on every bind capture this row's entity, so a recycled row never acts
			// on the entity it showed before.
			holder.recordButton.setOnClickListener(new OpenRecordListener(this, entity));
			holder.practiceButton.setOnClickListener(new ChallengeClickListener(this, entity));
			holder.challengeButton.setOnClickListener(new StartExamListener2(this, isPassed, entity));

			// Once the entity has been challenged at least once, the practice button gives way to
			// the challenge layout with the pass rate and reward.
			holder.practiceButton.setVisibility(entity.getChallengedCount() > 0 ? View.GONE : View.VISIBLE);
			holder.challengeLayout.setVisibility(entity.getChallengedCount() > 0 ? View.VISIBLE : View.GONE);
			// A literal percent sign is appended before formatting, e.g. 60 becomes 60%.
			holder.passRateText.setText(String.format(fragment.getString(R.string.battle_list_adapter_text_2), entity.getPassRightRate() + "%"));
			// Appending an empty string turns the value into text, so a numeric reward is not
			// taken as a resource id by the int overload of setText.
			holder.rewardText.setText(entity.getRewardsCoin() + "");
		}

		return convertView;
	}




	// FUNCTION ***************************************************************************************** FUNCTION

	/**
	 * 当我收起和打开状态 */
	final void toggleGroup(boolean isCloseState, final int groupPosition, ImageView arrow) {

			// isCloseState is the expanded flag captured when the row was bound: true collapses
			// the group, false expands it.
			if (isCloseState) {
				fragment.listView.collapseGroup(groupPosition);
				arrow.setImageResource(R.drawable.ico_arrow_up_task);
			} else {
				fragment.listView.expandGroup(groupPosition);
				arrow.setImageResource(R.drawable.ico_arrow_down_task);
			}

			// Goes through fragment.adapter, which BattleListCallback sets to the adapter attached
			// to the list.
			fragment.adapter.notifyDataSetChanged();
	}

	/** 取得子元素的可选定性 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}



	// WINDOW ***************************************************************************************** WINDOW

	/** 头部状态 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// With one child per group, childPosition 0 returns 2; childPosition -1 returns 0 when
		// that group is collapsed and 1 when it is open. When entities is null the child count is
		// 0, so -1 returns 2.
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1)
			return 2;
		else if (childPosition == -1 && !fragment.listView.isGroupExpanded(groupPosition))
			return 0;
		else
			return 1;
	}

	/** 头部配置 */
	@Override
	public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {

	}



	// SET ***************************************************************************************** SET

	/** 设置分组点击状态 */
	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupClickStatus.put(groupPosition, status);
	}



	// GET ***************************************************************************************** GET

	/** 获取分组点击状态 */
	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (groupClickStatus.indexOfKey(groupPosition) >= 0) {
			return groupClickStatus.get(groupPosition);
		} else {
			return 0;
		}
	}
}
