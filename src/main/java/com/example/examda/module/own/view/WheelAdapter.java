/*
 * Supplies wheel rows from a list of strings, each a full-width WheelTextView 40 dp tall with
 * centred, size-14 text. setItems swaps in a new list reference and notifies observers, so the
 * wheel re-reads counts and views. Item ids equal positions, and getItem builds a fresh,
 * unrecycled row view.
 */
package com.example.examda.module.own.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravoza.library.view.galleryWidget.TosGallery;
import com.bravoza.library.view.galleryWidget.WheelTextView;
import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

class WheelAdapter extends BaseAdapter {
	final DatePickerPopup owner;
	private Activity context;
	private List<String> items;
	private int itemHeight = 40;

	public WheelAdapter(DatePickerPopup owner, Activity context) {
		this.owner = owner;
		this.context = context;
		items = new ArrayList<String>();
		// Converts 40 dp to pixels with the display density, e.g. density 2.0 gives 80 px.
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, context.getResources()
				.getDisplayMetrics());
	}

	public void setItems(List<String> items) {
		// Keeps the caller's list itself, so later changes to that list show up after the next
		// notify.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override public int getCount() {
		return items.size();
	}

	@Override public Object getItem(int position) {
		return getItemView(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")@Override public View getView(int position, View convertView, ViewGroup parent) {
		WheelTextView textView = null;
		View view = convertView;
		// Only new views are styled; a recycled view keeps its earlier styling, including a size
		// changed by selection, and just gets new text.
		if (convertView == null) {
			view = new WheelTextView(context);
			view.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			textView = (WheelTextView) view;
			textView.setTextColor(context.getResources().getColor(R.color.common_text_normal));
			textView.setTextSize(14.0f);
			textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		}
		String text = items.get(position);
		if (textView != null) {
			textView.setText(text);
		} else {
			((WheelTextView) view).setText(text);
		}
		return view;
	}

	public View getItemView(int position) {
		return getView(position, null, null);
	}

}
