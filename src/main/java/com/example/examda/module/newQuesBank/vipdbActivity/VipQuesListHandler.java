/*
 * Network callback that loads the class list for VA01_VipQuesListActivity. onStart shows loading,
 * and doRequest fetches class data through QuestionBankApi for request type 1, returning null for
 * any other type. onSuccess splits the result into VIP and normal classes, builds up to two titled
 * sections of class views, stores each class's pay flag and updates the purchase or start-study
 * UI. A null or empty result, like a failure, shows an error view that retries with the activity's
 * requestCallback.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ClassInfoEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class VipQuesListHandler extends NetworkCallback {

	final VA01_VipQuesListActivity activity;

	VipQuesListHandler(final VA01_VipQuesListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	@Override
	public Message doRequest() {
		Message msg = null;

		// Only type 1 is handled; any other type returns a null message.
		switch (activity.networkManager.getRequestType()) {
			case 1:
				// 获取班级列表
				msg = new QuestionBankApi().getClassDays(activity.hostActivity, activity.classId);
				break;
			default:
				break;
		}

		return msg;
	}

	@Override
	public void onFailure(final Message msg) {
		// 网络错误
		activity.showErrorView(R.drawable.bg_404_datafeedback, activity.getString(R.string.common_error_3), activity.requestCallback, true);
	}

	@Override
	public void onSuccess(final Message msg) {
		switch (activity.networkManager.getRequestType()) {
			case 1:
				List<ClassInfoEntity> classList = (List<ClassInfoEntity>) msg.obj;

				if (classList != null && classList.size() != 0) {
					activity.hideLoading();

					List<ClassInfoEntity> vipList = new ArrayList<ClassInfoEntity>();
					List<ClassInfoEntity> normalList = new ArrayList<ClassInfoEntity>();

					for (ClassInfoEntity info : classList) {
						// Every class goes into exactly one list: isPublic 1 counts as VIP, and
						// any other value as normal.
						if (info.getIsPublic() == 1) {// 高端资源
							vipList.add(info);
						} else {// 非高端
							normalList.add(info);
						}
					}

					boolean isPay = false;

					int size = 0;

					// Two sections are built when both lists are non-empty and one when only one
					// is. Because the list is non-empty at this point, at least one section is
					// built.
					if (vipList.size() > 0 && normalList.size() > 0) {
						size = 2;
					} else if (vipList.size() > 0 || normalList.size() > 0) {
						size = 1;
					} else {
						size = 0;
					}

					LinearLayout product_layout = (LinearLayout) activity
							.findViewById(R.id.vip_ques_list_handler_product_layout);

					// Cleared first so that a reload replaces the sections instead of appending to
					// them.
					product_layout.removeAllViews();

					for (int i = 0; i < size; i++) {

						View sectionView = View.inflate(activity.hostActivity,
								R.layout.vip_ques_list_handler_section, null);

						TextView title = (TextView) sectionView.findViewById(R.id.vip_ques_list_handler_title); //标题

						// The first section gets the VIP title only when VIP classes exist. With 0
						// VIP and 4 normal classes, size is 1, and i = 0 gets the normal title
						// and, through the third branch below, normalList.
						if (i == 0 && vipList.size() > 0) {
							title.setText(activity.getString(R.string.vip_ques_list_handler_text));
						} else {
							title.setText(activity.getString(R.string.vip_ques_list_handler_text_2));
						}

						LinearLayout product_section = (LinearLayout) sectionView.findViewById(R.id.vip_ques_list_handler_product_section); //课程组

						List<ClassInfoEntity> sectionList = null;

						if (i == 0 && vipList.size() > 0) {
							sectionList = vipList;
						} else if (i == 1
								&& normalList.size() > 0) {
							sectionList = normalList;
						} else if (i == 0 && normalList.size() > 0) {
							sectionList = normalList;
						}

						if (sectionList != null) {

							int index = 0;

							for (ClassInfoEntity entity : sectionList) {

								View view = activity.buildClassView(entity); //获取课程View

								View line = view.findViewById(R.id.vip_ques_list_handler_line);

								// The divider is hidden on the last row of each section, for
								// example index 2 of a three-item list.
								line.setVisibility(index == sectionList.size() - 1 ? View.GONE : View.VISIBLE);

								product_section.addView(view); //添加

								// isPay becomes true as soon as any class in either section has
								// isPay 1, and then stays true.
								if (!isPay) {
									isPay = entity.getIsPay() == 1 ? true : false;
								}

								String key = entity.getClassChildId() + "";
								// Each class's pay flag is stored under its classChildId as the
								// key, one entry per child class.
								activity.appSession.saveIntegerValue(activity.hostActivity, key, entity.getIsPay());

								index++;
							}
						}

						product_layout.addView(sectionView);
					}

					activity.isOpenedVip = isPay;
					
					// When logged out, only the tip is shown; buyLayout, showStartStudy and
					// checkClassStatus are handled only in the logged-in branch.
					if (activity.appSession.isNotLogin(activity.hostActivity)) {//未登录显示购买提醒
						
						activity.tipView.setVisibility(View.VISIBLE);
						activity.tipView.setText(activity.getString(R.string.common_dialog_button_3));
						
						// protocolState -1 marks the logged-out state.
						activity.protocolState = -1;
						
					} else {
						activity.buyLayout.setVisibility(isPay ? View.GONE : View.VISIBLE);
						
						if (isPay) {
							activity.showStartStudy();
						}
						
						activity.checkClassStatus();
					}

				} else {
					activity.showErrorView(R.drawable.bg_data_datafeedback, activity.getString(R.string.common_error_4), activity.requestCallback, true);
					// Resetting to type 1 makes a retry from the error view fetch the class list
					// again.
					activity.networkManager.setRequestType(1);
				}

				break;

			default:
				break;
		}
	}
}
