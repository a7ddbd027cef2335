/*
 * Routes taps on the course-record screen's menu entries to their screens, but first sends the
 * user to login when the session says one is needed. One listener instance serves every menu view,
 * so the target depends entirely on the tapped view's id. Each of the six ids maps to one
 * activity: collection, learning record, my answers, teacher answers, notes or comments.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.answerQuestion.activity.AQ11_TeacherActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.activity.R16_MyNotesActivity;
import com.example.examda.module.review.activity.R17_MyCommentsActivity;
import com.umeng.analytics.MobclickAgent;

class CourseRecordMenuClickListener implements View.OnClickListener {
    final NR07_CourseRecordActivity activity;

    CourseRecordMenuClickListener(NR07_CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the id switch, so a logged-out tap on any entry opens
        // NO01_UserLoginActivity instead of its target.
        if (activity.appSession.needLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.nr07_menu_collection:
                    intent.setClass(activity.hostActivity, NR08_CourseCollectionActivity.class);
                    break;
                case R.id.nr07_menu_learning_case:
                    intent.setClass(activity.hostActivity, NR15_LearningRecordActvity.class);
                    break;
                case R.id.nr07_menu_my_answer:
                    // Only the my-answer entry reports an analytics event, course_m_answer, before
                    // its screen opens.
                    MobclickAgent.onEvent(activity.hostActivity, "course_m_answer");
                    intent.setClass(activity.hostActivity, AQ10_MyAnswerActivity.class);
                    break;
                case R.id.nr07_menu_teacher_answer:
                    intent.setClass(activity.hostActivity, AQ11_TeacherActivity.class);
                    break;
                case R.id.nr07_menu_notes:
                    intent.setClass(activity.hostActivity, R16_MyNotesActivity.class);
                    break;
                case R.id.nr07_menu_comments:
                    intent.setClass(activity.hostActivity, R17_MyCommentsActivity.class);
                    break;
            }
            activity.startActivity(intent);
        }
    }
}
