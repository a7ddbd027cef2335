/*
 * Carries the callbacks of a NetworkCallback request that fetches a shop popup for a JsInterface,
 * and shares that object's activity and loadingDialog field. onStart puts a fresh loading dialog
 * in the shared field and onFinish dismisses it. doRequest calls MyClassApi with the stored ids.
 * On success the popup object opens NL_DialogActivity for a result; on failure the message text is
 * toasted.
 */
package com.example.examda.util;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newlesson.activity.NL_DialogActivity;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ShopPopupCallback extends NetworkCallback {
    /**
     * Its activity hosts the toasts and the started activity, and its loadingDialog slot is both
     * read and overwritten here.
     */
    final JsInterface jsInterface;
    private final String bznum;
    private final String chinildcid;
    private final String fsclassid;
    private final String cityId;
    private final String cityName;

    /**
     * Parameter order is cityId, cityName, bznum, fsclassid, chinildcid, which differs from the
     * order getShoppopup receives them in.
     */
    ShopPopupCallback(JsInterface jsInterface, String cityId,String cityName, String bznum, String fsclassid, String chinildcid) {
        this.jsInterface = jsInterface;
        this.cityId = cityId;
        this.cityName = cityName;
        this.bznum = bznum;
        this.fsclassid = fsclassid;
        this.chinildcid = chinildcid;
    }

    @Override
    public Message doRequest() {
        // cityName is not sent with the request; it is only forwarded to the dialog activity.
        return new MyClassApi().getShoppopup(jsInterface.activity, bznum, fsclassid, chinildcid,cityId);
    }

    @Override
    public void onFailure(Message message) {
        // message.obj must be non-null, since its toString() text is shown.
        ToastUtil.showToast(jsInterface.activity, message.obj.toString());
    }

    @Override
    public void onSuccess(Message message) {
        Shoppopup popup = (Shoppopup) message.obj;
        // A success that carries no popup is reported with the generic API failure string instead
        // of opening the dialog.
        if (popup == null) {
            ToastUtil.showToastById(jsInterface.activity, R.string.fail_api);
            return;
        }

        Intent intent = new Intent(jsInterface.activity, NL_DialogActivity.class);
        // The result comes back to the activity under request code 6544.
        intent.putExtra("typeFlag", 4);
        intent.putExtra("shoppup", popup);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        jsInterface.activity.startActivityForResult(intent, 6544);
    }

    @Override
    public void onStart() {
        // Dismissing first keeps a dialog from an earlier request from staying on screen once its
        // reference is replaced.
        if (jsInterface.loadingDialog != null) {
            jsInterface.loadingDialog.dismiss();
        }

        jsInterface.loadingDialog = new LoadingDialog(jsInterface.activity, R.string.loading, false);
    }

    @Override
    public void onFinish() {
        // Guards against the shared field being null.
        if (jsInterface.loadingDialog != null) {
            jsInterface.loadingDialog.dismiss();
        }
    }
}
