/*
 * Opens or refreshes the lesson detail screen from the exam page. It reads the selected class id,
 * the session entity's level and the selected area. It acts only when the level is 1 and the
 * entity's token equals that class id. If a lesson detail instance already exists, it sends
 * message 1 to that instance's handler; otherwise it starts the screen with extras taken from the
 * entity and the area.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.Areas;
import com.example.examda.module.newQuesBank.entitys.UserSession;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;

/**
 * 课程详情入口点击监听器。
 */
class LessonEntryClickListener implements View.OnClickListener {
    private final UserSession entity;
    final NQ09_NewExamActivity activity;

    LessonEntryClickListener(NQ09_NewExamActivity activity, UserSession entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String myclassid = "";// 班级ID
        if (!activity.appSession.isClassEmpty(activity.hostActivity)) {
            // The class is read with the application instance as context, while the emptiness
            // check above uses the host activity.
            myclassid = activity.appSession.getSelectedClass(CrashApplication.getInstance()).getClassId();
        }
        // A null entity leaves level at 0, which fails the check below, so nothing opens.
        int level = 0;
        if (entity != null) {
            level = entity.getLevel();
        }
        Areas areaModel = null;
        if (!activity.appSession.isAreaEmpty(activity.hostActivity)) {
            areaModel = activity.appSession.getSelectedArea(activity.hostActivity);
        }
        String areaid = "";// 地区ID
        String areaname = "";// 地区名称
        // With no selected area, cityId and cityName are sent as empty strings.
        if (areaModel != null) {
            areaid = areaModel.getId();
            areaname = areaModel.getAreaName();
        }
        // Example: level 1 and a token equal to the class id go on; level 2, or a token that
        // differs, makes the click do nothing.
        if ((level == 1 && entity != null && entity.getToken().equals(myclassid))) {
            if (NL01_LessonDetailActivity.instance != null) {
                NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(1);
            } else {
                Intent intent = new Intent(activity.hostActivity, NL01_LessonDetailActivity.class);
                intent.putExtra("bznum", entity.getCity());
                intent.putExtra("fsclassid", entity.getEmail());
                // The myclassid extra is sent empty even when a class id was found above.
                intent.putExtra("myclassid", "");
                intent.putExtra("childcid", entity.getRegion());
                intent.putExtra("cityId", areaid);
                intent.putExtra("cityName", areaname);
                intent.putExtra("selBzNum", entity.getSchool());
                // The tabid extra carries a view id resource, the live tab button.
                intent.putExtra("tabid", R.id.nl_tab_live_btn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.hostActivity.startActivity(intent);
            }
        }
    }
}
