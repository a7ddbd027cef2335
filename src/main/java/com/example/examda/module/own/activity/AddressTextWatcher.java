/*
 * Marks the add-address form as edited on any text change in the field it watches. That flag makes
 * AddressSubmitCallback send the picked province, city and county instead of the saved ones.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddressTextWatcher implements TextWatcher {
    final O25_AddAddress activity;

    AddressTextWatcher(O25_AddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.addressEdited = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
