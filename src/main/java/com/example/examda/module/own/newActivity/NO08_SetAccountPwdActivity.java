/*
 * Serves three password screens chosen by the intent's "type" extra. TYPE_NEW shows only
 * singleLayout, TYPE_RESET shows resetLayout and verifyLayout, and any other value shows all
 * three. bindViews must run before setupLayout, which uses its fields to set visibility and attach
 * the shared watcher and click listener to the inputs and eye icons of that mode. submit checks
 * the fields for the current mode and sends request 1, 2 or 3 to requestCallback.
 */
package com.example.examda.module.own.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

public class NO08_SetAccountPwdActivity extends BaseActivity {
    private LinearLayout singleLayout, resetLayout, verifyLayout;
    /**
     * Mode values for the "type" extra. A missing extra defaults to TYPE_RESET (20), and any value
     * other than 10 or 20 falls into the all-fields mode.
     */
    public static int TYPE_NEW = 10, TYPE_RESET = 20, TYPE_VERIFY = 30;
    EditText newPwdInput, confirmPwdInput, singleInput;
    ImageView singleEyeIcon, newEyeIcon, confirmEyeIcon;
    boolean newVisible, confirmVisible;
    LoadingDialog loadingDialog;
    int type;
    private TextWatcher textWatcher = new PasswordWatcher(this);
    private View.OnClickListener clickListener = new PasswordClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no08_set_account_pwd_activity);
        // Example: an intent with type 30 gets the generic title and the full layout, and one
        // without the extra gets 20, the third title and the reset layout.
        type = getIntent().getIntExtra("type", TYPE_RESET);
        showTitleRes(type == TYPE_RESET ? R.string.no08_set_account_pwd_activity_title_3 :
                type == TYPE_NEW ? R.string.no08_set_account_pwd_activity_title_2 :
                        R.string.no08_set_account_pwd_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        bindViews();
        setupLayout();
    }

    private void setupLayout() {
        if (type == TYPE_NEW) {
            resetLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.GONE);
            singleLayout.setVisibility(View.VISIBLE);
            // Enabled here, but the account block below runs afterwards for every mode and can
            // disable the field again.
            singleInput.setEnabled(true);
            singleInput.addTextChangedListener(textWatcher);
            singleEyeIcon.setOnClickListener(clickListener);
        } else if (type == TYPE_RESET) {
            resetLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.VISIBLE);
            singleLayout.setVisibility(View.GONE);
            newPwdInput.addTextChangedListener(textWatcher);
            confirmPwdInput.addTextChangedListener(textWatcher);
            newEyeIcon.setOnClickListener(clickListener);
            confirmEyeIcon.setOnClickListener(clickListener);
        } else {
            resetLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.VISIBLE);
            singleLayout.setVisibility(View.VISIBLE);
            // This mode does not enable singleInput itself; its enabled state comes from the
            // layout and the role check below.
            singleInput.addTextChangedListener(textWatcher);
            singleEyeIcon.setOnClickListener(clickListener);
            newPwdInput.addTextChangedListener(textWatcher);
            confirmPwdInput.addTextChangedListener(textWatcher);
            newEyeIcon.setOnClickListener(clickListener);
            confirmEyeIcon.setOnClickListener(clickListener);
        }

        // Runs for every mode, so in TYPE_RESET the hidden account field is still filled in.
        if (!appSession.hasNoAccount(hostActivity)) {
            String account = appSession.getAccountInfo(hostActivity).getAccount();
            int role = UserSession.getInstance(hostActivity).getAccountType();
            // only account types 2 and 3 may edit the account field
            boolean canEdit = role == 2 || role == 3;
            singleInput.setText(account);
            // Skipped for a null or empty account; otherwise the cursor goes after the last
            // character, e.g. to index 5 for a five-character account.
            if (account != null && account.length() > 0) {
                singleInput.setSelection(account.length());
            }
            // Roles 2 and 3 leave the field editable. Any other role, e.g. 1, disables it, even in
            // TYPE_NEW where it was just enabled.
            singleInput.setEnabled(canEdit);
        }
        findViewById(R.id.no08_set_account_pwd_activity_view).setOnClickListener(clickListener);
    }

    private void bindViews() {
        singleInput = (EditText) findViewById(R.id.singleAccountInput);
        newPwdInput = (EditText) findViewById(R.id.newPasswordInput);
        confirmPwdInput = (EditText) findViewById(R.id.confirmPasswordInput);
        singleLayout = (LinearLayout) findViewById(R.id.singleLayout);
        resetLayout = (LinearLayout) findViewById(R.id.resetLayout);
        verifyLayout = (LinearLayout) findViewById(R.id.verifyLayout);
        singleEyeIcon = (ImageView) findViewById(R.id.singleEyeIcon);
        newEyeIcon = (ImageView) findViewById(R.id.newEyeIcon);
        confirmEyeIcon = (ImageView) findViewById(R.id.confirmEyeIcon);
    }


    protected void submit() {
        if (type == TYPE_NEW) {
            // TYPE_NEW needs only a non-blank account, which leads to request 1.
            if (TextUtils.isEmpty(singleInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast);
            } else {
                networkManager.request(1, requestCallback);
            }
        } else if (type == TYPE_RESET) {
            // Checks stop at the first failure: blank new password, then blank confirmation, then
            // a mismatch. Both values are trimmed first, so "abc " and "abc" count as equal.
            if (TextUtils.isEmpty(newPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_2);
            } else if (TextUtils.isEmpty(confirmPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_3);
            } else if (!newPwdInput.getText().toString().trim().equals(confirmPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_4);
            } else {
                networkManager.request(2, requestCallback);
            }
        } else {
            // The full mode checks the account before the same three password checks, then sends
            // request 3.
            if (TextUtils.isEmpty(singleInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast);
            } else if (TextUtils.isEmpty(newPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_2);
            } else if (TextUtils.isEmpty(confirmPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_3);
            } else if (!newPwdInput.getText().toString().trim().equals(confirmPwdInput.getText().toString().trim())) {
                ToastUtil.showToastById(hostActivity, R.string.no08_set_account_pwd_activity_toast_4);
            } else {
                networkManager.request(3, requestCallback);
            }
        }
    }

    /**
     * One callback instance serves requests 1, 2 and 3, whichever mode sent them.
     */
    private NetworkCallback requestCallback = new SetAccountPwdTask(this);
}
