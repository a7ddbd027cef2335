/*
 * Opens the screen for a task's action, chosen only by the task's integral id. The screen it works
 * on is reached through activity.task, which supplies the host activity, the app session,
 * getString and startActivity. Ids 6 and 7 both open O18_ModifyBindActivity and differ only in the
 * operateType extra (BINDTEL or BINDEMAIL). Ids not matched here open nothing.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.entitys.Task;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.activity.O06_FeedbackActivity;
import com.example.examda.module.own.activity.O09_PersonalCenterActivity;
import com.example.examda.module.own.activity.O10_ChangeNicknameActivity;
import com.example.examda.module.own.activity.O18_ModifyBindActivity;
import com.example.examda.module.own.activity.O21_QDActivity;
import com.example.examda.module.own.activity.O22_InviteFriendsActivity;
import com.example.examda.module.own.base.OperateTypeEnum;

class TaskClickListener implements View.OnClickListener {

    final TaskHandler activity;
    private final Task task;

    TaskClickListener(TaskHandler activity, Task task) {
        this.activity = activity;
        this.task = task;
    }

    /**
     * 点击事件后会执行的方法
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        // Set on every click, even when no id matches.
        activity.task.pendingReload = 1;
        if (task.getIntegralId() == 1) {
            // Id 1 does not navigate: it logs the session out, sets the session's loggedOut flag
            // and finishes the screen.
            activity.task.appSession.logout();
            activity.task.appSession.loggedOut = true;
            activity.task.finish();
        } else if (task.getIntegralId() == 3) {
            //注册
            Intent intent = new Intent(activity.task.hostActivity, O04_PublicWebActivity.class);
            // Id 3 opens O04_PublicWebActivity with a title string, ApiConfig's urlRegisterPage,
            // type 0 and isRegis true.
            intent.putExtra("title", activity.task.getString(R.string.activity_o06_title));
            intent.putExtra("url", new ApiConfig().urlRegisterPage);
            intent.putExtra("type", 0);
            intent.putExtra("isRegis", true);
            activity.task.startActivity(intent);
        } else if (task.getIntegralId() == 4) {
            //完善个人信息
            activity.task.startActivity(new Intent(activity.task.hostActivity, O09_PersonalCenterActivity.class));
        } else if (task.getIntegralId() == 5) {
            //完善昵称
            activity.task.startActivity(new Intent(activity.task.hostActivity, O10_ChangeNicknameActivity.class));
        } else if (task.getIntegralId() == 6) {
            //手机认证
            activity.task.startActivity(new Intent(activity.task.hostActivity,
                    O18_ModifyBindActivity.class).putExtra("operateType", OperateTypeEnum.BINDTEL.TYPEVALUE));
        } else if (task.getIntegralId() == 7) {
            //邮箱认证
            activity.task.startActivity(new Intent(activity.task.hostActivity,
                    O18_ModifyBindActivity.class).putExtra("operateType", OperateTypeEnum.BINDEMAIL.TYPEVALUE));
        } else if (task.getIntegralId() == 8) {
            //每日签到
            activity.task.startActivity(new Intent(activity.task.hostActivity, O21_QDActivity.class));
        } else if (task.getIntegralId() == 351) {
            //意见反馈
            activity.task.startActivity(new Intent(activity.task.hostActivity, O06_FeedbackActivity.class));
        }else if (task.getIntegralId() == 752) {
            //邀请好友
            activity.task.startActivity(new Intent(activity.task.hostActivity, O22_InviteFriendsActivity.class));
        }
    }
}
