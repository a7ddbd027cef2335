/*
 * Ends the contact chooser when a row is tapped, returning the tapped contact's phone under the
 * "phone" extra with contactLimit as the result code.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.own.bean.ContactItem;

class ContactClickListener implements AdapterView.OnItemClickListener {
    final O27_ChooseContact contactActivity;

    ContactClickListener(O27_ChooseContact contact) {
        this.contactActivity = contact;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes the activity's contacts list by row position, so it must be in the same order
        // the adapter shows.
        ContactItem item = contactActivity.contacts.get(position);
        Intent intent = new Intent();
        intent.putExtra("phone", item.phone);
        contactActivity.setResult(contactActivity.contactLimit, intent);
        contactActivity.finish();
    }
}
