/*
 * Picks the request from lastTab in doRequest and the dialog type from it again in onSuccess, then
 * starts NL_DialogActivity with the city and the loaded data. A loading dialog is shown for the
 * length of each request. Unlike the audition callback, it starts the dialog without asking for a
 * result.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.Serializable;

/**
 * Loads what the button last tapped asks for and opens the course dialog with it: lastTab 0 the
 * packages (buy dialog), 1 the services, 2 the study centres.
 */
class DetailNetCallback extends NetworkCallback {
  final NL01_LessonDetailActivity activity;

  DetailNetCallback(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.progress_loading_text, false);
  }

  @Override
  public void onFinish() {
    activity.loadingDialog.dismiss();
  }

  @Override
  public Message doRequest() {
    MyClassApi api = new MyClassApi();
    switch (activity.lastTab) {
    case 0:
      return api.getShoppopup(activity.hostActivity, activity.bzNum, activity.fsClassId, activity.childCid, activity.cityId);
    case 1:
      return api.getService(activity.hostActivity, activity.bzNum, activity.fsClassId, activity.childCid);
    // Any lastTab other than 0 or 1 loads the study centres.
    default:
      return api.getStudyPopup(activity.hostActivity, activity.bzNum, activity.fsClassId, activity.childCid, activity.cityId);
    }
  }

  @Override
  public void onSuccess(Message msg) {
    // A null result opens nothing and shows no toast.
    if (msg.obj == null) {
      return;
    }
    Intent intent = new Intent(activity.hostActivity, NL_DialogActivity.class);
    intent.putExtra("cityId", activity.cityId);
    intent.putExtra("cityName", activity.cityName);
    // 0 sends typeFlag 4 with the packages under "shoppup"; 1 sends typeFlag 5 with "servicelist";
    // any other value sends typeFlag 1 with "studylist", and bzNum as selBzNum.
    switch (activity.lastTab) {
    case 0:
      intent.putExtra("typeFlag", 4);
      intent.putExtra("shoppup", (Shoppopup) msg.obj);
      break;
    case 1:
      intent.putExtra("typeFlag", 5);
      intent.putExtra("servicelist", (Serializable) msg.obj);
      break;
    default:
      intent.putExtra("typeFlag", 1);
      intent.putExtra("studylist", (Serializable) msg.obj);
      intent.putExtra("selBzNum", activity.bzNum);
      break;
    }
    activity.startActivity(intent);
  }

  @Override
  public void onFailure(Message msg) {
    // msg.obj is taken to be the error text.
    ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
  }
}
