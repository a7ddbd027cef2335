/*
 * Shows the signed-in user's profile and account-binding state, and sends each row to an editing
 * screen or picker. refreshUserInfo runs on every onResume, so values changed elsewhere show when
 * the user returns; an expired session closes the screen. onActivityResult handles results by
 * request code: 4, 5, 7, 8 and 10 update the matching row, and 4, 5, 7 and 8 also update the
 * cached user info. Codes 1 (camera), 2 (gallery) and 3 (crop) form the avatar flow that ends in
 * uploadHeadPhoto.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.view.InputPopupWindow;
import com.example.examda.manager.UserSession;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.io.File;

/**
 * 个人中心
 */


@SuppressLint({ "NewApi", "InlinedApi", "CutPasteId" })
public class O09_PersonalCenterActivity extends BaseActivity {

	
	
	
	
//===========================================成员变量===========================================	
	
	
	
	////ui===========================================
	
	private AnimationLinearLayout			clickableLayout;
	// Switched on or off together with clickableLayout in refreshUserInfo, according to
	// authentication state.
	private ImageView						arrowImage;
	
	private ImageView						headImage;		 			///头像
	private TextView						nicknameText;		 		///用户昵称
	private TextView						genderText;					///性别
	TextView								areaText;				 	///所在地区
	private TextView						telephoneText;				///手机号码
	private TextView						emailText;					///邮箱号码
	private TextView						thirdPartyText;				///第三方账号
	private TextView						authText;
	TextView								identityText;
	
	
	////数据===========================================
	
	String 									userId;
	String									userName;
	String									userSign;
	String									userBirthday;
	String									userArea;
	
	String									province;
	String									city;
	String									detailAddress;
	String									birthday;
	
    /**空字符串、null*/
	String 									emptyText = "";
	String 									nullText = null;
    
    // Set in initViews; the result for request code 1 is read from this file before cropping.
    File 									headPhotoFile; //选择图片文件存放地址 裁切图片
    
	
	////对话框===========================================
    
	View 						contentView;                 		///选择对话框布局
    InputPopupWindow 			photoPickerDialog;					///选择图片的对话框
    
