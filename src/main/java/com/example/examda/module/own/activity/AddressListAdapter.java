/*
 * An ArrayAdapter of strings for the O26_AddressChoose lists; it only adds a back reference to the
 * chooser on top of the superclass behaviour.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class AddressListAdapter extends ArrayAdapter<String> {
    final O26_AddressChoose chooser;

    AddressListAdapter(O26_AddressChoose chooser, Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.chooser = chooser;
    }
}
