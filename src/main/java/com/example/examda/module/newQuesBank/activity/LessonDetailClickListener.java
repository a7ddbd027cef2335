/*
 * Opens lesson details for a lesson entry when the user's selected class matches it. It gathers
 * the selected class id, the lesson level, and the selected area's id and name from the app
 * session, each falling back to an empty or zero value. It then either signals an already-open
 * detail screen through its handler, or starts a new one with the lesson fields as extras.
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
 * 课程详情点击
 */
class LessonDetailClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final UserSession lessonEntity;

    LessonDetailClickListener(NQ04_NewExActivity host, UserSession lessonEntity) {
        this.activity = host;
        this.lessonEntity = lessonEntity;
    }

    @Override
    public void onClick(View v) {
        String egoclassMyClass = "";
        if (!activity.appSession.isClassEmpty(activity.hostActivity)) {
            egoclassMyClass = activity.appSession.getSelectedClass(CrashApplication.getInstance()).getClassId();
        }
        int lessonType = 0;
        // A null entity leaves the level at 0, so the branch below never runs and getToken is
        // never called on null.
        if (lessonEntity != null) {
            lessonType = lessonEntity.getLevel();
        }
        Areas selectedArea = null;
        if (!activity.appSession.isAreaEmpty(activity.hostActivity)) {
            selectedArea = activity.appSession.getSelectedArea(activity.hostActivity);
        }
        String cityId = "";
        String cityName = "";
        if (selectedArea != null) {
            cityId = selectedArea.getId();
            cityName = selectedArea.getAreaName();
        }
        // Only level-1 entries whose token equals the selected class id open details; a level-2
        // entry, or a token for another class, makes the click do nothing.
        if (lessonType == 1 && lessonEntity.getToken().equals(egoclassMyClass)) {
            if (NL01_LessonDetailActivity.instance != null) {
                // An existing detail screen is sent message 1 rather than a second one being
                // started.
                NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(1);
            }
            else {
                Intent intent = new Intent(activity.hostActivity, NL01_LessonDetailActivity.class);
                intent.putExtra("bznum", lessonEntity.getCity());
                intent.putExtra("fsclassid", lessonEntity.getEmail());
                // myclassid is always sent as an empty string, whatever class is selected.
                intent.putExtra("myclassid", "");
                intent.putExtra("childcid", lessonEntity.getRegion());
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                intent.putExtra("selBzNum", lessonEntity.getSchool());
                intent.putExtra("tabid", R.id.rdb_lesson_learn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.hostActivity.startActivity(intent);
            }
        }
    }
}
