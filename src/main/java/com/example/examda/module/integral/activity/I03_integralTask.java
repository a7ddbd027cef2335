/*
 * Task screen: it inflates a header holding a title view and a value view, adds that header to an
 * ExpandableListView, and loads tasks through TaskHandler with request code 1. The activity holds
 * taskList and rewardList, which the adapter and the handler reach through it. A pendingReload
 * value of 1 makes the next onResume send request code 2 once and reset the flag.
 */
package com.example.examda.module.integral.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Task;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
@SuppressLint("InflateParams")
public class I03_integralTask extends BaseActivity {
    List<Task> taskList;
    List<Task> rewardList;
    TaskExpandableAdapter taskAdapter;
    TextView titleView, valueView;
    ExpandableListView taskListView;
    LinearLayout headerLayout;
    LoadingDialog progressDialog;
    /**
     * 1 means reload on the next resume. onResume clears the flag before it requests, so one
     * resume triggers only one reload.
     */
    int pendingReload = 0;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.integral_task_layout);
        showTitleRes(R.string.integral_task, R.color.white, R.color.title_text_white);
        showIconBar(R.drawable.back);
        this.initViews();
    }

    public void initViews() {
        this.taskList = new ArrayList<>();
        this.rewardList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this.hostActivity);
        // Inflated with no parent because the view goes into the list as a header rather than into
        // a layout, which is why the InflateParams lint check is suppressed.
        View headerView = inflater.inflate(R.layout.integral_task_header_layout, null);
        this.titleView = (TextView) headerView.findViewById(R.id.idTitleText);
        this.valueView = (TextView) headerView.findViewById(R.id.i03_integral_task_value_view);
        this.headerLayout = (LinearLayout) headerView.findViewById(R.id.idListHeaderLayout);
        this.taskListView = (ExpandableListView) this.findViewById(R.id.expandableListView_My);
        // Passing null removes the default expand and collapse arrow from group rows.
        this.taskListView.setGroupIndicator(null);
        this.taskAdapter = new TaskExpandableAdapter(this);
        // On older Android versions, header views must be added before an adapter is set on the
        // list.
        this.taskListView.addHeaderView(headerView);
        this.networkManager.request(1, requestCallback);
    }

    /**
     * A field initializer, so the handler exists when initViews sends request 1.
     */
    NetworkCallback requestCallback = new TaskHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        if (this.pendingReload == 1) {
            this.pendingReload = 0;
            networkManager.request(2, requestCallback);
        }
    }
}
