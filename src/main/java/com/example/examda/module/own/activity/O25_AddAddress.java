/*
 * Form screen for a delivery address. It fills the name, phone, region and detail fields from the
 * launching intent. It also stores the passed province, city and county in UserSession. Listeners
 * are attached for the contact icon, region picker, back button and submit text button.
 * onActivityResult treats an OK result as a picked system contact and copies its phone numbers
 * into the phone field. A non-OK result with data carries either a phone number for request 1 or a
 * region for request 2. onContextReady closes the screen in case 2 when login is needed.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.animation.AnimationLinearLayout;

/**
 * 设置收货地址
 * 
 */
public class O25_AddAddress extends BaseActivity
{
	/**
	 * These are set only from a request 2 result in onActivityResult and stay null until then.
	 */
	String pickedProvince;
	String pickedCity;
	String pickedCounty;
	
	EditText nameEdit, phoneEdit;
	private ImageView contactIcon;
	private AnimationLinearLayout addressLayout;
	EditText detailEdit;
	TextView addressText;
	private String receiverName, mobileNumber, province, detailAddress, city,
			county, contactNumber;
	/**
	 * Starts false and is not written in this class.
	 */
	boolean addressEdited = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.o25_add_address);
		showTitle(this.getString(R.string.o25_add_address_title), R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.btn_arrow_red_left);

		Intent i = getIntent();
		// Any missing extra is read as null.
		receiverName = i.getStringExtra("name");
		mobileNumber = i.getStringExtra("mobile");
		province = i.getStringExtra("province");
		city = i.getStringExtra("city");
		county = i.getStringExtra("county");
		// The extra key is spelled "detaileAddress", so senders must use that exact key.
		detailAddress = i.getStringExtra("detaileAddress");

		// 暂存传入的地址
		UserSession.getInstance(hostActivity).setProvince(province);
		// The incoming region is stored in the session before the views are filled.
		UserSession.getInstance(hostActivity).setCity(city);
		UserSession.getInstance(hostActivity).setCounty(county);
		initViews();

		// The watcher is added after initViews has set the initial text, so that initial fill does
		// not trigger it.
		addressText.addTextChangedListener(new AddressTextWatcher(this));

		this.setTextButton(new AddressSubmitListener(this),
				this.getString(R.string.o25_add_address_button), R.color.o25_add_address_text);
	}

	@Override
	protected void onContextReady(Context context, int what)
	{
		switch (what)
		{
		// Case 2 checks the session; a user who needs login gets a toast and the screen closes.
		case 2:
			if (appSession.needsLogin(hostActivity))
			{
				ToastUtil.show(hostActivity, R.string.common_toast);
				this.finish();
			}
			break;
		}
	}

	/**
	 * 初始化所有控件
	 * **/
	private void initViews()
	{
		nameEdit = (EditText) findViewById(R.id.userName);
		phoneEdit = (EditText) findViewById(R.id.receiverPhone);
		contactIcon = (ImageView) findViewById(R.id.contact_image_view);
		addressText = (TextView) findViewById(R.id.address_text_view);
		addressLayout = (AnimationLinearLayout) findViewById(R.id.address_layout);
		detailEdit = (EditText) findViewById(R.id.address_detailre);
		ImageButton button = (ImageButton) findViewById(R.id.button1);

		// 设置手机输入为纯数字
		phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

		nameEdit.setText(receiverName);
		phoneEdit.setText(mobileNumber);

		// The placeholder appears only when all three values are null; otherwise the three names
		// are joined with no separator.
		if (province == null && city == null && county == null)
		{
			addressText.setText(getString(R.string.o25_add_address_text));
		}

		else
		{
			// Example: "A", "B" and "C" display as "ABC".
			addressText.setText(province + city + county);
		}

		detailEdit.setText(detailAddress);

		button.setImageResource(R.drawable.btn_arrow_red_left);

		button.setOnClickListener(new PersonalCenterClickListener(this));

		// 跳转到联系人页面
		contactIcon.setOnClickListener(new ContactPickClickListener(this));

		// 选择所在地区
		addressLayout.setOnClickListener(new AddressChooseClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// RESULT_OK is read as a contact pick. The returned URI is queried for the contact id, and
		// then every phone row for that contact is read.
		if (resultCode == Activity.RESULT_OK)
		{
			ContentResolver reContentResolverol = getContentResolver();
			Uri contactData = data.getData();

			@SuppressWarnings("deprecation")
			Cursor cursor = managedQuery(contactData, null, null, null, null);
			// Only the first row of the contact query is used.
			cursor.moveToFirst();
			String contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));

			Cursor phone = reContentResolverol.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
							+ contactId, null, null);
			// Each row overwrites the field, so with several numbers the last one read stays
			// shown.
			while (phone.moveToNext())
			{
				contactNumber = phone
						.getString(phone
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Spaces are removed before display, e.g. "123 456" becomes "123456".
				String phoneNumber = contactNumber.replace(" ", "");
				phoneEdit.setText(phoneNumber);
			}
		}
		else
		{
			// Non-OK results are used only when they carry data; the request code then tells a
			// phone result apart from a region result.
			if (data != null)
			{
				switch (requestCode)
				{
				// Request 1 returns a phone number under the "phone" extra.
				case 1:
					mobileNumber = data.getStringExtra("phone");
					phoneEdit.setText(mobileNumber);
					break;
				// Request 2 returns the three region names, which are kept separately and shown
				// joined.
				case 2:
					pickedProvince = data.getStringExtra("provinceName");
					pickedCity = data.getStringExtra("cityName");
					pickedCounty = data.getStringExtra("countyName");

					this.addressText.setText(pickedProvince + pickedCity
							+ pickedCounty);
					break;
				}
			}
		}

		// The superclass is called last, after both branches have run.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
