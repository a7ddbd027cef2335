/*
 * Shows a payment screen for the order number passed in the intent. It loads the order details
 * through networkManager with resultCallback and draws them with bindOrder once orderDetail is
 * set. bindOrder fills totals, receiver fields, an integral-discount row and a list of coupon and
 * activity rows built by createDetailView, which calls itself for coupons nested in a group.
 * Payment results arrive either through onPayResult with a WeChat SDK response or through
 * onActivityResult. A successful payment opens the success screen and finishes this one.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.payment.order.Coupon;
import com.example.examda.module.payment.order.CouponGroup;
import com.example.examda.module.payment.order.OrderInfo;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.animation.AnimationLinearLayout;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** 选择支付方式、优惠券 */
public class P02_OrderPaymentActivity extends BaseActivity{
	NetworkCallback resultCallback = new OrderPaymentNetHandler(this);
	
	String orderNo;
	OrderInfo orderDetail;//订单详情
	
	ListView itemList;
	OrderAdapter itemAdapter;
	EditText receiverNameEdit;
	EditText receiverPhoneEdit;
	EditText receiverAddressEdit;
	
	LoadingDialog loadingDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_payment);
		showTitleRes(R.string.order_payment_activity_label,R.color.system_theme_color4,R.color.font_color1);
		showIconBar(R.drawable.share_cart);
		setImageButton(new WechatPayClickListener(this), R.drawable.refresh);
		orderNo = getIntent().getStringExtra("orderNo");
		
		initViews();
	}
	
	/**
	 * Without orderDetail it only starts a load and returns. Otherwise the adapter is created once
	 * and just refreshed on later calls, and every view is rewritten from orderDetail, so the
	 * method can run again after each reload.
	 */
	final void bindOrder(){
		if(orderDetail == null){
			networkManager.load(1, resultCallback);
			return;
		}
		if(itemAdapter == null){
			itemAdapter = new OrderAdapter(this);
			itemList.setAdapter(itemAdapter);
		}else{
			itemAdapter.notifyDataSetChanged();
		}
		
		TextView ordersIdText = (TextView) findViewById(R.id.order_id);
		TextView bmTimeText = (TextView) findViewById(R.id.submit_time);
		TextView itemCountText = (TextView) findViewById(R.id.goods_num);
		TextView payMoneyText = (TextView) findViewById(R.id.payable_amount);
		View discountLayout = findViewById(R.id.discount_layout);
		TextView discountText = (TextView) findViewById(R.id.discount);
		TextView maxDeductionText = (TextView) findViewById(R.id.discount_cap);
		CheckBox useIntegralBox = (CheckBox) findViewById(R.id.discount_cap_checkbox);
		TextView allCutText = (TextView) findViewById(R.id.accumulative_discount);
		TextView totalMoneyText = (TextView) findViewById(R.id.total_amount);
		
		// 顶部的活动字段
		TextView activityTopText = (TextView) findViewById(R.id.activity_topHtml);
		View activityTopLayout = findViewById(R.id.activity_topHtml_layout);

		TextView moneyText = (TextView) findViewById(R.id.money);
		
		View detailsLayout = findViewById(R.id.order_details);
		LinearLayout detailsContainer = (LinearLayout) findViewById(R.id.detail_layout);
		ImageView activityToggleIcon = (ImageView) findViewById(R.id.activity_show);

		// The top activity text is shown only when it is neither blank nor the literal text
		// "null", and only while the item list is visible.
		if (!orderDetail.getActivityTopHtml().trim().equals("")
				&& !orderDetail.getActivityTopHtml().equals("null")) {
			if(itemList.getVisibility() == View.VISIBLE){
				activityTopLayout.setVisibility(View.VISIBLE);
			}else{
				activityTopLayout.setVisibility(View.GONE);
			}
			activityTopText.setText(orderDetail.getActivityTopHtml());
		} else {
			activityTopLayout.setVisibility(View.GONE);
		}

		// One listener serves both the item-count text and the arrow icon and is handed the top
		// activity layout and icon it works on.
		View.OnClickListener activityToggleListener = new DetailToggleListener(this, activityTopLayout,activityToggleIcon);
		itemCountText.setOnClickListener(activityToggleListener);
		activityToggleIcon.setOnClickListener(activityToggleListener);

		// 其余的活动字段
		detailsContainer.removeAllViews();
		// The container was just cleared, so rebuilt rows do not pile up across calls. Only the
		// last detail gets isLast, which hides its divider. Null views, returned for type 1 or 3
		// groups without coupons, are skipped.
		if (orderDetail.getDetails().size() > 0) {
			// 包含有活动，一定显示detailsLayout的容器
			detailsLayout.setVisibility(View.VISIBLE);
			// 在detailLayout中加入对应的View
			for (int i = 0; i < orderDetail.getDetails().size(); i++) {
				View view = createDetailView(orderDetail.getDetails().get(i),i == orderDetail.getDetails().size() - 1);
				if (view != null) {
					detailsContainer.addView(view);
				}
			}
		} else {
			detailsLayout.setVisibility(View.GONE);
		}
		
		moneyText.setText(new StringBuilder(getString(R.string.money)).append(orderDetail.getMoney()).toString());
		
		receiverNameEdit.setText(orderDetail.getTrueName());
		receiverPhoneEdit.setText(orderDetail.getMobile());
		receiverAddressEdit.setText(orderDetail.getAddress());
		
		// 订单编号
		ordersIdText.setText(getString(R.string.order_payment_order_id,orderDetail.getOrdersId()));
		bmTimeText.setText(orderDetail.getBmTime());
		itemCountText.setText(getString(R.string.my_order_cell_item_num, orderDetail.getItems().size()+""));
		payMoneyText.setText(new StringBuilder(getString(R.string.money)).append(orderDetail.getPayMoney()).toString());
		totalMoneyText.setText(new StringBuilder(getString(R.string.money)).append(orderDetail.getPayMoney()).toString());
		allCutText.setText(getString(R.string.order_payment_cut_off,orderDetail.getAllCutPrice()+""));
		// The discount row appears only when showInte is 1; its text and the checkbox state then
		// depend on isUseInte.
		if(orderDetail.getShowInte() == 1){
			discountLayout.setVisibility(View.VISIBLE);
			if(orderDetail.getIsUseInte() == 1){
				String integration = orderDetail.getUseInte()+"";
				String money = orderDetail.getDeduction() + "";
				int leng = integration.length();
				
				SpannableString spannable = new SpannableString(getString(R.string.order_payment_discount_zero,integration,money));
				// The red span starts at a fixed offset of 5 and covers as many characters as the
				// integral number has, e.g. 120 gives the range 5 to 8; the other branch uses
				// offset 3 with the full integral amount.
				spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_color_red)), 5,leng+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				discountText.setText(spannable);
			}else{
				String integration = orderDetail.getAllIntegral()+"";
				String money = orderDetail.getDeduction() + "";
				int leng = integration.length();
				
				SpannableString spannable = new SpannableString(getString(R.string.order_payment_discount,integration,money));
				spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_color_red)), 3,leng+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				discountText.setText(spannable);
			}
			maxDeductionText.setText(getString(R.string.order_payment_discount_cap, orderDetail.getMaxDeduction()+""));
			useIntegralBox.setChecked(orderDetail.getIsUseInte() == 1);
			useIntegralBox.setOnClickListener(new CheckStateListener(this,useIntegralBox));
		}else{
			discountLayout.setVisibility(View.GONE);
		}
		// Submit and discount-info listeners are set again on every bind.
		findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.discount_info).setOnClickListener(new ConfirmClickListener(this));
	}
	
	/**
	 * Scrolls to the top and returns the pay layout and arrow to the expanded look that initViews
	 * also sets.
	 */
	final void resetScrollToTop(){
		((ScrollView)findViewById(R.id.scroll_view)).scrollTo(0, 0);
		
		View bottomLayout = findViewById(R.id.pay_layout);
		ImageView arrowIcon = (ImageView) findViewById(R.id.detail_toggle);
		
		bottomLayout.setVisibility(View.VISIBLE);
		arrowIcon.setImageResource(R.drawable.arrow_down);
	}
	
	/**
	 * Passes orderNo as orderId to the success screen, records order state 4 in the session, and
	 * reports RESULT_OK to the caller before finishing.
	 */
	final void goToPaySuccess(){
		Intent intent = new Intent(hostActivity,P03_PaymentSuccessReminderActivity.class);
		intent.putExtra("orderId",orderNo);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		appSession.setOrderState(hostActivity, 4);
		setResult(RESULT_OK);
		finish();
	}
	
	/** 显示支付错误信息 */
	void showPayError(String errorMsg){
		DialogHelper.showOneButtonRes(hostActivity, R.string.dialog_title_warning, errorMsg,R.string.dialog_ok, new BackClickListener(this));
	}
	
	final void fetchOrder(){
		new HttpRequest().send(1,new PayTask2(this));
	}
	
	/**
	 * Only ERR_OK counts as success; every other WeChat code, user cancel included, shows errStr
	 * in a one-button dialog.
	 */
	public void onPayResult(BaseResp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK://支付成功
				goToPaySuccess();
				break;
			default:
				showPayError(resp.errStr);
				break;
		}
	}
	
	/**
	 * Builds one row for a Coupon or CouponGroup; any other object gets only its divider set.
	 * Returns null for type 1 and type 3 groups with no coupons so callers can skip them.
	 */
	View createDetailView(Object item, final boolean isLast) {
		View view = getLayoutInflater().inflate(R.layout.shopping_list_detail_item, null);
		AnimationLinearLayout container = (AnimationLinearLayout) view.findViewById(R.id.root);
		ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView price = (TextView) view.findViewById(R.id.coupon_price);
		CheckBox check = (CheckBox) view.findViewById(R.id.check);
		ImageView expand = (ImageView) view.findViewById(R.id.expand);
		LinearLayout fieldLayout = (LinearLayout) view.findViewById(R.id.fields_layout);
		TextView fieldKey = (TextView) view.findViewById(R.id.field_key);
		TextView fieldValue = (TextView) view.findViewById(R.id.field_value);
		LinearLayout subListLayout = (LinearLayout) view.findViewById(R.id.sub_list_layout);
		LinearLayout subList = (LinearLayout) view.findViewById(R.id.sub_list);
		TextView expandKey = (TextView) view.findViewById(R.id.expand_key);

		View divider = view.findViewById(R.id.divider);
		if (isLast) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}

		// A coupon row is a checkbox pre-checked when isDefault is 1, beside its HTML title.
		if (item instanceof Coupon) {
			final Coupon coupon = (Coupon) item;
			title.setVisibility(View.VISIBLE);
			title.setText(Html.fromHtml(coupon.getHtml()));
			
			
			check.setVisibility(View.VISIBLE);
			check.setChecked(coupon.getIsDefault() == 1);
			check.setOnClickListener(new PaymentMethodClickListener(this, check, coupon));
		} else if (item instanceof CouponGroup) {
			final CouponGroup couponGroup = (CouponGroup) item;
			imageView.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			title.setText(Html.fromHtml(couponGroup.getTitle()));
			ImageLoader.display(couponGroup.getIcon(),imageView);
			if(couponGroup.getPrice() > 0){
				price.setText(getString(R.string.order_payment_coupon_price, couponGroup.getPrice()+""));
			}else{
				price.setText("");
			}

			// type chooses the row behaviour: 1 opens a popup of its coupons, 2 opens the red-bag
			// handler, 3 lists coupons inline, 4 shows the order invite code with the group price,
			// and any other value shows a plain row with the price.
			switch (couponGroup.getType()) {
			case 1:
				if (couponGroup.getCoupons().size() > 0) {
					container.setClickEvent(true);
					expand.setVisibility(View.VISIBLE);
					price.setVisibility(View.VISIBLE);
					container.setOnClickListener(new ShowPopupClickListener(this, couponGroup));
				} else {
					view = null;
				}
				break;
			case 2:
				container.setClickEvent(true);
				expand.setVisibility(View.VISIBLE);
				price.setVisibility(View.VISIBLE);
				container.setOnClickListener(new RedBagClickListener(this));
				break;
			case 3:
				if (couponGroup.getCoupons().size() > 0) {
					container.setClickEvent(false);
					price.setVisibility(View.VISIBLE);
					subListLayout.setVisibility(View.VISIBLE);

					// With more than two coupons only the first two are added, both keeping their
					// divider, and expandKey gets a listener holding the group. Otherwise all
					// coupons are added and only the last hides its divider; e.g. two coupons give
					// rows 0 and 1, with 1 marked last.
					if (couponGroup.getCoupons().size() > 2
							&& subList.getChildCount() <= 2) {
						subList.removeAllViews();
						expandKey.setVisibility(View.VISIBLE);
						for (int i = 0; i < 2; i++) {
							subList.addView(createDetailView(couponGroup.getCoupons().get(i),false));
						}
						expandKey.setOnClickListener(new ExpandListClickListener(this, subList,expandKey,couponGroup));
					} else {
						subList.removeAllViews();
						expandKey.setVisibility(View.GONE);
						for (int i = 0; i < couponGroup.getCoupons().size(); i++) {
							subList.addView(createDetailView(couponGroup.getCoupons().get(i),
									i == couponGroup.getCoupons().size() - 1));
						}
					}
				} else {
					view = null;
				}
				break;
			case 4:
				container.setClickEvent(false);
				fieldLayout.setVisibility(View.VISIBLE);
				// Reads orderDetail, so this case needs it loaded, as it is when reached from
				// bindOrder.
				fieldKey.setText(orderDetail.getInviteCode());
				if(couponGroup.getPrice() > 0){
					fieldValue.setText(getString(R.string.order_payment_coupon_price, couponGroup.getPrice()+""));
				}else{
					fieldValue.setText("");
				}
				
				break;
			default:
				container.setClickEvent(false);
				price.setVisibility(View.VISIBLE);
				break;
			}
		}
		return view;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A finished recharge dismisses any existing loading dialog before making a new one, so at
		// most one is kept, then reloads with id 2 instead of 1.
		if(requestCode == REQUEST_RECHARGE_IN && resultCode == RESULT_OK){
			// 生成一个加载对话框
			if(loadingDialog != null){
				loadingDialog.dismiss();
			}
			loadingDialog = new LoadingDialog(hostActivity, R.string.process_sumbit, false);
			networkManager.load(2, resultCallback);
		}else if(requestCode == REQUEST_ALIPAY_OR_WECHAT && resultCode == RESULT_OK){
			// An Alipay or WeChat return hands the result intent to CombinePayHandler through a
			// new HTTP request.
			new HttpRequest().send(1,new CombinePayHandler(this, data));
		}
	}
	
	static HorizontalScrollView scrollView = null;
	RadioButton alipayRadio;
	RadioButton wechatRadio;
	RadioButton bankRadio;
	
	/**
	 * Request codes matched together with RESULT_OK in onActivityResult.
	 */
	static final int REQUEST_RECHARGE_IN = 3289604;
	static final int REQUEST_ALIPAY_OR_WECHAT = 232323;
	
	/**
	 * Alipay is checked by default, and one listener serves all three payment rows. The pay layout
	 * starts visible with the down arrow. The order load starts last, after every view it fills
	 * has been found.
	 */
	private void initViews(){
		itemList = (ListView) findViewById(R.id.order_list);
		
		receiverNameEdit = (EditText) findViewById(R.id.receiver);
		receiverPhoneEdit = (EditText) findViewById(R.id.receiver_phone);
		receiverAddressEdit = (EditText) findViewById(R.id.receiver_address);
		
		findViewById(R.id.coupon).setOnClickListener(new RechargeClickListener(this));
		
		View alipayRow = findViewById(R.id.alipay);
		alipayRadio = (RadioButton) findViewById(R.id.radio_alipay);
		
		View wechatRow = findViewById(R.id.wechat_pay);
		wechatRadio = (RadioButton) findViewById(R.id.radio_wechat);
		
		View bankRow = findViewById(R.id.bank_card_reserved);
		bankRadio = (RadioButton) findViewById(R.id.radio_bank_card);
		
		alipayRadio.setChecked(true);
		PaymentTypeClickListener paymentTypeListener = new PaymentTypeClickListener(this);
		alipayRow.setOnClickListener(paymentTypeListener);
		wechatRow.setOnClickListener(paymentTypeListener);
		bankRow.setOnClickListener(paymentTypeListener);
		
		View bottomLayout = findViewById(R.id.pay_layout);
		ImageView arrowIcon = (ImageView) findViewById(R.id.detail_toggle);
		
		bottomLayout.setVisibility(View.VISIBLE);
		arrowIcon.setImageResource(R.drawable.arrow_down);
		arrowIcon.setOnClickListener(new ToggleVisibilityClickListener(this,bottomLayout,arrowIcon));
		
		itemList.setVisibility(View.VISIBLE);
		((ImageView)findViewById(R.id.activity_show)).setImageResource(R.drawable.point_right);
		
		((AnimationButton) findViewById(R.id.contact_service)).setRectAdius(getResources().getDimension(R.dimen.main_button_corner_radius) / 2);
		findViewById(R.id.contact_service).setOnClickListener(new ContactClickListener(this));
		findViewById(R.id.order_web).setOnClickListener(new OpenWebClickListener(this));
		
		networkManager.load(1, resultCallback);
	}
}
