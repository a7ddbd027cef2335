/*
 * Adapts a list of ContactItem objects to a ListView, inflating one contact_adapter_item row per
 * entry that shows a name and a phone. Rows are recycled through a ContactViewHolder stored as
 * each view's tag.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.bean.ContactItem;

import java.util.List;

class ContactAdapter extends BaseAdapter {
    final O27_ChooseContact contactActivity;
    private List<ContactItem> contacts;

    public ContactAdapter(O27_ChooseContact contact, List contacts) {
        this.contactActivity = contact;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return this.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        // A new row is inflated and tagged with a holder only when no recycled view is offered;
        // otherwise the holder's cached views are reused.
        if (convertView == null) {
            convertView = View.inflate(this.contactActivity, R.layout.contact_adapter_item, null);
            holder = new ContactViewHolder(this.contactActivity);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_item_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.contact_item_phone);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        ContactItem contact = this.contacts.get(position);
        // An entry with a null name or phone leaves the row's text untouched, so a recycled row
        // keeps the previous contact's text.
        if (contact.name != null && contact.phone != null) {
            holder.nameView.setText(contact.name);
            holder.phoneView.setText(contact.phone);
        }
        return convertView;
    }
}
