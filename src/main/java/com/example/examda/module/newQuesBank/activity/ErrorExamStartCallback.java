/*
 * Starts an error-question practice session: doRequest asks ExamApi3 for extracted questions of
 * the activity's pendingObjectId, and a successful string result opens NQ04_NewExActivity. The
 * question-bank type comes from the activity's vipFlag, where 1 selects VIPERRORQUES and any other
 * value ERRORQUESDB. Exam type, page, sort and the two display flags are fixed at construction.
 * onStart and onFinish share the activity's loadingDialog field: they replace it before the
 * request and dismiss it afterwards.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ErrorExamStartCallback
  extends NetworkCallback
{
  final NQ20_QuestErrorActivity activity;

  ErrorExamStartCallback(NQ20_QuestErrorActivity activity, int examType, boolean isDisplayAnalyze, boolean isAutoDelete, String md5, int pageNo, int sortType)
  {
	  this.activity = activity;
	    this.examType = examType;
	    this.isDisplayAnalyze = isDisplayAnalyze;
	    this.isAutoDelete = isAutoDelete;
	    this.md5 = md5;
	    this.pageNo = pageNo;
	    this.sortType = sortType;
  }
  
  @Override
  public Message doRequest()
  {
    // The md5 sent here is the constructor value; the response string becomes the md5 forwarded to
    // the next screen.
    return new ExamApi3().fetchExtractedQuestions(this.activity.hostActivity, this.activity.pendingObjectId, this.activity.vipFlag == 1 ? ExamTypeEnum.VIPERRORQUES.TYPEVALUE : ExamTypeEnum.ERRORQUESDB.TYPEVALUE, this.md5, this.examType, this.pageNo, 1, false, false, this.sortType, "0");
  }
  
  @Override
  public void onFailure(Message message) {}
  
  @Override
  public void onSuccess(Message message)
  {
    String result = (String)message.obj;
    // Only status 10006 with a non-empty string launches the exam; any other outcome shows the raw
    // result as a toast, and that result may be null.
    if ((message.arg2 == 10006) && (result != null) && (result.length() > 0))
    {
      Intent intent = new Intent(this.activity.hostActivity, NQ04_NewExActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("typeId", this.activity.pendingObjectId);
      if (this.activity.vipFlag == 1) {
        bundle.putInt("examFlag", ExamTypeEnum.VIPERRORQUES.TYPEVALUE);
      } else {
        bundle.putInt("examFlag", ExamTypeEnum.ERRORQUESDB.TYPEVALUE);
      }
      bundle.putInt("examType", this.examType);
      bundle.putInt("completeTF", 1);
      bundle.putBoolean("isDisplayAnalyze", this.isDisplayAnalyze);
      bundle.putBoolean("isAutoDelete", this.isAutoDelete);
      bundle.putInt("isVip", this.activity.vipFlag);
      bundle.putString("md5", result);
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
    }
    else
    {
      ToastUtil.showToast(this.activity.hostActivity, result);
    }
  }
  
  @Override
  public void onStart()
  {
    if (this.activity.loadingDialog != null) {
      this.activity.loadingDialog.dismiss();
    }
    // Any dialog left from an earlier request is dismissed first, so each start leaves at most one
    // loading dialog on screen and in the field.
    this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading, false);
  }
  
  @Override
  public void onFinish()
  {
    if (this.activity.loadingDialog != null) {
      this.activity.loadingDialog.dismiss();
    }
  }
  
  private final int examType;
  private final boolean isDisplayAnalyze;
  private final boolean isAutoDelete;
  private final String md5;
  private final int pageNo;
  private final int sortType;
}
