package com.example.examda.module.own.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Popup for picking a date; the confirm button hands it on as text like "2000年01月02日".
 */
public abstract class InputPopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Month and day may have one or two digits, so "2000年1月2日" is read too. matches() needs the
	 * whole text to fit, so surrounding text makes it no date.
	 */
	private static final Pattern DATE = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日");

	private final DatePicker datePicker;

	public InputPopupWindow(Activity activity, String title, String confirm) {
		super(activity);
		View contentView = activity.getLayoutInflater().inflate(R.layout.popup_input_date, null);
		((TextView) contentView.findViewById(R.id.popup_title)).setText(title);
		datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
		Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
		confirmButton.setText(confirm);
		confirmButton.setOnClickListener(this);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A background lets a touch outside the popup dismiss it.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Presets the picker from the first of the two values that reads as a date like
	 * "2000年01月02日"; when neither does, the picker keeps today.
	 */
	public void setValues(String value, String defaultValue) {
		for (String text : new String[] { value, defaultValue }) {
			// A null value is read as "", which never matches, so the loop goes on to
			// defaultValue.
			Matcher matcher = DATE.matcher(text == null ? "" : text);
			if (matcher.matches()) {
				// DatePicker months run from 0, so "2000年01月02日" becomes updateDate(2000, 0, 2).
				datePicker.updateDate(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1,
						Integer.parseInt(matcher.group(3)));
				return;
			}
		}
	}

	@Override public void onClick(View v) {
		// The popup is closed before onConfirm runs, so onConfirm may open another popup or
		// screen.
		dismiss();
		// The month is shifted back to 1 to 12. Locale.US keeps ASCII digits whatever the device
		// locale, and %02d pads to two places: 2 January 2000 gives "2000年01月02日".
		onConfirm(String.format(Locale.US, "%d年%02d月%02d日", datePicker.getYear(), datePicker.getMonth() + 1,
				datePicker.getDayOfMonth()));
	}

	public abstract void onConfirm(String value);

}
