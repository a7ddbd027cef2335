/*
 * Builds one form whose title, labels, hints, input types, length limits and visible sections are
 * chosen from the integer "operateType" intent extra, covering phone or email binding, phone or
 * email change, and password change. onCreate sets the layout and icon bar, then initViews reads
 * the extra, configures the three EditText fields and attaches the click listeners, each of which
 * receives this activity. The network callback, countdown timer, loading dialog, title and input
 * fields are package-visible, so those listener and callback classes can reach them.
 * setButtonEnabled only restyles the submit button.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

public class O18_ModifyBindActivity extends BaseActivity {

    /**
     * Starts at 0 and is overwritten in initViews, which also uses 0 when the extra is absent; a
     * value matching none of the five OperateTypeEnum checks leaves every label and the title
     * empty and keeps the default section visibility.
     */
    int operateType = 0;

    EditText firstInput;
    EditText secondInput;
    EditText codeInput;

    /**
     * Created once per activity instance, holding a reference to this activity.
     */
    NetworkCallback callback = new ModifyBindRequestCallback(this);

    LoadingDialog loadingDialog;
    /**
     * Built in initViews with a 60000 ms total and a 1000 ms interval, so a full run gives 60
     * one-second ticks.
     */
    VerifyCodeCountDownTimer countDownTimer;
    /**
     * Kept as a field; it stays empty when no operate type matches.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_sms);
        showIconBar(R.drawable.btn_home_selector);
        initViews();
    }

    @SuppressWarnings("deprecation")
    private void initViews() {

        countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);

        operateType = getIntent().getIntExtra("operateType", 0);

        // Defaults for the phone and email modes: the code row and submit button are shown and the
        // agreement row is hidden. Only the password branch clears the first three flags, and only
        // the phone-change branch sets the fourth.
        boolean hasCode = true;
        boolean showSubmitBtn = true;
        boolean hasSubmitButton = true;
        boolean hasAgreement = false;
        title = "";
        String hint = "";
        // field1 to field3 hold label and hint strings, not views: field1 labels the first row,
        // field2 labels the second row, hint is the second input's hint, and field3 becomes the
        // third input's hint.
        String field1 = "";
        firstInput = (EditText) findViewById(R.id.field1);
        String field2 = "";
        secondInput = (EditText) findViewById(R.id.field2);
        String field3 = "";
        codeInput = (EditText) findViewById(R.id.field3);

        // 绑定手机号
        if (operateType == OperateTypeEnum.BINDTEL.TYPEVALUE) {
            title = getString(R.string.bindtel);
            field1 = getString(R.string.tel);
            hint = getString(R.string.tel_hint);
            field2 = getString(R.string.verifycode);
            field3 = getString(R.string.verifycode_hint);
            // In the phone modes the second input takes the phone number, up to 25 characters, and
            // the third takes the verification code, up to 8 characters.
            secondInput.setInputType(InputType.TYPE_CLASS_PHONE);
            secondInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});

            // 绑定邮箱
        } else if (operateType == OperateTypeEnum.BINDEMAIL.TYPEVALUE) {
            title = getString(R.string.bindemail);
            field1 = getString(R.string.email);
            hint = getString(R.string.email_hint);
            field2 = getString(R.string.verifycode);
            field3 = getString(R.string.verifycode_hint);
            secondInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            secondInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});

            // 修改手机号
        } else if (operateType == OperateTypeEnum.MODIFYTEL.TYPEVALUE) {
            title = getString(R.string.modifytel);
            field1 = getString(R.string.tel);
            hint = getString(R.string.new_tel_hint);
            field2 = getString(R.string.verifycode);
            field3 = getString(R.string.verifycode_hint);
            secondInput.setInputType(InputType.TYPE_CLASS_PHONE);
            secondInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
            // The phone-change mode is the only one that shows the agreement row.
            hasAgreement = true;

            // 修改邮箱
        } else if (operateType == OperateTypeEnum.MODIFYEMAIL.TYPEVALUE) {
            title = getString(R.string.modifyemail);
            field1 = getString(R.string.email);
            hint = getString(R.string.new_email_hint);
            field2 = getString(R.string.verifycode);
            field3 = getString(R.string.verifycode_hint);
            secondInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            secondInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});

            // 修改密码
        } else if (operateType == OperateTypeEnum.MODIFYPWD.TYPEVALUE) {
            // Password mode reuses the same three fields: field1 holds the old password, field2
            // the new one and field3 its confirmation.
            title = getString(R.string.modifypwd);
            field1 = getString(R.string.new_pwd);
            hint = getString(R.string.new_pwd_hint);
            field2 = getString(R.string.sweep_confirm_pwd);
            field3 = getString(R.string.no08_confirm_password_hint);
            // Both the new password and its confirmation are masked and capped at 20 characters,
            // unlike the 25 and 8 limits of the other modes.
            secondInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            secondInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
            codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
            // In password mode submission moves to a text button in the title bar, which is why
            // the in-layout submit button and the code row are hidden through the flags below.
            setTextButton(new ModifyBindSubmitListener(this), getString(R.string.submit), R.color.title_light);
            hasCode = false;
            showSubmitBtn = false;
            hasSubmitButton = false;
        }

        // Runs after the branch chain, so an unmatched operate type shows an empty title.
        showTitle(title, R.color.title_dark, R.color.title_bar_bg);
        ((TextView) findViewById(R.id.field1_label)).setText(field1);
        ((TextView) findViewById(R.id.field2_label)).setText(field2);
        ((EditText) findViewById(R.id.field2)).setHint(hint);
        ((EditText) findViewById(R.id.field3)).setHint(field3);

        findViewById(R.id.verifycode_layout).setVisibility(hasCode? View.VISIBLE : View.GONE);

        findViewById(R.id.agreement_layout).setVisibility(hasAgreement? View.VISIBLE : View.GONE);
        // The container and the button get separate flags, but every branch gives them the same
        // value.
        findViewById(R.id.submit_btn_layout).setVisibility(hasSubmitButton? View.VISIBLE : View.GONE);
        findViewById(R.id.submit_btn).setVisibility(showSubmitBtn? View.VISIBLE : View.GONE);

        // Listeners are attached whatever the visibility, so a hidden row keeps its handler.
        findViewById(R.id.submit_btn).setOnClickListener(new BindSubmitClickListener(this));

        findViewById(R.id.verifycode_layout).setOnClickListener(new SendEmailCodeClickListener(this));
        findViewById(R.id.agreement_layout).setOnClickListener(new ShareClickListener2(this));
    }

    /**
     * Changes only the background and text colour; the button's enabled state is never set here,
     * so clicks still reach BindSubmitClickListener when it looks disabled.
     */
    final void setButtonEnabled(boolean enabled) {
        Button submitButton = (Button) findViewById(R.id.submit_btn);
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.btn_box_blue_selector);
            submitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.holo_grey_middle));
            submitButton.setTextColor(getResources().getColor(R.color.grey_1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After teardown, asks the runtime to collect garbage and run finalizers; both calls are
        // only requests.
        System.gc();
        System.runFinalization();
    }
}
