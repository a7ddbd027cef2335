/*
 * Shows a screen titled ncd_title_inner_screen with a catalog list whose header is pinned.
 * onCreate sets the layout, title and back icon. initCatalog then attaches the header and an
 * EditionExpandableAdapter and sends request 1, which goes to a ScreenLoadHandler bound to this
 * activity.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

public class NR11_ScreenActivity extends BaseActivity {
	
	PinnedHeaderExpandableListView catalogList;
	
	EditionExpandableAdapter catalogAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ncd_catalog);
		showTitleRes(R.string.ncd_title_inner_screen, Integer.valueOf(R.color.top_banner_color),Integer.valueOf(R.color.white));
		showIconBar(R.drawable.public_banner_back);
		initCatalog();
	}

	@SuppressLint("NewApi")
	private void initCatalog()
	{
		catalogList =  (PinnedHeaderExpandableListView)findViewById(R.id.pehl_line_ncdcatalog_content);

		// Inflated against catalogList only for layout params and not attached, because the list
		// takes it through setHeaderView.
		View catalogHead = getLayoutInflater().inflate(R.layout.item_ncdcatalog_header, catalogList, false);
		catalogList.setHeaderView(catalogHead);
		
		catalogList.setGroupIndicator(null);
		catalogAdapter = new EditionExpandableAdapter(this, hostActivity);
		catalogList.setAdapter(catalogAdapter);
		
		// The adapter is installed on the list before the request is sent.
		networkManager.execute(1, networkCallback);
		
		
	}
	
	/**
	 * Field initializers run before onCreate, so this callback already exists when initCatalog
	 * sends the request.
	 */
	NetworkCallback networkCallback=new ScreenLoadHandler(NR11_ScreenActivity.this);

}
