/*
 * Network callback that uploads the feedback images and then submits the feedback. onStart
 * replaces any open loading dialog with a new one, and doRequest sends the files through
 * AccountApi. On success the returned text becomes markdown in imageText, and request 1 is then
 * issued with the activity's uploadListener. On failure the message text is shown in a dialog, and
 * onFinish closes the loading dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

/**
 * 上传文件回调
 * 
 */
class FeedbackUploadCallback extends NetworkCallback
{

	/**
	 * The files to upload are fixed at construction, so each upload needs a new callback.
	 */
	private final File[] files;
	final O06_FeedbackActivity activity;

	FeedbackUploadCallback(O06_FeedbackActivity activity, File[] files)
	{
		super();
		this.activity = activity;
		this.files = files;
	}

	@Override
	public void onStart()
	{
		if (activity.dialog != null)
		{
			activity.dialog.dismiss();
		}

		activity.dialog = new LoadingDialog(activity.hostActivity,
				R.string.feedback_upload_callback_loading, false);
	}

	@Override
	public void onFinish()
	{
		if (activity.dialog != null)
		{
			activity.dialog.dismiss();
		}
	}

	/**
	 * 网络异常
	 */
	@Override
	public void onFailure(Message message)
	{
		DialogHelper.showOneButtonRes(activity.hostActivity,
				R.string.common_dialog_title, (String) message.obj,
				R.string.common_dialog_button, null);
	}

	/**
	 * 上传成功后提交反馈
	 */
	@Override
	public void onSuccess(Message message)
	{
		// message.obj is treated as a String; imageText is assigned before request 1 is issued, so
		// it is already set when that request runs.
		activity.imageText = activity.buildImageMarkdown((String) message.obj);
		activity.networkManager.request(1,
				activity.uploadListener);
	}

	@Override
	public Message doRequest()
	{
		AccountApi api = new AccountApi();
		return api.uploadImages(activity.hostActivity, this.files);
	}

}
