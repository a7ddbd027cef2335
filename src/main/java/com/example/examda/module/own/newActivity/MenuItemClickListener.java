/*
 * Routes a tap on one tile of the personal menu to its screen, chosen by the tile's index into
 * MenuItemView's icon and title tables. Most tiles need a logged-in member and send the user to
 * login instead; a few open without login. Many branches log an analytics event before starting
 * the target activity. Every intent is built from, and started with, the context given here.
 */
package com.example.examda.module.own.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.manager.AppManager;
import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.consult.activity.C21_InformationCollectionActivity;
import com.example.examda.module.consult.activity.C23_MyComments;
import com.example.examda.module.down.activity.D04_CachePublicActivity;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.integral.activity.I02_integralDetails;
import com.example.examda.module.newQuesBank.activity.NQ12_OfflineSubjectActivity;
import com.example.examda.module.newQuesBank.activity.NQ17_DoQuesRecordActivity;
import com.example.examda.module.newQuesBank.activity.NQ20_QuestErrorActivity;
import com.example.examda.module.newQuesBank.activity.NQ21_FavListActivity;
import com.example.examda.module.newQuesBank.activity.NQ22_QuestNoteActivity;
import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;
import com.example.examda.module.newlesson.activity.NL04_MyCourseListActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;
import com.example.examda.module.own.activity.O23_RedBagActivity;
import com.example.examda.module.own.activity.O24_YHQActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.review.activity.R14_MyOrdersActivity;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.newActivity.NR15_LearningRecordActvity;
import com.example.examda.view.dialog.DialogHelper;
import com.umeng.analytics.MobclickAgent;

class MenuItemClickListener implements View.OnClickListener {
	/**
	 * Only the item's index is read, so the cases below must follow MenuItemView's table order.
	 */
	final MenuItemView item;

	private final Context context;

