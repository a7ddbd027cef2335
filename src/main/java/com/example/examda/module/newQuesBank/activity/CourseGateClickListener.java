/*
 * Click handler for the course entrance. If the current marks' course-show flag is not 1, it shows
 * a notice. Otherwise it flags the app manager to reload and finishes the hosting activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.view.dialog.DialogHelper;

class CourseGateClickListener implements View.OnClickListener{
    final ExamReportFragment fragment;
    CourseGateClickListener(ExamReportFragment fragment){
        this.fragment = fragment;
    }
    public void onClick(View v) {
        if (AppManager.getInstance().getCurrentMarks(
                CrashApplication.getInstance()).getCourseShow() != 1)
            DialogHelper.showDialog(fragment.getActivity(),
                    R.string.dialog_title_status, fragment.getString(R.string.hint_coursegatenotshow), R.string.ok, null);
        else {
            // needReload is set before finish, so the screen that resumes next can already see the
            // flag.
            AppManager.getInstance().needReload = true;
            fragment.getActivity().finish();
        }
    }
}
