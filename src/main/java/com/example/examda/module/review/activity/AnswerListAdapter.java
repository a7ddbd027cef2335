/*
 * Backs the comment list of R17_MyCommentsActivity. It holds the entries and renders each row
 * through a cached AnswerViewHolder. Each entry carries a selection flag used for batch deletion.
 * Replacing or appending data leaves edit mode, and each selection change calls back into the
 * activity to refresh its delete button. getRevertIds joins the selected ids for the delete
 * request, while isAllRevert and hasRevert report selection state to the activity.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.AnswerList;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言列表
 */
class AnswerListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * This field is package-visible so the row listeners can update entries by position.
	 */
	List<AnswerList> answers;
	
	final R17_MyCommentsActivity activity;

	public AnswerListAdapter(R17_MyCommentsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.answers = new ArrayList<AnswerList>();
	}

	public void clearAnswers() {
		answers.clear();
	}

	/**
	 * Keeps the caller's list object itself, so a later appendAnswers adds to that same list.
	 */
	public void setAnswers(List<AnswerList> answers) {
		this.answers = answers;
		
		// 退出编辑模式
		activity.isEditing = false;
		activity.updateEditBar();
	}
	
	public void appendAnswers(List<AnswerList> answers) {
		this.answers.addAll(answers);
		
		// 退出编辑模式
		activity.isEditing = false;
		activity.updateEditBar();
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}
	

	/**
	 * 设置全部选中
	 */
	public void setAllRevert(boolean check) {
		
		for (AnswerList answer : answers) {
			
			answer.setRevert(check);
			
		}
		
		activity.updateDeleteButton();
		
		this.notifyDataSetChanged();
	}
	
	/**
	 * 获取选中留言的id
	 * @return 以逗号分隔的id
	 */
	public String getRevertIds() {
		
		StringBuilder sb = new StringBuilder();
		
		for (AnswerList answer : answers) {
			
			if (answer.isRevert()) {
				
				sb.append(answer.getId() + ",");
			}
		}
		
		// Drops the trailing comma. With ids 3 and 7 selected, the builder holds "3,7," and this
		// returns "3,7". With no selection it returns an empty string.
		return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
	}
	
	/**
	 * 是否全部选中
	 * @return 是否全部选中
	 */
	public boolean isAllRevert() {
		
		for (AnswerList answer : answers) {
			
			if (! answer.isRevert()) {
				
				return false;
			}
		}
		// An empty list counts as all selected.
		return true;
	}
	
	/**
	 * 是否有选中
	 * @return 是否有选中
	 */
	public boolean hasRevert() {
		
		for (AnswerList answer : answers) {
			
			if (answer.isRevert()) {
				
				return true;
			}
		}
		return false;
	}
	

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		AnswerViewHolder holder;
		
		// Rows are inflated once and then reused, and the holder is kept on the view's tag.
		if (convertView == null) {
			
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.answer_list_adapter_item, null);
			holder = new AnswerViewHolder(this, convertView);
			convertView.setTag(holder);
			
		} else {
			
			holder = (AnswerViewHolder) convertView.getTag();
		}
		
		AnswerList answer = answers.get(position);
		
		ImageLoader.displayImage(answer.getAvatar(), holder.avatar, ImageLoader.STYLE_AVATAR, R.drawable.ico_course_head);
		
		holder.nickName.setText(answer.getNickName());
		holder.date.setText(answer.getDate());
		holder.content.setText(answer.getContent());
		holder.from.setText(activity.getString(R.string.answer_list_adapter_text) + answer.getFrom());
		
		// Listeners are rebound on every call because a recycled row still carries the position of
		// its previous entry.
		if (activity.isEditing) {
			
			holder.revertBox.setVisibility(View.VISIBLE);
			holder.revertBox.setChecked(answer.isRevert());
			holder.revertBox.setOnTouchListener(new AnswerTouchListener(this, holder, position));
			holder.itemView.setOnClickListener(new AnswerClickListener(this, holder, position));
			
		} else {
			
			holder.revertBox.setVisibility(View.GONE);
			// Clearing the row listener stops taps from toggling selection outside edit mode.
			holder.itemView.setOnClickListener(null);
		}

		return convertView;
	}
}
