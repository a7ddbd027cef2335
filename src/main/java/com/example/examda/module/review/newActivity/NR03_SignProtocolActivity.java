/*
 * Shows a protocol-signing form. onCreate reads the class, product and protocol ids and a category
 * from the launching intent, then sends request 1 through networkManager, with a
 * SignProtocolCallback bound to this activity as the callback. fillProtocol takes a Protoco and
 * fills the read-only labels and three editable inputs: true name, id code and phone. It then
 * attaches the listeners for the protocol link and the submit button, so neither responds until it
 * has run.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.entitys.Protoco;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

@SuppressLint("NewApi")
public class NR03_SignProtocolActivity extends BaseActivity {

	int category;
	String myClassId = "";
	String protocolId = "";
	String productId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.nr03_sign_protocol);
		showTitleRes(R.string.pt_sign, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);
		AnimationButton btn = ((AnimationButton) this
				.findViewById(R.id.btn_submit));
		// The button's corner radius is half of the default corner dimension, which gives it
		// rounded ends.
		btn.setRectAdius(getResources().getDimension(
				R.dimen.x120_corner_default) / 2);
		myClassId = this.getIntent().getStringExtra("myclassid");
		productId = this.getIntent().getStringExtra("productId");
		protocolId = this.getIntent().getStringExtra("protocolId");
		// getInt returns 0 when the "category" key is absent, and 0 selects the all_type label in
		// fillProtocol.
		category =getIntent().getExtras().getInt("category");
		// The request goes out before any view is filled; the input fields stay null until
		// fillProtocol runs.
		networkManager.request(1, callback);
	}

	void fillProtocol(Protoco protoco) {

		TextView tvUsername = (TextView) this.findViewById(R.id.pr_tv_username);
		// These three inputs are stored in fields, unlike the labels, so code outside this method
		// can reach the values the user edits.
		trueNameInput = (EditText) this.findViewById(R.id.pr_tv_truename);
		codeIdInput = (EditText) this.findViewById(R.id.pr_tv_code);
		telInput = (EditText) this.findViewById(R.id.pr_tv_phone);
		TextView tvClassName = (TextView) this
				.findViewById(R.id.pr_tv_class_name);
		TextView tvType = (TextView) this.findViewById(R.id.pr_tv_type);
		TextView tvCard = (TextView) this.findViewById(R.id.pr_tv_card);
		CheckBox chkProtoco = (CheckBox) this
				.findViewById(R.id.pr_chk_protoco);

		tvUsername.setText(protoco.getUserName());
		trueNameInput.setText(protoco.getTrueName());
		codeIdInput.setText(protoco.getCodeId());
		telInput.setText(protoco.getTel());
		tvClassName.setText(protoco.getMyClassName());
		tvCard.setText(protoco.getBank());
		// Category 0 shows the all_type label, and any other value shows part_type.
		if (category ==0) {
			tvType.setText(R.string.all_type);
		} else {
			tvType.setText(R.string.part_type);
		}

		this.findViewById(R.id.find_protoco).setOnClickListener(
				new OpenProtocolClickListener(this));
		// The submit listener is given the agreement checkbox so that it can read its checked
		// state when the button is tapped.
		this.findViewById(R.id.btn_submit).setOnClickListener(
				new SubmitClickListener(this, chkProtoco));
	}

	LoadingDialog loadingDialog;
	EditText trueNameInput;
	EditText codeIdInput;
	EditText telInput;

	/**
	 * Field initializers run before onCreate, so the callback already exists when request 1 is
	 * sent.
	 */
	NetworkCallback callback = new SignProtocolCallback(this);
}
