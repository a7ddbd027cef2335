/*
 * Shows the course's audition list in an ExpandableListView backed by AuditionAdapter, using ids
 * and a city read from the intent. On each resume it requests the list with a request code chosen
 * from myClassId, unless the dialog-close flag or the pending flag says to skip. A picker result
 * (request 6550) replaces the class, teacher and bz values and may send a follow-up request with
 * code 3. All requests share one networkCallback.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 课程特色试听图文页面
 */
public class NL02_LessonAuditionActivity extends BaseActivity {

 	AuditionAdapter adapter;
	ExpandableListView listView;
    LoadingDialog loadingDialog;
    String teacherId,bzNum,selBzNum,fsClassId,childCid,myClassId,cityId,pendingMyClassId;
    boolean isPending = false;
    Toast toast;
    /**
     * Cleared in onPause and set from the picker result, which arrives between pause and resume,
     * so a true value suppresses only the next onResume request.
     */
    private boolean closeDialog=false;
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_audition);
        initViews();
 	}
 	
  	private void initViews(){
 		teacherId=getIntent().getStringExtra("teacherId");
 		bzNum=getIntent().getStringExtra("bznum");
 		selBzNum =  getIntent().hasExtra("selBzNum") ? getIntent().getStringExtra("selBzNum") : "";
		fsClassId=getIntent().getStringExtra("fsclassid");
 		childCid=getIntent().getStringExtra("childcid");
 		myClassId=getIntent().getStringExtra("myclassid");
 		cityId=getIntent().getStringExtra("cityId");

 		listView=(ExpandableListView) findViewById(R.id.lessonListView);
        listView.setGroupIndicator(null);
		adapter=new AuditionAdapter(this,hostActivity);
		listView.setAdapter(adapter);

		findViewById(R.id.close).setOnClickListener(new AuditionCloseListener(this));
	}
  	
    NetworkCallback networkCallback=new AuditionNetCallback(this);
  	
	/**
	 * Uses code 4 when myClassId is empty, "0" or contains a comma, and code 1 otherwise; for
	 * example, "12,15" and "0" give 4, while "12" gives 1.
	 */
	private void requestAuditions() {
		if ((!TextUtils.isEmpty(myClassId) && myClassId.equals("0"))
				|| (!TextUtils.isEmpty(myClassId) && myClassId.contains(","))
				|| TextUtils.isEmpty(myClassId))
			networkManager.execute(4, networkCallback);
		else
			networkManager.execute(1, networkCallback);
	}

    final void showTipToast(){
        toast = Toast.makeText(hostActivity, getString(R.string.AuditionIsNULLTips), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The cast assumes the toast's default view is a LinearLayout; the empty icon is inserted
        // at index 0, before the tip text. The toast is kept in the field so onDestroy can cancel
        // it.
        LinearLayout toastView = (LinearLayout) toast.getView();
        ImageView imageCodeProject = new ImageView(hostActivity);
        imageCodeProject.setImageResource(R.drawable.ico_empty);
        toastView.addView(imageCodeProject, 0);
        toast.show();
    }

	@Override
	protected void onPause() {
		super.onPause();
		closeDialog=false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (closeDialog|| isPending){
			return;
		}
		requestAuditions();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 6550 is the request code for the picker result.
		if(requestCode==6550 ){
			if (resultCode == RESULT_OK) {
				if (data != null) {
					myClassId = pendingMyClassId = data.getStringExtra("myclassid");
					teacherId = data.getStringExtra("teacherId");
					selBzNum = data.getStringExtra("selBzNum");
					closeDialog=data.getBooleanExtra("isCloseDialog", false);
					// A session token other than empty or "0" replaces cityId.
					if (!TextUtils.isEmpty(appSession.token) && !appSession.token.equals("0"))
						cityId = appSession.token;
					// Code 3 is sent only when the dialog is not closing, nothing is pending and a
					// class id came back.
					if (!closeDialog && !isPending && !TextUtils.isEmpty(myClassId))
						networkManager.execute(3, networkCallback);
				}
			} 
		}
		super.onActivityResult(requestCode, resultCode, data);
 	}
	
 	@Override
	protected void onDestroy(){
 		if (toast != null)
            toast.cancel();
		super.onDestroy();
	}
}
