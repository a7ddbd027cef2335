/*
 * Network callback for the recharge screen; each step branches on the manager's current request
 * code. Code 1 loads the package list into the grid, and a failure at any stage shows a retry
 * page. Code 2 builds an order for the selected package and, on success, hands off to the payment
 * screen and closes the recharge screen. For code 2, a network, server or data error falls through
 * to onFailure, which shows a one-button dialog with the message carried in msg.obj. onStart
 * creates a loading dialog for code 2, and onFinish dismisses it.
 */
package com.example.examda.module.integral.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.ExchangeItem;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class RechargeCallback extends NetworkCallback {
    final I01_integralRecharge recharge;

    RechargeCallback(I01_integralRecharge integralRecharge) {
        this.recharge = integralRecharge;
    }

    @Override
    public void onStart() {
        switch (recharge.networkManager.getRequestCode()) {
            case 1:
                recharge.showLoading();
                break;
            case 2:
                // The dialog created here is the one onFinish dismisses, so onStart must run for
                // code 2 before onFinish.
                recharge.progressDialog = new LoadingDialog(recharge.hostActivity, R.string.loading_tips_1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (recharge.networkManager.getRequestCode()) {
            case 2:
                recharge.progressDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public Message doRequest() {
        if (recharge.networkManager.getRequestCode() == 1) {
            ExamApi sharedApi = new ExamApi();
            // The returned Message carries the package list in obj, which onSuccess casts. Codes
            // other than 1 and 2 return null.
            return sharedApi.loadRechargeItems(recharge.hostActivity);
        } else if (recharge.networkManager.getRequestCode() == 2) {
            // Reads rechargeItems at selectedIndex, so a package must be selected, with an index
            // from 0 to size-1, before request 2 is sent.
            return new OrderApi().buildOrder(recharge.hostActivity, "", "",
                    recharge.rechargeItems.get(recharge.selectedIndex).getId(), "", "");
        }
        return null;
    }

    @Override
    public void onSuccess(Message msg) {
        if (recharge.networkManager.getRequestCode() == 1) {
            recharge.showContent();
            // showContent swaps the loading view for the grid; the loaded packages are appended
            // and the adapter is told to redraw.
            recharge.rechargeItems.addAll((List<ExchangeItem>) msg.obj);
            recharge.gridAdapter.notifyDataSetChanged();
        } else if (recharge.networkManager.getRequestCode() == 2) {
            // For code 2, obj holds the order number string.
            String orderNo = (String) msg.obj;
            Intent intent = new Intent(recharge.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderType", 3);
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            recharge.startActivity(intent);
            // After the payment screen starts, the session is notified with code 4, RESULT_OK is
            // set for the caller and the recharge screen finishes.
            recharge.appSession.notifyChanged(this.recharge.hostActivity, 4);
            recharge.setResult(Activity.RESULT_OK);
            recharge.finish();
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (recharge.networkManager.getRequestCode() == 1) {
            recharge.showErrorWithRetry(R.drawable.net_error,
                    recharge.getString(R.string.try_again_text), recharge.requestCallback, true);
        } else {
            // For code 2, errors fall through network, server and data in turn to onFailure, so
            // each one ends in the same message dialog.
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (recharge.networkManager.getRequestCode() == 1) {
            recharge.showErrorWithRetry(R.drawable.net_error,
                    recharge.getString(R.string.try_again_text), recharge.requestCallback, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (recharge.networkManager.getRequestCode() == 1) {
            recharge.showErrorWithRetry(R.drawable.no_data,
                    recharge.getString(R.string.no_data_tips), recharge.requestCallback, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (recharge.networkManager.getRequestCode() == 1) {
            recharge.showErrorWithRetry(R.drawable.no_connection,
                    recharge.getString(R.string.net_unreachable), recharge.requestCallback, true);
        } else {
            // msg.obj must be a String here, because it is shown as the dialog text.
            DialogHelper.showOneButtonRes(recharge.hostActivity, R.string.app_tips,
                    ((String) msg.obj), R.string.operation_confirmed, null);
        }
    }
}
