/*
 * Caches a contact row's name and phone TextViews so ContactAdapter does not look them up again
 * for every bind.
 */
package com.example.examda.module.own.activity;

import android.widget.TextView;

class ContactViewHolder {
    final O27_ChooseContact contactActivity;
    TextView nameView;
    TextView phoneView;

    ContactViewHolder(O27_ChooseContact contact) {
        this.contactActivity = contact;
    }
}
