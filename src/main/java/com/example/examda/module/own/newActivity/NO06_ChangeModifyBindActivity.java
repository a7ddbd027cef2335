/*
 * Runs a two-step bind change. The first step is a BindVerifyFragment built with 2, with a
 * BindRefreshListener attached. resetStep swaps in a second fragment built with 1 and recolors the
 * step labels. The email button appears only when the session user has an email. onActivityResult
 * moves to the second step only for request code 7 with RESULT_OK. On destroy, each fragment that
 * was created is released.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.manager.UserSession;

public class NO06_ChangeModifyBindActivity extends BaseFragmentActivity {
    private FrameLayout fragmentContainer;
    private BindVerifyFragment firstStep, secondStep;
    private TextView changeButton;
    /**
     * Compared in onActivityResult; a launched activity must use this same code for its result to
     * advance the step.
     */
    private final int requestCode = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no06_change_modify_bind_activity);
        showTitleRes(R.string.no06_change_modify_bind_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        changeButton = (TextView) findViewById(R.id.selectBindTypeButton);
        // TextUtils.isEmpty treats both a null and an empty email as having no email, and the
        // button is then hidden.
        if (!TextUtils.isEmpty(UserSession.getInstance(hostActivity).getUserInfo().getEmail())) {
            changeButton.setVisibility(View.VISIBLE);
            changeButton.setOnClickListener(new OpenEmailListener(this));
        } else {
            changeButton.setVisibility(View.GONE);
        }
        fragmentContainer = (FrameLayout) findViewById(R.id.no06_change_modify_bind_activity_fragment_container);
        firstStep = new BindVerifyFragment(2);
        firstStep.setListener(new BindRefreshListener(this));
        // showFragment needs fragmentContainer, so the container lookup above must stay before
        // this call.
        showFragment(firstStep);
    }

    private void showFragment(Fragment fragment) {
        fragmentContainer.removeAllViews();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.no06_change_modify_bind_activity_fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    final void resetStep() {
        // Hides the email option so it cannot be used during the second step. The two label colors
        // are swapped to show step two as the current one.
        changeButton.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.stepOneButton)).setTextColor(getResources().getColor(R.color.va07_ques_result_activity_text));
        ((TextView) findViewById(R.id.stepTwoButton)).setTextColor(getResources().getColor(R.color.common_color_2));
        secondStep = new BindVerifyFragment(1);
        showFragment(secondStep);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before super. Any other request code, or a cancelled result, leaves the first step
        // showing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            resetStep();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // secondStep stays null until resetStep runs, so each fragment is released only if it was
        // created.
        if (firstStep != null) {
            firstStep.release();
        }
        if (secondStep != null) {
            secondStep.release();
        }
        super.onDestroy();
    }
}
