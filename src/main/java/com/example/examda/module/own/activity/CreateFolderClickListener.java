/*
 * Handles the confirm button of the new-folder dialog on the download location screen. It appends
 * the typed name to the activity's currentPath and creates that single directory when external
 * storage is mounted. On success it moves currentPath into the new folder, then refreshes the path
 * label and the file list. Afterwards it hides the soft keyboard. Any other view id that reaches
 * onClick is ignored.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

import java.io.File;

/**
 * 新建文件夹
 * 
 */
class CreateFolderClickListener implements View.OnClickListener
{
	final O08_DownloadWaypointActivity activity;

	CreateFolderClickListener(O08_DownloadWaypointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		InputMethodManager imm = null;
		switch (v.getId())
		{
		case R.id.d017_confirm_btn:

			String name = activity.dialogHelper.getInputText();

			String path = activity.currentPath;

			// A slash is added only when the path lacks one, e.g. "/sdcard" + "a" and "/sdcard/" +
			// "a" both give "/sdcard/a"; an empty path gets nothing appended.
			if (path.length() >= 1)
			{
				if (path.substring(path.length() - 1).equals("/"))
					path += name;
				else
					path += "/" + name;
			}

			// 判断外存是否可用
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
			{
				File file = new File(path);
				// mkdir creates only the last segment; it returns false if the folder exists or
				// its parent is missing, which leaves currentPath unchanged.
				boolean success = file.mkdir();

				// 新建文件夹失败
				if (!success)
				{
					DialogHelper
							.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title,
									activity.getString(R.string.create_folder_click_listener_dialog_message),
									R.string.common_dialog_button, null);
				}
				else
				{
					activity.currentPath = path;
				}

				// The label and list are refreshed after both success and failure.
				activity.pathText.setText("  "
						+ activity.getString(R.string.create_folder_click_listener_text)
						+ activity.currentPath);
				activity.loadFiles();
			}

			// The keyboard is hidden even when storage was not mounted, and any exception while
			// hiding it is swallowed.
			try
			{
				View view = activity.getWindow().peekDecorView();
				if (view != null)
				{
					imm = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				}
			}
			catch (Exception e)
			{
			}
			break;
		}
	}

}
