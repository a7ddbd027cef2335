/*
 * Backs the do-question history list, with one row per HistoryV2Dto and a swipe-to-delete panel
 * beside each row. activity.vipFlag picks which of two lists is shown: filteredList when it is
 * set, historyList otherwise. Every method here, and every row listener it creates, follows the
 * same choice. getView binds the labels and icon for the chosen record and attaches fresh
 * OpenExamClickListener, HistoryItemClickListener, DeleteClickListener and SwipeTouchListener
 * instances that reach back into this adapter and its activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;
import com.bravoza.library.methods.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DoQuesRecordAdapter extends BaseAdapter {
	
	final NQ17_DoQuesRecordActivity activity;
	/**
	 * Both lists start empty; the set methods replace a list with the caller's own list object,
	 * and later appends grow that object.
	 */
	List<HistoryV2Dto> historyList = new ArrayList<HistoryV2Dto>();
	List<HistoryV2Dto> filteredList = new ArrayList<HistoryV2Dto>();

	public DoQuesRecordAdapter(NQ17_DoQuesRecordActivity activity, Context context) {
		this.activity = activity;
	}

	/**
	 * Counts the list that vipFlag selects, giving 0 when that list is null so the list view shows
	 * no rows.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (activity.vipFlag) {
			if (filteredList != null) {
				count = filteredList.size();
			}
		} else {
			if (historyList != null) {
				count = historyList.size();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		if (activity.vipFlag) {
			item = filteredList.get(position);
		} else {
			item = historyList.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the caller's list itself, so appendHistoryList later adds to that same object.
	 */
	public void setHistoryList(List<HistoryV2Dto> history) {
		this.historyList = history;
		notifyDataSetChanged();
	}

	/**
	 * Adds to whichever history list is currently held, then redraws.
	 */
	public void appendHistoryList(List<HistoryV2Dto> newHistory) {
		historyList.addAll(newHistory);
		notifyDataSetChanged();
	}
	public void appendFilteredList(List<HistoryV2Dto> newHistory){
		filteredList.addAll(newHistory);
		notifyDataSetChanged();
	}
	public void setFilteredList(List<HistoryV2Dto> historys){
		this.filteredList = historys;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder2 itemHolder = null;
		// A new row inflates three layouts: the row shell holding a horizontal scroller, the
		// content view and the delete view. Content is added first and delete second, and both the
		// rest of this method and SwipeTouchListener rely on that order through getChildAt(0) and
		// getChildAt(1).
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.nq_adapter_doques_history_left, null);
			View actionView = inflator.inflate(R.layout.exercise_adapter_paper_list_item, null);
			View deleteView = inflator.inflate(R.layout.note_adapter_delete, null);

			itemHolder = new ItemHolder2(this);
			itemHolder.contentView = convertView.findViewById(R.id.contentlayout);

			itemHolder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.scroll_view);
			itemHolder.actionContainer = (LinearLayout) convertView.findViewById(R.id.action_container);

			itemHolder.actionContainer.addView(actionView);
			itemHolder.actionContainer.addView(deleteView);

			itemHolder.contentHolder = new ContentHolder(this, actionView);

			convertView.setTag(itemHolder);
		} else {
			// A recycled row may have been swiped open for an earlier position, so it is scrolled
			// back to closed before rebinding.
			itemHolder = (ItemHolder2) convertView.getTag();
			// initialize the scroll position;
			itemHolder.scrollView.scrollTo(0, 0);
		}
		
		ContentHolder itemViewHolder = itemHolder.contentHolder;
		// VIP rows use a plain action button with no left icon, and always show the generic
		// practice icon with an empty type label.
		if (activity.vipFlag) {
			HistoryV2Dto historyDto = filteredList.get(position);
			itemViewHolder.actionButton.setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.paper_btn_down));
			itemViewHolder.actionButton.setCompoundDrawables(null, null, null, null);
			itemViewHolder.actionButton.setPadding(
							activity.hostActivity.getResources().getDimensionPixelSize(R.dimen.margin_width_5), 0, 0, 0);
			
			if (historyDto != null) {
				// Status 1 gets the continue-exam action and a green unfinished label; any other
				// value gets start-exam and a red finished label. OpenExamClickListener later
				// compares this label text to decide whether to open the exam.
				if (Integer.valueOf(historyDto.getHistoryStatus()).intValue() == 1) {
					// 继续考
					itemViewHolder.actionButton.setText(activity.getString(R.string.continue_exam));
					itemViewHolder.statusButton.setText(activity.getString(R.string.unfinished));
					itemViewHolder.statusButton.setBackgroundResource(R.drawable.paper_label_green);
					itemViewHolder.statusButton.setTextColor(activity.getResources().getColor(R.color.green_light));
				} else {
					// 开始考
					itemViewHolder.actionButton.setText(activity.getString(R.string.start_exam));
					itemViewHolder.statusButton.setText(activity.getString(R.string.finished));
					itemViewHolder.statusButton.setBackgroundResource(R.drawable.paper_label_red);
					itemViewHolder.statusButton.setTextColor(activity.getResources().getColor(R.color.red_light));
				}
				
					
				itemViewHolder.typeView.setText("");
				itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(R.drawable.ic_cat_doques));
			
				
				itemViewHolder.titleView.setText(historyDto.getTitle());

				// The info line holds the relative add time, then the exam count and the right
				// count, separated by tabs.
				itemViewHolder.infoView.setText(TimeAgoUtils.formatTimeAgo(historyDto.getAddTime()) + "\t" + activity.getString(R.string.exam_count) + "：" + historyDto.getExamNum()
						+ "\t" + activity.getString(R.string.right_count) + "： " + historyDto.getRightNum());
			}	
			
		} else {
			// Non-VIP buttons carry a left icon. The icon's bounds are set to its minimum size
			// because setCompoundDrawables draws a drawable only at bounds that have already been
			// set.
			itemViewHolder.actionButton.setBackgroundDrawable(activity.hostActivity.getResources().getDrawable(
					R.drawable.paper_btn));
			Drawable leftActionDrawable = activity.getResources().getDrawable(R.drawable.ic_paper_action);
			leftActionDrawable.setBounds(0, 0, leftActionDrawable.getMinimumWidth(),
					leftActionDrawable.getMinimumHeight());
			itemViewHolder.actionButton.setCompoundDrawables(leftActionDrawable, null, null, null);
			itemViewHolder.actionButton.setPadding(
					activity.hostActivity.getResources().getDimensionPixelSize(R.dimen.margin_width_3), 0, 0, 0);

			HistoryV2Dto historyDto = historyList.get(position);
			if (historyDto != null) {
				int status = historyDto.getHistoryStatus();
				if (status != 1) {
					// 开始考
					itemViewHolder.actionButton.setText(activity.getString(R.string.start_exam));
					itemViewHolder.statusButton.setText(activity.getString(R.string.finished));
					itemViewHolder.statusButton.setBackgroundResource(R.drawable.paper_label_red);
				} else {
					// 继续考
					itemViewHolder.actionButton.setText(activity.getString(R.string.continue_exam));
					itemViewHolder.statusButton.setText(activity.getString(R.string.unfinished));
					itemViewHolder.statusButton.setBackgroundResource(R.drawable.paper_label_green);
				}

				// Text colour follows the same status test: green for 1, red for anything else.
				// The chain below maps the history type to a label and an icon. Error-bank types,
				// favourite types and any unknown type get an empty label, and an unknown type
				// also gets the generic practice icon.
				itemViewHolder.statusButton.setTextColor(status == 1 ? activity
						.getResources().getColor(R.color.green_light) : activity.getResources().getColor(R.color.red_light));

				// 不同考试类型图标
				if (historyDto.getHistoryType() == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE) {
					// 模拟考
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_mock_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_mokao));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE) {
					//章节考
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_chapter_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_zhangjie));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE) {
					//每日一练
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_chapter_daily_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_meiyi));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.EASYERROR.TYPEVALUE) {
					//易错试题
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_easy_error_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_yicuo));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
					//周循环人机
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_age_loop_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.bg_classify_box_tiao));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.ERRORQUESDB.TYPEVALUE || historyDto.getHistoryType() == ExamTypeEnum.VIPERRORQUES.TYPEVALUE) {
					//智能错题
					itemViewHolder.typeView.setText("");
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_cuoti));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE|| historyDto.getHistoryType() == ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
					//收藏试题
					itemViewHolder.typeView.setText("");
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_shoucang));
				}else if(historyDto.getHistoryType() == ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE) {
					//专项摸底
					itemViewHolder.typeView.setText(activity.getString(R.string.exam_type_specialed_exam));
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_mode));
				}else {
					//刷题点
					itemViewHolder.typeView.setText("");
					itemViewHolder.iconView.setImageDrawable(activity.hostActivity.getResources().getDrawable(
							R.drawable.ic_cat_doques));
				}
			
				
				itemViewHolder.titleView.setText(historyDto.getTitle());

				itemViewHolder.infoView.setText(TimeAgoUtils.formatTimeAgo(historyDto.getAddTime()) + "\t" + activity.getString(R.string.exam_count) + "：" + historyDto.getExamNum()
						+ "\t" + activity.getString(R.string.right_count) + "： " + historyDto.getRightNum());
			}			
		}
		// Listeners are created on every bind, not only for new rows, because a recycled row now
		// stands for a different position.
		itemViewHolder.statusButton.setOnClickListener(new OpenExamClickListener(this,itemViewHolder, position));

		itemViewHolder.actionButton.setOnClickListener(new HistoryItemClickListener(this,position));

		// Child 1 is the delete view added when the row was created.
		itemHolder.actionContainer.getChildAt(1).setOnClickListener(new DeleteClickListener(this,position));

		// set the content size
		int screenWidth = new ScreenUtils().getScreenWidth(activity.hostActivity);

		// Content takes the full screen width so that only it shows while the row is closed. The
		// delete view takes two sevenths of the width; for example, 1080 px gives 1080*2/7 = 308
		// px, which becomes the fully open scroll offset.
		ViewGroup.LayoutParams contentParams = itemHolder.actionContainer.getChildAt(0).getLayoutParams();
		contentParams.width = screenWidth;

		ViewGroup.LayoutParams deleteParams = itemHolder.actionContainer.getChildAt(1).getLayoutParams();
		deleteParams.width = screenWidth * 2 / 7 - 0;
		deleteParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		// The swipe listener must be attached to the row's own scroller, since it casts the
		// touched view to a HorizontalScrollView and reads its children.
		itemHolder.scrollView.setOnTouchListener(new SwipeTouchListener(this));

		return convertView;
	}
}
