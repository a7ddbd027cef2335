/*
 * Opens the VIP purchase screen for a class. The product list loads as task 1 on networkManager
 * through requestCallback. Class info (task 2) and, for a user who is logged in, the protocol
 * count (task 3) run on sideRequest. Checked products gather in checkedItems alongside totalPrice,
 * and submitOrder sends their joined ids as task 4 on networkManager.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.ProductEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 *      VA02_NewOpenVipListActivity.java
 *      描述：开通VIP。按套餐/单科分组的可购买产品，可勾选多个合计后付款，也可单个直接购买；
 *      临考产品先弹出提示。下单后去付款页。协议链接按协议数打开单份或列表；没有产品时显示电话和客服。
 * </pre>
 */
public class VA02_NewOpenVipListActivity extends BaseActivity {
	String classId;
	/** -1 未登录去登录，0 单份协议（productId），1 多份协议（vipId） */
	int agreementType = -1;
	String productId = "";
	int vipId;
	/** 已开通的班级信息；为空时显示新用户提示 */
	Map vipInfo;
	/** 临考提示的内容，产品列表一起返回 */
	String htmlContent;
	boolean hasNearExam = false;
	/** 勾选的产品，按勾选顺序 */
	Map<String, ProductEntity> checkedItems = new LinkedHashMap<String, ProductEntity>();
	int totalPrice = 0;
	LoadingDialog loadingDialog;
	NetworkCallback requestCallback = new OpenVipListTask(this);
	/** 协议数和班级介绍各用一个请求器，不改动产品列表请求的类型 */
	private final HttpRequest sideRequest = new HttpRequest();

	VipListAdapter adapter;
	View bottomBar;
	View webContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va02_new_open_vip_list);
		showIconBar(R.drawable.actionbar_back);
		// An intent extra picks the class; without one, the session's class is used.
		classId = getIntent().getStringExtra("classId");
		if (classId == null)
			classId = appSession.getUserClass(hostActivity).getClassId();

		adapter = new VipListAdapter(this, this);
		((ListView) findViewById(R.id.va02_list)).setAdapter(adapter);
		bottomBar = findViewById(R.id.va02_bottom_bar);
		webContainer = findViewById(R.id.va02_web_container);
		findViewById(R.id.va02_pay).setOnClickListener(new VipPayClickListener(this));
		findViewById(R.id.va02_agreement).setOnClickListener(new VipAgreementClickListener(this));
		findViewById(R.id.va02_call).setOnClickListener(new WeChatLaunchClickListener(this));
		findViewById(R.id.va02_service).setOnClickListener(new WeChatShareClickListener(this));
		findViewById(R.id.va02_call_2).setOnClickListener(new WeChatLaunchButtonClickListener(this));
		findViewById(R.id.va02_service_2).setOnClickListener(new WeChatShareButtonClickListener(this));
		// Shown before any product loads, so the total reads 0 at first.
		updateTotal();

		networkManager.execute(1, requestCallback);
		sideRequest.execute(2, new VipInfoLoadTask(this, (WebView) findViewById(R.id.va02_web)));
		// agreementType keeps -1 when login is needed, so the agreement link then leads to login.
		if (!appSession.needsLogin(hostActivity)) {
			// Set to 0 before the count is known; ProtocolCountTask receives the activity and can
			// change it.
			agreementType = 0;
			sideRequest.execute(3, new ProtocolCountTask(this));
		}
	}

	@Override
	protected void onDestroy() {
		sideRequest.cancel();
		super.onDestroy();
	}

	/** 合计金额 */
	void updateTotal() {
		((TextView) findViewById(R.id.va02_total)).setText(
				String.format(getString(R.string.pic_rmb_tip), totalPrice));
	}

	/** 勾选产品的 id，逗号分隔 */
	String getOrderProductIds() {
		// Because checkedItems is a LinkedHashMap, ids keep the order they were checked in.
		StringBuilder ids = new StringBuilder();
		for (String id : checkedItems.keySet()) {
			// A comma goes before each id except the first: ids "12" then "30" give "12,30"; no
			// checked items give "".
			if (ids.length() > 0)
				ids.append(',');
			ids.append(id);
		}
		return ids.toString();
	}

	/** 为这些产品下单，成功后去付款 */
	static void submitOrder(VA02_NewOpenVipListActivity activity, String productIds) {
		// The order runs on networkManager with task type 4, not on sideRequest.
		activity.networkManager.execute(4, new VipOrderSubmitTask(activity, productIds));
	}
}
