/*
 * Fetches remote config to choose and load the app's skin, falling back to the skin URL saved
 * under the preference key loadRUL. On success it reads the skin and tongji URLs from the string
 * result and downloads the tongji file when its URL contains http. It then loads a skin from the
 * saved URL, clears the cache of a replaced skin, or loads the current one. A skin zip download
 * starts when no skin is loaded and isSkinCache is false. Results go into the activity's loadUrl,
 * tongjiUrl and skinBean.
 */
package com.example.examda.activity;

import android.os.Message;

import com.example.examda.manager.UserSession;
import com.example.examda.module.down.service.DownloadFile;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.skin.SkinLoader;
import com.example.examda.util.FileUtils;
import com.example.examda.util.PreferenceUtil;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SkinConfigCallback extends NetworkCallback {
	SkinConfigCallback(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	@Override
	public Message doRequest() {
		InformationApi apis = new InformationApi();
		// Sends the fixed config type 10 with the user's version code.
		return apis.loadConfig(activity.hostActivity, 10, UserSession.getInstance(activity.hostActivity).getVersionCode());
	}

	@Override
	public void onFailure(Message message) {
		// Without a config reply only the saved skin URL is used; an empty preference leaves
		// skinBean unchanged.
		this.activity.loadUrl = (String) PreferenceUtil.getPreference(activity.hostActivity, "loadRUL", "");
		if (this.activity.loadUrl != null && !"".equals(this.activity.loadUrl)) {
			this.activity.skinBean = SkinLoader.load(activity.hostActivity, this.activity.loadUrl);
		}
	}

	@Override
	public void onSuccess(Message message) {
		// Only a String result is parsed; otherwise, or on a JSONException, loadUrl keeps its
		// earlier value for the checks below.
		if (message.obj instanceof String) {
			try {
				String app = message.obj.toString();
				// optString returns an empty string for a missing key, so loadUrl is not null
				// after this line.
				this.activity.loadUrl = new JSONObject(app).optString("skin");
				this.activity.tongjiUrl = new JSONObject(app).optString("tongji");
				if (this.activity.tongjiUrl != null && this.activity.tongjiUrl.contains("http")) {
					DownloadFile loadSkin = new DownloadFile();
					loadSkin.startDownloadFileByUrl(this.activity.tongjiUrl,
													new InputValidator().getRootPath() + "/.233/233" + "/TongJi",
													new JsonDownloadCallback(this));
				}
			} 			catch (JSONException e) {
			}
		}
		// A URL without http, including one from a missing skin key, reverts to the saved URL.
		if (!this.activity.loadUrl.contains("http")) {
			this.activity.loadUrl = (String) PreferenceUtil.getPreference(activity.hostActivity, "loadRUL", "");
			if (this.activity.loadUrl != null && !"".equals(this.activity.loadUrl)) {
				this.activity.skinBean = SkinLoader.load(activity.hostActivity, this.activity.loadUrl);
			}
		} else {
			// A URL that differs from the saved one deletes the cache folder named by
			// TextDateUtil.md5 of the old URL, and no skin is loaded on this path.
			if (!this.activity.loadUrl.equals((String) PreferenceUtil.getPreference(activity.hostActivity, "loadRUL", ""))) {
				String url = (String) PreferenceUtil.getPreference(activity.hostActivity, "loadRUL", "");
				if (!"".equals(url)) {
					try {
						FileUtils.deleteDirectory(new File(new InputValidator().getRootPath() + "/.233/233/SKINCACHE" + "/" + TextDateUtil.md5(url) + "/"));
					} 					catch (IOException e) {
						 e.printStackTrace();
					}
				}
			} else if (this.activity.loadUrl != null && !"".equals(this.activity.loadUrl)) {
				// The URL matches the saved one, so the cached skin is loaded from it.
				this.activity.skinBean = SkinLoader.load(activity.hostActivity, this.activity.loadUrl);
			}
			// The zip download runs only when no skin was loaded and the isSkinCache preference is
			// false; files go to the SKIN folder under the root path.
			if (this.activity.skinBean == null && !((Boolean) PreferenceUtil.getPreference(activity.hostActivity, "isSkinCache", false)).booleanValue()) {
				DownloadFile loadSkin = new DownloadFile();
				loadSkin.startDownloadFileByUrl(this.activity.loadUrl,
												new InputValidator().getRootPath() + "/.233/233" + "/SKIN",
												new ZipDownloadCallback(this));
			}
		}
	}
}
