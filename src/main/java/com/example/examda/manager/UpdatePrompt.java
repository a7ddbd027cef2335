/*
 * Shows a non-cancelable update dialog and starts downloading the new APK as soon as the dialog
 * appears. The package-visible fields are the state shared with the helper classes: DownloadThread
 * reads apkUrl, apkPath and confirmed, ProgressHandler uses dialog and context, and the click
 * listeners call proceed. After the dialog button or an error, proceed either logs out for a
 * forced update or clears the saved version.
 */
package com.example.examda.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.AppVersion;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

import java.io.File;

@SuppressLint({"HandlerLeak"})
public class UpdatePrompt {
	// Fixed APK folder under the root path, which DownloadThread creates before writing.
	static final String apkDirectory = new InputValidator().getRootPath() + "/.233/233/APK";
	String apkPath;
	String apkUrl;
	Dialog dialog;
	Context context;
	boolean confirmed = false;
	private Boolean forceUpdate = false;

	public UpdatePrompt(Context context, AppVersion appVersion) {
		this.context = context;
		apkUrl = appVersion.getUpdateAddress();
		// Example: version 3.2 gives apkDirectory followed by /3.2.apk.
		apkPath = apkDirectory + "/" + appVersion.getVersion() + ".apk";
		// The update is forced when the version's force value is at least what hasPrivilege
		// returns for this context.
		forceUpdate = appVersion.getForceUpdate() >= UserSession.getAppManager(context).hasPrivilege() ? true : false;
	}

	public void show() {
		buildDialog();
	}

	final void proceed() {
		if (forceUpdate.booleanValue()) {
			AppManager.getInstance().logout(context);
		} else {
			AppManager.getInstance().saveAppVersion(context, (AppVersion) null);
		}
	}

	private void buildDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.update_prompt_view, (ViewGroup) null);
		dialog = new Dialog(context, R.style.CommDialogStyle);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		// With both cancel options off, only the button or the download outcome closes the dialog.
		dialog.setCancelable(false);
		TextView messageLabel = (TextView) view.findViewById(R.id.tv_message);
		Button actionButton = (Button) view.findViewById(R.id.btn_cancel);
		messageLabel.setText(R.string.update_prompt_text_2);
		actionButton.setText(forceUpdate.booleanValue() ? R.string.update_prompt_text : R.string.update_prompt_text_3);
		actionButton.setOnClickListener(new DismissClickListener(this));
		dialog.show();
		// The download starts only after the dialog exists, because the progress handler dismisses
		// it.
		startDownload(view);
	}

	@SuppressLint({"ShowToast"})
	private void startDownload(View view) {
		new DownloadThread(this, new ProgressHandler(this, (ProgressBar) view.findViewById(R.id.pb_progress), (TextView) view.findViewById(R.id.tv_progress))).start();
	}

	final void installApk(Context context, String path) {
		// The saved version is cleared before installing, and if the file is missing nothing else
		// happens.
		AppManager.getInstance().saveAppVersion(context, (AppVersion) null);
		try {
			File file = new File(path);
			if (file.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
				context.startActivity(intent);
				AppManager.getInstance().logout(context);
			}
		} catch (Exception e) {
			DialogHelper.showOneButtonRes(context, R.string.common_dialog_title, context.getString(R.string.update_prompt_dialog_message), R.string.common_dialog_button, new CancelClickListener(this));
		}
	}
}
