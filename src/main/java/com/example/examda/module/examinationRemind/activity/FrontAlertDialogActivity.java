/*
 * Shows a reminder as a title-less, dialog-style activity that stays open when the user touches
 * outside it. Only its close button finishes it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;

public class FrontAlertDialogActivity extends Activity {


    /**
     * Instance field, so it holds the view of this instance only.
     */
    private TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable replaces the window background before the content view is set.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.reminder_activity_no_clear);

        Button button = (Button) findViewById(R.id.ibtn_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The reminder arrives as the serializable "reminddata" extra. When that extra is missing,
        // the fixed reminder_no_clear string is shown instead of AlarmReceiver.remindText.
        RemindBean remind = (RemindBean) getIntent().getSerializableExtra("reminddata");
        tvTitle.setText(remind != null ? AlarmReceiver.remindText(this, remind) : getString(R.string.reminder_no_clear));
        button.setOnClickListener(new FrontAlertCloseListener(this));
    }


}
