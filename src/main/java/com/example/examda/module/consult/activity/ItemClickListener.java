/*
 * Row-click listener for the more-comments list. onItemClick has an empty body, so a tap on a row
 * causes no action here.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final C06_NewMoreComments activity;
	
	ItemClickListener(C06_NewMoreComments activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	
	
}
