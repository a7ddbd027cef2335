/*
 * Shows the learning-record list with an edit mode for deleting entries. onCreate binds the views,
 * installs StudylogAdapter and adds listeners for select-all, list refresh, the finish checkbox,
 * the delete button and the back header. Each onResume starts request 1 through
 * LearningRecordHandler, so the list reloads every time the screen returns to the front.
 * updateSummary syncs the finish checkbox and the delete label with the adapter's removable
 * counts.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

/**
 * @ClassName: NR15_LearningRecordActvity
 * @Description:学习记录Activity
 */
public class NR15_LearningRecordActvity extends BaseActivity
{
	CheckBox cb_select_all;
	private CheckBox cb_finish;
	XListView lv_learning_record;    // 自定义的列表视图
	private AnimationButton btn_del;
	/**
	 * Starts outside edit mode.
	 */
	boolean editing = false;
	StudylogAdapter adapter;
	
	LoadingDialog loadingDialog;
	LinearLayout emptyLayout;
	ImageView imageView;
	TextView textView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_learn_record);
		showTitleRes(R.string.label_hint_menu_save, R.color.course_title_theme_color, R.color.text_red_font);
		showIconBar(R.drawable.return_icon2);
		
		cb_select_all=(CheckBox) findViewById(R.id.activity_learn_record_checkall);
        lv_learning_record = (XListView) findViewById(R.id.activity_learn_record_list);
        cb_finish = (CheckBox) findViewById(R.id.activity_learn_record_finish_check);
        btn_del = (AnimationButton) findViewById(R.id.activity_learn_record_btn_del);
        
        emptyLayout = (LinearLayout) findViewById(R.id.student_study_report_layout_empty);
        
        RelativeLayout leftBtn = (RelativeLayout) findViewById(R.id.header_back);
        leftBtn.setVisibility(View.VISIBLE);
        imageView=(ImageView) findViewById(R.id.order_list_title_back_icon);
        textView=(TextView) findViewById(R.id.order_list_title_back_text);
        // The back arrow is set as the icon's background, not as its image source.
        imageView.setBackgroundResource(R.drawable.back_icon);
        leftBtn.setOnClickListener(new ToggleListClickListener(this));
		
        adapter=new StudylogAdapter(this);
        lv_learning_record.setAdapter(adapter);
		cb_select_all.setOnCheckedChangeListener(new RecordCheckChangeListener(this));
		lv_learning_record.setXListViewListener(new RecordListViewListener(this));
		cb_finish.setOnClickListener(new SelectAllClickListener2(this));
		btn_del.setOnClickListener(new DeleteClickListener(this));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The request is started in onResume, not onCreate, so coming back from another screen
		// also refreshes the records.
		networkManager.start(1, networkCallback);
	}
	
	/**
	 * This field is created when the activity is constructed, so it exists before the first
	 * onResume.
	 */
	NetworkCallback networkCallback = new LearningRecordHandler(this);
	
	/**
     * 更新全选按钮和删除按钮的状态
     * 全选按钮<br>
     * 1、Checked=列表全部可删<br>
     * 删除按钮<br>
     * 1、核心文字<br>
     */
    final void updateSummary() {
        cb_finish.setChecked(adapter.allRemovable());
        // For example, if the adapter has 3 removable entries, the label becomes the delete string
        // followed by "(3)". With none, it shows the plain delete string.
        btn_del.setText(getString(R.string.delete) + (adapter.hasRemovable() ? "(" + adapter.countRemovable() + ")" : ""));
    }
}
