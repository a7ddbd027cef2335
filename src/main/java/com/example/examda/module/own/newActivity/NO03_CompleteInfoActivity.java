/*
 * Shows the complete-info screen with a red title bar and sends both the skip button and the root
 * view to one shared click listener. requestCallback, a CompleteInfoTask bound to this activity,
 * handles this screen's network responses.
 */
package com.example.examda.module.own.newActivity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

public class NO03_CompleteInfoActivity extends BaseActivity {
    LoadingDialog loadingDialog;
    private View.OnClickListener clickListener = new CompleteInfoClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no03_complete_info_activity);
        showTitleRes(R.string.no03_complete_info_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        findViewById(R.id.skipButton).setOnClickListener(clickListener);
        findViewById(R.id.no03_complete_info_activity_view).setOnClickListener(clickListener);
    }

    /**
     * Field initializers run in the constructor, so this exists before onCreate despite being
     * declared last.
     */
    NetworkCallback requestCallback = new CompleteInfoTask(this);
}
