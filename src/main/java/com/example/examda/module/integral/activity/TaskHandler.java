/*
 * Network callback for the integral task screen. It fetches a list of task groups: group 0 is
 * drawn into headerLayout as expandable rows with a status, a reward and an action button, and
 * group 1 fills rewardList for the task list adapter. Flag 1 owns the full-page loading and error
 * pages. Flag 2 uses a LoadingDialog kept on the screen, created in onStart and dismissed in
 * onFinish. Errors on other flags fall through the hooks to onFailure's toast.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.Task;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

//积分任务处理程序
class TaskHandler extends NetworkCallback {
    /**外部类对象*/
    final I03_integralTask task;

    TaskHandler(I03_integralTask task)
    {
        this.task = task;
    }

    @Override
    public void onNetworkError(Message msg) {
        if (task.networkManager.getRequestFlag()==
                1)
        {
            // The retry page reruns requestCallback.
            task.showErrorWithRetry(R.drawable.bg_network_datafeedback, task.getString(R.string.common_error_2), task.requestCallback
                    ,true);
        }
        else
        {
            // Not the first load, so the error passes down the chain that ends in onFailure's
            // toast.
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (task.networkManager.getRequestFlag()==1)
        {
            task.showErrorWithRetry(R.drawable.bg_network_datafeedback, task.getString(R.string.common_error_2), task.requestCallback
                    ,true);
        }
        else
        {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (task.networkManager.getRequestFlag()==1)
        {
            task.showErrorWithRetry(R.drawable.bg_logo_datafeedback, task.getString(R.string.common_error), task.requestCallback
                    ,true);
        }
        else
        {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (task.networkManager.getRequestFlag()==1)
        {
            task.showErrorWithRetry(R.drawable.bg_404_datafeedback, task.getString(R.string.common_error_3), task.requestCallback
                    ,true);
        }
        else
        {
            // At the end of the chain msg.obj is read as a String and shown as the error text.
            ToastUtil.showToast(task.hostActivity, (String)msg.obj);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        if (msg==null)
        {
            return;
        }
        // No flag check here: any success replaces taskList with msg.obj, read as a List of Task.
        task.showContent();
        task.taskList.clear();
        task.taskList.addAll((List<Task>)msg.obj);
        if (task.taskList.size()<=0)
        {
            // An empty group list shows the no-data page, and nothing else is drawn.
            task.showError(R.drawable.bg_data_datafeedback, task.getString(R.string.common_error_4));
        }
        else
        {
            // The first group's type name becomes the header title.
            task.titleView.setText(task.taskList.get(0).getTypeName());
            if (task.taskList.get(0).getContents().size()>0)
            {
                // Old rows are removed only when group 0 has contents; with none, headerLayout
                // keeps whatever it held before.
                task.headerLayout.removeAllViews();
                for (int i=0;i< task.taskList.get(0).getContents().size();i++)
                {
                    Task task1 = task.taskList.get(0).getContents().get(i);
                    // Each content task gets a freshly inflated row; rows are not reused.
                    View contentView = LayoutInflater.from(task.hostActivity).inflate(R.layout.task_handler_content, null);
                    ImageView contentIcon = (ImageView)contentView.findViewById(R.id.img_icon);
                    ImageView contentRightIcon = (ImageView)contentView.findViewById(R.id.img_icon_right);
                    TextView titleText = (TextView)contentView.findViewById(R.id.txt_reward_title);
                    TextView rewardText = (TextView)contentView.findViewById(R.id.txt_task_reward);
                    TextView contentTextView = (TextView)contentView.findViewById(R.id.txt_content);
                    TextView isSuccess = (TextView)contentView.findViewById(R.id.txt_is_success);
                    LinearLayout contentLayout = (LinearLayout)contentView.findViewById(R.id.list_expand_content);
                    LinearLayout tipsLayout = (LinearLayout)contentView.findViewById(R.id.tips_content);
                    RelativeLayout titleLayout = (RelativeLayout)contentView.findViewById(R.id.title_content);
                    AnimationButton okButton = (AnimationButton)contentView.findViewById(R.id.btn_reward_ok);
                    titleText.setText(task1.getName());
                    rewardText.setText("奖励："+"+"+task1.getReward()+"积分");
                    contentTextView.setText(task1.getContent());
                    // isDo picks the done or not-done label and its color.
                    if (task1.isDo())
                    {
                        isSuccess.setText("已完成");
                        isSuccess.setTextColor(Color.parseColor("#e13b29"));
                        // Done tasks hide the right-hand icon, except the task with id 752.
                        if(task1.getIntegralId()!=752)
                            contentRightIcon.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        isSuccess.setText("未完成");
                        isSuccess.setTextColor(Color.parseColor("#808080"));
                    }
                    ImageLoader.loadImage(task1.getPicPath(), contentIcon,R.drawable.imformation_moren_advertisement);

                    // Tapping the title row hands this task's detail area, tips area and right
                    // icon to ExpandToggleListener.
                    titleLayout.setOnClickListener(new ExpandToggleListener(this, task1, contentLayout, tipsLayout, contentRightIcon));
                    // The integral id picks the action button's label; any id not listed keeps the
                    // label from the layout.
                    if (task1.getIntegralId()==1)
                        okButton.setText("前往购课");
                    else if(task1.getIntegralId()==3)
                        okButton.setText("前往注册");
                    else if(task1.getIntegralId()==4)
                        okButton.setText("上传头像");
                    else if(task1.getIntegralId()==5)
                        okButton.setText("设置昵称");
                    else if(task1.getIntegralId()==6)
                        okButton.setText("前往绑定");
                    else if(task1.getIntegralId()==7)
                        okButton.setText("前往绑定");
                    else if(task1.getIntegralId()==8)
                        okButton.setText("前往签到");
                    else if(task1.getIntegralId()==351)
                        okButton.setText("前往反馈");
                    else if(task1.getIntegralId()==752)
                        okButton.setText("前往邀请");
                    // The action button is wired to TaskClickListener with this task.
                    okButton.setOnClickListener(new TaskClickListener(this, task1));
                    // Only ids 1 to 9 other than 2, plus 351 and 752, are added to the header.
                    // Rows for any other id are built and wired but never shown; for example, ids
                    // 2 and 10 are skipped.
                    if((task1.getIntegralId()>0&&task1.getIntegralId()<=9&&task1.getIntegralId()!=2)||task1.getIntegralId()==351||task1.getIntegralId()==752)
                    {
                        task.headerLayout.addView(contentView);
                    }
                }
            }
            // The second group is optional; without it rewardList and the list adapter are left as
            // they were.
            if (task.taskList.size()>1)
            {
                task.rewardList.clear();
                task.rewardList.addAll(task.taskList.get(1).getTasks());
                task.valueView.setText(task.taskList.get(1).getTypeName());
                // Example: for [A empty, B empty, C], A is removed at i 0, i drops to -1 and comes
                // back to 0, B now sits at 0 and is removed the same way, and C at 0 is kept.
                for (int i=0;i<task.rewardList.size();i++)
                {
                    if (task.rewardList.get(i).getContents().size()==0)
                    {
                        task.rewardList.remove(i);
                        // 删除后下一项移到当前下标
                        i--;
                    }
                }
                // The adapter is set only after rewardList has been filled and pruned.
                task.taskListView.setAdapter(task.taskAdapter);
            }
        }
    }

    @Override
    public void onFinish() {
        if (task.networkManager.getRequestFlag()==1)
        {
            task.showLoading();
        }
        else if(task.networkManager.getRequestFlag()==2){
            // Dismisses the dialog that onStart stored for flag 2, so onStart must have run for
            // that request first.
            task.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        if (task.networkManager.getRequestFlag()==1)
        {
            task.showLoading();
        }
        else if(task.networkManager.getRequestFlag()==2){
            // The new dialog is kept on the screen so that onFinish can dismiss it.
            task.progressDialog = new LoadingDialog(task.hostActivity, R.string.common_loading, false);
        }
    }

    @Override
    public Message doRequest() {
        ExamApi examApi = new ExamApi();
        // onSuccess reads the result's obj as a List of Task groups.
        return examApi.fetchIntegralTasks(task.hostActivity);
    }
}
