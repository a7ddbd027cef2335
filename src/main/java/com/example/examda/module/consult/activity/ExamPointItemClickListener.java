package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped exam point type as "count" (its index) to the core point screen.
 */
class ExamPointItemClickListener implements AdapterView.OnItemClickListener {
    final C24_ExamPoint_Type activity;

    ExamPointItemClickListener(C24_ExamPoint_Type activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position goes back unchanged, so the order of the list rows fixes the index the
        // calling screen receives.
        intent.putExtra("count", position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
