/*
 * Shows error-prone questions as an expandable chapter list, with a title filter that opens a
 * two-level category popup and three state views (content, empty, error) that are switched
 * together. onResume sets keyword to "0" and starts load type 1 through networkManager with the
 * shared ErrorProneCallback. requestQuestions runs its own HttpRequest with a per-chapter start
 * callback. showFilterPopup puts the categories in the left list and the children of
 * selectedCategory in the right list, and toggleArrow switches the title arrow between up and
 * down.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

public class NQ14_ErrorProneActivity extends BaseActivity {

	private MyExpandListView expandableList;
	
	TextView filterView;
	PopupWindow filterPopup;
	List<ClassNode> categories;
	ErrorProneExpandableAdapter expandableAdapter;
	String subjectId, chapterId;
	/**
	 * Starts empty and is set to "0" on every onResume, before the load.
	 */
	String keyword = "";
	int selectedCategory = 0; // 选中的顶级分类下标
	int selectedSubCategory = 0; // 选中的二级分类下标
	/**
	 * Starts false, meaning the down arrow; toggleArrow flips it on each call.
	 */
	private boolean isArrowUp = false; // 控制 点击展开气泡和关闭气泡的标志
	View titleBar;
	List<ChapterEntity2> questions;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq14_02_error_prone_activity);
		
		showTitleRes(R.string.nq14_02_title_error_prone, 
				R.color.white,
				R.color.purple);
		showIconBar(R.drawable.icon_back);
		
		setImageButton(new ErrorProneDialogCloseListener(this),
				R.drawable.bg_remove_selector);
		
		initViews();
		
		questions = new ArrayList<ChapterEntity2>();
	}
	
	private void initViews() {
		titleBar = findViewById(R.id.title_bar);
		
		filterView = (TextView) findViewById(R.id.title_filter);
		filterView.setOnClickListener(new ErrorProneRefreshListener(this));
		
		expandableList = (MyExpandListView) findViewById(R.id.expandablelist);
		expandableList.setGroupIndicator(null);
		expandableAdapter = new ErrorProneExpandableAdapter(this);
		expandableList.setAdapter(expandableAdapter);

		findViewById(R.id.nav_submit).setOnClickListener(new ErrorProneSubmitListener(this));
	}
	
	/**
	 * Creates a new HttpRequest on every call and runs task 1 with a callback that carries
	 * chapterId, html and tryType.
	 */
	void requestQuestions(String chapterId, String html, int tryType) {
		HttpRequest request2 = new HttpRequest();
		
		request2.execute(1, new ErrorProneStartCallback(this, chapterId, html, tryType));
	}
	
	boolean isLoading = false;
	/**
	 * The same callback instance is reused for every onResume load.
	 */
	NetworkCallback networkCallback = new ErrorProneCallback(this);
	
	@SuppressLint("HandlerLeak")
	void showFilterPopup(View location) {
		Display display = getWindowManager().getDefaultDisplay();
		LayoutInflater inflater = LayoutInflater.from(this);
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.nq05_categroy_popup, null);
		// Both the content and the popup take the full display width, so the popup covers the
		// screen width under the anchor view.
		contentView.setLayoutParams(new LayoutParams(display.getWidth(), LayoutParams.WRAP_CONTENT));
		
		final PopupWindow popupWindow = filterPopup = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that, with outside touch enabled, a touch outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		popupWindow.setContentView(contentView);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The popup is shown first and its lists are filled afterwards through contentView.
		popupWindow.showAsDropDown(location);
		
		contentView.findViewById(R.id.popup_bottom).setOnClickListener(new DismissPopupListener(this));
		ListView listview01 = (ListView) contentView.findViewById(R.id.popup_listview);
		ListView listview02 = (ListView) contentView.findViewById(R.id.popup_listview2);
		LinearLayout listview02Cover = (LinearLayout) contentView.findViewById(R.id.popup_listview2_div);

		if(listview01 != null){ // 科目 list
			ErrorProneAdapter adapter01 = new ErrorProneAdapter(this);
			adapter01.setItems(categories); {
				listview01.setAdapter(adapter01);
				// Selects the remembered second-level row in the right list.
				if(selectedSubCategory >= 0){
					listview02.setSelection(selectedSubCategory);
				}
				adapter01.bindViews(listview02, listview02Cover);
			} adapter01.notifyDataSetChanged();

			List<ClassNode> childCategories = null;
			// Uses the selected category's children when the index is in range and the entry is
			// not null; otherwise it falls back to the first category. For example,
			// selectedCategory 5 with three categories shows category 0's children. With no
			// categories, the right list and its cover are hidden.
			if(selectedCategory > -1 &&
					categories!=null &&
					selectedCategory < categories.size() && categories.get(selectedCategory) != null){
				childCategories = categories.get(selectedCategory).getChildren();
			}else{
				if(categories!= null && categories.size() > 0){
					childCategories = categories.get(0).getChildren();
				}
			}
			if(childCategories != null){
				if(listview02Cover != null){
					listview02Cover.setVisibility(View.VISIBLE);
				}
				ChapterListAdapter childAdapter = new ChapterListAdapter(this, childCategories);
				listview02.setAdapter(childAdapter);
				childAdapter.notifyDataSetInvalidated();
			}else{
				if(listview02Cover != null){
					listview02Cover.setVisibility(View.GONE);
				}
			}
		}
		
		OnDismissListener listener = new FilterPopupDismissListener(this);
		popupWindow.setOnDismissListener(listener);
		
		// Sends message 1 after 10 ms, and the handler is given the popup's content view.
		Handler handler = new ErrorProneHandler(this, contentView);
		handler.sendMessageDelayed(handler.obtainMessage(1), 10);
	}
	
	@SuppressLint("NewApi")
	final void toggleArrow(){
		isArrowUp = !isArrowUp;
		
		if(filterView != null){
			final Drawable arrow2;
			if(isArrowUp){
				arrow2 = getResources().getDrawable(R.drawable.arrow_up);
			}else{
				arrow2 = getResources().getDrawable(R.drawable.arrow_down);
			}
			// setCompoundDrawables draws with the bounds as given, so the bounds are set to the
			// drawable's minimum size first.
			arrow2.setBounds(0, 0, arrow2.getMinimumWidth(), arrow2.getMinimumHeight());
			filterView.setCompoundDrawables(null, null, arrow2, null);
		}
	}
	
	/** 只刷新列表区域(类型 2 的请求)：整页内容保持显示 */
	@Override
	public void showListLoading(){
		showContent();
	}
	
	final void showContent3(){
		try{
			findViewById(R.id.scroller3).setVisibility(View.VISIBLE);
			findViewById(R.id.state_empty3).setVisibility(View.GONE);
			findViewById(R.id.state_error3).setVisibility(View.GONE);
		}catch(Exception e){}
	}
	
	/**
	 * Shows only the empty view and hides the list and error views; the try block ignores a
	 * missing view.
	 */
	final void showEmpty(){
		try{
			findViewById(R.id.scroller3).setVisibility(View.GONE);
			findViewById(R.id.state_empty3).setVisibility(View.VISIBLE);
			findViewById(R.id.state_error3).setVisibility(View.GONE);
		}catch(Exception e){}
	}
	
	/**
	 * A null icon or text leaves the previous one in place. The error view responds to a tap only
	 * when isRetryQuiet is true and a callback is given; otherwise its click listener is cleared.
	 */
	final void showError(Integer iconResId, String exceptionKey, NetworkCallback callback, boolean isRetryQuiet){
		try{
			// Sets task type 1 before showing the error view.
			networkManager.setTaskType(1);
			findViewById(R.id.scroller3).setVisibility(View.GONE);
			findViewById(R.id.state_empty3).setVisibility(View.GONE);
			findViewById(R.id.state_error3).setVisibility(View.VISIBLE);
			if(iconResId != null){
				((ImageView)findViewById(R.id.error_icon)).setImageResource(iconResId);
			}
			if(exceptionKey != null){
				((TextView)findViewById(R.id.error_text)).setText(exceptionKey);
			}
			if (!isRetryQuiet || callback == null) {
				findViewById(R.id.state_error3).setOnClickListener(null);
			} else {
				findViewById(R.id.state_error3).setOnClickListener(
						new RetryRequestListener(this,
								callback));
			}
		}catch(Exception e){}
	}
	
	LoadingDialog loadingDialog;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		keyword = "0";
		networkManager.load(1, networkCallback);
	}
	

	
}
