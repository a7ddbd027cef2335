/*
 * Runs the form's two-step send. Request code 1 compresses the selected images and uploads them.
 * On success it stores the returned path in the record and starts request code 2, which submits
 * the record. After a successful submit it clears the images, sets the record state to 2, sets an
 * AppManager flag by type and swaps the fragment for RelearnFragment. It reads and writes the
 * fragment's request, relearnInfo and loadingDialog fields directly.
 */
package com.example.examda.module.relearn.activity;

import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.AppManager;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.relearn.api.RelearnApi;
import com.example.examda.util.ImageCompressor;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

class ApplyFragmentCallback extends NetworkCallback {
	
	final ApplyRelearnFragment fragment;
	
	ApplyFragmentCallback(ApplyRelearnFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		
		// The dialog is kept on the fragment so that onFinish and onFailure can dismiss it.
		fragment.loadingDialog = new LoadingDialog(fragment.getActivity(), R.string.loading_submit, false);

	}

	@Override
	public void onFinish() {
		
		fragment.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		
		Message msg = null;
		
		// This and onSuccess switch on the same request code. A request started with any other
		// code returns a null message.
		switch (fragment.request.getRequestCode()) {
		case 1:
			// The images come from the shared static path list, the same list the form's slots
			// show.
			File[] imageFiles = new ImageCompressor().compressImages(AQ07_GridviewPicLoader.selectedPaths);

			msg = new AccountApi().uploadImages(fragment.getActivity(), imageFiles);
			break;

		case 2:
			msg = new RelearnApi().submitRelearn(fragment.getActivity(), fragment.relearnInfo);
			break;
		}
		return msg;
	}
	
	@Override
	public void onSuccess(Message msg) {
		switch (fragment.request.getRequestCode()) {
		case 1:
			fragment.relearnInfo.setImgPath((String)msg.obj);
			// Reuses the same HttpRequest and callback, so the submit runs only after the upload
			// succeeds and the record already carries imgPath.
			fragment.request.start(2, fragment.callback);
			break;

		case 2:
			fragment.clearImages();// 清除图片
			fragment.relearnInfo.setState(2);
			// Type 1 sets isSelected and type 2 sets isPaused; any other type sets neither.
			switch (fragment.relearnInfo.getTypes()) {
			case 1:
				AppManager.getInstance().isSelected = true;
				break;
			case 2:
				AppManager.getInstance().isPaused = true;
				break;
			}
			FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(R.id.container, new RelearnFragment(fragment.relearnInfo));
			transaction.commit();
			break;
		}
	}
	
	@Override
	public void onFailure(Message msg) {
		fragment.loadingDialog.dismiss();
		DialogHelper.showOneButtonRes(fragment.getActivity(), R.string.dialog_title, (String) msg.obj, R.string.ok, null);
	}
}
