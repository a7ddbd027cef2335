/*
 * Shows the modify-bind screen: a red title bar, a text button wired to a FinishClickListener for
 * this activity, and a BindVerifyFragment built with 1 placed in the layout's container.
 */
package com.example.examda.module.own.newActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;

public class NO05_ModifyBindActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no05_modify_bind_activity);
        showTitleRes(R.string.no05_modify_bind_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        setTextButtonRes(new FinishClickListener(this),
                R.string.no05_modify_bind_activity_button, R.color.specialised_expandable_adapter_text);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.no05_modify_bind_activity_view, new BindVerifyFragment(1));
        // A plain commit is fine here because onCreate runs before the activity's state can have
        // been saved.
        transaction.commit();
    }
}
