/*
 * Lists trade records in an XListView at four records per page. Request 1 loads the records on
 * create. onRestart resets pageIndex to 1 and sends request 2 to reload. PayDetailHandler and
 * PayDetailRefreshListener share items, totalCount and pageIndex through this activity, and
 * pageCount turns totalCount into a number of pages.
 */
package com.example.examda.module.integral.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.IntegralRecord;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易流水
 */
public class I06_integralPayDetail extends BaseActivity {
    List<IntegralRecord> items;
    XListView listView;
    PayDetailAdapter adapter;
    int totalCount = 0;
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.integral_pay_detail_fragment);
        this.initViews();
    }

    public void initViews() {
        this.items = new ArrayList<>();
        this.listView = (XListView) this.findViewById(R.id.i06_integral_pay_detail_list_view);
        this.adapter = new PayDetailAdapter(this);
        this.listView.setAdapter(this.adapter);
        // Loading more is turned off when the list is first set up.
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(new PayDetailRefreshListener(this));
        this.networkManager.request(1, this.requestCallback);
    }

    NetworkCallback requestCallback = new PayDetailHandler(this);

    @Override
    protected void onRestart() {
        // Resetting pageIndex before request 2 makes the reload start from the first page.
        this.pageIndex = 1;
        this.networkManager.request(2, requestCallback);
        super.onRestart();
    }

    /**
     * Rounds up: 5 records give 5/4 = 1 with a remainder of 1, so 2 pages. 4 records give 1 page
     * and 0 records give 0.
     */
    final int pageCount() {
        // four records per page
        int rem = this.totalCount % 4;
        int pageCount = this.totalCount / 4;
        if (rem == 0) {
            return pageCount;
        } else {
            return pageCount + 1;
        }
    }
}
