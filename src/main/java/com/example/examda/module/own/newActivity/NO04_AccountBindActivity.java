/*
 * Lets the user bind an account by entering an account name and a password. onCreate attaches one
 * text watcher to both inputs and one click listener to the clear icons, the visibility toggle,
 * resetPasswordButton and the root view. submitBind checks the two trimmed inputs in order and
 * only then sends request 1, whose result goes to requestCallback. Pressing back opens the login
 * screen before this one finishes.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

public class NO04_AccountBindActivity extends BaseActivity {
    LoadingDialog loadingDialog;
    ImageView clearAccountIcon, togglePasswordIcon, clearSecretIcon;
    EditText secretInput, accountInput;
    boolean passwordVisible = true;
    private View.OnClickListener clickListener = new AccountBindClickListener(this);
    private TextWatcher textWatcher = new AccountBindTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no04_account_bind_activity);
        showTitleRes(R.string.no04_account_bind_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        accountInput = (EditText) findViewById(R.id.securityAccountInput);
        secretInput = (EditText) findViewById(R.id.securityPasswordInput);
        accountInput.addTextChangedListener(textWatcher);
        secretInput.addTextChangedListener(textWatcher);
        clearAccountIcon = (ImageView) findViewById(R.id.clearAccountIcon);
        togglePasswordIcon = (ImageView) findViewById(R.id.togglePasswordIcon);
        clearSecretIcon = (ImageView) findViewById(R.id.clearPasswordIcon);
        clearAccountIcon.setOnClickListener(clickListener);
        togglePasswordIcon.setOnClickListener(clickListener);
        clearSecretIcon.setOnClickListener(clickListener);
        findViewById(R.id.resetPasswordButton).setOnClickListener(clickListener);
        findViewById(R.id.no04_account_bind_activity_view).setOnClickListener(clickListener);
    }


    @Override
    public void onBackPressed() {
        // Starts the login activity first and then lets super finish this one, so back returns to
        // login even when this screen was opened from elsewhere.
        startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
        super.onBackPressed();
    }

    protected void submitBind() {
        // trim() makes whitespace-only input count as empty. The account is checked first, so when
        // both fields are blank only the account toast appears.
        if (TextUtils.isEmpty(accountInput.getText().toString().trim())) {
            ToastUtil.showToastById(hostActivity, R.string.no04_account_bind_activity_toast);
        } else if (TextUtils.isEmpty(secretInput.getText().toString().trim())) {
            ToastUtil.showToastById(hostActivity, R.string.no04_account_bind_activity_toast_2);
        } else {
            // Reached only when both fields hold non-blank text; the result is handled by
            // requestCallback, an AccountBindTask.
            networkManager.request(1, requestCallback);
        }
    }

    private NetworkCallback requestCallback = new AccountBindTask(this);
}
