/*
 * Base screen for fragment-based activities. Each instance joins ActivityStack in onCreate,
 * listens for the "233_Message" broadcast until onDestroy, and owns an HttpRequest that is
 * cancelled on destroy. Subclasses call the helpers to fill a shared title bar: the title text,
 * two mutually exclusive right buttons (text or image), and an icon button. They also switch among
 * loading, error_frame and full-panel error states by toggling three views. The icon-button setup
 * also builds a gesture detector, which dispatchTouchEvent feeds only while touchEnabled is true;
 * the view helpers catch and ignore any exception.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.AppManager;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * FragmentActivity基类
 */
@SuppressLint("NewApi")
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Refers to this instance so that helpers and listener classes can pass it wherever a Context
	 * or Activity is needed.
	 */
	public Activity hostActivity = this;// 当前实例
	/**
	 * Cancelled and then set to null in onDestroy; showErrorWithRetry uses it inside a try block.
	 */
	public HttpRequest networkManager = new HttpRequest();
	/**
	 * Fetched again in onCreate and onRestart, so it holds whatever AppManager.getInstance returns
	 * at those points.
	 */
	public AppManager appSession = AppManager.getInstance();

	protected int pageMode = 1;
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
	 * unregisterReceiver throws for a receiver that was never registered.
	 */
	private BroadcastReceiver messageReceiver = new ReceiverHandler(
			BaseFragmentActivity.this);
	/**
	 * Stays null until setIconButtonWithBitmap runs, so dispatchTouchEvent must check for null.
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * False by default; showIconBar sets it to true, and setTouchEnabled lets subclasses turn it
	 * off again.
	 */
	protected boolean touchEnabled = false;

	// Forward touches to the gesture detector
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only observes the event; super.dispatchTouchEvent always runs, so normal
		// touch handling goes on whatever the detector does.
		if (gestureDetector != null && touchEnabled) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is set, so subclasses have to call
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().add(this);
		// Get message broadcast
		registerReceiver(messageReceiver, new IntentFilter("233_Message"));
		appSession = AppManager.getInstance();
	}

	/**
	 * Has no body here; subclasses may override it.
	 */
	protected void onContextReady(Context context, int messageId) {}

	@Override
	protected void onRestart() {
		appSession = AppManager.getInstance();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// 取消网络请求
		networkManager.cancelAll();
		// cancelAll runs first so that pending requests stop before the reference is dropped.
		networkManager = null;
		// 注销广播接收器
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	protected void showTitleRes(int titleId, Integer bgColor, Integer textColor) {
		showTitle(this.getString(titleId), bgColor, textColor);
	}

	/**
	 * bgColor and textColor are colour resource ids. A null Integer fails on unboxing inside
	 * getColor, and the catch leaves the title half updated: with a null textColor the text is set
	 * but the logo, visibility and background are not.
	 */
	protected void showTitle(String title, Integer bgColor, Integer textColor) {
		try {
			((TextView) findViewById(R.id.layout_menu_titlebar_centertxt))
					.setText(title);
			((TextView) findViewById(R.id.layout_menu_titlebar_centertxt))
					.setTextColor(this.getResources().getColor(textColor));
			findViewById(R.id.layout_menu_titlebar_centerlogo).setVisibility(
					View.GONE);
			findViewById(R.id.layout_menu_titlebar_centertxt).setVisibility(
					View.VISIBLE);
			findViewById(R.id.layout_menu_titlebar).setBackgroundColor(
					this.getResources().getColor(bgColor));
		} catch (Exception ex) {
		}
	}

	/**
	 * Puts a 40dp×25dp edit icon to the right of the title. When an area is stored, it shows the
	 * area name on the right text button with a 35dp×40dp subject icon. The title shows the class
	 * name followed by a tab, and clicks on the whole bar go through OnRetryClickListener wrapping
	 * btnHandler.
	 */
	protected void setupHeader(View.OnClickListener btnHandler) {
		try {
			// 设置编辑按钮样式
			Drawable editIcon = this.getResources().getDrawable(
					R.drawable.ic_header_edit);
			// setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
			// would be drawn with zero size.
			if (editIcon != null)
				editIcon.setBounds(
						0,
						0,
						(int) this.getResources().getDimension(
								R.dimen.dimens_40dp),
						(int) this.getResources().getDimension(
								R.dimen.dimens_25dp));
			// 设置科目按钮样式
			if (!appSession.isAreaEmpty(hostActivity)) {
				// setTextButton clears the button's compound drawables, so the subject icon has to
				// be attached after this call.
				setTextButton(new OnErrorClickListener(this),
						appSession.getArea(hostActivity).getAreaName(), R.color.app_white);
				Drawable titleIcon = this.getResources().getDrawable(
						R.drawable.ic_header_subject);
				if (titleIcon != null)
					titleIcon.setBounds(
							0,
							0,
							(int) this.getResources().getDimension(
									R.dimen.dimens_35dp),
							(int) this.getResources().getDimension(
									R.dimen.dimens_40dp));
				((Button) this.findViewById(R.id.layout_menu_titlebar_rightbutton1))
						.setCompoundDrawables(titleIcon, null, null, null);
			}
			// 设置标题按钮样式
			TextView titleTxt = ((TextView) findViewById(R.id.layout_menu_titlebar_centertxt));
			// editIcon may be null here; setCompoundDrawables accepts null and then shows no icon
			// on that side.
			titleTxt.setCompoundDrawables(null, null, editIcon, null);
			if (!appSession.isCurrentMarksEmpty(hostActivity))
				titleTxt.setText(appSession.getCurrentMarks(hostActivity).getClassCname() + "\t");
			// 标题栏点击
			this.findViewById(R.id.layout_menu_titlebar).setOnClickListener(
					new OnRetryClickListener(this, btnHandler));
		} catch (Exception ex) {
		}
	}

	/**
	 * With no handler, the icon button falls back to the back listener. touchEnabled is switched
	 * on so the fling detector built for it starts receiving touches.
	 */
	protected void showIconBar(Integer iconId) {
		setIconButtonWithBitmap(null, iconId, null);
		touchEnabled = true;
	}

	public void setTouchEnabled(boolean enable) {
		touchEnabled = enable;
	}

	protected void setIconButton(View.OnClickListener handle, Integer iconId) {
		setIconButtonWithBitmap(handle, iconId, null);
	}

	/**
	 * When both iconId and iconBitmap are given, the bitmap is applied last and wins. A null
	 * handle adds padding of 0, 15dp, 15dp, 15dp and uses OnBackClickListener. A new gesture
	 * detector is built on every call with the same handle, which may be null.
	 */
	protected void setIconButtonWithBitmap(View.OnClickListener handle, Integer iconId, Bitmap iconBitmap) {
		try {
			ImageButton iconBtn = ((ImageButton) findViewById(R.id.layout_menu_titlebar_rightbutton2));
			iconBtn.setVisibility(View.VISIBLE);
			if (iconId != null)
				iconBtn.setImageResource(iconId);
			if (iconBitmap != null)
				iconBtn.setImageBitmap(iconBitmap);
			if (handle == null) {
				int dimen = (int) getResources().getDimension(R.dimen.dimens_15dp);
				iconBtn.setPadding(0, dimen, dimen, dimen);
				iconBtn.setOnClickListener(new OnBackClickListener(this));
			} else {
				iconBtn.setOnClickListener(handle);
			}

			// touchEnabled is not changed here; only showIconBar or setTouchEnabled let this
			// detector see events.
			gestureDetector = new GestureDetector(hostActivity, new FlingBackListener(this, handle, iconBtn));
		} catch (Exception ex) {
		}
	}

	/**
	 * Shows rightbutton1 and makes rightbutton0 INVISIBLE, so it keeps its space in the layout. A
	 * null handle keeps whatever listener the button already had; any icons are removed.
	 */
	public void setTextButton(View.OnClickListener handle, String btnTxt, Integer txtColor) {
		try {
			Button itemBtn = ((Button) findViewById(R.id.layout_menu_titlebar_rightbutton1));
			itemBtn.setVisibility(View.VISIBLE);
			itemBtn.setText(btnTxt);
			itemBtn.setTextColor(this.getResources().getColor(txtColor));
			itemBtn.setCompoundDrawables(null, null, null, null);
			if (handle != null) {
				itemBtn.setOnClickListener(handle);
			}
			findViewById(R.id.layout_menu_titlebar_rightbutton0).setVisibility(View.INVISIBLE);
		} catch (Exception ex) {
		}
	}

	/**
	 * Counterpart of setTextButton: shows rightbutton0 and makes rightbutton1 INVISIBLE; a null
	 * handle leaves the existing listener in place.
	 */
	protected void setImageButton(View.OnClickListener handle, int imgResId) {
		try {
			ImageButton itemBtn = ((ImageButton) findViewById(R.id.layout_menu_titlebar_rightbutton0));
			itemBtn.setVisibility(View.VISIBLE);
			itemBtn.setImageResource(imgResId);
			if (handle != null) {
				itemBtn.setOnClickListener(handle);
			}
			findViewById(R.id.layout_menu_titlebar_rightbutton1).setVisibility(View.INVISIBLE);
		} catch (Exception ex) {
		}
	}

	protected void setTextButtonRes(View.OnClickListener handle, int btnTxtId, Integer txtColor) {
		setTextButton(handle, this.getString(btnTxtId), txtColor);
	}

	/**
	 * The three state helpers each show exactly one of loading_progress, error_frame and
	 * full_progress_panel and hide the other two.
	 */
	public void showLoading() {
		try {
			findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
			findViewById(R.id.error_frame).setVisibility(View.GONE);
			findViewById(R.id.full_progress_panel).setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}

	public void showContent() {
		try {
			findViewById(R.id.loading_progress).setVisibility(View.GONE);
			findViewById(R.id.error_frame).setVisibility(View.VISIBLE);
			findViewById(R.id.full_progress_panel).setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}

	public void showError(Integer imgResId, String strInfo) {
		showErrorWithRetry(imgResId, strInfo, null, false);
	}

	/**
	 * A null imgResId or strInfo leaves the panel's previous icon or text unchanged.
	 */
	public void showErrorWithRetry(Integer imgResId, String strInfo,
			NetworkCallback retryCallBack, boolean linkCallBack) {
		try {
			// The task type is set to 1 before the error panel appears, so a retry runs task 1.
			networkManager.setTaskType(1);
			findViewById(R.id.loading_progress).setVisibility(View.GONE);
			findViewById(R.id.error_frame).setVisibility(View.GONE);
			findViewById(R.id.full_progress_panel).setVisibility(View.VISIBLE);
			if (imgResId != null) {
				((ImageView) findViewById(R.id.full_progress_panel_icon))
						.setImageResource(imgResId);
			}
			if (strInfo != null) {
				((TextView) findViewById(R.id.full_progress_panel_txt))
						.setText(strInfo);
			}
			// The panel is clickable for retry only when linkCallBack is true and a callback is
			// given; otherwise its listener is removed so an earlier retry handler is not kept.
			if (linkCallBack && retryCallBack != null) {
				findViewById(R.id.full_progress_panel).setOnClickListener(
						new ExamSubmitListener(this, retryCallBack));
			} else {
				findViewById(R.id.full_progress_panel).setOnClickListener(null);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 关闭键盘
		try {
			// peekDecorView returns null while the window has no decor view yet, and then there is
			// no keyboard to hide.
			View focusView = this.getWindow().peekDecorView();
			if (focusView != null) {
				InputMethodManager inputMgr = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
			}
		} catch (Exception ex) {
		}
	}
}
