/*
 * Ends the edition screen with a result: the chosen edition's class id and teacher id go back as
 * the "myclassid" and "teacherid" extras with RESULT_OK.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.Edition;

class EditionSelectListener implements View.OnClickListener {
    final EditionExpandableAdapter adapter;
    private final Edition edition;
    EditionSelectListener(EditionExpandableAdapter adapter,Edition edition) {
        this.adapter=adapter;
        this.edition=edition;
    }

    @Override
    public void onClick(View v) {
        Intent data=new Intent();
        data.putExtra("myclassid", edition.getMyClassId());
        data.putExtra("teacherid",edition.getTeacherId());
        // The result has to be set before finish() for the calling activity to receive it.
        adapter.activity.setResult(Activity.RESULT_OK,data);
        adapter.activity.finish();
    }
}
