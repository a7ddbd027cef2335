/*
 * Contact picker screen. onCreate reads the device contacts through ContactsReader on the main
 * thread, wraps them in a ContactAdapter and attaches ContactClickListener for taps on items.
 */
package com.example.examda.module.own.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.bean.ContactItem;
import com.example.examda.module.own.security.ContactsReader;

import java.util.List;

/**
 * 读取系统联系人
 * 
 */
public class O27_ChooseContact extends BaseActivity
{

	int contactLimit = 12;
	List<ContactItem> contacts;
	private ContactAdapter contactAdapter;
	private ListView contactList;

	/**
	 * 寻找联系人
	 * **/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.o27_choose_contact);
		// Above Gingerbread the thread policy permits everything, so StrictMode does not flag the
		// synchronous contact read below on the UI thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();

			StrictMode.setThreadPolicy(policy);

		}

		/** 显示相关界面元素 */
		this.showTitle(this.getString(R.string.o27_choose_contact_title), R.color.title_bg_red, R.color.title_text_white);
		this.showIconBar(R.drawable.btn_arrow_red_left);
		this.contactList = (ListView) this.findViewById(R.id.contactList);
		// 读取系统联系人
		this.contacts = ContactsReader.readContacts(this);
		// 显示联系人列表
		this.contactAdapter = new ContactAdapter(this, this.contacts);
		this.contactList.setAdapter(this.contactAdapter);
		this.contactList
				.setOnItemClickListener(new ContactClickListener(this));

	}

}
