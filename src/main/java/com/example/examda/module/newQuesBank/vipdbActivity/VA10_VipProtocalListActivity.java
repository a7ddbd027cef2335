/*
 * Lists the VIP protocol records for the current class. onCreate builds the list with a
 * ProtocolListAdapter, takes classId from the current class and starts request type 1 through
 * networkManager with a ProtocolListTask. onResume reruns that request whenever
 * refreshProtocolList is set, then clears the flag. protocolList is declared here but filled
 * elsewhere.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 高端会员协议列表
 */
public class VA10_VipProtocalListActivity extends BaseActivity {
	
    private ListView listView;
    
    ProtocolListAdapter adapter;
    
    String classId;
    
    List<ProductPurchaseEntity> protocolList;
    
    NetworkCallback requestCallback = new ProtocolListTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va10_vip_protocal_list_activity);
		
		showIconBar(R.drawable.btn_arrow_left);
		showTitle(getString(R.string.va10_vip_protocal_list_activity_title), R.color.title_bg_white, R.color.title_text_dark);
		
		listView = (ListView) findViewById(R.id.neb03_ebook_read_activity_content_container);
		
		adapter = new ProtocolListAdapter(this);
		
		listView.setAdapter(adapter);
		
		// classId comes from the current class in appSession, not from an intent extra.
		classId = appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		
		networkManager.request(1, requestCallback);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (appSession.refreshProtocolList) {
			
			// The request starts before the flag is cleared; both happen in the same call, so one
			// set flag produces one reload.
			networkManager.request(1, requestCallback);
			
			appSession.refreshProtocolList = false;
		}
	}

}
