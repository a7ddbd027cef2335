/*
 * Lets the user choose which classes' notes to show. initData takes over the class list parked in
 * appSession, or finishes at once if there is none. It then draws a flow of tag chips and a list
 * below them. The list shows every class or only the selected ones, depending on allSelected, and
 * updateTabs restyles the two tabs and rebuilds the list. Classes whose bzNum is "-1" are skipped
 * in every view and check. onPause writes the selection back to appSession.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.entitys.CourseMyClass;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NR13_XQBJActivity
 * @Description:笔记本导航类
 * 
 */
public class NR13_XQBJActivity extends BaseActivity
{
	/**
	 * The screen's own copy of the session's class list; each entry's select2 flag holds its
	 * selection state.
	 */
	List<CourseMyClass> mcList;
	/**
	 * True means the list shows every class, and false means only the selected ones. It starts as
	 * true.
	 */
	boolean allSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_notetitle_select);
		
		showTitleRes(R.string.label_hint_menu_note, R.color.gray2, R.color.title_text_dark);
		showIconBar(R.drawable.return_icon);
		
		initData();
	}

	private void initData(){
		
		// With no list handed over, the screen closes before any view is bound.
		if (appSession.getNoteClassList()==null) {
			finish();
			return;
		}
		allSelected=true;
		mcList=new ArrayList<CourseMyClass>();
		// The list is copied and then the session slot is cleared, so opening the screen again
		// without a new list finishes immediately.
		mcList.addAll(appSession.getNoteClassList());
		appSession.setNoteClassList(null);
		
		((CheckBox) findViewById(R.id.text_note_classtitle_select_check)).setChecked(haveToChoose2());
		
		// If no real class is left unselected (for example, all of them are selected), every class
		// is deselected and the checkbox starts unchecked. "All selected" is thus shown as no
		// filter.
		if (!haveToChoose2()) {
			for (CourseMyClass course : mcList) {
				if (!course.getBzNum().equals("-1")) {
					course.setSelect2(false);
				}
			}
		}
		// The tags are drawn first; updateTabs then styles the tabs and rebuilds the list through
		// refreshList.
		showFlowTags();
		updateTabs();
		
		
		findViewById(R.id.text_note_classtitle_select_left).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.text_note_classtitle_select_right).setOnClickListener(new CollapseClickListener(this));
	}
	
	/**
	 * Returns true as soon as any class other than "-1" is unselected. An empty list or a fully
	 * selected list gives false. For example, [selected, unselected, "-1"] gives true.
	 */
	final boolean haveToChoose2(){
		for (CourseMyClass course2 : mcList) {
			if (!course2.getBzNum().equals("-1") && !course2.isSelect2()) {
				return true;
			}
		}
		return false;
	}
	
	@SuppressLint("NewApi")
	final void updateTabs(){
		TextView left=(TextView) findViewById(R.id.text_note_classtitle_select_left);
		TextView right=(TextView) findViewById(R.id.text_note_classtitle_select_right);
		
		// The frame background and grey text move to whichever tab matches the current mode, and
		// the other tab gets white text with no background.
		if (allSelected) {
			left.setTextColor(getResources().getColor(R.color.gray2));
			left.setBackgroundResource(R.drawable.frame_bottomless);
			right.setTextColor(getResources().getColor(R.color.title_button_text_white));
			right.setBackground(null);
		} else {
			right.setTextColor(getResources().getColor(R.color.gray2));
			right.setBackgroundResource(R.drawable.frame_bottomless);
			left.setTextColor(getResources().getColor(R.color.title_button_text_white));
			left.setBackground(null);
		}
		// The list is rebuilt on every tab change so that its rows match the new mode.
		refreshList();
	}
	
	@Override
	protected void onPause()
	{
		// Per-class select or unselect calls are sent only when the box is checked and some class
		// is still unselected. Otherwise, including when every class is selected, the whole
		// session selection is reset.
		CheckBox checkBox=(CheckBox) findViewById(R.id.text_note_classtitle_select_check);
		if (haveToChoose2()&&checkBox.isChecked()) {
			for (CourseMyClass course : mcList) {
				if (!course.getBzNum().equals("-1")) {
					if (course.isSelect2()) {
						appSession.selectNoteClass(course.getBzNum());
					}else {
						appSession.unselectNoteClass(course.getBzNum());
					}
				}
			}
		}else {
			appSession.resetNoteClassSelection();
		}
		super.onPause();
	}
	
	/**
	 * 展示班级列表
	 */
	final void refreshList()
	{
		LinearLayout linearLayout=(LinearLayout) findViewById(R.id.text_note_classtitle_select_bottomless_listview);
		LinearLayout empty=(LinearLayout) findViewById(R.id.text_note_classtitle_select_empty);
		// The rows are cleared and then rebuilt from mcList on each call.
		linearLayout.removeAllViews();
		for (CourseMyClass course : mcList) {
			// A row is added for each class other than "-1" when the list shows all classes, or
			// for each selected class when it shows only the selection.
			if (!course.getBzNum().equals("-1") && (allSelected || course.isSelect2())) {
				View view=LayoutInflater.from(hostActivity).inflate(R.layout.activity_notetitle_select_list, linearLayout, false);
				TextView textView2=(TextView) view.findViewById(R.id.dialog_note_classtitle_select_list_text);
				TextView textView=(TextView) view.findViewById(R.id.dialog_note_classtitle_select_list_classname);
				ImageView imageView=(ImageView) view.findViewById(R.id.dialog_note_classtitle_select_list_check);
				
				textView.setText(course.getBzName());
				textView2.setText(Html.fromHtml(course.getExplain()));
				
				updateSelectState(course.isSelect2(),textView,imageView);
				
				imageView.setOnClickListener(new ClassItemClickListener(this, course, linearLayout, view, empty, textView, imageView));
				linearLayout.addView(view);
			}
		}
		// If no rows were added, the empty view replaces the list.
		if (linearLayout.getChildCount()<=0) {
			empty.setVisibility(View.VISIBLE);
			linearLayout.setVisibility(View.GONE);
		}else {
			linearLayout.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A selected row gets the red frame, the selected check icon and the selected text colour; an
	 * unselected row gets the grey frame, the unselected icon and the normal colour.
	 */
	void updateSelectState(boolean select,TextView textView,ImageView imageView)
	{
		if (select) {
			textView.setBackgroundResource(R.drawable.frame_redframe_white_bg);
			imageView.setImageResource(R.drawable.major_select);
			textView.setTextColor(getResources().getColor(R.color.common_text_selected));
		} else {
			textView.setBackgroundResource(R.drawable.frame_gray6_white_bg);
			imageView.setImageResource(R.drawable.major_unselected);
			textView.setTextColor(getResources().getColor(R.color.common_text_normal));
		}
	}
	
	@SuppressLint("ResourceAsColor")
	final void showFlowTags()
	{
		FlowLayout flowLayout=(FlowLayout) findViewById(R.id.text_note_classtitle_select_flowlayout);
		flowLayout.removeAllViews();
		
		// Every class other than "-1" gets one chip, whatever the current tab mode.
		for (CourseMyClass course : mcList) {
			if (!course.getBzNum().equals("-1")) {
				View view=LayoutInflater.from(hostActivity).inflate(R.layout.dialog_note_title_select_item, flowLayout, false);
				TextView textView=(TextView) view.findViewById(R.id.dialog_note_title_select_bzname);
				view.findViewById(R.id.dialog_note_title_select_bzname_new).setVisibility(View.INVISIBLE);
				{
					ScreenUtils screenUtils = new ScreenUtils();
					// This uses the same tile width as the course introduction labels: a third of
					// the screen width minus 40dp, with margins of offset at the sides and twice
					// offset at the top and bottom.
					int gvWidth = (int) ((float) screenUtils.getScreenWidth(hostActivity) - (float) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
							(float) 40, getResources().getDisplayMetrics())));
					int itemWidth = (int) (gvWidth / (float) 3.0);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
					int offset = (int) getResources().getDimension(R.dimen.dialog_course_trigger_declare_artical_margins);
					layoutParams.setMargins(offset, offset * 2, offset, offset * 2);
					textView.setLayoutParams(layoutParams);
				}
				textView.setText(course.getBzName());
				
				// The chip colour follows the class's select2 flag.
				if (!course.getBzNum().equals("-1")&&course.isSelect2()) {
					setTextColorWithTouch(textView, R.color.common_text_selected);
				} else {
					setTextColorWithTouch(textView, R.color.common_text_normal);
				}
				
				if (!course.getBzNum().equals("-1")) {
					textView.setOnClickListener(new ClassSelectClickListener(this, course, textView));
				}else {
					textView.setOnClickListener(new SelectAllClickListener(this));
				}
				flowLayout.addView(view);
			}
		}
	}
	
	/**
	 * The colour is applied right away, and the same colour resource is also handed to the touch
	 * listener.
	 */
	void setTextColorWithTouch(TextView textView,int color) {
		textView.setTextColor(getResources().getColor(color));
		textView.setOnTouchListener(new TextColorTouchListener(this, textView, color));
	}
	
}
