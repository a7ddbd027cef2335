/*
 * Lists course questions in a pull-to-refresh list with an ask button, and reissues network
 * requests through one shared callback after a child screen returns. initViews wires the adapter
 * and listeners and starts request 1; pageCount turns totalCount into pages of ten. The handler,
 * adapter and listeners are each built with this activity, and searchText, answerType, status,
 * editText and pageNumber are package-visible fields.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Question;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class R08_CurriculumAnsweringActivity extends BaseActivity {
	XListView listView;
	CurriculumAdapter adapter;
	List<Question> items;

	int totalCount = 0;
	int pageNumber = 1;

	String searchText = "";
	int answerType = 0;
	int status = 0;

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r08_curriculum_answering);
		initViews();
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.activity_r01_curriculum_answering_list);
		items = new ArrayList<Question>();

		adapter = new CurriculumAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new RefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));					
		findViewById(R.id.activity_r08_curriculum_answering_bt_ask).setOnClickListener(new AskClickListener(this));
		networkManager.request(1, requestCallback);
	}

	final int pageCount() {
		// Pages of ten, rounded up: 31 questions give 3 + 1 = 4 pages, 30 give 3, 0 give 0.
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}
	
	String editText = "";
	NetworkCallback requestCallback = new CurriculumHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			// Only request code 1 reads the "edittext" extra; answerType 0 then picks request 4
			// and any other value request 5. Every other request code with RESULT_OK triggers
			// request 2 without reading data.
			if(requestCode==1){
				editText = data.getExtras().getString("edittext");
				if(answerType == 0){
					networkManager.request(4, requestCallback);
				} else {
					networkManager.request(5, requestCallback);
				}
			} else {
				networkManager.request(2,requestCallback);
			}
			
		}
	
	}

}
