/*
 * Fetches a service list through MyClassApi and, on success, opens NL_DialogActivity with that
 * list and the chosen city. Parameters are fixed at construction; the activity and loadingDialog
 * come from the shared JsInterface, which onStart replaces and onFinish dismisses. Failures show
 * the message text as a toast.
 */
package com.example.examda.util;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newlesson.activity.NL_DialogActivity;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.Serializable;
import java.util.List;

class ServiceListCallback extends NetworkCallback {
    final JsInterface jsInterface;
    private final String bznum;
    private final String chinildcid;
    private final String fsclassid;
    private final String cityId;
    private final String cityName;

    ServiceListCallback(JsInterface jsInterface, String cityId,String cityName, String bznum, String fsclassid, String chinildcid) {
        this.jsInterface = jsInterface;
        this.cityId = cityId;
        this.cityName = cityName;
        this.bznum = bznum;
        this.fsclassid = fsclassid;
        this.chinildcid = chinildcid;
    }

    @Override
    public Message doRequest() {
        // cityId and cityName are not sent; they only travel on to the opened activity.
        return new MyClassApi().getService(jsInterface.activity, bznum, fsclassid, chinildcid);
    }

    @Override
    public void onFailure(Message message) {
        ToastUtil.showToast(jsInterface.activity, message.obj.toString());
    }

    @Override
    public void onSuccess(Message message) {
        List list = (List) message.obj;
        // A null list counts as a load failure and no activity is started.
        if (list == null) {
            ToastUtil.showToastById(jsInterface.activity, R.string.load_data_fail);
            return;
        }

        Intent intent = new Intent(jsInterface.activity, NL_DialogActivity.class);
        intent.putExtra("typeFlag", 5);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        // The cast throws ClassCastException unless the returned list is Serializable.
        intent.putExtra("servicelist", (Serializable) list);
        jsInterface.activity.startActivity(intent);
    }

    @Override
    public void onStart() {
        if (jsInterface.loadingDialog != null) {
            // Dismisses a dialog left from an earlier request before its reference is overwritten,
            // so it does not stay on screen.
            jsInterface.loadingDialog.dismiss();
        }

        jsInterface.loadingDialog = new LoadingDialog(jsInterface.activity, R.string.loading, false);
    }

    @Override
    public void onFinish() {
        if (jsInterface.loadingDialog != null) {
            jsInterface.loadingDialog.dismiss();
        }
    }
}