	LoadingDialog						loadingDialog;
	
	
	
	
	
//===========================================事件===========================================
	
	
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Asks the VM for a collection and for pending finalizers after teardown; both calls are
		// only hints.
		System.gc();
		System.runFinalization();
	}
	
	@Override
	protected void onContextReady(Context context, int action) {
		switch(action) {
		// Only action 2 is handled: if the session has expired, a toast is shown and the screen
		// closes.
		case 2:
			//登录状态失效时提示并退出
			if(appSession.isSessionExpired(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.session_expired);
				finish();
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// Refreshing here, not only in onCreate, redraws the rows each time an editing screen
		// returns.
		super.onResume();
		
		//刷新用户信息
		refreshUserInfo();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o09_main);
		
		//标题
		showTitle(getString(R.string.own_page_personal_center_label), R.color.white, R.color.title_background);
		//菜单栏
		showIconBar(R.drawable.ic_bottombar_back);
		
		//初始化界面组件
		initViews();

	}
	
	
	
	/** 刷新用户信息 */
	final void refreshUserInfo() {
		
		//判断用户是否登陆
		if(appSession.isSessionExpired(hostActivity)) {
			// An expired session closes the screen before anything is drawn.
			finish();
		} else {
			
			//头像
			loadHeadPhoto();
			
			// Draws the avatar URL from the cached user info in avatar style, falling back to the
			// default head-photo drawable.
			ImageLoader.displayImage(appSession.getUserInfo(hostActivity).getHeadPhotoUrl(), headImage, 
					ImageLoader.STYLE_AVATAR, 
					R.drawable.image_def_headphoto);
			
			//个人信息-------------------------------------------->起始
			
			String userAccount = appSession.getUserInfo(hostActivity).getAccount();
			((TextView)findViewById(R.id.o09_nickname_text)).setText(userAccount);
			
			//昵称
				nicknameText.setText(appSession.getUserInfo(hostActivity).getNickname());
			
			//性别
			if(appSession.getUserInfo(hostActivity).getGender()==0)
				genderText.setText(R.string.gender_secrecy);
			else if(appSession.getUserInfo(hostActivity).getGender()==1)
				genderText.setText(R.string.gender_man);
			else
				genderText.setText(R.string.gender_woman);
			
			//请求用户信息
			networkManager.request(8, new UserInfoTask(this));
			
			//手机号码
			boolean phoneVisible = appSession.getUserInfo(hostActivity).isPhoneBound();
			//邮箱
			boolean emailVisible = appSession.getUserInfo(hostActivity).isEmailBound();
			//是否绑定第三方
			boolean thirdVisible = appSession.getUserInfo(hostActivity).isFirstPlatformBound()||appSession.getUserInfo(hostActivity).isSecondPlatformBound()||appSession.getUserInfo(hostActivity).isThirdPlatformBound();
			
			//认证状态
			int authState = UserSession.getInstance(hostActivity).getAuthState();
			
			//手机号码
			String phoneNum = phoneVisible ? TextDateUtil.maskPhone(appSession.getUserInfo(hostActivity).getPhone(), 1) 
					: getString(R.string.go_setting);
			// Bound phone: masked number, no background, ready colour. Unbound: the go-setting
			// prompt on a bordered background in the not-ready colour. The email and third-party
			// rows below follow the same pattern.
			telephoneText.setText(phoneNum);
			//底色
			telephoneText.setBackgroundResource(phoneVisible ? 0 : R.drawable.bg_btn_border);
			telephoneText.setTextColor(!phoneVisible ? getResources().getColor(R.color.safe_setting_not_ready) : getResources().getColor(R.color.safe_setting_ready));
			
			//邮箱
			String emailNum = emailVisible ? appSession.getUserInfo(hostActivity).getEmail() 
					: getString(R.string.go_setting);
			emailText.setText(emailNum);
			//底色
			emailText.setBackgroundResource(emailVisible ? 0 : R.drawable.bg_btn_border);
			emailText.setTextColor(emailVisible ? getResources().getColor(R.color.safe_setting_ready) : getResources().getColor(R.color.safe_setting_not_ready));
			
			//第三方
			String thirdNum = thirdVisible ? getString(R.string.boundThirdParty)
					: getString(R.string.go_setting);
			// thirdVisible is true if any one of the three platform bindings is set.
			thirdPartyText.setText(thirdNum);
			//底色
			thirdPartyText.setBackgroundResource(thirdVisible ? 0 : R.drawable.bg_btn_border);
			thirdPartyText.setTextColor(thirdVisible ? getResources().getColor(R.color.safe_setting_ready) : getResources().getColor(R.color.safe_setting_not_ready));
			
			
			//认证
			String authNum = (authState==3 || authState==1) ? getString(R.string.auth_state_success)
					: getString(R.string.auth_state_failure);
			// States 1 and 3 show the success text; every other value shows the failure text.
			authText.setText(authNum);
			//底色
			authText.setBackgroundResource((authState==3 || authState==1) ? R.drawable.bg_btn_border : 0);
			authText.setTextColor((authState==3 || authState==1) ? getResources().getColor(R.color.safe_setting_not_ready) : getResources().getColor(R.color.safe_setting_ready));
			
			//状态为3时隐藏修改密码一项
			findViewById(R.id.o09_modify_password_layout).setVisibility(authState==3 ? View.GONE : View.VISIBLE);
			// The authentication row's listener gets the current state; state 3 has already hidden
			// the modify-password row.
			findViewById(R.id.o09_authentication_layout).setOnClickListener(new PasswordClickListener(this, authState));
			//状态为3或2时显示箭头并可点击
			if(authState == 3 || authState == 2){
				// States 2 and 3 show the arrow and make the header clickable; other states clear
				// the listener, so one set on an earlier resume does not stay.
				arrowImage.setVisibility(View.VISIBLE);
				clickableLayout.setOnClickListener(new SetPasswordClickListener(this));
			}else{
				arrowImage.setVisibility(View.GONE);
				clickableLayout.setOnClickListener(null);
			}
			
			//-------------------------------------------------------->结束
		}
		
	}
	
	private void loadHeadPhoto() {
		// Starts LoadLevelIconRunnable on a new thread on every refresh.
		new Thread(new LoadLevelIconRunnable(this)).start();
	}
	

	/** 初始化组件 */
	final void initViews() {
		//相册选择
		LayoutInflater factory = (LayoutInflater) hostActivity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; kept for the photo picker popup.
		contentView = factory.inflate(R.layout.p05_child_alert_dialog_pick_remove_photo, null);

		
		clickableLayout = (AnimationLinearLayout) findViewById(R.id.o09_layout_img);
		arrowImage = (ImageView) findViewById(R.id.o09_header_go_to);
		headImage = (ImageView) findViewById(R.id.o09_header_image);
		nicknameText = (TextView) findViewById(R.id.o09_nickname);
		genderText = (TextView) findViewById(R.id.o09_gender);
		areaText = (TextView) findViewById(R.id.o09_area);
		telephoneText = (TextView) findViewById(R.id.o09_telephone);
		emailText = (TextView) findViewById(R.id.o09_email);
		thirdPartyText = (TextView) findViewById(R.id.o09_third_party_binded); 
		authText = (TextView) findViewById(R.id.o09_authentication);
		identityText = (TextView) findViewById(R.id.o09_identity);
		
		String sdcardPath = new InputValidator().getSdcardPath();
		// Fixed file under the SD card path returned by InputValidator.
		headPhotoFile = new File(sdcardPath+"/.233/233/USERIMAGE", "headPhoto.jpg");
		//修改头像
		findViewById(R.id.o09_header_layout).setOnClickListener(new AvatarPickClickListener(this));
		//设置昵称
		findViewById(R.id.o09_nick_layout).setOnClickListener(new NicknameClickListener(this));
		//设置性别
		findViewById(R.id.o09_gender_layout).setOnClickListener(new GenderClickListener(this));
		//设置地区
		findViewById(R.id.o09_area_layout).setOnClickListener(new AddressClickListener(this));
		//修改密码
		findViewById(R.id.o09_modify_password).setOnClickListener(new ModifyBindClickListener(this));
		//邮箱
		findViewById(R.id.o09_email_layout).setOnClickListener(new EmailBindClickListener(this));
		//第三方账号
		findViewById(R.id.o09_third_party).setOnClickListener(new ThirdPartyBindClickListener(this));
		//手机
		findViewById(R.id.o09_tel_layout).setOnClickListener(new PhoneInputClickListener(this));
		
	}

	/**
	 * 根据Uri获取实际路径
	 * 
	 * @param uri
	 * @return
	 */
	@SuppressLint("NewApi")
	private String getPathFromUri(Uri uri) {
		// Reads the media store data column for the URI and returns the first row's value; if no
		// cursor comes back the result is an empty string. loadInBackground is called directly, so
		// the query runs on the calling thread.
		String res = "";
		String[] proj = { MediaStore.Images.Media.DATA };
		
		CursorLoader loader = new CursorLoader(hostActivity, uri, proj, null,
				null, null);
		Cursor cursor = loader.loadInBackground();
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(column_index);
		}
		
		return res;
	}

	/**
	 * 打开图片裁剪界面
	 * 
	 * @param uri
	 */
	private void startCropPicture(Uri uri) {
		// Opens the crop screen with the URI as a string under "data" and a 1:1 ratio; its result
		// comes back as request code 3.
		Intent intent = new Intent(hostActivity, O13_CutPictureActivity.class);
		intent.putExtra("data", uri + "");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		startActivityForResult(intent, 3);
	}

	/**
	 * 回调方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		//修改昵称
		if(requestCode == 4 && resultCode == Activity.RESULT_OK && data != null){
			// Each editing result is used only when it is OK and carries data.
			String mNickname = data.getStringExtra("nikename");
			appSession.getUserInfo(hostActivity).setNickname(mNickname);/////
			nicknameText.setText(mNickname+"");
		}
		//修改性别
		else if(requestCode == 5 && resultCode == Activity.RESULT_OK && data != null){
			String mGender = data.getStringExtra("sex");
			// The sex extra must be a numeric string: "1" maps to man, "2" to woman, any other
			// value to secrecy.
			appSession.getUserInfo(hostActivity).setGender(Integer.valueOf(mGender));
			
			if(mGender.equals("1")){
				genderText.setText(R.string.gender_man);
			}else if(mGender.equals("2")){
				genderText.setText(R.string.gender_woman);
			}else{
				genderText.setText(R.string.gender_secrecy);
			}
			
		}
		//修改手机号
		else if(requestCode == 7 && resultCode == Activity.RESULT_OK && data != null){
			String phone = data.getStringExtra("telephone");
			telephoneText.setText(TextDateUtil.maskPhone(phone, 1));
			appSession.getUserInfo(hostActivity).setPhone(phone);
		}
		//修改邮箱
		else if(requestCode == 8 && resultCode == Activity.RESULT_OK && data != null){
			String email = data.getStringExtra("email");
			emailText.setText(email);
			appSession.getUserInfo(hostActivity).setEmail(email);
		}
		//修改第三方
		else if(requestCode == 10 && resultCode == Activity.RESULT_OK && data != null){
			// Only the label changes here; no cached field is updated for third-party binding.
			boolean third = data.getBooleanExtra("isBoundThird", false);
			thirdPartyText.setText(third ? getString(R.string.boundThirdParty) : getString(R.string.go_setting));
		}
		else {
			//用户行为取消
			if (resultCode == Activity.RESULT_CANCELED) {
				// A cancelled result returns before super.onActivityResult is called.
				return;
			}
			//系统相机
			if (requestCode == 1) {

				// The camera case comes before the null-data check because the photo is read from
				// headPhotoFile, not from the Intent.
				startCropPicture(Uri.fromFile(headPhotoFile));

			}
			
			//data可能为空
			if (data == null) {
				return;
			}

			//系统相册
			if (requestCode == 2) {

				// The gallery URI is turned into a file path, then parsed back into a URI for the
				// crop screen.
				startCropPicture(Uri.parse(getPathFromUri(data.getData())));

			}
			//裁剪图片
			if (requestCode == 3) {

				// An empty returned path skips the upload.
				String path = data.getStringExtra("data");
				//手动关闭裁剪Activity的情况
				if (path.equals(""))
					;
				else {
					uploadHeadPhoto(path);
				}

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 上传头像
	 * @param filePath 上传文件路径
	 */
	private void uploadHeadPhoto(String filePath) {
		
		//显示头像
		ImageLoader.displayImage(filePath, headImage, 
				ImageLoader.STYLE_AVATAR, 
				R.drawable.image_def_headphoto);
		
		
		// The picked file is shown at once. The upload then goes through HttpRequest request 1,
		// with AvatarUploadTask holding this activity and the file.
		File file = new File(filePath);
		
    	HttpRequest request = new HttpRequest();
    	request.request(1, new AvatarUploadTask(this, file));
	}

}
