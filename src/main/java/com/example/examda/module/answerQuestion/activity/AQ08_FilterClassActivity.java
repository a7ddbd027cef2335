/*
 * Lets the user pick a class and a time filter, each laid out in grid-like rows built by hand.
 * onCreate reads any preset ids and indexes from the intent and starts request 1 through
 * requestListener. The callback is then expected to fill classes and times and call buildClassRows
 * and buildTimeRows. Those builders highlight the entries at classIndex and timeIndex and attach
 * click listeners that receive the row index. The three show methods switch between the loading,
 * content and error panels.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entitys.BzcOption;
import com.example.examda.module.answerQuestion.entitys.ClassOption;
import com.example.examda.module.answerQuestion.entitys.KeyValue;
import com.example.examda.module.answerQuestion.entitys.MyClassInfo;
import com.example.examda.view.owmDefile.ScrollListview;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

public class AQ08_FilterClassActivity extends BaseActivity {
	private LinearLayout classContainer,timeContainer;
	ScrollListview filterList;
	int classId;
	int bzNum;
	List<ClassOption> subjects;
	List<BzcOption> classes;
	List<MyClassInfo> grades;
	List<KeyValue> times;
	CategoryAdapter timeAdapter;
	/**
	 * Selection indexes compared against absolute list positions when rows are coloured. Only
	 * timeIndex is set from the intent here; classIndex starts at 0.
	 */
	int gradeIndex,timeIndex,classIndex;
	int myClassId;
	ListView classList;
	FilterClassAdapter classAdapter;
	/**
	 * Holds the callback for request 1; showError can also hand it to the retry listener.
	 */
	NetworkCallback requestListener = new FilterClassCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq08_filter_class_activity);
		showTitleRes(R.string.aq08_filter_class_activity_title, R.color.title_bg_red, R.color.title_button_text_white);
		showIconBar(R.drawable.btn_arrow_red_left);
		setTextButtonRes(new ConfirmFilterClickListener(this), R.string.btn_confirm, R.color.common_text_4);
		initViews();
		// With no extras, the ids and timeIndex stay at 0.
		if (this.getIntent().getExtras()!=null) {
			classId = this.getIntent().getExtras().getInt("classid");
			bzNum = this.getIntent().getExtras().getInt("bznum");
			timeIndex = this.getIntent().getExtras().getInt("time");
			myClassId = this.getIntent().getExtras().getInt("myclassid");
		}
		networkManager.startRequest(1, requestListener);
		
	}
	
	private void initViews() {
		classList=(ListView) findViewById(R.id.classlist);
		classContainer = (LinearLayout) findViewById(R.id.classcontainer);
		timeContainer= (LinearLayout) findViewById(R.id.timecontainer);
		filterList = (ScrollListview) this.findViewById(R.id.filter_list);
	}
	//分类
	final void buildClassRows() {
		classContainer.removeAllViews();
		LayoutInflater inflater=getLayoutInflater();
		int size = classes.size();
		for (int i = 0; i < size / 2 + 1; i++) {
			// The extra loop pass covers only the leftover item when the count is odd. When the
			// count is even, the switch falls to default and nothing is added.
			if (i == size / 2) {
				switch (size % 2) {
				case 1:
					View view=inflater.inflate(R.layout.aq08_filter_class_activity_view, null);
					if (i > 0) {
						view.findViewById(R.id.aq08_filter_class_activity_view).setVisibility(View.GONE);
					}
					// Made INVISIBLE rather than GONE so the lone left cell keeps half the row's
					// width.
					view.findViewById(R.id.rightcontainer).setVisibility(View.INVISIBLE);
					TextView leftname=(TextView) view.findViewById(R.id.leftname);
					leftname.setText(classes.get(i * 2).getBzcName());
					// Compares the absolute item index (i*2) with classIndex, so the colour
					// matches the selected class.
					if (i*2==classIndex) {
						leftname.setTextColor(Color.parseColor("#e13b29"));
					}else {
						leftname.setTextColor(Color.parseColor("#333333"));
					}
					// Listeners get the row index i, not the item index, so they must map it back
					// to a class position themselves.
					view.findViewById(R.id.leftcontainer).setOnClickListener(new EvenCategoryClickListener(this, i));
					classContainer.addView(view);
					break;

				default:
					break;
				}
			}else {
				View view=inflater.inflate(R.layout.aq08_filter_class_activity_view, null);
				// Hidden on every full row.
				view.findViewById(R.id.right).setVisibility(View.GONE);
				TextView leftname=(TextView) view.findViewById(R.id.leftname);
				TextView rightname=(TextView) view.findViewById(R.id.rightname);
				leftname.setText(classes.get(i * 2).getBzcName());
				rightname.setText(classes.get(i * 2 + 1).getBzcName());
				// Views meant only for the first row are hidden on every later row.
				if (i > 0) {
					view.findViewById(R.id.aq08_filter_class_activity_view).setVisibility(View.GONE);
					view.findViewById(R.id.aq08_filter_class_activity_view_2).setVisibility(View.GONE);
				}
				if (i*2==classIndex) {
					leftname.setTextColor(Color.parseColor("#e13b29"));
				}else {
					leftname.setTextColor(Color.parseColor("#333333"));
				}
				if (i*2+1==classIndex) {
					rightname.setTextColor(Color.parseColor("#e13b29"));
				}else {
					rightname.setTextColor(Color.parseColor("#333333"));
				}
				// Left and right cells use different listener classes, each with the same row
				// index, so the handler can tell item i*2 from item i*2+1.
				view.findViewById(R.id.leftcontainer).setOnClickListener(new EvenCategoryRetryClickListener(this, i));
				view.findViewById(R.id.rightcontainer).setOnClickListener(new OddCategoryClickListener(this, i));
				classContainer.addView(view);
			}
			
		}
		
	}
	//时间排序

	final void buildTimeRows() {
		timeContainer.removeAllViews();
		LayoutInflater inflater=getLayoutInflater();
		int size = times.size();
		for (int i = 0; i < size / 3 + 1; i++) {
			// Only the extra loop pass handles the remainder of one or two items; a remainder of 0
			// adds no row.
			if (i == size / 3) {
				switch (size % 3) {
				case 1:
					View view=inflater.inflate(R.layout.aq08_filter_class_activity_view_2, null);
					if (i > 0) {
						view.findViewById(R.id.firsttime).setVisibility(View.GONE);
					}
					// Empty cells are made INVISIBLE so the remaining cells keep their one-third
					// width.
					view.findViewById(R.id.centertimecontainer).setVisibility(View.INVISIBLE);
					view.findViewById(R.id.righttimecontainer).setVisibility(View.INVISIBLE);
					TextView lefttime=(TextView) view.findViewById(R.id.lefttime);
					lefttime.setText(times.get(i * 3).getValue());
					if (i*3==timeIndex) {
						lefttime.setTextColor(Color.parseColor("#e13b29"));
					}else {
						lefttime.setTextColor(Color.parseColor("#333333"));
					}
					// This single-item row uses its own listener class for the left cell.
					view.findViewById(R.id.lefttimecontainer).setOnClickListener(new FirstSubjectClickListener(this, i));
					timeContainer.addView(view);
					break;
				case 2:
					View twoTimeRow=inflater.inflate(R.layout.aq08_filter_class_activity_view_2, null);
					if (i > 0) {
						twoTimeRow.findViewById(R.id.firsttime).setVisibility(View.GONE);
						twoTimeRow.findViewById(R.id.secondtime).setVisibility(View.GONE);
					}
					// The two-item tail row hides thirdtime and blanks the right cell.
					twoTimeRow.findViewById(R.id.thirdtime).setVisibility(View.GONE);
					twoTimeRow.findViewById(R.id.righttimecontainer).setVisibility(View.INVISIBLE);
					TextView lefttime1=(TextView) twoTimeRow.findViewById(R.id.lefttime);
					TextView centertime=(TextView) twoTimeRow.findViewById(R.id.centertime);
					lefttime1.setText(times.get(i * 3).getValue());
					centertime.setText(times.get(i * 3 + 1).getValue());
					if (i*3==timeIndex) {
						lefttime1.setTextColor(Color.parseColor("#e13b29"));
					}else {
						lefttime1.setTextColor(Color.parseColor("#333333"));
					}
					
					if (i*3+1==timeIndex) {
						centertime.setTextColor(Color.parseColor("#e13b29"));
					}else {
						centertime.setTextColor(Color.parseColor("#333333"));
					}
					// The tail row uses different listener classes from full rows for the left and
					// centre cells.
					twoTimeRow.findViewById(R.id.lefttimecontainer).setOnClickListener(new FirstSubjectResetClickListener(this, i));
					twoTimeRow.findViewById(R.id.centertimecontainer).setOnClickListener(new SecondSubjectRetryClickListener(this, i));
					timeContainer.addView(twoTimeRow);
					break;

				default:
					break;
				}
			}else {
				View view=inflater.inflate(R.layout.aq08_filter_class_activity_view_2, null);
				// Hidden on every full row; view_4 below is hidden only on rows after the first.
				view.findViewById(R.id.thirdtime).setVisibility(View.GONE);
				view.findViewById(R.id.aq08_filter_class_activity_view_3).setVisibility(View.GONE);
				TextView lefttime2=(TextView) view.findViewById(R.id.lefttime);
				TextView centertime2=(TextView) view.findViewById(R.id.centertime);
				TextView righttime2=(TextView) view.findViewById(R.id.righttime);
				// Header-like views appear only on the first row.
				if (i>0) {
					view.findViewById(R.id.firsttime).setVisibility(View.GONE);
					view.findViewById(R.id.secondtime).setVisibility(View.GONE);
					view.findViewById(R.id.aq08_filter_class_activity_view_4).setVisibility(View.GONE);
				}
				lefttime2.setText(times.get(i * 3).getValue());
				centertime2.setText(times.get(i * 3 + 1).getValue());
				righttime2.setText(times.get(i * 3 + 2).getValue());
				if (i*3==timeIndex) {
					lefttime2.setTextColor(Color.parseColor("#e13b29"));
				}else {
					lefttime2.setTextColor(Color.parseColor("#333333"));
				}
				
				if (i*3+1==timeIndex) {
					centertime2.setTextColor(Color.parseColor("#e13b29"));
				}else {
					centertime2.setTextColor(Color.parseColor("#333333"));
				}
				
				if (i*3+2==timeIndex) {
					righttime2.setTextColor(Color.parseColor("#e13b29"));
				}else {
					righttime2.setTextColor(Color.parseColor("#333333"));
				}
				
				// Each cell gets its own listener class with the row index, so the handler can
				// recover positions i*3, i*3+1 and i*3+2.
				view.findViewById(R.id.lefttimecontainer).setOnClickListener(new FirstSubjectRetryClickListener(this, i));
				view.findViewById(R.id.centertimecontainer).setOnClickListener(new SecondSubjectClickListener(this, i));
				view.findViewById(R.id.righttimecontainer).setOnClickListener(new ThirdSubjectClickListener(this, i));
				timeContainer.addView(view);
			}
		}
	}

	/**
	 * Shows the loading panel and hides the content and error panels. Any exception from the
	 * lookups is caught and leaves the views as they were.
	 */
	final void showLoading2() {
		try {
			this.findViewById(R.id.ffff).setVisibility(View.VISIBLE);
			this.findViewById(R.id.list).setVisibility(View.GONE);
            this.findViewById(R.id.bottom_layout_error_layout).setVisibility(View.GONE);
		} catch (Exception e) {}
	}
	
	/**
	 * Shows the content list and hides the loading and error panels.
	 */
	final void showContent2() {
		try {
			this.findViewById(R.id.ffff).setVisibility(View.GONE);
			this.findViewById(R.id.list).setVisibility(View.VISIBLE);
			this.findViewById(R.id.bottom_layout_error_layout).setVisibility(View.GONE);
		} catch (Exception e) {}
	}
	
	/**
	 * Shows the error panel with an optional icon resource and description. Either one is left as
	 * it was when passed as null.
	 */
	final void showError(Integer type, String desc, NetworkCallback cb, boolean visibility) {
		try {
			// Sets the network manager's task type to 1 before the panels change.
			networkManager.setTaskType(1);
			this.findViewById(R.id.ffff).setVisibility(View.GONE);
			this.findViewById(R.id.list).setVisibility(View.GONE);
			this.findViewById(R.id.bottom_layout_error_layout).setVisibility(View.VISIBLE);
			
			if (type != null) {
                ((ImageView) this.findViewById(R.id.bottom_layout_error_layout_icon)).setImageResource(type);
			}
			
			if (desc != null) {
                ((TextView) this.findViewById(R.id.bottom_layout_error_layout_desc)).setText(desc);
			}
			
			// A retry listener that reruns the given callback is attached only when visibility is
			// true and cb is non-null. Otherwise the listener is cleared, so a tap does not run an
			// earlier retry.
			if (visibility && cb != null)
				this.findViewById(R.id.bottom_layout_error_layout).setOnClickListener(new RetryRequestClickListener(this, cb));
			else
				this.findViewById(R.id.bottom_layout_error_layout).setOnClickListener(null);
		} catch (Exception e) {}
	}

}
