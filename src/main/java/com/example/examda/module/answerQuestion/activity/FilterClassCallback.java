/*
 * Network callback for the class filter screen. It fetches search data for the current classId and
 * bzNum and writes the results back into the activity's lists, adapters and views. The activity's
 * current request code decides how much is replaced: code 1 builds everything including both
 * adapters, code 2 refreshes classes, times and grades, and code 3 refreshes only grades. A reply
 * is applied only when arg2 is 10006. Every other outcome shows an error view wired to
 * requestListener: a retry view for code 1 and a plain error view otherwise.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.module.answerQuestion.entitys.Quadruple;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class FilterClassCallback extends NetworkCallback {
    final AQ08_FilterClassActivity activity;

    FilterClassCallback(AQ08_FilterClassActivity activity) {
        this.activity = activity;
    }

    // Request code 1 is the first full load; other codes refresh parts of the filter.
    @Override
    public void onStart() {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showLoading();
        } else {
            activity.showLoading2();
        }
    }

    @Override
    public Message doRequest() {
        // Both ids are sent as decimal strings, so a class change must set bzNum before issuing
        // the request, as the category click listeners do.
        return new AskService().getSearch(activity.hostActivity, String.valueOf(activity.classId), String.valueOf(activity.bzNum));
    }

    @Override
    public void onSuccess(Message message) {
        if (activity.networkManager.getRequestCode() == 1) {
            // Any other arg2 on the first load goes to the retry error view below, and no partial
            // content is shown.
            if (message.arg2 == 10006) {
                activity.showContent();
                activity.subjects = new ArrayList();
                // The Quadruple holds subjects first, classes second, grades third and times
                // fourth, and every branch maps them to fields the same way.
                Quadruple data = (Quadruple) message.obj;
                activity.subjects = (List) data.getFirst();
                activity.classAdapter = new FilterClassAdapter(activity);
                activity.classList.setAdapter(activity.classAdapter);
                activity.classes = new ArrayList();
                activity.classes = (List) data.getSecond();
                // Each list is assigned before the row builder that follows it is called.
                activity.buildClassRows();
                activity.times = new ArrayList();
                activity.times = (List) data.getFourth();
                activity.buildTimeRows();
                activity.grades = new ArrayList();
                activity.grades = (List) data.getThird();
                // grades is assigned before the CategoryAdapter is created and attached to
                // filterList.
                activity.timeAdapter = new CategoryAdapter(activity);
                activity.filterList.setAdapter(activity.timeAdapter);
                return;
            }
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        } else if (message.arg2 == 10006) {
            activity.showContent2();
            Quadruple data = (Quadruple) message.obj;
            // Request codes other than 2 and 3 reach the default branch and change nothing after
            // showContent2.
            switch (activity.networkManager.getRequestCode()) {
                case 2:
                    if (activity.classes != null) {
                        // clear() empties the old list object, and the field is then pointed at
                        // the list from the response.
                        activity.classes.clear();
                    } else {
                        activity.classes = new ArrayList();
                    }
                    activity.classes = (List) data.getSecond();
                    activity.buildClassRows();
                    if (activity.times != null) {
                        activity.times.clear();
                    } else {
                        activity.times = new ArrayList();
                    }
                    activity.times = (List) data.getFourth();
                    activity.buildTimeRows();
                    if (activity.grades != null) {
                        activity.grades.clear();
                    } else {
                        activity.grades = new ArrayList();
                    }
                    activity.grades = (List) data.getThird();
                    // The time adapter is created here only if the first load never built one.
                    // Otherwise it is told that its data changed.
                    if (activity.timeAdapter == null) {
                        activity.timeAdapter = new CategoryAdapter(activity);
                        activity.filterList.setAdapter(activity.timeAdapter);
                        return;
                    } else {
                        activity.timeAdapter.notifyDataSetChanged();
                        return;
                    }
                case 3:
                    if (activity.grades != null) {
                        activity.grades.clear();
                    } else {
                        activity.grades = new ArrayList();
                    }
                    activity.grades = (List) data.getThird();
                    if (activity.timeAdapter == null) {
                        activity.timeAdapter = new CategoryAdapter(activity);
                        activity.filterList.setAdapter(activity.timeAdapter);
                        return;
                    } else {
                        activity.timeAdapter.notifyDataSetChanged();
                        return;
                    }
                // Request 5, for example, ends here with the content view shown and no list
                // touched.
                default:
                    return;
            }
        } else {
            // A partial refresh without arg2 10006 uses showError rather than the retry variant.
            activity.showError(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        }
    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        } else {
            activity.showError(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        }
    }

    @Override
    public void onNetworkError(Message message) {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        } else {
            activity.showError(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.requestListener, true);
        }
    }

    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getRequestCode() == 1) {
            // Data errors use the logo drawable and the common_error text rather than
            // common_error_2.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.requestListener, true);
        } else {
            activity.showError(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.requestListener, true);
        }
    }

    @Override
    public void onFailure(Message message) {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.requestListener, true);
        } else if (message.arg2 == 10007) {
            activity.showError(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.requestListener, true);
        } else {
            // Any other failure shows message.obj as the text, so obj must be non-null here.
            activity.showError(Integer.valueOf(R.drawable.bg_404_datafeedback), message.obj.toString(), activity.requestListener, true);
        }
    }
}
