/*
 * Drives a two-step captcha check against the server. loadCaptcha fetches the captcha parameters
 * and stores gt, challenge and success for the getters. validate later takes the client's JSON
 * result, forwards its three geetest_ fields to the verify endpoint and reports whether the server
 * accepted them. Request failures in either step reach the abstract onCaptchaFailed or
 * onValidateFailed hooks a subclass supplies, and both public methods turn any exception into
 * false.
 */
package com.example.examda.module.geetest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;

import com.example.examda.api.RequestSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public abstract class GeetestVerifier {
	/**
	 * Set only by loadCaptcha; until it runs, getGt and getChallenge return null and isSuccess
	 * returns false.
	 */
	private String gt;
	private String challenge;
	private int success;

	public String getGt() {
		return gt;
	}

	public String getChallenge() {
		return challenge;
	}

	public boolean isSuccess() {
		return success == 1;
	}

	// 检查gt是否正常
	public boolean loadCaptcha(Context context) {
		try {
			GeetestUrls urls = new GeetestUrls();
			String url = urls.captchaUrl;

			String responseString = this.postRequest(context, url);
			// A failed request yields an empty string, which skips parsing and falls through to
			// false after onCaptchaFailed has already run.
			if (responseString.length() > 0) {
				JSONObject jsonObject = new JSONObject(responseString);
				this.gt = jsonObject.optString("gt");
				this.challenge = jsonObject.optString("challenge");
				this.success = jsonObject.optInt("success");

				// Only a gt of exactly 32 characters lets the success flag decide the result; any
				// other length returns false, though the fields stay set.
				if (this.gt.length() == 32) {
					return this.isSuccess();
				}
			}
		} catch (Exception exception) {
		}

		return false;
	}

	/**
	 * Sends a GET with an empty parameter map; on success msg.obj is taken as the response text.
	 */
	private String postRequest(Context context, String url) {
		String result = "";
		Map<String, Object> params = new HashMap<String, Object>();

		RequestSender sender = new RequestSender();
		Message msg = sender.get(context, url, params);

		// 请求成功
		if (msg.what == NetworkCallback.SUCCESS) {
			result = (String) msg.obj;
		} else {
			this.onCaptchaFailed();
		}

		return result;
	}

	abstract public void onCaptchaFailed();

	/**
	 * A missing geetest_ key makes getString throw, and a failed submission returns an empty
	 * string on which the JSONObject constructor throws; both end in the catch and return false.
	 */
	public boolean validate(Context context, String validateResult) {
		try {
			JSONObject jsonObject = new JSONObject(validateResult);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("geetest_challenge",
					jsonObject.getString("geetest_challenge"));
			params.put("geetest_validate",
					jsonObject.getString("geetest_validate"));
			params.put("geetest_seccode",
					jsonObject.getString("geetest_seccode"));

			String responseString = this.submitValidation(context, params);
			JSONObject resultObject = new JSONObject(responseString);
			int sValue = resultObject.optInt("s");
			// Only an s value of 10006 counts as passed; a missing s reads as 0 and fails.
			if (sValue == 10006) {
				return true;
			}
		} catch (Exception exception) {
		}
		return false;
	}

	private String submitValidation(Context context, Map<String, Object> params) {
		String result = "";
		RequestSender sender = new RequestSender();

		GeetestUrls urls = new GeetestUrls();
		String url = urls.verifyUrl;

		Message msg = sender.get(context, url, params);

		if (msg.what == NetworkCallback.SUCCESS) {
			result = (String) msg.obj;
		} else {
			this.onValidateFailed();
		}
		return result;
	}

	abstract public void onValidateFailed();

}
