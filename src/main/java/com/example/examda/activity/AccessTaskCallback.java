/*
 * Runs the entry screen's startup request, then decides between showing an advert and moving on.
 * doRequest loads app config and, when the launching intent carries fromType 9, finds the child
 * category whose classId matches the intent's classId and stores it in the activity's session.
 * onNetworkError and onSuccess both end in onFailure, which reads advert data from the stored auth
 * token. The activity's advert and backBlocked fields and its ad visibility are set here.
 */
package com.example.examda.activity;

import android.os.Message;
import android.text.TextUtils;

import com.example.examda.api.AccountApi;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.VipInfo;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

class AccessTaskCallback extends NetworkCallback {
	AccessTaskCallback(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	@Override
	public Message doRequest() {
		AccountApi checkAuth = new AccountApi();
		checkAuth.loadAppConfig(activity.hostActivity); //	加载配置信息
		int fromType = activity.getIntent().getIntExtra("fromType", 0);
		// fromType defaults to 0, so only an explicit 9 starts the category lookup.
		if(fromType==9) {
			QuestionBankApi qb = new QuestionBankApi();
			Message msg = qb.getMarkCategories(activity.hostActivity);
			// msg.obj is cast to a list only after the category request reports success.
			if(msg.what==NetworkCallback.SUCCESS) {
				List<GetMarks> parentList = (List<GetMarks>)msg.obj;
				for(GetMarks parent: parentList) {
					for(GetMarks child: parent.getChildList()) {
						// Every match is stored in turn, so with duplicate classIds the last match
						// wins; with no match the session is left as it was.
						if(child.getClassId().equals(activity.getIntent().getStringExtra("classId"))) {
							activity.appSession.setCurrentMarks(activity.hostActivity, child);
							activity.appSession.downloadCount = 1;
						}
					}
				}
			}
		}
		// The returned message is empty; every outcome ends in onFailure, because onNetworkError
		// forwards to onSuccess and onSuccess forwards to onFailure.
		return new Message();
	}

	@Override
	public void onNetworkError(Message message) {
		this.onSuccess(message);
	}

	@Override
	public void onSuccess(Message message) {
		this.onFailure(message);
	}

	@Override
	public void onStart() {
		InputValidator inputValidator = new InputValidator();
		if (!inputValidator.isNetworkAvailable(activity.hostActivity)) {
			try {
				// Adds a one-second pause before the task when no network is available; an interrupt cuts
				// the pause short.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void onFailure(Message message) {
		// The advert comes from the stored auth token parsed as JSON; an empty token skips
		// straight to navigation.
		if (!TextUtils.isEmpty(activity.appSession.getAuthToken(activity.hostActivity))) {
			try {
				VipInfo vipInfo = VipInfo.fromJson(new JSONObject(activity.appSession.getAuthToken(activity.hostActivity)));
				// Only the first advert is used; null info or an empty list leaves advert null.
				activity.advert = vipInfo != null && vipInfo.getAdvertisements() != null && vipInfo.getAdvertisements().size() > 0 ? vipInfo.getAdvertisements().get(0): null;
				if (activity.advert != null) {
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
					Date date1 = dateFormat.parse(activity.advert.getBeginDate());
					Date date2 = new Date();
					Date date3 = dateFormat.parse(activity.advert.getEndDate());
					// Both ends of the window are inclusive, so a current time equal to the begin
					// or end time still shows the advert.
					if (date1.getTime() <= date2.getTime() && date2.getTime() <= date3.getTime()) {
						activity.backBlocked = true;
						activity.setAdVisible(true);
						activity.showAdvert(activity.advert);
						// Returning here skips navigateNext, so the advert flow decides when to move
						// on.
						return;
					}
				}
			}
			catch (Exception e) {
				
			}
		}
		// Reached with no token, no advert, a time outside the window, or any parse error; back is
		// unblocked before moving on.
		activity.backBlocked = false;
		activity.setAdVisible(false);
		activity.navigateNext();
	}
}
