/*
 * Downloads one audio file by HTTP GET into the SDK's configured audio directory on a background
 * thread, then notifies a DownloadCallback on the UI thread. The raw doInBackground hands its
 * arguments to the typed overload, which expects the URL first and the target file name second.
 * The boolean that overload returns travels through onPostExecute to onDownloadFinished.
 */
package cn.xiaoneng.voice;

import android.os.AsyncTask;

import cn.xiaoneng.config.SdkInitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class AudioDownloadTask extends AsyncTask {

	public DownloadCallback callback;

	public AudioDownloadTask(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The raw AsyncTask passes Object[], so the arguments are copied into a String[].
		return doInBackground(Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		onDownloadFinished((Boolean) result);
	}

	/**
	 * Returns false if the name leads outside the directory or if any step throws. The body is
	 * copied in 1024-byte chunks, and only when the response code is 200.
	 */
	protected Boolean doInBackground(String... params) {
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			// 发起http请求获取远程资源
			URL url = new URL(params[0]);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Charset", "UTF-8");

			String filePath = SdkInitHelper.getSettings().get(
					"xn_audio_dir");
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}

			String filename = params[1];
			File dir = file;
			file = new File(dir, filename);
			// A name such as "../x.amr" resolves outside the audio directory, so it is refused
			// before the response is read or any bytes are written.
			if (!isInsideDirectory(dir, file)) {
				return false;
			}

			int rCode = conn.getResponseCode();
			if (rCode == HttpURLConnection.HTTP_OK) {
				// 创建文件
				fos = new FileOutputStream(file);

				is = conn.getInputStream();
				int len = 0;
				byte[] buffer = new byte[1024];
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
			}
			if (fos != null) {
				fos.close();
			}
			if (is != null) {
				is.close();
			}
			return true;
		} catch (Exception e) {
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
		return false;
	}

	private static boolean isInsideDirectory(File dir, File target)
			throws IOException {
		String basePath = new File(dir, ".").getCanonicalPath();
		// The trailing separator keeps a sibling path such as "/a/audio2/f" from passing as a
		// prefix match for the base "/a/audio".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	protected void onDownloadFinished(Boolean result) {
		super.onPostExecute(result);
		// The callback fires whether the download succeeded or not, because the result is not
		// passed on to it.
		if (callback != null) {
			callback.onComplete();
		}
	}
}
