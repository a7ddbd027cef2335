/*
 * Starts contact picking for the add-address form. When FlymeChecker.isFlyme() is true, it opens
 * the app's own contact chooser with request code 1. Otherwise it uses the system ACTION_PICK on
 * the contacts provider with request code 0, so the result handler can tell which picker answered.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.example.examda.module.own.security.FlymeChecker;

class ContactPickClickListener implements View.OnClickListener {
    final O25_AddAddress activity;

    ContactPickClickListener(O25_AddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FlymeChecker.isFlyme()) {
            Intent intent = new Intent(activity, O27_ChooseContact.class);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            activity.startActivityForResult(intent, 0);
        }
    }
}
