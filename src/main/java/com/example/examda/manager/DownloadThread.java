/*
 * Background thread that streams the APK from the prompt's apkUrl into apkPath and reports to the
 * handler. Message what 1 carries a percentage in arg1, what 2 means the stream ended, and what 3
 * carries the error text in obj.
 */
package com.example.examda.manager;

import android.os.Handler;
import android.os.Message;

import com.bravoza.library.methods.util.InputValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	private final Handler handler;
	final UpdatePrompt owner;

	DownloadThread(UpdatePrompt owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(owner.apkUrl).openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			File appDir = new File(new InputValidator().getRootPath() + "/.233/233");
			// mkdir creates a single level only, so this parent is made before the APK directory
			// inside it.
			if (!appDir.exists()) {
				appDir.mkdir();
			}
			File apkDir = new File(UpdatePrompt.apkDirectory);
			if (!apkDir.exists()) {
				apkDir.mkdir();
			}
			FileOutputStream fos = new FileOutputStream(new File(owner.apkPath));
			byte[] buf = new byte[1024];
			int count = 0;
			while (true) {
				int numread = is.read(buf);
				count += numread;
				// A read of zero or fewer bytes ends the loop and signals completion with what 2.
				if (numread <= 0) {
					handler.sendEmptyMessage(2);
					break;
				}
				Message msg = new Message();
				msg.what = 1;
				// Percentage of bytes read so far: for example, 512000 of 1024000 bytes gives 50.
				msg.arg1 = (int) ((((float) count) / ((float) length)) * 100.0f);
				handler.sendMessage(msg);
				fos.write(buf, 0, numread);
				// stop once the user has dismissed the dialog
				if (owner.confirmed) {
					break;
				}
			}
			fos.close();
			is.close();
		} catch (MalformedURLException e) {
			Message msg = new Message();
			msg.what = 3;
			msg.obj = e.toString();
			handler.sendMessage(msg);
		} catch (IOException e) {
			Message msg = new Message();
			msg.what = 3;
			msg.obj = e.toString();
			handler.sendMessage(msg);
		}
	}
}
