/*
 * Forwards each text change to the one screen the watcher was built for. Each constructor sets
 * exactly one of the two activity fields and leaves the other null. onTextChanged passes the full
 * current text, not just the changed part, to the matching filter.
 */
package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框文本变化监听器 — 搜索时过滤标签 (E10) 或地区 (E11)
 */
class SearchTextWatcher implements TextWatcher {

    final E10_SelectClustersActivity activity;
    final E11_SelectCityActivity cityActivity;

    SearchTextWatcher(E10_SelectClustersActivity activity) {
        this.activity = activity;
        this.cityActivity = null;
    }

    SearchTextWatcher(E11_SelectCityActivity activity) {
        this.activity = null;
        this.cityActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The null check picks the target: when built with the city constructor, activity is null,
        // so filterAreas receives the text.
        if (activity != null) {
            activity.filterClasses(s.toString());
        } else {
            cityActivity.filterAreas(s.toString());
        }
    }
}
