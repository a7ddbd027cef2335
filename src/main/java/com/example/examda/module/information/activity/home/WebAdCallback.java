/*
 * Requests the class page through loadMyClassHtml and, on success, shows the web ad and loads a
 * URL built from myClassAppHtmlUrl with the class id and "1". Failure does nothing, so the views
 * hidden by HomeFragment.loadData stay hidden.
 */
package com.example.examda.module.information.activity.home;

import android.os.Message;
import android.view.View;

import com.example.examda.manager.AppManager;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.WebPageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

class WebAdCallback extends NetworkCallback {
	
	final HomeFragment fragment;
	private final String classId;

	WebAdCallback(HomeFragment fragment, String classId) {
		this.fragment = fragment;
		this.classId = classId;
	}

	@Override
	public void onFailure(Message msg) {
	}

	@Override
	public void onSuccess(Message msg) {
		fragment.webView.setVisibility(View.VISIBLE);
		fragment.webLayout.setVisibility(View.VISIBLE);
		// The URL is rebuilt here from the template rather than taken from the response.
		String stirng = String.format( new ApiUrls().myClassAppHtmlUrl, classId + "", "1");
		WebPageLoader loader = new WebPageLoader();
		loader.setupWebView( fragment.getActivity(),
				AppManager.getInstance(), fragment.webView, stirng);
	}

	@Override
	public Message doRequest() {
		return new InformationApi().loadMyClassHtml( fragment.getActivity(),
				classId, "1");
	}
};
