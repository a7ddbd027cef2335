package com.example.examda.module.review.newActivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Placeholder watcher in which every callback does nothing.
 */
class EmptyTextWatcher implements TextWatcher {
    final NR14_MeidiaNoteActivity activity;
    EmptyTextWatcher(NR14_MeidiaNoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onTextChanged(CharSequence arg0,int arg1,int arg2,int arg3){}

    @Override
    public void beforeTextChanged(CharSequence arg0,int arg1,int arg2,int arg3){}

    @Override
    public void afterTextChanged(Editable arg0){
    }
}
