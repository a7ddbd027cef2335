/*
 * Shows one of three full-screen selection panels, chosen by the intent's typeFlag: a study-center
 * picker (1), a read-only service list (5), or a shop panel for any other value, where 3 and 4 add
 * a price row and a code row. Each picker fills FlowLayouts with buttons inflated from the shared
 * shoptype layout. It marks the starting choice from intent extras or from static AppConfig
 * selections, and attaches listener objects that call back into the package-visible methods here.
 * Chosen class ids gather in isChoiceType, which drives the shown price and is joined into the ids
 * returned by finishWithResult. On back, type 4 writes its selection into AppConfig so a later
 * shop panel opens preselected.
 */
package com.example.examda.module.newlesson.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppConfig;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.example.examda.module.newlesson.entity.Studypopup;
import com.example.examda.module.newlesson.entity.WxMyClassLable;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NL_DialogActivity extends BaseActivity {
	private LinearLayout areaLayout;
	private TextView areaTextView2;
	private TextView areaTextView;
	private List<Studypopup> studyList;
	private List<WxMyClassLable> serviceList;
	TextView titleView;
	private String cityName;
	private String cityId;
	private TextView priceView;
	private TextView actionTextView;
	ImageView picView;
	/**
	 * dialogType holds typeFlag and is read again by setupShopView and onKeyDown. totalPrice is
	 * the sum set by updateTotalPrice and is copied to AppConfig.selectedPrice on back in type 4.
	 */
	int totalPrice, dialogType = 0;
	String selectedName;
	com.example.examda.view.dialog.LoadingDialog loadingDialog;
	/**
	 * Comes from the myClassId extra in study mode and preselects classes in buildStudyOptions;
	 * when it is empty, the first class is chosen instead.
	 */
	private String selectedClassId;
	LinearLayout popupLayout;
	LinearLayout subShopFlow;
	LinearLayout shopFlow;
	/**
	 * Current system or category number: seeded from the selBzNum extra in study mode, set by
	 * buildShopCategories in shop mode, and returned as selBzNum by finishWithResult.
	 */
	String bzNum;
	/**
	 * Preselects the matching teacher button in buildTeacherOptions and is returned in the result
	 * intent.
	 */
	String teacherId;
	String selectedCoupon;
	String selectedText;
	String picPath;
	/**
	 * Name of the class stored in AppConfig, or empty; used as the title prefix for multi-select
	 * packages in refreshShopStates.
	 */
	String className;

	/**
	 * 商品所有选中小分类的myclassId集合
	 */
	List<String> isChoiceType = new ArrayList<String>();
	boolean hasSubOptions = false;
	/**
	 * Root shop data from the shoppup extra. Its getDatas() are the categories, and each
	 * category's getDatas() are the priced class items that updateTotalPrice sums.
	 */
	Shoppopup shopPopup;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any typeFlag other than 1 or 5, including a missing extra (default 0), falls through to
		// the shop panel.
		dialogType = getIntent().getIntExtra("typeFlag", 0);
		if (dialogType == 1) {
			setContentView(R.layout.nl_popup_study);
			this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The list arrives serialized and the cast is unchecked, which is what the annotation
			// on this method covers.
			studyList = (List<Studypopup>) getIntent().getSerializableExtra("studylist");
			cityId = getIntent().getStringExtra("cityId");
			cityName = getIntent().getStringExtra("cityName");
			selectedClassId = getIntent().getStringExtra("myClassId");
			bzNum = getIntent().getStringExtra("selBzNum");
			teacherId = getIntent().getStringExtra("teacherId");
			setupStudyView();
		} else if (dialogType == 5) {
			setContentView(R.layout.nl_popup_service);
			this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			serviceList = (List<WxMyClassLable>) getIntent().getSerializableExtra("servicelist");
			setupServiceView();
		} else {
			setContentView(R.layout.nl_popup_shop);
			this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			shopPopup = (Shoppopup) getIntent().getSerializableExtra("shoppup");
			cityId = getIntent().getStringExtra("cityId");
			cityName = getIntent().getStringExtra("cityName");
			// Read before setupShopView runs because refreshShopStates builds multi-select titles
			// from it.
			className = !AppConfig.isClassEmpty(hostActivity) ?  AppConfig.getSelectedClass(hostActivity).getClassCname():"";
			popupLayout = (LinearLayout) findViewById(R.id.nl_dialog_activity_first_layout_2);
			subShopFlow = (LinearLayout) findViewById(R.id.nl_dialog_activity_second_layout);
			shopFlow = (LinearLayout) findViewById(R.id.nl_dialog_activity_third_layout);
			setupShopView();
		}
	}

	/**
	 * 商城弹出的界面
	 */
	private void setupShopView() {
		LinearLayout firstLayout = (LinearLayout) findViewById(R.id.nl_dialog_activity_first_layout);
		LinearLayout firstLayoutArea = (LinearLayout) findViewById(R.id.firstLayoutArea);
		LinearLayout betweenClosureLay = (LinearLayout) findViewById(R.id.nl_dialog_activity_between_closure_lay);
		LinearLayout bottomClosureLay = (LinearLayout) findViewById(R.id.nl_dialog_activity_bottom_closure_lay);
		LinearLayout thirdLay = (LinearLayout) findViewById(R.id.nl_dialog_activity_third_lay);

		titleView = (TextView) findViewById(R.id.nl_dialog_activity_title_view);
		priceView = (TextView) findViewById(R.id.priceView);
		ImageView imageView = (ImageView) findViewById(R.id.nl_dialog_activity_image_view);
		picView = (ImageView) findViewById(R.id.picView);
		FlowLayout myclassFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_myclass_flow);
		FlowLayout classFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_class_flow);
		FlowLayout myclassLabFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_myclass_lab_flow);
		actionTextView = (TextView) findViewById(R.id.goodPriceM);
		areaTextView = (TextView) findViewById(R.id.nl_dialog_activity_area_text_view);
		Button actionBtn = (Button) findViewById(R.id.nl_dialog_activity_action_btn);// 购买按钮
		Button reset = (Button) findViewById(R.id.nl_dialog_activity_reset);
		ImageView imageView2 = (ImageView) findViewById(R.id.nl_dialog_activity_image_view2);

		// 显示价格 选课码按钮 确定按钮 取消按钮
		LinearLayout priceLay = (LinearLayout) findViewById(R.id.priceLay);
		LinearLayout codelay = (LinearLayout) findViewById(R.id.codelay);

		// 根据popup dialog界面区分
		priceLay.setVisibility(dialogType == 3 || dialogType == 4 ? View.VISIBLE : View.GONE);
		codelay.setVisibility(dialogType == 3 || dialogType == 4 ? View.VISIBLE : View.GONE);
		findViewById(R.id.afterdefbutton).setVisibility(dialogType == 3 || dialogType == 4 ? View.GONE : View.VISIBLE);
		// Type 4 swaps the action label and icon; all other types get the buy text and the money
		// icon.
		actionTextView.setText(dialogType == 4 ? getString(R.string.netClassOk) : getString(R.string.nl_dialog_activity_text));
		Drawable drawable = dialogType == 4 ? getResources().getDrawable(R.drawable.orade_shiping) : getResources().getDrawable(R.drawable.moneybuy);

		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		actionTextView.setCompoundDrawables(drawable, null, null, null);

		/**
		 * 确定按钮显示名称 1.开通套餐 2.选课码确定
		 */
		actionBtn.setText(dialogType == 4 ? getString(R.string.OK) : getString(R.string.nl_dialog_activity_text_2));

		TextView thirdCustomTitle = (TextView) findViewById(R.id.thirdCustomTitle);
		if (shopPopup != null) {
			List<Shoppopup> threeClass = shopPopup.getDatas();
			// 判断差异化
			firstLayout.setVisibility((shopPopup.getGoodPrice() == null) || shopPopup.getGoodPrice().equals("0") ? View.GONE : View.VISIBLE);
			((View) imageView2.getParent()).setVisibility((shopPopup.getGoodPrice() == null) || shopPopup.getGoodPrice().equals("0") ? View.VISIBLE : View.GONE);
			if (shopPopup.getIsShowArea() == 1) {
				areaTextView.setText(cityName);
				firstLayoutArea.setVisibility(View.VISIBLE);
			} else {
				firstLayoutArea.setVisibility(View.GONE);
			}
			// Categories are built only when present. Note that buildShopCategories receives the
			// views in an order its parameter names do not match: its secondLayout is myclassFlow
			// here and its myclassFlow is classFlow.
			if ((threeClass != null) && (threeClass.size() > 0)) {
				buildShopCategories(thirdCustomTitle, bottomClosureLay, myclassFlow, classFlow, thirdLay, myclassLabFlow, threeClass, true);
				betweenClosureLay.setVisibility(View.VISIBLE);
			} else {
				betweenClosureLay.setVisibility(View.GONE);
			}
			// The bottom block shows only when the first category carries its own item list, even
			// if a later category is the one preselected.
			bottomClosureLay.setVisibility((threeClass != null) && (threeClass.size() > 0) && (threeClass.get(0) != null) && (threeClass.get(0).getDatas() != null) ? View.VISIBLE : View.GONE);

			// Kept in a field so type 4 can store it in AppConfig on back.
			picPath = shopPopup.getPicpath();
			loadPicture(picPath);
			setPriceText(shopPopup.getPiceHtml());
			String title = shopPopup.getName();
			setShopTitle(title);

			// No listeners are attached when shopPopup is null; the panel still renders its static
			// parts.
			imageView2.setOnClickListener(new DialogDismissListener(this));
			imageView.setOnClickListener(new DialogCloseListener(this));
			priceLay.setOnClickListener(new SelectLayoutClickListener(this));
			actionBtn.setOnClickListener(new ConfirmClickListener(this));
			reset.setOnClickListener(new NextClickListener(this));
			firstLayoutArea.setOnClickListener(new AreaClickListener(this));
		}
	}

	/**
	 * A title stored in AppConfig by an earlier type 4 session wins over the one from the intent
	 * data.
	 */
	private void setShopTitle(String title) {
		if (!TextUtils.isEmpty(AppConfig.selectedTitle))
			titleView.setText(AppConfig.selectedTitle);
		else
			titleView.setText(title);
	}

	/**
	 * The stored price wins only when it is above 0. For example, a stored 300 shows ￥300, while a
	 * stored 0 shows ￥ plus the intent's price text.
	 */
	private void setPriceText(String price) {
		if (AppConfig.selectedPrice > 0)
			priceView.setText("￥" + AppConfig.selectedPrice);
		else
			priceView.setText("￥" + price);
	}

	/**
	 * A stored picture path from AppConfig wins over the URL passed in.
	 */
	private void loadPicture(String url) {
		if (!TextUtils.isEmpty(AppConfig.selectedPicPath))
			ImageLoader.displayImage(AppConfig.selectedPicPath, picView);
		else
			ImageLoader.displayImage(url, picView);
	}

	/**
	 * 切换科目体系或者班级的学习中心
	 */
	private void setupStudyView() {
		ImageView imageButton = (ImageView) findViewById(R.id.imageButton1);
		// Must be assigned before buildStudyCategories runs, since that method sets this layout's
		// visibility.
		areaLayout = (LinearLayout) findViewById(R.id.areaLayout);
		LinearLayout poplayout1 = (LinearLayout) findViewById(R.id.nl_dialog_activity_poplayout1);
		LinearLayout poplayout2 = (LinearLayout) findViewById(R.id.nl_dialog_activity_poplayout2);
		areaTextView2 = (TextView) findViewById(R.id.nl_dialog_activity_area_text_view2);
		FlowLayout myclassLabFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_myclass_lab_flow_2);
		FlowLayout myclassFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_myclass_flow_2);
		FlowLayout classFlow = (FlowLayout) findViewById(R.id.nl_dialog_activity_class_flow_2);
		Button button = (Button) findViewById(R.id.nl_dialog_activity_button);
		// An empty or missing list leaves the panel with no buttons and no listeners, the close
		// image included.
		if (studyList != null && studyList.size() > 0) {
			buildStudyCategories(myclassLabFlow, poplayout1, myclassFlow, poplayout2, classFlow, studyList, true);
			// Visibility depends only on the first system having a child list.
			poplayout1.setVisibility((studyList != null) && (studyList.size() > 0) && (studyList.get(0) != null) && (studyList.get(0).getDatas() != null) ? View.VISIBLE : View.GONE);

			areaTextView2.setText(cityName);
			button.setOnClickListener(new StudyConfirmClickListener(this));
			areaLayout.setOnClickListener(new AreaClickListener(this));
			imageButton.setOnClickListener(new DialogDismissListener(this));
		}
	}

	/**
	 * 显示服务列表
	 */
	private void setupServiceView() {
		LinearLayout serviceClosureLay = (LinearLayout) findViewById(R.id.serviceClosureLay);
		// Clearing first means a repeated call does not duplicate rows.
		serviceClosureLay.removeAllViews();
		int len = serviceList.size();
		int index = 0;
		for (WxMyClassLable label : serviceList) {
			View addView = View.inflate(hostActivity, R.layout.nl_popup_service_add, null);
			TextView titleView = (TextView) addView.findViewById(R.id.popsecondtitletextview);
			ImageView imageView = (ImageView) addView.findViewById(R.id.nl_dialog_activity_image_view_2);
			TextView contentView = (TextView) addView.findViewById(R.id.popsecondcontenttextview);
			titleView.setText(label.getTitle());
			contentView.setText(label.getRemark());
			ImageLoader.displayImage(label.getIconUrl(), imageView);
			// The divider is hidden on the last row only; with 3 labels, rows 0 and 1 show it and
			// row 2 does not.
			addView.findViewById(R.id.textView5).setVisibility(index == len - 1 ? View.GONE : View.VISIBLE);
			serviceClosureLay.addView(addView);
			index++;
		}

		findViewById(R.id.regbutton).setOnClickListener(new DialogCloseListener(this));
	}

	/**
	 * 根据商品状态更新购买按钮
	 */
	final void updateActionButton(String isFull) {
		// The outer null check covers the study and service layouts, where actionTextView is never
		// assigned. The sold-out branch strips the icon and disables the text; the other branch
		// restores both.
		if (actionTextView != null)
			if (AppConfig.isSoldOut(isFull)) {
				actionTextView.setText(getString(R.string.WxVipClass_goodYi_sell));
				actionTextView.setCompoundDrawables(null, null, null, null);
				actionTextView.setEnabled(false);
			} else {
				actionTextView.setText(getString(R.string.nl_dialog_activity_text));
				Drawable drawable = getResources().getDrawable(R.drawable.moneybuy);
				// The new drawable needs its bounds set again, as in setupShopView, before it will
				// draw.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				actionTextView.setCompoundDrawables(drawable, null, null, null);
				actionTextView.setEnabled(true);
			}
	}

	/**
	 * 构建商城弹窗的分类按钮
	 */
	private void buildShopCategories(TextView name, LinearLayout firstLayout, FlowLayout secondLayout, FlowLayout myclassFlow, LinearLayout bottomLayout, FlowLayout bzName, List<Shoppopup> label, boolean check) {
		// Buttons are recreated on each call; each tag holds the bznum that updateTagSelection
		// compares against.
		secondLayout.removeAllViews();
		int i = 0;
		for (Shoppopup store : label) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, secondLayout, false);
			Button myclassBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			String bzNum = store.getBznum();
			String content = store.getContent();
			List<Shoppopup> typeList = store.getDatas();
			int isDuoXuan = store.getIsDuoXuan();
			String bzName2 = store.getBzName();
			myclassBtn.setText(bzName2);
			myclassBtn.setTag(bzNum);

			// A category is chosen if it matches AppConfig.selectedBzNum, or, when nothing is
			// stored and check is true, if it is first. With "B2" stored and items B1 and B2, only
			// B2 is chosen; with nothing stored, B1 is. A stored value that matches no item leaves
			// nothing chosen.
			if ((!TextUtils.isEmpty(AppConfig.selectedBzNum) && (bzNum.equals(AppConfig.selectedBzNum)))
					|| (TextUtils.isEmpty(AppConfig.selectedBzNum) && (i == 0) && check)) {
				// Records the choice for titles and the result intent; the local bzNum shadows the
				// field, so this. is needed.
				this.selectedName = bzName2;
				this.bzNum = bzNum;
				setButtonState(myclassBtn, 1);
				name.setText("(" + content + ")");
				// Only the chosen category builds its class buttons, and always with check set to
				// true.
				if ((typeList != null) && (typeList.size() > 0))
					buildShopOptions(myclassFlow, bottomLayout, bzName, store.getDatas(), true, isDuoXuan);

			} else {
				setButtonState(myclassBtn, 0);
			}
			// Every button, chosen or not, gets a listener carrying its own data so that a tap can
			// rebuild the lower panels.
			myclassBtn.setOnClickListener(new FilterTagClickListener(this, bzName2, bzNum, secondLayout, typeList, firstLayout, myclassFlow, bottomLayout, bzName, isDuoXuan, name, content));
			secondLayout.addView(btnWRap);
			i++;
		}
	}

	/**
	 * Single-select highlight: the button whose tag equals tag becomes selected with white text,
	 * and all others become unselected with black text. An empty or null layout is left unchanged.
	 */
	void updateTagSelection(FlowLayout flowLayout, String tag) {
		if ((flowLayout == null) || (flowLayout.getChildCount() <= 0))
			return;
		for (int i = 0; i < flowLayout.getChildCount(); i++) {
			View btnWRap = flowLayout.getChildAt(i);
			Button mySelectBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			if (!tag.equals(mySelectBtn.getTag())) {
				mySelectBtn.setSelected(false);
				mySelectBtn.setTextColor(getResources().getColor(R.color.black));
			} else {
				mySelectBtn.setSelected(true);
				mySelectBtn.setTextColor(getResources().getColor(android.R.color.white));
			}
		}
	}

	// 构建套餐下的班级按钮
	void buildShopOptions(FlowLayout bzName, LinearLayout secondLayout, FlowLayout myclassFlow, List<Shoppopup> items, boolean check, int isDuoXuan) {
		// Resets the item buttons, the chosen ids and the running total, because refreshShopStates
		// rebuilds the selection from AppConfig.selectedClassIds.
		bzName.removeAllViews();
		boolean flag = true;
		// 记录各班级的isChange状态
		Map<String, Integer> maps = new HashMap<String, Integer>();

		if (isChoiceType != null)
			isChoiceType.clear();

		totalPrice = 0;
		for (Shoppopup popup : items) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, bzName, false);
			String className = popup.getClassName();
			String lab = popup.getMyClassId();
			int isChange = popup.getIsChange();
			List<String> goods = popup.getGiftProduct();

			// Multi-select packages show the package picture, while single-select items carry
			// their own class picture to the listener.
			String path;
			if (isDuoXuan == 1)
				path = shopPopup.getPicpath();
			else
				path = popup.getClassPicPath();

			Button myclassBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			myclassBtn.setText(className);
			// Both tags are read back by refreshShopStates and updateOptionSelection, which parse
			// the R.id.classid tag as an int.
			myclassBtn.setTag(lab);
			myclassBtn.setTag(R.id.classid, isChange);
			// Stays true only while every item is changeable; refreshShopStates uses it to
			// choose between the "all changeable" and "mixed" branches.
			flag = flag && (isChange != 1);
			maps.put(lab, isChange);

			bzName.addView(btnWRap);

			// No state is set here; refreshShopStates marks the buttons once all of them exist.
			myclassBtn.setOnClickListener(new ShopFilterClickListener(this, isChange, isDuoXuan, lab, className, popup, goods, secondLayout, myclassFlow, bzName, path));
		}
		refreshShopStates(bzName, flag, maps, check, isDuoXuan);
	}

	/**
	 * 构建子班级按钮面板
	 */
	void showCouponOptions(Shoppopup store, String title, int isDuoXuan, boolean check, LinearLayout secondLayout, LinearLayout firstLayout) {
		// Builds a fresh child panel on each call. It clears secondLayout, and firstLayout too
		// when one is given, before adding the panel.
		List<Shoppopup> items = store.getDatas();
		View btnWRap = View.inflate(hostActivity, R.layout.nl_popup_bzchild, null);
		TextView myclassName = (TextView) btnWRap.findViewById(R.id.poptitletextview);
		myclassName.setText(title);

		if (firstLayout != null) {
			secondLayout.removeAllViews();
			firstLayout.removeAllViews();
		} else {
			secondLayout.removeAllViews();
		}

		View view = btnWRap.findViewById(R.id.textView4);
		// When check is true, textView4 is hidden and buttons show the class name; otherwise they
		// show the my-class name.
		view.setVisibility(check ? View.GONE : View.VISIBLE);
		FlowLayout mySelectFlow = (FlowLayout) btnWRap.findViewById(R.id.nl_dialog_activity_class_flow);
		mySelectFlow.removeAllViews();

		for (Shoppopup popup : items) {
			View btnWRap2 = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, mySelectFlow, false);

			String cName = popup.getClassName();
			String myClassName = popup.getMyClassName();
			String myClassId = popup.getMyClassId();
			int isChange = popup.getIsChange();

			Button mySelectBtn = (Button) btnWRap2.findViewById(R.id.nl_dialog_activity_myclass_btn);
			String names = check ? cName : myClassName;
			mySelectBtn.setText(names);
			mySelectBtn.setTag(myClassId);
			mySelectBtn.setTag(R.id.classid, isChange);

			mySelectFlow.addView(btnWRap2);

			List<Shoppopup> children = popup.getDatas();
			// Buttons start unmarked; this method sets no selection state.
			mySelectBtn.setOnClickListener(new SingleFilterClickListener(this, myClassId, children, popup, mySelectFlow, isDuoXuan));
		}

		secondLayout.addView(btnWRap);
	}

	void updateOptionSelection(FlowLayout mySelectFlow, String myClassId2, List<String> types, int isDuoXuan) {
		if ((mySelectFlow == null) || (mySelectFlow.getChildCount() <= 0))
			return;
		for (int i = 0; i < mySelectFlow.getChildCount(); i++) {
			View btnWRap2 = mySelectFlow.getChildAt(i);
			Button mySelectBtn = (Button) btnWRap2.findViewById(R.id.nl_dialog_activity_myclass_btn);
			String tag = mySelectBtn.getTag() != null ? mySelectBtn.getTag().toString() : "";
			int isMySelected = (mySelectBtn.getTag(R.id.classid) != null) ? Integer.parseInt(mySelectBtn.getTag(R.id.classid).toString()) : 0;
			// A button becomes selected in three cases: its id is the tapped id and it was not
			// already selected, it is in types under multi-select, or its isChange is 1. So
			// tapping an already selected single-select button clears it. Example: with types [a],
			// isDuoXuan 1 and b tapped while unselected, a and b are selected and the rest are
			// cleared.
			if ((myClassId2.equals(tag) && !mySelectBtn.isSelected())
					|| (types.contains(tag) && (isDuoXuan == 1))
					|| (isMySelected == 1)) {
				// isChange 1 buttons get the fixed background and black text, but here they stay
				// enabled and keep their selected flag.
				if (isMySelected == 1) {
					mySelectBtn.setBackgroundResource(R.drawable.examda_left_btn);
					mySelectBtn.setTextColor(getResources().getColor(R.color.black));
				} else
					setButtonState(mySelectBtn, 1);
			} else
				setButtonState(mySelectBtn, 0);
		}
	}

	/**
	 * 刷新商城商品面板各个按钮状态
	 */
	private void refreshShopStates(FlowLayout mySelectFlow, boolean flag, Map<String, Integer> map, boolean check, int isDuoXuan) {
		// Marks the buttons listed in AppConfig.selectedClassIds, records them in isChoiceType,
		// sets the title and picture for each match, then recomputes the price.
		if ((mySelectFlow != null) && (mySelectFlow.getChildCount() > 0)) {
			for (int i = 0; i < mySelectFlow.getChildCount(); i++) {
				View btnWRap = mySelectFlow.getChildAt(i);
				Button mySelectBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
				String tag = mySelectBtn.getTag() != null ? mySelectBtn.getTag().toString() : "";
				int isMySelected = (mySelectBtn.getTag(R.id.classid) != null) ? Integer.parseInt(mySelectBtn.getTag(R.id.classid).toString()) : 0;
				String text = !TextUtils.isEmpty(mySelectBtn.getText()) ? mySelectBtn.getText().toString() : "";
				// The comma-joined id list saved by type 4 on back; when it is empty, nothing is
				// preselected.
				String jStr = AppConfig.selectedClassIds;
				// flag here is true only when every item in buildShopOptions is changeable, and
				// decides which branch runs for every button.
				if (flag) {
					// Matching compares whole entries of the comma-joined id list, so a short id
					// that is only a substring of another id does not match.
					if (!TextUtils.isEmpty(tag) && (!TextUtils.isEmpty(jStr)) && ("," + jStr + ",").contains("," + tag + ",")) {
						setButtonState(mySelectBtn, 1);
						ImageLoader.displayImage(AppConfig.selectedPicPath, picView);

						// Title example: multi-select with className "CPA" and selectedName "Pack
						// A" gives "CPA(Pack A)"; single-select uses the button text in place of
						// className.
						String d = isDuoXuan == 1 ? className + "(" + selectedName + ")" : text + "(" + selectedName + ")";
						titleView.setText(d);
						if (!isChoiceType.contains(tag))
							isChoiceType.add(tag);
					} else {
						setButtonState(mySelectBtn, 0);
					}
					// flag is always true inside this branch, so every button stays enabled.
					mySelectBtn.setEnabled(flag);
				} else {
					// In the mixed case, an item with isChange 1 is shown fixed and disabled
					// through state 2, even if it is in the saved list, and it is not added to
					// isChoiceType.
					if ((map.containsKey(tag) && (map.get(tag).intValue() == 1))
							|| (isMySelected == 1)) {
						setButtonState(mySelectBtn, 2);
					} else if (!TextUtils.isEmpty(tag) && (!TextUtils.isEmpty(jStr)) && ("," + jStr + ",").contains("," + tag + ",")) {
						setButtonState(mySelectBtn, 1);
						mySelectBtn.setEnabled(true);

						ImageLoader.displayImage(AppConfig.selectedPicPath, picView);
						String d = isDuoXuan == 1 ? className + "(" + selectedName + ")" : text + "(" + selectedName + ")";
						titleView.setText(d);

						if (!isChoiceType.contains(tag))
							isChoiceType.add(tag);
					} else {
						setButtonState(mySelectBtn, 0);
						mySelectBtn.setEnabled(true);
					}
				}
			}
		}

		updateTotalPrice();
	}

	// 计算里面总价格
	final void updateTotalPrice() {
		// Returns without touching the price text when there is no shop data or no category has
		// items, which is the case in study and service modes.
		List<Shoppopup> dadaClass = null;

		if ((shopPopup != null) && (shopPopup.getDatas() != null))
			dadaClass = shopPopup.getDatas();
		if (dadaClass == null)
			return;

		List<Shoppopup> itemList = new ArrayList<Shoppopup>();
		// Flattens the items of every category, not only the chosen one; only ids present in
		// isChoiceType add to the sum.
		for (Shoppopup item : dadaClass) {
			if ((item.getDatas() != null) && (item.getDatas().size() > 0))
				itemList.addAll(item.getDatas());
		}

		if (itemList.size() == 0)
			return;
		int length = 0;
		for (Shoppopup store : itemList) {
			if (isChoiceType.contains(store.getMyClassId()))
				length += Integer.parseInt(store.getGoodPrice());
		}
		totalPrice = length;
		// A zero total falls back to the package's own price text. For example, selected items
		// priced 100 and 50 show ￥150, and no selection shows ￥ plus getPiceHtml.
		String price = totalPrice == 0 ? "￥" + shopPopup.getPiceHtml() : "￥" + totalPrice;
		priceView.setText(price);
	}

	/**
	 * 根据按钮选中对应的值
	 * 
	 * @param mySelectFlow
	 *            找到所有按钮
	 * @param tempClasslist
	 *            囊括的班级
	 */
	void fillDetailOptions(FlowLayout mySelectFlow, List<String> tempClasslist) {
		// Replaces the buttons with one per name, each disabled in state 2, so the list is for
		// display only.
		mySelectFlow.removeAllViews();

		for (String s : tempClasslist) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, mySelectFlow, false);
			Button mySelectBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			mySelectBtn.setText(s);
			setButtonState(mySelectBtn, 2);
			mySelectFlow.addView(btnWRap);
		}
	}

	/**
	 * 构建学习中心弹窗的体系按钮
	 */
	private void buildStudyCategories(FlowLayout myclassFlow, LinearLayout firstLayout, FlowLayout secondLayout, LinearLayout myclassLabFlow, FlowLayout teacherLabFlow, List<Studypopup> classList, boolean check) {
		myclassFlow.removeAllViews();
		// A bzNum from the intent that matches no system is cleared, so the first system becomes
		// the default when check is true.
		if (!containsBzNum(classList))
			bzNum = "";

		boolean flag = false;
		int k = 0;
		for (Studypopup store : classList) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, myclassFlow, false);
			Button myclassBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			String bzNum = store.getBzNum();
			List<Studypopup> children = store.getDatas();
			myclassBtn.setText(store.getBzName());
			myclassBtn.setTag(bzNum);
			// Same rule as the shop categories, but keyed on the bzNum field: the stored system if
			// it matches, otherwise the first one when check is true.
			if ((!TextUtils.isEmpty(this.bzNum) && bzNum.equals(this.bzNum))
					|| (TextUtils.isEmpty(this.bzNum) && (k == 0) && check)) {
				this.bzNum = bzNum;
				setButtonState(myclassBtn, 1);
				if ((children != null) && (children.size() > 0)) {
					firstLayout.setVisibility(View.VISIBLE);
					// Only the chosen system builds its class buttons and shows firstLayout.
					buildStudyOptions(secondLayout, myclassLabFlow, teacherLabFlow, children, check);
				} else {
					firstLayout.setVisibility(View.GONE);
				}

			} else {
				setButtonState(myclassBtn, 0);
			}

			// areaLayout shows if any system has isShowArea 1, not just the chosen one.
			flag = store.getIsShowArea() == 1 ? true : flag;

			myclassBtn.setOnClickListener(new StudyFilterClickListener(this, bzNum, myclassFlow, children, firstLayout, secondLayout, myclassLabFlow, teacherLabFlow, check));
			myclassFlow.addView(btnWRap);
			k++;
		}
		areaLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	// 判断此班级是否包含选中班级
	private boolean containsBzNum(List<Studypopup> classList) {
		// Linear scan that stops at the first item whose bzNum equals the field; an empty list
		// yields false.
		boolean exist = false;
		for (Studypopup store : classList) {
			if (store.getBzNum().equals(this.bzNum)) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * 构建当前体系下的班级按钮
	 * 
	 * @param classList
	 *            班级列表数据
	 */
	void buildStudyOptions(FlowLayout myclassLabFlow, LinearLayout firstLayout, FlowLayout teacherLabFlow, List<Studypopup> classList, boolean check) {
		myclassLabFlow.removeAllViews();
		// Clears the chosen ids so they reflect only the classes of the current system.
		if (this.isChoiceType != null)
			this.isChoiceType.clear();
		int p = 0;
		for (Studypopup store : classList) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, myclassLabFlow, false);
			Button myclassBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			String classId = store.getMyClassId();
			List<Studypopup> children = store.getDatas();
			myclassBtn.setTag(classId);
			myclassBtn.setText(store.getClassName());
			// selectedClassId is tested with a plain substring check, so a stored "123" also
			// selects a class with id "12". With nothing stored, the first class is chosen when
			// check is true. Each chosen class is added to isChoiceType once.
			if ((!TextUtils.isEmpty(this.selectedClassId) && this.selectedClassId.contains(classId)) || (TextUtils.isEmpty(this.selectedClassId) && (p == 0) && check)) {
				myclassBtn.setSelected(true);
				myclassBtn.setTextColor(hostActivity.getResources().getColor(android.R.color.white));
				if (!this.isChoiceType.contains(classId))
					this.isChoiceType.add(classId);

				if ((children != null) && (children.size() > 0)) {
					firstLayout.setVisibility(View.VISIBLE);
					// Each call replaces the teacher buttons, so if several chosen classes have
					// teachers, those of the last one remain.
					buildTeacherOptions(teacherLabFlow, children);
				} else {
					firstLayout.setVisibility(View.GONE);
				}
			} else {
				setButtonState(myclassBtn, 0);
			}
			myclassBtn.setOnClickListener(new ClearFilterClickListener(this, classId, myclassLabFlow, children, firstLayout, teacherLabFlow));
			myclassLabFlow.addView(btnWRap);
			p++;
		}
	}

	/**
	 * 构建教师按钮
	 */
	final void buildTeacherOptions(FlowLayout teacherLabFlow, List<Studypopup> classList) {
		// The button whose id equals the teacherId field is selected; all others are cleared.
		teacherLabFlow.removeAllViews();
		for (final Studypopup p : classList) {
			View btnWRap = LayoutInflater.from(hostActivity).inflate(R.layout.nl_popup_shoptype, teacherLabFlow, false);
			final Button myclassBtn = (Button) btnWRap.findViewById(R.id.nl_dialog_activity_myclass_btn);
			final String teacherIds = p.getTeacherId();
			myclassBtn.setTag(teacherIds);
			myclassBtn.setText(p.getTeacherName());
			if (teacherIds.equals(teacherId))
				setButtonState(myclassBtn, 1);
			else
				setButtonState(myclassBtn, 0);

			myclassBtn.setOnClickListener(new SelectTagClickListener(this, teacherIds, teacherLabFlow));
			teacherLabFlow.addView(btnWRap);
		}
	}

	/**
	 * 根据状态设置默认班级的样式
	 * 
	 * @param myclassBtn
	 *            按钮布局
	 * @param flag
	 *            状态标志
	 */
	private void setButtonState(Button myclassBtn, int flag) {
		// State 0 clears selection with black text; state 1 selects with white text; state 2 sets
		// black text and a fixed background and disables the button. No state undoes that
		// background or re-enables the button, and other values change nothing.
		switch (flag) {
		case 0:
			myclassBtn.setSelected(false);
			myclassBtn.setTextColor(hostActivity.getResources().getColor(R.color.black));
			break;
		case 1:
			myclassBtn.setSelected(true);
			myclassBtn.setTextColor(hostActivity.getResources().getColor(android.R.color.white));
			break;
		case 2:
			myclassBtn.setTextColor(getResources().getColor(R.color.black));
			myclassBtn.setBackgroundResource(R.drawable.examda_left_btn);
			myclassBtn.setEnabled(false);
			break;
		}
	}
	
	/**
	 * 获取当前我选中的产品的班级ID
	 */
	final String getSelectedIds() {
		// Joins isChoiceType in insertion order with commas and drops the trailing one:
		// ["12","34"] gives "12,34", and an empty list gives "".
		String myClassIds = "";
		if ((isChoiceType!=null)&&(isChoiceType.size() > 0)) {
			for (String type : isChoiceType)
				myClassIds += type + ",";

			if (myClassIds.endsWith(","))
				myClassIds = myClassIds.substring(0, myClassIds.length() - 1);
		}
		return myClassIds;
	}

	final void submitOrder() {
		// Hands a task built with this activity to HttpRequest with the argument 1; addTryLearn
		// follows the same pattern and also passes the area id.
		new HttpRequest().execute(1, new PaymentNetworkTask(this));
	}

	final void addTryLearn(String areaId) {
		new HttpRequest().execute(1, new AddToCartTask(this, areaId));
	}

	void finishWithResult(String myClassIds, boolean isCloseDialog) {
		// The same ids go under three keys, fsclassid, myClassId and myclassid, along with the
		// area, teacher, system choice and close flag. The activity then ends with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("cityId", cityId);
		intent.putExtra("fsclassid", myClassIds);
		intent.putExtra("myClassId", myClassIds);
		intent.putExtra("myclassid", myClassIds);
		intent.putExtra("teacherId", teacherId);
		intent.putExtra("selBzNum", bzNum);
		intent.putExtra("isCloseDialog", isCloseDialog);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up an area chosen elsewhere; only a different id updates the fields. Both text
		// views are null-checked because each layout assigns at most one of them.
		Areas area = !AppConfig.isAreaEmpty(hostActivity)?AppConfig.getSelectedArea(hostActivity):null;
		if (area != null) {
			if (!area.getId().equals(cityId)) {
				cityId = area.getId();
				cityName = area.getAreaName();
				if (areaTextView != null)
					areaTextView.setText(cityName);
				if (areaTextView2 != null)
					areaTextView2.setText(cityName);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Type 5 just closes, type 1 returns an empty id list with isCloseDialog true, and
			// every other type except 4 simply closes.
			switch (dialogType) {
			case 5:
				finish();
				break;
			case 1:
				finishWithResult("", true);
				break;
			default:
				switch (dialogType) {
				case 4:
					String myClassIds = getSelectedIds();
					// With a non-empty selection, type 4 saves bzNum, ids, title, total and
					// picture into AppConfig, which the shop panel reads to preselect and price
					// itself next time, then returns the ids. With no selection it closes without
					// a result.
					if (!myClassIds.equals("")) {
						AppConfig.selectedBzNum = bzNum;
						AppConfig.selectedClassIds = myClassIds;
						AppConfig.selectedTitle = this.selectedText;
						AppConfig.selectedPrice = totalPrice;
						AppConfig.selectedPicPath = this.picPath;
						finishWithResult(myClassIds, false);
					} else {
						finish();
					}
					break;
				default:
					finish();
					break;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
