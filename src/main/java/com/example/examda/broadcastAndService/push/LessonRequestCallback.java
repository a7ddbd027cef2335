/*
 * Network callback that PushReceiver uses for lesson pushes. It fetches the lesson for the pushed
 * typeId with MyClassApi.getOther, and on success opens NL01_LessonDetailActivity with ids read
 * from the JSON reply. While the request runs it manages a LoadingDialog. That dialog is held in
 * the receiver's loadingDialog field, so it is shared with any other callback created by the same
 * receiver.
 */
package com.example.examda.broadcastAndService.push;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONObject;

/**
 * 接口回调
 */
class LessonRequestCallback extends NetworkCallback {

    private final Context context;
    private final String typeId;
    final PushReceiver receiver;

    LessonRequestCallback(PushReceiver receiver,Context context, String typeId) {
        this.receiver = receiver;
        this.context = context;
        this.typeId = typeId;
    }

    @Override
    public Message doRequest() {
        //预览课程
        return new MyClassApi().getOther(context, typeId);
    }

    @Override
    public void onSuccess(Message msg) {
        // A null obj skips navigation with no feedback. An obj that is not a JSONObject throws
        // ClassCastException at this cast.
        JSONObject jObj = (JSONObject) msg.obj;
        if (jObj != null) {
            String fsclassid = jObj.optString("fsclassId");
            String bzId = jObj.optString("bzId");
            String childCid = jObj.optString("childCid");
            Intent it = new Intent(context, NL01_LessonDetailActivity.class);
            it.putExtra("bznum", bzId);
            it.putExtra("fsclassid", fsclassid);
            it.putExtra("childcid", childCid);
            Areas area = null;
            // cityId is the stored area's id, or an empty string when no area is saved.
            if (!AppManager.getInstance().isAreaEmpty(context)) {
                area = AppManager.getInstance().getArea(context);
            }
            it.putExtra("cityId", area != null ? area.getId() : "");
            it.putExtra("teacherid", "0");
            it.putExtra("tabid", R.id.ol_1_14);
            // The context comes from a broadcast receiver, not an Activity, so starting an
            // activity from it needs FLAG_ACTIVITY_NEW_TASK.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    @Override
    public void onFailure(Message msg) {
        
    }

    @Override
    public void onStart() {
        if (receiver.loadingDialog != null) {
            // A dialog left by an earlier request is dismissed before the field is replaced, so it
            // is not orphaned.
            receiver.loadingDialog.dismiss();
        }
        receiver.loadingDialog = new LoadingDialog(context, R.string.progressing, false);
    }

    @Override
    public void onFinish() {
        if (receiver.loadingDialog != null) {
            receiver.loadingDialog.dismiss();
        }
    }
}
