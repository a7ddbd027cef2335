/*
 * Shows a profile-completion form with a gender choice and fields for name, card number, address,
 * QQ and WeChat. initViews sets the title, shows the gender group only for logged-in users whose
 * isUpdatePwd() is false, prefills the name from the session and wires the text watchers and click
 * listeners. The submission handler is attached to verifycode_layout, and the form shares this
 * activity's inputs, callback and loading dialog with it.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

public class O20_CompleteInfoActivity extends BaseActivity {

    /**
     * 0 shows the male marker and 1 the female marker; the markers are set only once in initViews,
     * so later changes need a listener to update the views.
     */
    int genderType = 0;

    EditText cardInput;
    EditText addressInput;
    EditText nameInput;
    EditText qqInput;
    EditText wechatInput;

    NetworkCallback callback = new CompleteInfoTask(this);
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completeinfo);
        initViews();
    }

    private void initViews() {
        showTitle(getString(R.string.completeinfo), R.color.title_dark, R.color.title_bar_bg);
        showIconBar(R.drawable.btn_home_selector);

        // When logged out, the gender group keeps its layout-defined visibility.
        if(!appSession.isLoggedOut(hostActivity)) {
            boolean isUpdatePwd = appSession.getUserInfo(hostActivity).isUpdatePwd();
            ((RadioGroup) findViewById(R.id.gender_group)).setVisibility(isUpdatePwd? View.GONE : View.VISIBLE);
         }
        findViewById(R.id.male_rb).setOnClickListener(new AccountTabClickListener(this));
        findViewById(R.id.female_rb).setOnClickListener(new PhoneTabClickListener(this));

        findViewById(R.id.male_rb_img).setVisibility(genderType == 0? View.VISIBLE : View.GONE);
        findViewById(R.id.female_rb_img).setVisibility(genderType == 1? View.VISIBLE : View.GONE);

        nameInput = (EditText) findViewById(R.id.info_name);
        cardInput = (EditText) findViewById(R.id.info_cardnumber);
        addressInput = (EditText) findViewById(R.id.info_address);
        qqInput = (EditText) findViewById(R.id.info_qq);
        wechatInput = (EditText) findViewById(R.id.info_wechat);

        if(!appSession.isLoggedOut(hostActivity)) {
            String name = appSession.getUserInfo(hostActivity).getUserName();
            nameInput.setText(name);
            // Puts the cursor after the prefilled name.
            nameInput.setSelection(name.length());
        }

        ImageView nameClearBtn = (ImageView) findViewById(R.id.name_clear_btn);
        // A null or empty text counts as "", which hides the clear button; the visibility is
        // applied to the button's parent container, not the icon itself.
        String name = nameInput.getText() == null || nameInput.getText().length() <= 0? "" : nameInput.getText().toString();
        ((View) nameClearBtn.getParent()).setVisibility(name.length() > 0? View.VISIBLE : View.GONE);

        nameInput.addTextChangedListener(new ClearButtonWatcher(this, nameClearBtn));
        wechatInput.addTextChangedListener(new FieldResetWatcher(this));
        nameClearBtn.setOnClickListener(new ClearTextClickListener2(this, nameClearBtn));

        // Submission is wired to verifycode_layout rather than a dedicated button.
        findViewById(R.id.verifycode_layout).setOnClickListener(new CompleteInfoSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
