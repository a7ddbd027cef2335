/*
 * Opens the tapped entry: the list is hidden, the web view shown and the entry's URL loaded with
 * the screen's headers, reversing the switch onSuccess makes when there are several entries.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.R;

class ExamCheckItemClickListener implements AdapterView.OnItemClickListener {
    final C22_ExamCheck activity;

    ExamCheckItemClickListener(final C22_ExamCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.findViewById(R.id.webView).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.listView).setVisibility(View.GONE);
        activity.webView.loadUrl(activity.entries.get(position).getUrl(), activity.headers);
    }
}
