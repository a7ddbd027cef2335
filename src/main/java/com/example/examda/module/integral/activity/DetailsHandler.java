/*
 * Network callback for the integral details screen: it fetches the user's total integral, writes
 * it into the saved user info, animates it in the counter view and then builds the view pager.
 * Request flag 1 is the request that owns the full-page loading and error pages, so each error
 * hook shows its own retry page for it. For any other flag the error hooks fall through in a
 * chain, from network to server to data to failure, and the chain ends in a toast of the message
 * text.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

//个人积分中心处理程序
class DetailsHandler extends NetworkCallback {
    /**外部类对象*/
    final I02_integralDetails details;

    /**
     * Keeps the screen so every hook can reach its network manager, views and session.
     */
    DetailsHandler(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onNetworkError(Message msg) {
        if (details.networkManager.getRequestFlag()==1)
        {
            // The retry page reruns requestCallback, so a failed first load can be tried again
            // from the page itself.
            details.showErrorWithRetry(R.drawable.bg_network_datafeedback, details.getString(R.string.common_error_2), details.requestCallback,true);
        }
        else
        {
            // Not the first load, so the error passes down the chain; onFailure ends it with a
            // toast.
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (details.networkManager.getRequestFlag()==1)
        {
            details.showErrorWithRetry(R.drawable.bg_network_datafeedback, details.getString(R.string.common_error_2), details.requestCallback,true);
        }
        else
        {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (details.networkManager.getRequestFlag()==1)
        {
            details.showErrorWithRetry(R.drawable.bg_logo_datafeedback, details.getString(R.string.common_error), details.requestCallback,true);
        }
        else
        {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (details.networkManager.getRequestFlag()==1)
        {
            details.showErrorWithRetry(R.drawable.bg_404_datafeedback, details.getString(R.string.common_error_3), details.requestCallback,true);
        }
        else
        {
            // At the end of the chain msg.obj is read as a String and shown as the error text.
            ToastUtil.showToast(details.hostActivity, (String)msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg==null)
        {
            return;
        }
        // Success results for flags above 3 are ignored.
        if (details.networkManager.getRequestFlag()<=3)
        {
            details.showContent();
            int result = ((Integer)msg.obj).intValue();
            // The saved user info is updated only when one exists, so the stored integral matches
            // what is shown.
            UserInfo2 userInfo = details.appSession.getUserInfo(details.hostActivity);
            if (userInfo!=null)
            {
                userInfo.setIntegral(result);
                details.appSession.saveUserInfo(details.hostActivity,userInfo);
            }
            details.riseNumberView.setNumber(result);
            // The counter runs from its start up to the fetched total over 2000 ms.
            details.riseNumberView.setDuration(2000L);
            details.riseNumberView.startRise();
            // The pager is set up only after the total has arrived.
            details.initViewPager();
        }
    }

    @Override
    public void onStart() {
        // Only the first load shows the loading page; other requests run with no indicator from
        // this hook.
        if (details.networkManager.getRequestFlag()==1)
        {
            details.showLoading();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public Message doRequest() {
        ExamApi api = new ExamApi();
        return api.fetchTotalIntegral(details.hostActivity);
    }
}
