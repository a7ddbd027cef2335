/*
 * Ends the column picker with an OK result. The result carries, as extra "cacheNavlist", the
 * column list saved in the session under the activity's class key. The list is read from the
 * session store at the moment of the click.
 */
package com.example.examda.module.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.ColumnNewsNav;

import java.util.ArrayList;

class SubjectSelectConfirmListener implements View.OnClickListener {

    final IF04_SubjectSelectDialogActivity activity;

    SubjectSelectConfirmListener(IF04_SubjectSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<ColumnNewsNav> list = activity.appSession.loadNewsNavs(activity.classKey);
        Intent intent = new Intent();
        intent.putExtra("cacheNavlist", list);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
