/*
 * Collects an activation code for one book, whose name and subtitle come from the "bookName" and
 * "subtitle" extras and appear in both the input and the completion layouts. The confirm listener
 * receives the code field and both layouts. The cancel button and a text watcher on the code field
 * are wired to their own listeners.
 */
package com.example.examda.module.eBook.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * 激活
 */
public class EB05_EBookActivationActivity extends BaseActivity{
	LoadingDialog dialog;
	boolean activated = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebook_activation);
		showTitleRes(R.string.btn_ebook_activation, R.color.purple_arrow_left, R.color.nav_bt_bg);
		showIconBar(R.drawable.nav_ad_bg);
		final View incompleteLayout = findViewById(R.id.notcopmlete);
		final View completeLayout = findViewById(R.id.complete);
		findViewById(R.id.btn_confirm).setOnClickListener(
				new ActivationSubmitListener(this, (EditText)findViewById(R.id.code)
						, completeLayout, incompleteLayout));
		findViewById(R.id.btn_cancel).setOnClickListener(new ActivationCloseListener(this));
		TextView namebook2 = (TextView) findViewById(R.id.namebook2);
		TextView namebook = (TextView) findViewById(R.id.namebook);
		TextView book_product = (TextView) findViewById(R.id.book_product);
		TextView active_complete = (TextView) findViewById(R.id.active_complete);
		TextView book_courseCategory_name = (TextView) findViewById(R.id.book_courseCategory_name);
		namebook.setText(getIntent().getStringExtra("bookName"));
		active_complete.setText(getIntent().getStringExtra("bookName"));
		book_product.setText(getIntent().getStringExtra("subtitle"));
		book_courseCategory_name.setText(getIntent().getStringExtra("subtitle"));
		SpannableString activeNumberHint = new SpannableString(getString(R.string.activate_number_must));
    	// Only characters from index 7 to the end of the hint get the store button colour; setSpan
    	// throws if the resource string is shorter than 7 characters.
    	activeNumberHint.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.store_bt_text)), 7, activeNumberHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	namebook2.setText(activeNumberHint);
		// The form is shown and the completion panel hidden at start.
		incompleteLayout.setVisibility(View.VISIBLE);
		completeLayout.setVisibility(View.GONE);
		addInputWatcher((EditText)findViewById(R.id.code));
	}
	private void addInputWatcher(EditText input){
		// The watcher gets this activity and the same field it watches.
		input.addTextChangedListener(new ActivationCodeWatcher(this, input));
	}
}
