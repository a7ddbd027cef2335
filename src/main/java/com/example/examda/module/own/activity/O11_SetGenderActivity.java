/*
 * Lets the user choose male, female or unspecified gender and save the choice. The gender field
 * holds the current choice: loadGender fills it from the cached user info, and updateGenderView
 * stores each new value and shows the matching check mark. The title-bar confirm button runs
 * GenderSaveClickListener, and requestListener, a GenderUpdateTask, handles the network reply.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 设置 性别
 */


public class O11_SetGenderActivity extends BaseActivity {
	
	
	
	
	
//=========================================全局变量===========================================	
	
	
	
	
	
	////ui=============================================
    
	TextView						maleText;
	TextView						femaleText;
	ImageView		 				maleCheck;
	ImageView		 				femaleCheck;
	ImageView						secretCheck;
	
	
	////数据=============================================
    
	int gender;
	
    
	////对话框===========================================
	
	LoadingDialog						loadingDialog;
    
    
    ////立即执行=============================================
    
    /** 保存 请求 */
    NetworkCallback requestListener = new GenderUpdateTask(this);
    
    
    
    
    
    
//=========================================事件===========================================
    
    
    
    
    
    /** 初始化 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadGender, because updateGenderView uses the check views that
        // initViews finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o11_main);
        
        //标题
        showTitle(getString(R.string.user_info_sex), R.color.white, R.color.title_background);
        //菜单栏
        showIconBar(R.drawable.ic_bottombar_back);
        
        //保存
        setTextButton(new GenderSaveClickListener(this), getString(R.string.ok), R.color.title_button_text);
        
        //初始化View组件
        initViews();
        
        //性别
        loadGender();
    }
    
    
	
	@Override
	protected void onContextReady(Context context, int action) {
		switch(action) {
		// Only action 2 is handled: an expired session shows a toast and closes the screen.
		case 2:
			//登录状态失效时提示并退出
			if(appSession.isSessionExpired(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.session_expired);
				finish();
			}
			break;
		}
	}
    
    
    
    
    
//===========================================数据============================================
    
    
    
    
    
	/** 加载用户性别 */
	private void loadGender() {
		
		//性别
		gender = appSession.getUserInfo(hostActivity).getGender();
		//更新
		updateGenderView(gender);
		
	}
	
	/** 更新view显示 
	 * @param gender 性别
	 */
	void updateGenderView(int gender) {
		
		//判断
		this.gender = gender;
		// 0 shows the unspecified check, 1 the male check, and every other value the female check,
		// so exactly one of the three is visible.
		if(this.gender == 0) {
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			secretCheck.setVisibility(View.VISIBLE);
		} else if(this.gender == 1) {
			maleCheck.setVisibility(View.VISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			secretCheck.setVisibility(View.INVISIBLE);
		} else {
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.VISIBLE);
			secretCheck.setVisibility(View.INVISIBLE);
		}
		
	}
	
	
	
	
	
//===========================================View组件===========================================
	
	
	
	
	
	/** 初始化 */
	private void initViews() {
		
		//////ui==========================================
		
		maleText 	= (TextView) findViewById(R.id.male);
		femaleText 	= (TextView) findViewById(R.id.female);
		// Only these check images change with the selection; the whole row layouts receive the
		// clicks.
		maleCheck 	= (ImageView) findViewById(R.id.male_select);
		femaleCheck	= (ImageView) findViewById(R.id.female_select);
		secretCheck	= (ImageView) findViewById(R.id.secret_select);
		
		
		//////事件==========================================
		
		//选择男性
		findViewById(R.id.male_layout).setOnClickListener(new MaleSelectClickListener(this));
		//选择女性
		findViewById(R.id.female_layout).setOnClickListener(new FemaleSelectClickListener(this));
		//保密
		findViewById(R.id.secret_layout).setOnClickListener(new UnspecifiedGenderClickListener(this));
		
	}
	
	
	
	
	
}
