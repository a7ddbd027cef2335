/*
 * A broadcast receiver whose onReceive leaves every delivered intent without any action.
 */
package com.example.examda.broadcastAndService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络状态监听广播接收器
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
