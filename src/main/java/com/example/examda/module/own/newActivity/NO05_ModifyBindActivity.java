package com.example.examda.module.own.newActivity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.example.examda.activity.BaseFragmentActivity;

/**
 * Hosts the first bind step fragment in a fixed container.
 */
public class NO05_ModifyBindActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903268);
        showTitleRes(2131232461, 2131099743, 2131099742);
        showIconBar(2130837653);
        setTextButtonRes(new FinishClickListener(this),
                2131231346, 2131099757);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131428525, new BindVerifyFragment(1));
        // Plain commit is used here, unlike the other screens, so calling it after state is saved
        // would throw.
        transaction.commit();
    }
}
