/*
 * Click handler that leaves the address chooser by calling its goBack method.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class ChooseClickListener implements View.OnClickListener {
    final O26_AddressChoose chooser;

    ChooseClickListener(O26_AddressChoose chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.goBack();
    }
}
