/*
 * Touch listener for one multiple-choice option. On finger-up it flips the option's checkbox,
 * restyles it, and adds or removes the option value in the host's multiAnswerMap list for the
 * question. It then saves that question's answers through saveMultiAnswer; locked questions are
 * left alone.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项触摸监听
 */
class OptionTouchListener implements View.OnTouchListener {

    final NQ04_NewExActivity activity;
    private final String questionId;
    private final String optionValue;

    OptionTouchListener(NQ04_NewExActivity host, String questionId, String optionValue) {
        this.activity = host;
        this.questionId = questionId;
        this.optionValue = optionValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Only ACTION_UP is acted on; every other action falls to the final return true and is
            // consumed.
            case MotionEvent.ACTION_UP:
                if (!activity.isLockedQuestion(questionId)) {
                    CheckBox checkBox = (CheckBox) v;
                    boolean isChecked = checkBox != null ? checkBox.isChecked() : false;
                    // isChecked holds the state before this touch. A checked option is being
                    // unchecked, so it gets the themeAttrS and themeAttrT styles and its value
                    // leaves the list.
                    if (isChecked == true) {
                        checkBox.setTextColor(activity.themeAttrS.data);
                        checkBox.setBackgroundResource(activity.themeAttrT.resourceId);
                        if (activity.multiAnswerMap.containsKey(questionId)) {
                            activity.multiAnswerMap.get(questionId).remove(optionValue);
                        }
                    }
                    else {
                        checkBox.setTextColor(activity.themeAttrN.data);
                        checkBox.setBackgroundResource(activity.themeAttrU.resourceId);
                        // The first selected option creates the list. Later ones are added only if
                        // absent, so repeated touches never add a value twice.
                        if (!activity.multiAnswerMap.containsKey(questionId)) {
                            List<String> values = new ArrayList<>();
                            values.add(optionValue);
                            activity.multiAnswerMap.put(questionId, values);
                        }
                        else if(!activity.multiAnswerMap.get(questionId).contains(optionValue)){
                            activity.multiAnswerMap.get(questionId).add(optionValue);
                        }
                    }
                    checkBox.setChecked(!checkBox.isChecked());
                    activity.saveMultiAnswer(questionId);
                    break;
                }
                // For a locked question the finger-up returns false, so the event is not consumed
                // and the view's own handling runs.
                return false;
            default:
                break;
        }
        return true;
    }
}
