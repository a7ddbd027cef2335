/*
 * Supplies the rows of a wheel from a list of labels: setItems swaps the list and asks the wheel
 * to redraw, and getView reuses a recycled WheelTextView or builds one styled once with a fixed
 * height, then sets only its text.
 */
package com.example.examda.module.examinationRemind.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravoza.library.view.galleryWidget.TosGallery;
import com.bravoza.library.view.galleryWidget.WheelTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels of a wheel, one WheelTextView of fixed height per label.
 */
public class WheelOptionsAdapter extends BaseAdapter {
	private final Activity context;
	private List<String> items = new ArrayList<String>();
	private final int itemHeight;

	public WheelOptionsAdapter(Activity context) {
		this.context = context;
		// 40dp converted to pixels for the current screen density, e.g. 80px at density 2.0; every
		// row gets this height.
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				context.getResources().getDisplayMetrics());
	}

	/** Shows the given list; the list is kept by reference. */
	public void setItems(List<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Style is set only on new views; a recycled view keeps its style and just gets the new
		// text.
		WheelTextView textView = (WheelTextView) convertView;
		if (textView == null) {
			textView = new WheelTextView(context);
			textView.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			textView.setTextColor(0xFF333333);
			textView.setTextSize(20F);
			textView.setGravity(Gravity.CENTER);
		}
		textView.setText(items.get(position));
		return textView;
	}
}
