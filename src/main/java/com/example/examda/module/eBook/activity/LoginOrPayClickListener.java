/*
 * Routes a tap to the login screen when the session still needs a login, and otherwise to the
 * order payment screen with an empty orderNo extra.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class LoginOrPayClickListener implements View.OnClickListener {
    final EB01_EBookActivity activity; //宿主

    /**
     * 创建事件监听器的新实例
     * @param activity [Activity]指定宿主
     */
    LoginOrPayClickListener(EB01_EBookActivity activity){
        this.activity = activity;
    }

    /**
     * 事件被触发时调用的方法
     * @param view [View]指定事件源视图
     */
    @Override
    public void onClick(View view) {
        if(activity.appSession.needsLogin(activity.hostActivity)){
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        }else{
            Intent intent = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", "");
            // Only the payment screen is started with FLAG_ACTIVITY_NEW_TASK; the login screen is
            // started without extra flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
