/*
 * Routes taps on the question-bank home menu to their screens by the clicked view's id. Most
 * entries first call the home activity's isFeatureBlocked with a label and stop if it returns
 * true. They then log a MobclickAgent event. Several also open the login screen instead of their
 * target when appSession.needLogin returns true. Two entries also depend on tikuFlag. The tiku
 * entries act only when tikuData has level 1 and a token equal to the activity's classId. The
 * listener keeps no state of its own and reads everything from the NQ01 activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.Areas;
import com.example.examda.module.examinationRemind.activity.ER04_ExaminationRemind;
import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.umeng.analytics.MobclickAgent;

class HomeMenuClickListener implements View.OnClickListener {

    final NQ01_QuestionHomeActivity activity;

    HomeMenuClickListener(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The blocked check runs before the analytics event, so blocked taps are not logged.
		case R.id.question_chapterExe: {
			// 章节练习
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text_3))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_chapter");
            // Chapter practice opens for any tikuFlag except 1. With 1, the tap is logged but
            // nothing opens.
            if (activity.tikuFlag != 1) {
                Intent intent = new Intent(activity.hostActivity, NQ02_ChapterExerciseActivity.class);
                activity.startActivity(intent);
			}
		}
			break;
		case R.id.question_offCity: {
			if (activity.isFeatureBlocked(
                    activity.getString(R.string.home_menu_click_listener_text_6))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_outline");
			Intent intent = new Intent(activity.hostActivity, NQ12_OfflineSubjectActivity.class);
            activity.startActivity(intent);
		}
			break;
		// Both ids share this branch, which has no blocked check, analytics event or login check.
		case R.id.question_tiku:
		case R.id.question_chapterExi: {
            // Without tikuData, qid falls back to 0, which fails the level test below, so the tap
            // does nothing.
            int qid = activity.tikuData != null ? activity.tikuData.getLevel() : 0;

			Areas area = null;
            // An area is read only when the session has one set. Otherwise cityId and cityName go
            // out as empty strings.
            if (!activity.appSession.isAreaUnset(activity.hostActivity)) {
				// 已经选择了城市
                area = activity.appSession.getArea(activity.hostActivity);
			}
            // Acts only for level 1 and a tikuData token equal to the activity's classId; any
            // other combination ignores the tap.
            if (qid == 1 && activity.tikuData != null && activity.tikuData.getToken().equals(activity.classId)) {
				String cityId = "";
				String cityName = "";
				if (area != null) {
					cityId = area.getId();
					cityName = area.getAreaName();
				}
                // When a lesson detail instance is live, it only receives message 1 and none of
                // the extras below are sent.
                if (NL01_LessonDetailActivity.instance != null) {
					// 课程详情页已存在时通知其切换
                    NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(1);
				} else {
					// 启动课程详情页
                    Intent intent = new Intent(activity.hostActivity, NL01_LessonDetailActivity.class);
                    intent.putExtra("bznum", activity.tikuData.getCity());
                    intent.putExtra("fsclassid", activity.tikuData.getEmail());
                    intent.putExtra("myclassid", "");
                    intent.putExtra("childcid", activity.tikuData.getRegion());
					intent.putExtra("cityId", cityId);
					intent.putExtra("cityName", cityName);
                    intent.putExtra("selBzNum", activity.tikuData.getSchool());
					intent.putExtra("tabid", R.id.home_directoryLayout);
					// Unlike the other entries, this start adds FLAG_ACTIVITY_NEW_TASK and goes
					// through hostActivity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.hostActivity.startActivity(intent);
				}
			}

		}
			break;
		case R.id.question_daily: {
			// 每日一练
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text_2))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_daily");
			// Login gate: the login screen opens in place of daily practice, and the target is not
			// opened on this tap.
			if (activity.appSession.needLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity,
						NO01_UserLoginActivity.class));
				return;
			}
            activity.startActivity(new Intent(activity.hostActivity,
                    NQ10_DailyExerciseActivity.class));
		}
			break;
		case R.id.question_vip:
		case R.id.home_menu_click_listener_view:
			// VIP题库
			if (activity.isFeatureBlocked(
					activity.getString(R.string.home_menu_click_listener_text_11))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_vip");
            // The VIP list needs tikuFlag 1 or 2. Any other value logs the event and opens
            // nothing.
            if (activity.tikuFlag == 1 || activity.tikuFlag == 2) {
				Intent intent = new Intent(activity.hostActivity,
						VA01_VipQuesListActivity.class);
				intent.putExtra("title", "");
				// The URL is urlVipBase with the user class's classId appended, so classId "123"
				// gives urlVipBase followed by "123".
				intent.putExtra(
						"url",
						new ApiConfig().urlVipBase
                                + activity.appSession.getUserClass(activity.hostActivity).getClassId());
				intent.putExtra("type", 1);
                activity.startActivity(intent);
			}
			break;
		case R.id.question_errProne: {
			if (activity.isFeatureBlocked(
					activity.getString(R.string.home_menu_click_listener_text_7))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_yct");
			Intent intent = new Intent(activity.hostActivity, NQ14_ErrorProneActivity.class);
			intent.putExtra("flag", 1);
            activity.startActivity(intent);
		}
			break;
		case R.id.question_online_mockexam: {
			// 模拟考试
			if (activity.isFeatureBlocked(
					activity.getString(R.string.home_menu_click_listener_text_4))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_mnks");
			Intent intent = new Intent(activity.hostActivity, NQ07_MockExamActivity.class);
			// paperType 3 here and 2 in the history entry open the same NQ07 screen. classId comes
			// from the user class read through the application instance rather than hostActivity.
			intent.putExtra("paperType", 3);
            intent.putExtra("classId", activity.appSession.getUserClass(CrashApplication.getInstance()).getClassId());
            activity.startActivity(intent);
		}
			break;
		case R.id.question_modify_report: {
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text_10))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_report");
			if (activity.appSession.needLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
				return;
			}
			Intent intent = new Intent(activity.hostActivity,
                    Q25_QuestionPGActivity.class);
            // The whole user class object is passed as the extra, not just its id.
            intent.putExtra("data", activity.appSession.getUserClass(activity.hostActivity));
            activity.startActivity(intent);
		}
			break;
		case R.id.question_mock_history: {
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_lnzt");
			Intent intent = new Intent(activity.hostActivity, NQ07_MockExamActivity.class);
			intent.putExtra("paperType", 2);
            intent.putExtra("classId", activity.appSession.getUserClass(CrashApplication.getInstance()).getClassId());
            activity.startActivity(intent);
		}
			break;
		case R.id.question_like:
			// 我喜欢的试题
			if (activity.isFeatureBlocked(
					activity.getString(R.string.home_menu_click_listener_text_9))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_m_collect");
			if (activity.appSession.needLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
				return;
			}
            activity.startActivity(new Intent(activity.hostActivity, NQ21_FavListActivity.class));
			break;
		case R.id.question_faulty:
			// 我的错题
			if (activity.isFeatureBlocked(
					activity.getString(R.string.home_menu_click_listener_text_8))) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_m_error");
			if (activity.appSession.needLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
				return;
			}
            activity.startActivity(new Intent(activity.hostActivity, NQ20_QuestErrorActivity.class));
			break;
		case R.id.question_ranking:
			// 考试排名
			if (activity.isFeatureBlocked("")) {
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_rankings");
			Intent intent = new Intent(activity.hostActivity, NQ15_RankingListActivity01.class);
			intent.putExtra("flag", 1);
            activity.startActivity(intent);
			break;
		// Apart from the tiku branch, this is the only entry without a blocked check; it opens the
		// reminder screen directly.
		case R.id.question_time_remind:
			// 定时提醒
			MobclickAgent.onEvent(activity.hostActivity, "user_timer");
            activity.startActivity(new Intent(activity.hostActivity,
					ER04_ExaminationRemind.class));
			break;
		case R.id.question_specialised_train:
			// 专项练习
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text_5))) {
				return;
			}
			// This entry gates on login but sends no analytics event.
			if (activity.appSession.needLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
				return;
			}
			// Reuses the intent variable declared in the ranking case, since all switch cases
			// share one scope in Java. It is assigned here before use.
			intent = new Intent(activity.hostActivity, NQ29_SpecialisedListActivity.class);
            activity.startActivity(intent);
			break;
		case R.id.question_battle_win_integral:
			if (activity.isFeatureBlocked(activity.getString(R.string.home_menu_click_listener_text_12))){
				return;
			}
			MobclickAgent.onEvent(activity.hostActivity, "exam_challenge");

			if(activity.appSession.needLogin(activity.hostActivity)){
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
				return;
			}

			activity.startActivity(new Intent(activity.hostActivity,NQ33_BattleWinIntegralActivity.class));

			break;
		// Ids not listed are ignored.
		default:
			break;
		}
	}

}
