/*
 * Reads each phone entry from the device contacts provider, ordered by sort key ascending, into a
 * list of name and number pairs.
 */
package com.example.examda.module.own.security;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.example.examda.module.own.bean.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactsReader {

	public static List<ContactItem> readContacts(Context context) {
		List<ContactItem> contacts = new ArrayList<ContactItem>();
		
		ContentResolver cr = context.getContentResolver();
		// A null projection returns every column; the query needs the contacts read permission.
		Cursor phones = cr.query(Phone.CONTENT_URI, null, null, null, "sort_key asc");
		
		while(phones.moveToNext()){
			
			// Column 0 serves only as a null check: rows whose first column is null are skipped,
			// and the number itself is then read by its named column.
			String phoneNumber = phones.getString(0);
			if(phoneNumber!=null){
				
				phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
				String Name = phones.getString(phones.getColumnIndex(Phone.DISPLAY_NAME));
				
				contacts.add(new ContactItem(Name,phoneNumber));
			}
		}
		
		phones.close();
		return contacts;
	}
	
}
