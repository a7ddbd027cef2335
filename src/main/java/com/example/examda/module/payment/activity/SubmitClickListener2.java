/*
 * Submit handler on the shopping list with three paths. Without stored member info it requires a
 * name and a phone, then sends network request 4 with the refresh callback. With a duplicate item
 * in the cart it first asks for confirmation in a two-button dialog. In all other cases it fetches
 * price info directly.
 */
package com.example.examda.module.payment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;

class SubmitClickListener2 implements View.OnClickListener {
    final P01_ShoppingListActivity activity;

    SubmitClickListener2(P01_ShoppingListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
            String name = "";
            String phone = "";

            if (activity.nameEdit != null && activity.nameEdit.getText() != null)
                name = activity.nameEdit.getText().toString();
            if (activity.phoneEdit != null && activity.phoneEdit.getText() != null)
                phone = activity.phoneEdit.getText().toString();

            // The scroll to the list's bottom edge happens when either field is empty, before the
            // toast that names the first empty field.
            if (name == null || name.length() == 0 || phone == null || phone.length() == 0) {
                ((ScrollView) activity.findViewById(R.id.submit_click_listener2_view)).smoothScrollTo(0, activity.listView.getBottom());
            }

            // The name is checked before the phone, so with both empty only the name hint is
            // shown.
            if (TextUtils.isEmpty(name))
                ToastUtil.showToast(activity.hostActivity, activity.nameEdit.getHint().toString());
            else if (TextUtils.isEmpty(phone))
                ToastUtil.showToast(activity.hostActivity, activity.phoneEdit.getHint().toString());
            else
                activity.networkManager.request(4, activity.refreshCallback);
        } else if (activity.hasDuplicateItem())
            DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.common_dialog_title, activity.getString(R.string.submit_click_listener2_dialog_message), R.string.submit_click_listener2_dialog_button, R.string.submit_click_listener2_dialog_button_2, null, new ConfirmOkClickListener(this));
        else
            activity.fetchPriceInfo();
    }
}
