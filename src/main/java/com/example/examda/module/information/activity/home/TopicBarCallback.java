/*
 * Fetches advertisement slot 8 for the current class, or for an empty class id when none is
 * selected. It fills the topic bar and the eBook entry from the first advert returned.
 */
package com.example.examda.module.information.activity.home;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.Advert;
import com.example.examda.entitys.VipInfo;
import com.example.examda.manager.AppManager;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONObject;

class TopicBarCallback extends NetworkCallback {
	
	final HomeFragment fragment;

	TopicBarCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(Message msg) {
		fragment.eBookLayout.setVisibility(View.GONE);
		fragment.topicBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onSuccess(Message msg) {
		try {
			// A result that is not a String leaves the bar as it was.
			if(msg.obj instanceof String){
				// 第八个广告
				VipInfo vipInfo = VipInfo.fromJson(new JSONObject(msg.obj.toString()));
				Advert advert = (vipInfo != null) && (vipInfo.getAdvertisements() != null) 
						&& (vipInfo.getAdvertisements().size() > 0) ?
						vipInfo.getAdvertisements().get(0) : null;
				if(advert != null){
					String[] arr = null;
					String bgColor = advert.getBgColor();
					if(!bgColor.equals("")){
						arr = TextDateUtil.split(bgColor, "#");
						if(arr != null && arr.length > 3){
							fragment.eBookLayout.setVisibility(View.VISIBLE);
							fragment.topicBar.setVisibility(View.VISIBLE);
							String m;
							for(int i = 0; i < arr.length; i ++){
								m = arr[i];
								if(!m.equals("")){
									switch (i) {
									case 0:
										fragment.topicTitle1.setText(m);
										break;
									case 1:
										fragment.topicTitle2.setText(m);
										break;
									case 2:
										fragment.topicTitle3.setText(m);
										break;
									case 3:
										fragment.topicTitle4.setText(m);
										break;
									}
								}
							}
						}
					}
					// The picture loads whenever an advert exists, even if the bar stays hidden,
					// with ic_default as the default image.
					ImageLoader.display(advert.getPicture(), 
							fragment.topicImage, R.drawable.ic_default);
				}else{
					fragment.eBookLayout.setVisibility(View.GONE);
					fragment.topicBar.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// Any parse or lookup error hides both the topic bar and the eBook entry.
			fragment.eBookLayout.setVisibility(View.GONE);
			fragment.topicBar.setVisibility(View.GONE);
		}
	}
	
	@Override
	public Message doRequest() {
		return new AccountApi().fetchAdvertisements( fragment.getActivity(), 
				!AppManager.getInstance().isCurrentMarksEmpty( fragment.getActivity()) 
				? AppManager.getInstance().getCurrentMarks( fragment.getActivity()).getClassId() : "",
				8 // 第八个广告
				);
	}
};
