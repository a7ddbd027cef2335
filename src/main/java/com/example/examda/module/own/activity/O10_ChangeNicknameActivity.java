/*
 * Lets the user edit their nickname. The field is filled from the cached user info, a clear icon
 * empties it, and the title-bar save button runs NicknameSaveClickListener. requestListener is a
 * NicknameUpdateTask created together with the activity, before onCreate runs. An expired session
 * on action 2 shows a toast and closes the screen.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 修改昵称
 */
public class O10_ChangeNicknameActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o10_main);
		
		//标题
		showTitle(getString(R.string.personal_center_nickname), R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		//保存
		setTextButton(new NicknameSaveClickListener(this), getString(R.string.save), R.color.title_button_text);
		
		//初始化View组件
		initViews();
		
	}
	
	
	/** requestListener 请求接口 */
	NetworkCallback requestListener = new NicknameUpdateTask(this);
	
	
	/** 对话框 */
	LoadingDialog loadingDialog;

	@Override
	protected void onContextReady(Context context, int action) {
		switch(action) {
		case 2:
			//登录状态失效时提示并退出
			if(appSession.isSessionExpired(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.session_expired);
				finish();
			}
			break;
		}
	}
	
	
	////ui===========================================
	
	EditText nicknameEdit;

	private void initViews() {
		
		nicknameEdit = (EditText) findViewById(R.id.o10_nickname_edit_text);
		
		nicknameEdit.setText(appSession.getUserInfo(hostActivity).getNickname());
		//把输入光标 移到为最后面
		nicknameEdit.setSelection(nicknameEdit.length());
		
		ImageView clearImageView = (ImageView) findViewById(R.id.o10_nickname_clear_icon);
		// The text watcher and the click listener both receive the same clear icon view.
		nicknameEdit.addTextChangedListener(new ClearButtonTextWatcher(this, clearImageView));
		clearImageView.setOnClickListener(new ClearTextClickListener(this, clearImageView));
	}

	
	
	
}
