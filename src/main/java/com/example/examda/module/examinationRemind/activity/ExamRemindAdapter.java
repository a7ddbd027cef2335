/*
 * Feeds the reminds list of ER04_ExaminationRemind into a list view, one swipeable row per
 * reminder. Each row is a horizontal scroll view wrapping a container with two children. Child 0
 * is sized to the screen and holds the card views bound through ItemViews; child 1 is 2/7 of the
 * screen wide, is revealed by swiping, and asks for deletion when tapped. SwipeScrollTouchListener
 * snaps rows open or shut, and ItemHolder caches the looked-up views in the row's tag for reuse.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.screen.ScreenUtils;

class ExamRemindAdapter extends BaseAdapter {
	/**
	 * Supplies the reminds list, resources and hostActivity; the row listeners reach the screen's
	 * state through this field.
	 */
	final ER04_ExaminationRemind remind;
	private Context context;

	public ExamRemindAdapter(ER04_ExaminationRemind remind, Context context) {
		this.remind = remind;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count follows remind.reminds directly, so replacing that list must be followed
		// by notifyDataSetChanged, as RemindDeleteConfirmListener does.
		return remind.reminds.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a reminder object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Inflates and wires a new row only when convertView is null; otherwise it reuses the holder
	 * stored in the tag. It then fills the fields from reminds.get(position) according to that
	 * reminder's exam type.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ItemHolder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_swipe_scroll, parent, false);

			View hiddenView = LayoutInflater.from(context).inflate(
					R.layout.view_swipe_scroll_hiddenview, parent, false);

			View item = LayoutInflater.from(context).inflate(
					R.layout.view_remind_card, parent, false);

			holder = new ItemHolder(this);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.examination_remind_card);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.examination_remind_wrap);

			// The order of these two calls matters: hiddenView becomes child 0 and item becomes
			// child 1, which are the indices the width setup, the click listener and
			// SwipeScrollTouchListener rely on.
			holder.container.addView(hiddenView);
			holder.container.addView(item);

			holder.views = new ItemViews(remind, hiddenView);

			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
			// A recycled row may have been left swiped open, so scrolling it back to 0 shows it
			// closed for its new position.
			holder.scrollView.scrollTo(0, 0);
		}

		// Child 1 is the view inflated from view_remind_card. A new listener on each bind keeps
		// the captured position current after recycling.
		View hiddenView = holder.container.getChildAt(1);
		hiddenView.setOnClickListener(new RemindItemClickListener(this, position));

		ItemViews views = holder.views;

		// 条目类型
		if (remind.reminds.get(position).getRemind_bean_exam_type()
				.equals(remind.getResources().getString(R.string.exam_exam))
				&& remind.reminds != null) {

			// This branch handles type exam_exam. Rows of types exam_sign and exam_falt use the
			// branches below, and any other type keeps whatever card text the recycled row last
			// had.
			views.background
					.setBackgroundResource(R.drawable.examination_identify_text_shape);

			views.title.setText(R.string.exam_interval_remind);

			views.icon.setImageResource(R.drawable.remind_exam_text);

			views.day.setText(TextDateUtil.getDatePart(remind.reminds
					.get(position).getRemind_bean_offical_time(), 1));

			views.weekday.setText(TextDateUtil.getDatePart(remind.reminds
					.get(position).getRemind_bean_offical_time(), 2));

			views.status
					.setText(R.string.examination_exam_interval_remind_status);

			String timespan = remind.reminds.get(position)
					.getRemind_bean_Stime_Etime();

			// Stime_Etime is split on "-" and each half rewritten: a span of "3月5日-3月7日" gives
			// strs1 "3-5" and strs2 "3-7". A span without "-" leaves one element, and strs[1] then
			// throws.
			String[] strs = timespan.split("-");
			String strs1 = strs[0].replace("月", "-").replace("日", "");
			String strs2 = strs[1].replace("月", "-").replace("日", "");

			// Date part 1 of the official time is prefixed to each end, so with that part P the
			// text reads "P-3-5至P-3-7".
			String time = TextDateUtil.getDatePart(
					remind.reminds.get(position)
							.getRemind_bean_offical_time(), 1)
					+ "-"
					+ strs1
					+ "至"
					+ TextDateUtil.getDatePart(remind.reminds.get(position)
							.getRemind_bean_offical_time(), 1)
					+ "-" + strs2;
			views.timeSpan.setText(time);
			
			String type_date = remind.reminds.get(position)
					.getRemind_bean_time_type_day();
			// The int from getDayOffset is passed with the official time to formatOffsetDate, and
			// the result fills dateText.
			int remind_type_day = ExamTimeUtils.getDayOffset(type_date);
			String exam_date = remind.reminds.get(position)
					.getRemind_bean_offical_time();
			String remind_date = ExamTimeUtils.formatOffsetDate(exam_date, remind_type_day);
			views.dateText.setText(remind_date);

			// Six full-width U+3000 spaces are prepended to indent the content text.
			views.content
					.setText("\u3000\u3000\u3000\u3000\u3000\u3000"
							+ remind.reminds.get(position)
									.getRemind_bean_exam_remind_contend());

		} else if (remind.reminds.get(position).getRemind_bean_exam_type()
				.equals(remind.getResources().getString(R.string.exam_sign))
				&& remind.reminds != null) {
			// Rows of type exam_sign repeat the exam-row steps and differ only in background,
			// title, icon and status text.
			views.background
					.setBackgroundResource(R.drawable.examination_finish_text_shape);
			views.title.setText(R.string.examination_apply_registration);
			views.icon
					.setImageResource(R.drawable.remind_exam_registration_text);

			views.day.setText(TextDateUtil.getDatePart(remind.reminds
					.get(position).getRemind_bean_offical_time(), 1));

			views.weekday.setText(TextDateUtil.getDatePart(remind.reminds
					.get(position).getRemind_bean_offical_time(), 2));
			// 状态

			views.status
					.setText(R.string.examination_exam_registration_remind_status);

			String timespan = remind.reminds.get(position)
					.getRemind_bean_Stime_Etime();

			String[] strs = timespan.split("-");
			String strs1 = strs[0].replace("月", "-").replace("日", "");
			String strs2 = strs[1].replace("月", "-").replace("日", "");

			String time = TextDateUtil.getDatePart(
					remind.reminds.get(position)
							.getRemind_bean_offical_time(), 1)
					+ "-"
					+ strs1
					+ "至"
					+ TextDateUtil.getDatePart(remind.reminds.get(position)
							.getRemind_bean_offical_time(), 1)
					+ "-" + strs2;
			views.timeSpan.setText(time);
			
			String type_date = remind.reminds.get(position)
					.getRemind_bean_time_type_day();
			int remind_type_day = ExamTimeUtils.getDayOffset(type_date);
			String exam_date = remind.reminds.get(position)
					.getRemind_bean_offical_time();
			String remind_date = ExamTimeUtils.formatOffsetDate(exam_date, remind_type_day);
			views.dateText.setText(remind_date);

			views.content
					.setText("\u3000\u3000\u3000\u3000\u3000\u3000"
							+ remind.reminds.get(position)
									.getRemind_bean_exam_remind_contend());
		} else if (remind.reminds.get(position).getRemind_bean_exam_type()
				.equals(remind.getResources().getString(R.string.exam_falt))) {
			// 成绩查询 (the exam calendar's third reminder): a single date, its official time
			String exam_date = remind.reminds.get(position).getRemind_bean_offical_time();
			// Rows of type exam_falt have no span to split: timeSpan shows the raw official time,
			// and the reminder date is derived from it the same way as in the other branches.
			views.background.setBackgroundResource(R.drawable.examination_finish_text_shape);
			views.title.setText(R.string.examination_score_remind);
			views.icon.setImageResource(R.drawable.remind_exam_registration_text);
			views.day.setText(TextDateUtil.getDatePart(exam_date, 1));
			views.weekday.setText(TextDateUtil.getDatePart(exam_date, 2));
			views.status.setText(R.string.examination_score_remind_status);
			views.timeSpan.setText(exam_date);
			views.dateText.setText(ExamTimeUtils.formatOffsetDate(exam_date, ExamTimeUtils
					.getDayOffset(remind.reminds.get(position).getRemind_bean_time_type_day())));
			views.content.setText("\u3000\u3000\u3000\u3000\u3000\u3000"
					+ remind.reminds.get(position).getRemind_bean_exam_remind_contend());
		}

		// 考试科目
		views.subject.setText(remind.reminds.get(position)
				.getRemind_bean_exam_subject());
		// 考试地点
		views.area.setText(remind.reminds.get(position).getRemind_bean_exam_area());

		// Widths are set on every bind. Child 0 spans totalWidth and child 1 gets 2/7 of it, so a
		// 1080-pixel width gives child 1 1080*2/7 = 308 after integer division. That is also how
		// far the row can scroll open.
		ScreenUtils gwidth = new ScreenUtils();
		int totalWidth = gwidth.getScreenWidth(remind.hostActivity);
		holder.container.getChildAt(0).getLayoutParams().width = totalWidth;
		holder.container.getChildAt(1).getLayoutParams().width = totalWidth * 2 / 7;


		// A new touch listener is made per bind. It holds no row state, since the open row is
		// tracked in ER04_ExaminationRemind.horizontalScroll.
		holder.scrollView.setOnTouchListener(new SwipeScrollTouchListener(this));
		return convertView;
	}

}
