/*
 * Drives a shopping-cart screen. On first creation it only asks networkManager to load the cart.
 * The list, adapter and button listeners are wired by initViews only once cart is non-null.
 * editMode and refreshEditMode switch between a normal bar and an edit bar with select-all. Around
 * the list it shows the delivery address state, an optional countdown and a price summary whose
 * remark and coupon flags are kept in fields. Methods that touch adapter or cart assume initViews
 * has already run with a loaded cart.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.payment.order.CartGroups;
import com.example.examda.module.payment.order.CartItem;
import com.example.examda.module.payment.order.PriceSummary;
import com.example.examda.util.TimeFormatUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

public class P01_ShoppingListActivity extends BaseActivity{
	boolean initialized = true;
	NetworkCallback refreshCallback = new ShoppingListNetHandler(this);
	
	ListView listView;
	
	CartGroups cart;//购物车中的商品
	CartAdapter adapter;
	TextView editToggle;// 编辑按钮
	private RadioButton selectAllBox;//全选
	
	boolean editMode;
	
	boolean hasRemark;
	String remark;
	boolean hasCoupon;
	String couponText;
	
	LoadingDialog loadingDialog;
	List<String> selectedIds;
	
	EditText nameEdit;
	EditText phoneEdit;
	
	Handler handler = new Handler();
	/**
	 * Posted by updateCountdown with a 60000 ms delay; every non-zero call posts it once more, so
	 * repeated calls queue several runs.
	 */
	Runnable tickRunnable = new CountdownRunnable(this);
	long countdownMillis;
	SmsCountdownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppinglist);
		showTitleRes(R.string.order_shopping_activity_label,R.color.system_theme_color4,R.color.font_color1);
		showIconBar(R.drawable.share_cart);
		setImageButton(new ShareClickListener(this), R.drawable.refresh);
		editToggle = (TextView) findViewById(R.id.edit);
		selectAllBox = (RadioButton) findViewById(R.id.select);
		editMode = false;
		
		initViews();
	}
	
	/**
	 * Reads the adapter's all-selected state so the box matches the rows; needs adapter, so it is
	 * only valid after initViews has built it.
	 */
	void syncSelectAll(){
		selectAllBox.setChecked(adapter.isAllSelected());
	}
	
	/**
	 * Listeners are attached again on every call. Leaving edit mode unselects every row, so a
	 * later edit session starts with nothing selected. The final notifyDataSetChanged redraws the
	 * rows for either mode.
	 */
	void refreshEditMode(){
		View normalBar = findViewById(R.id.normal);
		View editBar = findViewById(R.id.editable);
		
		editToggle.setVisibility(View.VISIBLE);
		editToggle.setOnClickListener(new EditToggleListener(this));
		if(editMode){
			editToggle.setText(R.string.complete);
			syncSelectAll();
			findViewById(R.id.select_all).setOnClickListener(new SelectAllListener(this));
			findViewById(R.id.remove).setOnClickListener(new CancelEditListener(this));
			findViewById(R.id.buy).setOnClickListener(new CheckoutListener(this));
			
			editBar.setVisibility(View.VISIBLE);
			normalBar.setVisibility(View.GONE);
		}else{
			adapter.selectAll(false);
			editToggle.setText(R.string.edit_cart);
			
			normalBar.setVisibility(View.VISIBLE);
			editBar.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onBackPressed() {
		if(editMode){
			editMode = false;
			refreshEditMode();
			return;
		}
		super.onBackPressed();
	}

	/**
	 * With cart still null, as right after onCreate, nothing is wired and only the load with
	 * refreshCallback starts. With a cart present, each call builds a new adapter, fetches and
	 * redraws the address, and finally applies the current editMode.
	 */
	final void initViews(){
		if(cart != null){
			// 更新购物车
			listView = (ListView) findViewById(R.id.cart_list);
			adapter = new CartAdapter(this);
    		listView.setAdapter(adapter);
			
			refreshAddress(true);
			findViewById(R.id.address).setOnClickListener(new ShowGoodsPopupListener(this));
			findViewById(R.id.refresh).setOnClickListener(new RefreshListener(this));
			findViewById(R.id.countdown).setOnClickListener(new LoginClickListener2(this));
			findViewById(R.id.order).setOnClickListener(new OpenWebClickListener2(this));
			
			countDownTimer = new SmsCountdownTimer(this, 60000, 1000);
			
			nameEdit = (EditText) findViewById(R.id.name);
			phoneEdit = (EditText) findViewById(R.id.phone);
			findViewById(R.id.certificate).setOnClickListener(new PayClickListener(this));
			
			findViewById(R.id.normal_submit).setOnClickListener(new SubmitClickListener2(this));
			
			refreshEditMode();
		}else{
			networkManager.load(1, refreshCallback);
		}
	}
	
	/** 第二组商品中存在某项的标识与同组另一项的 expire 字段相同时返回true */
	final boolean hasDuplicateItem(){
		for(CartItem inCart : cart.getOtherItems()){
			if(inCart.getCount() == 0 && inCart.getStatus() == 1){
				for(CartItem unselect : cart.getOtherItems()){
					if(inCart.getTitle().equals(unselect.getExpire())){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	final void fetchShoppingList(){
		new HttpRequest().send(1, new CartDeleteTask(this));
	}
	
	/**
	 * Keeps the titles of checked items in list order and drops the trailing comma; e.g. checked
	 * titles A and C give "A,C", and no checked item gives an empty string.
	 */
	String joinIds(List<CartItem> docs){
		StringBuilder builder = new StringBuilder();
		for (CartItem doc : docs) {
			if(doc.isChecked()){
				builder.append(doc.getTitle() + ",");
			}
		}
		return builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
	}
	
	final void fetchPriceInfo(){
		new HttpRequest().send(1, new CreateOrderTask(this));
	}
	
	/**
	 * Three display states follow: a non-empty address is shown as text, a logged-out user sees
	 * the empty layout, and a logged-in user with an empty address sees the contact-service text.
	 * The click listener receives the address, possibly empty.
	 */
	final void refreshAddress(boolean fetch){
		if(fetch){
			fetchAddress();
		}
		String address = "";
		if(!appSession.isNotLoggedIn(hostActivity)){
			address = appSession.getUserInfo(hostActivity).getAddress();
		}
		LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.empty);
		LinearLayout addressLayout = (LinearLayout) findViewById(R.id.has_address);
		if(!address.equals("")){
			emptyLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.content)).setText(address);
		}else{
			if(appSession.isNotLoggedIn(hostActivity)){
				emptyLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.GONE);
			}else{
				emptyLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.content)).setText(getString(R.string.order_shopping_contact_service));
			}
		}
		findViewById(R.id.has_address).setOnClickListener(new BindClickListener(this, address));
	}
	
	final void fetchCartTotal(){
		new HttpRequest().send(1, new BindTask(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is ignored; a return counts only if the session is now logged in. An order
		// login reloads the cart, while an address login redraws the address without fetching it
		// again.
		if(requestCode == REQUEST_LOGIN_ORDER
				&&  !appSession.isNotLoggedIn(hostActivity)){
			networkManager.load(1, refreshCallback);
		}else if(requestCode == REQUEST_LOGIN_SHOPPING_ADDRESS
				&&  !appSession.isNotLoggedIn(hostActivity)){
			refreshAddress(false);
		}
	}
	
	private void fetchAddress(){
		new HttpRequest().send(1, new ShoppingListLoadTask(this));
	}
	
	/**
	 * Zero hides the container; any other value, negatives included, is shown and tickRunnable is
	 * scheduled one minute later.
	 */
	void updateCountdown(long countdown){
		// 如果要显示倒计时
		String countdownStr = countdown+"";
		LinearLayout countdownLayout = (LinearLayout) findViewById(R.id.countdown_container);
		if (countdownStr.equals("0")) {
			// 若不显示则隐藏容器
			countdownLayout.setVisibility(View.GONE);
		} else{
			// 显示倒计时容器
			countdownLayout.setVisibility(View.VISIBLE);
			try {
				// 格式化字符串
				showCountdownText(countdownStr);
				// 开始倒计时
				handler.postDelayed(tickRunnable, 60000);
			} catch (NumberFormatException e) {
				// 读取数据错误说明无需做任何处理
			}
		}
	}
	
	/** 把倒计时格式化并显示在布局上 */
	void showCountdownText(String countdownStr) {
		// Parts the formatted text is too short to hold stay "00"; if it were "05:30:00", hour is
		// "05" and minute "30", while "05:30" leaves minute at "00" because more than five
		// characters are required.
		String formatTime = TimeFormatUtil.formatDuration(countdownStr);
		String hour = "00";
		String minute = "00";
		if (formatTime != null && formatTime.length() > 2)
			hour = formatTime.substring(0, 2);
		if (formatTime != null && formatTime.length() > 5)
			minute = formatTime.substring(3, 5);
		((TextView) findViewById(R.id.hour)).setText(hour);
		((TextView) findViewById(R.id.minute)).setText(minute);
	}
	
	/** 显示购物车的价格信息 */
	void bindCartSummary(PriceSummary priceInfo) {
		// The total shown below adds the class and book prices before the ￥ is prepended, e.g. 100
		// and 20 give "￥120".
		findViewById(R.id.total_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
		
		// Remark and coupon fields are rewritten on every call, so a summary without them clears
		// values from an earlier one.
		if (!priceInfo.getBookHtml().equals("")) {
			hasRemark = true;
			remark = priceInfo.getBookHtml();
		} else {
			hasRemark = false;
			remark = "";
		}
		if (priceInfo.getCouponPrice() > 0) {
			hasCoupon = true;
			couponText = String.format(getString(R.string.order_shopping_coupon), priceInfo.getCouponPrice() + "");
		} else {
			hasCoupon = false;
			couponText = "";
		}
		// 显示商品总价
		String price = "￥" + (priceInfo.getMyClassPrice() + priceInfo.getBookPrice());
		((TextView) findViewById(R.id.price)).setText(price);
		// 显示优惠券折价信息

		if (priceInfo.getCouponCutHtml().equals("")) {
			findViewById(R.id.cut_price).setVisibility(View.GONE);
		} else {
			findViewById(R.id.cut_price).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.cut_price)).setText(priceInfo.getCouponCutHtml());
		}

		((Button) findViewById(R.id.normal_submit))
				.setText(getString(R.string.shopping_certificate) + "(" + countSelectedQuantity() + ")");
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Each item in either group adds 1 if its count or status is 1, and its sort value otherwise;
	 * e.g. one such item plus another with sort 3 gives 4.
	 */
	private int countSelectedQuantity(){
		int result = 0;
		for(CartItem item : cart.getItems()){
			if(item.getCount() == 1 || item.getStatus() == 1){
				result += 1;
			}else{
				result += item.getSort();
			}
		}
		for(CartItem item : cart.getOtherItems()){
			if(item.getCount() == 1 || item.getStatus() == 1){
				result += 1;
			}else{
				result += item.getSort();
			}
		}
		return result;
	}
	
	/** 获得购物车中选中商品的代码 */
	final String selectedItemIds(){
		StringBuilder builder = new StringBuilder();
		for(CartItem doc : cart.getItems()){
			// Only first-group items with count 1 count as selected here.
			if(doc.getCount() == 1){
				builder.append(doc.getTitle() + ",");
			}
		}
		return builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
	}
	/**
	 * Lists second-group items whose count is not 1 as title.sort pairs; e.g. X with sort 3 and Y
	 * with sort 1 give "X.3,Y.1", or an empty string when none match.
	 */
	final String unselectedItemIds(){
		StringBuilder builder = new StringBuilder();
		for(CartItem doc : cart.getOtherItems()){
			if(doc.getCount() != 1){
				builder.append(doc.getTitle() + "." + doc.getSort() + ",");
			}
		}
		return builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
	}
	
	static HorizontalScrollView scrollView = null;
	private static final int REQUEST_LOGIN_SHOPPING_ADDRESS = 6550;
	private static final int REQUEST_LOGIN_ORDER = 6544;
	
}
