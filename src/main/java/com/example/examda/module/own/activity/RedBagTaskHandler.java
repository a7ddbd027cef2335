/*
 * Drives the coupon list request for O23_RedBagActivity. doRequest fetches coupons for the order
 * id from the intent, and the callbacks update the screen. Request type 1 counts as the first load
 * and gets the full-screen loading and error views; other types report errors through a toast.
 * Errors cascade from network to server to data to failure, so on later loads any error ends in
 * onFailure. In selection mode (intent extra type 1), onSuccess wires the tick image and the
 * confirm button, which share the activity's isLoading flag with ConfirmSelectionClickListener.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.Coupon;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class RedBagTaskHandler extends NetworkCallback {

    final O23_RedBagActivity activity;

    RedBagTaskHandler(O23_RedBagActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only request type 1 covers the screen with the loading view; other types, such as 2,
        // leave the current list visible.
        if (activity.networkManager.getRequestType() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Hands control back to the list view through onLoad, whatever the outcome of the request.
        activity.listView.onLoad();
    }

    @Override
    public void onNetworkError(Message message) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_network_unavailable, activity.getString(R.string.text_fail_get_data), activity.callback, true);
        } else {
            // On later loads a network error falls through to onServerError, then onDataError,
            // then onFailure, which toasts message.obj.
            onServerError(message);
        }
    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_network_unavailable, activity.getString(R.string.text_fail_get_data), activity.callback, true);
        } else {
            onDataError(message);
        }
    }

    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_server_error, activity.getString(R.string.text_timeout_get_data), activity.callback, true);
        } else {
            onFailure(message);
        }
    }

    @Override
    public void onFailure(Message message) {
        // A logged-out user gets a toast and the activity is finished. The request-type check
        // below still runs afterwards.
        if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.text_item_list_not_login);
            activity.finish();
        }
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_exception, activity.getString(R.string.text_exception_get_data), activity.callback, true);
        } else {
            // message.obj is cast to String here, so failures on later loads need to carry a text
            // message.
            ToastUtil.showToast(activity.hostActivity, (String) message.obj);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message message) {
        if (message.obj instanceof String) {
            //返回文字时显示提示
            activity.showContent();
            activity.findViewById(R.id.lay_coupon_used_prompt).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.layout_listview).setVisibility(View.GONE);

            TextView textView = (TextView) activity.findViewById(R.id.tv_coupon_used_prompt);
            textView.setText((String) message.obj);
        } else {
            List<Coupon> items = (List<Coupon>) message.obj;
            // An empty list counts as an error only for request types 1 and 2. For any other type,
            // an empty result still reaches setItems below.
            if ((activity.networkManager.getRequestType() == 1 || activity.networkManager.getRequestType() == 2) && items.size() <= 0) {
                activity.showError(R.drawable.ic_error_list, activity.getString(R.string.text_coupon_error));
            } else {
                activity.showContent();
                activity.findViewById(R.id.layout_listview).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.lay_coupon_used_prompt).setVisibility(View.GONE);

                activity.adapter.setItems(items);

                // The null checks cover an activity started without an intent or extras. In that
                // case, and when the type extra is missing, getInt gives 0 and the selection
                // controls are hidden.
                if (activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("type", 0) == 1) {
                    //type 为 1 时显示选择控件
                    activity.findViewById(R.id.layout_pay_bottom).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_pay_top).setVisibility(View.VISIBLE);

                    // The flag starts true and the first coupon with isUse 4 clears it. For
                    // example, coupons with isUse 1, 2 and 1 leave it ticked, while 1, 4 and 2
                    // leave it unticked.
                    activity.isLoading = true;
                    // 有 isUse 为 4 的优惠券时不勾选
                    for (Coupon coupon : items) {
                        if (coupon.getIsUse() == 4) {
                            activity.isLoading = false;
                            break;
                        }
                    }

                    final ImageView imgCheck = (ImageView) activity.findViewById(R.id.iv_select_never_check);
                    if (activity.isLoading) {
                        imgCheck.setImageResource(R.drawable.ic_selected);
                    } else {
                        imgCheck.setImageResource(R.drawable.ic_unselected);
                    }
                    // 点击后勾选
                    imgCheck.setOnClickListener(new ImageToggleClickListener(this, imgCheck));

                    // Both listeners are created again on each successful load and read isLoading
                    // when clicked, so the confirm button sends whatever the tick state is at that
                    // moment.
                    activity.findViewById(R.id.btn_select_confirm).setOnClickListener(new ConfirmSelectionClickListener(this));

                } else {
                    activity.findViewById(R.id.layout_pay_bottom).setVisibility(View.GONE);
                    activity.findViewById(R.id.layout_pay_top).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        // ordersId stays empty only when there is no intent; an intent without the extra gives
        // null from getStringExtra.
        String ordersId = "";
        if (activity.getIntent() != null) {
            ordersId = activity.getIntent().getStringExtra("ordersId");
        }
        return new ExamApi2().fetchOrder(activity.hostActivity, ordersId);
    }

}
