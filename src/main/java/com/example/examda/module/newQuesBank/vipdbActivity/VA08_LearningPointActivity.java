/*
 * Shows the learning points of one chapter, with the title taken from the "className" extra.
 * onCreate restores chapterId and classId from saved state when present, otherwise from the
 * intent, then looks up the pay status by classId and starts request type 1 through
 * networkManager. onSaveInstanceState keeps those two ids, and onResume repeats the request once
 * whenever refreshLearningPoint is set.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;

public class VA08_LearningPointActivity extends BaseActivity {

	String chapterId;

	int isPay;
	
	String classId;
	
	NetworkCallback requestCallback = new LearningPointListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va08_learning_point_activity);
        
        showIconBar(R.drawable.btn_arrow_left);
        
        /*
         * 设置按钮内边距
         */
        ImageButton backButton = (ImageButton) findViewById(R.id.d04_cache_public_activity_cached_view);
        // dp16 is converted to pixels and applied to all four sides of the back button.
        int margin = (int) getResources().getDimension(R.dimen.dp16);
        backButton.setPadding(margin, margin, margin, margin);
        
		// The title always comes from the intent, which survives recreation, so it is not saved in
		// the bundle.
		showTitle(getIntent().getStringExtra("className"), R.color.title_bg_white, R.color.title_text_dark);
		
		chapterId = (savedInstanceState != null) ? savedInstanceState.getString("chapterId") : getIntent().getStringExtra("chapterId");
		classId = (savedInstanceState != null) ? savedInstanceState.getString("classId") : getIntent().getStringExtra("classId");
		
		isPay = appSession.getPayStatus(hostActivity, classId);
		
		networkManager.request(1, requestCallback);
	}
	
	
    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putString("chapterId",chapterId);
        
        outState.putString("classId", classId);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	if (appSession.refreshLearningPoint) {
    		// The flag is cleared before the request, so one flag causes exactly one reload.
    		appSession.refreshLearningPoint = false;
    		networkManager.request(1, requestCallback);
    	}
    }
	
}
