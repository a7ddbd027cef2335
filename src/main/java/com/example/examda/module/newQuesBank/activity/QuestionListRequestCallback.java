/*
 * Loads the date list for the fragment's class and shows it in the fragment's list, or shows an
 * error view. doRequest reads "classId" and "currDate" from the fragment arguments, so the
 * fragment must be created with both set. Failures cascade from network to server to data to
 * failure. The fragment only sends request type 1, and for that type each stage shows an error
 * view with a retry tied to this callback and the shared requestManager.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class QuestionListRequestCallback extends NetworkCallback {

    final QuestionListFragment fragment;

    QuestionListRequestCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onStart() {
        fragment.showLoading(fragment.rootView);
    }
    @Override
    public void onNetworkError(Message msg) {
        // Any other type falls through to the next handler and ends in a toast of msg.obj.
        if (fragment.requestManager.getRequestType() == 1) {
            fragment.showErrorView(R.drawable.img_netdisconnect, fragment.getString(R.string.error_connection),
                    fragment.requestCallback, true, fragment.rootView ,fragment.requestManager);
        } else {
            onServerError(msg);
        }
    }
    @Override
    public void onServerError(Message msg) {
        if (fragment.requestManager.getRequestType() == 1) {
            fragment.showErrorView(R.drawable.img_netdisconnect, fragment.getString(R.string.error_connection),
                    fragment.requestCallback, true, fragment.rootView ,fragment.requestManager);
        } else {
            onDataError(msg);
        }
    }
    @Override
    public void onDataError(Message msg) {
        // A data error uses the data-feedback image and the server message, unlike the two
        // connection handlers before it.
        if (fragment.requestManager.getRequestType() == 1) {
            fragment.showErrorView(R.drawable.bg_logo_datafeedback, fragment.getString(R.string.error_server),
                    fragment.requestCallback, true, fragment.rootView ,fragment.requestManager);
        } else {
            onFailure(msg);
        }
    }
    @Override
    public void onFailure(Message msg) {
        if (fragment.requestManager.getRequestType() == 1) {
            fragment.showErrorView(R.drawable.img_load_fail, fragment.getString(R.string.error_load_fail),
                    fragment.requestCallback, true, fragment.rootView ,fragment.requestManager);
        } else {
            ToastUtil.showToast(fragment.getActivity(), (String) msg.obj);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // A null message is ignored, which leaves the loading view up.
        if (msg == null)
            return;
        // Only a SUCCESS message of type 1 updates the screen; other codes are dropped without any
        // feedback.
        switch (msg.what) {
            case NetworkCallback.SUCCESS:
                switch (fragment.requestManager.getRequestType()) {
                    case 1:
                        fragment.hideLoading(fragment.rootView);

                        List<DailyRecordEntity> list = (List<DailyRecordEntity>) msg.obj;
                        if (list == null || list.size() == 0) {
                            // An empty or null list shows the empty-state view with retry turned
                            // off, and the adapter keeps its old rows.
                            fragment.showErrorView(R.drawable.img_state_second, fragment.getString(R.string.common_error_4),
                                    fragment.requestCallback, false, fragment.rootView, fragment.requestManager);
                            break;
                        }
                        // The adapter is null until initViews runs. Otherwise its rows are
                        // replaced, not appended, so a fetch from onResume adds no duplicates.
                        if (fragment.adapter != null) {
                            fragment.adapter.clear();
                            for (DailyRecordEntity item : list) {
                                fragment.adapter.add(item);
                            }
                            fragment.adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    @Override
    public Message doRequest() {
        Message m;
        QuestionBankApi api = new QuestionBankApi();
        // getArguments() must not be null here; the fragment's activity is passed as the context.
        m = api.getClassDateList(fragment.getActivity(), fragment.getArguments().getString("classId"), fragment.getArguments().getString("currDate"));
        return m;
    }

}
