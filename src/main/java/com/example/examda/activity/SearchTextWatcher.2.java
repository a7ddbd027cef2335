package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the area list on every keystroke. The other TextWatcher hooks do nothing.
 */
class SearchTextWatcher implements TextWatcher {
    final E11_SelectCityActivity activity;

    SearchTextWatcher(E11_SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty string is passed through as-is when the field is cleared.
        this.activity.filterAreas(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
