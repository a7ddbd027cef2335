/*
 * A text watcher for NR14_MeidiaNoteActivity whose three callbacks are all empty, so attaching it
 * has no effect when the text changes.
 */
package com.example.examda.module.review.newActivity;

import android.text.Editable;
import android.text.TextWatcher;

class EmptyTextWatcher implements TextWatcher {
    final NR14_MeidiaNoteActivity activity;
    EmptyTextWatcher(NR14_MeidiaNoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onTextChanged(CharSequence s,int start,int before,int count){}

    @Override
    public void beforeTextChanged(CharSequence s,int start,int count,int after){}

    @Override
    public void afterTextChanged(Editable s){
    }
}
