/*
 * Shows a grid of recharge packages, loaded with request code 1 and handled by RechargeCallback.
 * The same callback turns the chosen package into an order with request code 2. initViews wires
 * the grid, the item listener and the button listener. selectedIndex starts at -1 for "nothing
 * chosen", and the callback reads it when building the order.
 */
package com.example.examda.module.integral.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.ExchangeItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyGridView;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分充值
 */
public class I01_integralRecharge extends BaseActivity {
    List<ExchangeItem> rechargeItems;
    LoadingDialog progressDialog;
    private MyGridView gridView;
    /**
     * RechargeCallback uses this index into rechargeItems for request 2, so it must point at a
     * loaded package by then.
     */
    int selectedIndex = -1;
    RechargeAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.integral_recharge_layout);
        showTitleRes(R.string.integral_recharge, R.color.white, R.color.title_text_white);
        showIconBar(R.drawable.back);
        this.initViews();
        // initViews must run before this request, because a successful load appends to
        // rechargeItems and notifies gridAdapter.
        this.networkManager.request(1, this.requestCallback);
    }

    public void initViews() {
        this.gridView = (MyGridView) findViewById(R.id.integral_grid_view);
        // A fully transparent selector hides the default highlight when a grid cell is pressed.
        this.gridView.setSelector(new ColorDrawable(0));
        this.rechargeItems = new ArrayList<>();
        this.gridAdapter = new RechargeAdapter(I01_integralRecharge.this);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridView.setOnItemClickListener(new RechargeItemClickListener(this));
        findViewById(R.id.idCrashButton).setOnClickListener(new RechargeClickListener(this));
    }

    /**
     * A field initializer runs when the activity is constructed, so the callback already exists
     * when onCreate sends the request.
     */
    NetworkCallback requestCallback = new RechargeCallback(this);
}
