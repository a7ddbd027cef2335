package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框文本变化监听器 — 搜索时过滤标签
 */
class SearchTextWatcher implements TextWatcher {

    final E10_SelectClustersActivity activity;

    SearchTextWatcher(E10_SelectClustersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Filters on every keystroke, including when the text becomes empty.
        activity.filterClasses(charSequence.toString());
    }
}