	MenuItemClickListener(MenuItemView item, Context context) {
		this.item = item;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Indexes 6, 10, 11, 19, 20, 21 and 22 skip the login check. Any other index with empty
		// member info opens login and stops, so index 0 (orders), for example, never opens while
		// logged out.
		if (item.index != 6 && item.index != 10 && item.index != 11 && item.index != 19 && item.index != 20 && item.index != 21 && item.index != 22) {
			if (AppManager.getInstance().isMemberInfoEmpty(context)) {
				Intent intent = new Intent(context, NO01_UserLoginActivity.class);
				context.startActivity(intent);
				return;
			}
		}
		// Cases follow the index order of MenuItemView.titleIds. For example, index 7 is
		// menu_course_notes and index 15 is menu_question_notes.
		switch (item.index) {
		// 我的订单
		case 0:
			context.startActivity(new Intent(context, R14_MyOrdersActivity.class));
			break;
		// 待付款
		case 1:
			// Pending payment opens the payment screen with an empty order number.
			Intent forPaylIntent = new Intent(context, P02_OrderPaymentActivity.class);
			forPaylIntent.putExtra("orderNo", "");
			// NEW_TASK lets the start succeed even when the context is not an Activity.
			forPaylIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(forPaylIntent);
			break;
		// 我的红包
		case 2:
			// These event strings are the analytics keys, so changing one changes which event gets
			// counted.
			MobclickAgent.onEvent(context, "user_redbag");
			context.startActivity(new Intent(context, O23_RedBagActivity.class));
			break;
		// 我的优惠券
		case 3:
			MobclickAgent.onEvent(context, "user_eCoupon");
			context.startActivity(new Intent(context, O24_YHQActivity.class));
			break;
		// 积分明细
		case 4:
			MobclickAgent.onEvent(context, "point_detail");
			context.startActivity(new Intent(context, I02_integralDetails.class));
			break;
		// 我的课程
		case 5:
			MobclickAgent.onEvent(context, "course_mine");
			context.startActivity(new Intent(context, NL04_MyCourseListActivity.class));
			break;
		// 听课缓存(下载)
		case 6:
			// Download cache is one of the entries reachable without login.
			context.startActivity(new Intent(context, D04_CachePublicActivity.class));
			break;
		// 我的笔记
		case 7:
			context.startActivity(new Intent(context, R16_MyNotesActivity.class));
			break;
		// 学习记录
		case 8:
			context.startActivity(new Intent(context, NR15_LearningRecordActvity.class));
			break;
		// 我的问答
		case 9:
			MobclickAgent.onEvent(context, "course_m_answer");
			context.startActivity(new Intent(context, AQ10_MyAnswerActivity.class));
			break;
		// 大纲题库（专业题库）
		case 11:
			MobclickAgent.onEvent(context, "exam_outline");
			// The outline bank (index 11) also opens without login.
			Intent doIntent = new Intent(context, NQ12_OfflineSubjectActivity.class);
			context.startActivity(doIntent);
			break;
		// 先知课题库
		case 12:
			MobclickAgent.onEvent(context, "exam_vip");
			Intent vipIntent = new Intent(context, VA01_VipQuesListActivity.class);
			// The title and image url go out empty and type is 1; the list screen reads these
			// extras.
			vipIntent.putExtra("title", "");
			// The URL is urlVipBase followed by the class id of the current marks.
			vipIntent.putExtra("url", new ApiConfig().urlVipBase + AppManager.getInstance().getCurrentMarks(context).getClassId());
			vipIntent.putExtra("vipimgurl", "");
			vipIntent.putExtra("type", 1);
			context.startActivity(vipIntent);
			break;
		// Index 13 is the wrong-question list, matching menu_wrong_questions in the title table.
		case 13:
			MobclickAgent.onEvent(context, "exam_m_error");
			context.startActivity(new Intent(context, NQ20_QuestErrorActivity.class));
			break;
		// 做题记录
		case 14:
			MobclickAgent.onEvent(context, "exam_m_record");
			context.startActivity(new Intent(context, NQ17_DoQuesRecordActivity.class));
			break;
		// 我的笔记
		case 15:
			MobclickAgent.onEvent(context, "exam_m_note");
			context.startActivity(new Intent(context, NQ22_QuestNoteActivity.class));
			break;
		// 我的收藏
		case 16:
			MobclickAgent.onEvent(context, "exam_m_collect");
			context.startActivity(new Intent(context, NQ21_FavListActivity.class));
			break;
		// 信息收集
		case 17:
			context.startActivity(new Intent(context, C21_InformationCollectionActivity.class));
			break;
		// 我的评价
		case 18:
			context.startActivity(new Intent(context, C23_MyComments.class));
			break;
		// 电子书
		case 19:
			Intent eBookIntent = new Intent(context, EB01_EBookActivity.class);
			eBookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(eBookIntent);
			break;
		// 邀请有礼
		case 20:
			MobclickAgent.onEvent(context, "user_invite");
			Intent inviteIntent = new Intent(context, O04_PublicWebActivity.class);
			// The invitation page opens in the shared web screen, titled from a string resource
			// and loading urlInvitationIndex.
			inviteIntent.putExtra("title", context.getString(R.string.menu_item_click_listener_text));
			inviteIntent.putExtra("url", new ApiConfig().urlInvitationIndex);
			inviteIntent.putExtra("type", 1);
			context.startActivity(inviteIntent);
			break;
		// 意见反馈
		case 21:
			MobclickAgent.onEvent(context, "user_feedback");
			context.startActivity(new Intent(context, O06_FeedbackActivity.class));
			break;
		// 分享app
		case 22:
			// The cast requires the context to be an Activity. Sharing is available without login.
			DialogHelper.showBottomShareDialog((Activity) context, context.getString(R.string.menu_item_click_listener_dialog_title));
			break;
		// Index 10 has no case, so it lands here and does nothing; MenuItemView also turns off its
		// click effect.
		default:
			break;
		}
	}
}
