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
			File file1 = new File(new StringBuilder(String.valueOf(new InputValidator().getRootPath())).append("/.233/233").toString());
			if (!file1.exists()) {
				file1.mkdir();
			}
			File file = new File(UpdatePrompt.apkDirectory);
			if (!file.exists()) {
				file.mkdir();
			}
			FileOutputStream fos = new FileOutputStream(new File(owner.apkPath));
			byte[] buf = new byte[1024];
			int count = 0;
			while (true) {
				int numread = is.read(buf);
				count += numread;
				if (numread <= 0) {
					handler.sendEmptyMessage(2);
					break;
				}
				Message msg = new Message();
				msg.what = 1;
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
			Message msg2 = new Message();
			msg2.what = 3;
			msg2.obj = e.toString();
			handler.sendMessage(msg2);
		} catch (IOException e2) {
			Message msg3 = new Message();
			msg3.what = 3;
			msg3.obj = e2.toString();
			handler.sendMessage(msg3);
		}
	}
}
