/*
 * Routes a click on a task row's action button to another screen. It picks the screen first by the
 * type name of the task's group in the adapter activity's rewardList, then by the task's integral
 * and operation ids. The adapter's activity supplies the list, the host activity used as the
 * Intent context, and the app session. Every click first sets the activity's pendingReload to 1,
 * and a click whose group type name matches none of the three checked names opens nothing.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Task;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.module.newQuesBank.activity.NQ01_QuestionHomeActivity;
import com.example.examda.module.newQuesBank.activity.Q25_QuestionPGActivity;
import com.example.examda.module.newlesson.activity.NL04_MyCourseListActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.umeng.analytics.MobclickAgent;

class ChildClickListener implements View.OnClickListener {

    /**
     * Gives access to the owning activity and the state it shares with the adapter.
     */
    final TaskExpandableAdapter adapter;
    /**
     * This is a group position, used to index rewardList; it is not a child position.
     */
    private final int position;
    private final Task task;

    ChildClickListener(TaskExpandableAdapter adapter, int position, Task task) {
        this.adapter = adapter;
        this.position = position;
        this.task = task;
    }

    /**
     * 点击事件后会执行的方法
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        // Set before any branch, so it is 1 even when no screen ends up being opened.
        adapter.activity.pendingReload = 1;
        if (adapter.activity.rewardList.get(position).getTypeName().equals("资讯")) {
            //进入资讯
            adapter.activity.appSession.currentActivity = adapter.activity.hostActivity;
            // The host is made the session's current activity and registered with the session
            // before IF01_InformationActivity is started with type 1.
            adapter.activity.appSession.addActivity(adapter.activity.hostActivity);
            Intent intent= new Intent(adapter.activity.hostActivity, IF01_InformationActivity.class);
            intent.putExtra("type", 1);
            adapter.activity.startActivity(intent);
        } else if (adapter.activity.rewardList.get(position).getTypeName().equals("题库")) {
            //进入题库
            if (task.getIntegralId() == 407) {
                // Integral id 407 is the one case in the "题库" group that opens
                // Q25_QuestionPGActivity, passing the session's current marks for the host as
                // "data". Every other id opens NQ01_QuestionHomeActivity with type 1.
                Intent intent = new Intent(adapter.activity.hostActivity, Q25_QuestionPGActivity.class);
                intent.putExtra("data", adapter.activity.appSession.getCurrentMarks(adapter.activity.hostActivity));
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.activity.hostActivity, NQ01_QuestionHomeActivity.class);
                intent.putExtra("type", 1);
                adapter.activity.startActivity(intent);
            }
        } else if (adapter.activity.rewardList.get(position).getTypeName().equals("课程")) {
            //进入课程
            if (task.getIntegralId() == 300 || task.getOperationId() == 0) {
                // Integral id 300 or an operation id of 0 both open the session's course home. For
                // example, id 300 with operation id 12 still comes here and not to the details
                // screen.
                adapter.activity.appSession.openCourseHome(adapter.activity.hostActivity);
            } else {
                // A positive operation id is passed as the string "courseId", together with free 0
                // and class and teacher ids of "0".
                if (task.getOperationId() > 0) {
                    Intent intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
                    intent.putExtra("free", 0);
                    intent.putExtra("courseId", task.getOperationId() + "");
                    intent.putExtra("myclassid", "0");
                    intent.putExtra("teacherid", "0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Started from hostActivity directly with FLAG_ACTIVITY_NEW_TASK, while the
                    // other branches start through adapter.activity.
                    adapter.activity.hostActivity.startActivity(intent);
                } else if (task.getOperationId() < 0) {
                    //我的课程
                    MobclickAgent.onEvent(adapter.activity.hostActivity, "course_mine");
                    // A negative operation id first logs a "course_mine" MobclickAgent event. It
                    // then opens the login screen when the session reports no login, and otherwise
                    // opens the course list.
                    if (adapter.activity.appSession.isNotLoggedIn(adapter.activity.hostActivity)) {
                        adapter.activity.startActivity(new Intent(adapter.activity.hostActivity, NO01_UserLoginActivity.class));
                    } else {
                        adapter.activity.startActivity(new Intent(adapter.activity.hostActivity, NL04_MyCourseListActivity.class));
                    }
                }
            }
        }
    }
}
