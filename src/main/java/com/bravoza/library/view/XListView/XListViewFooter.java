/*
 * Builds the load-more footer in code: a centered strip holding a progress bar and a hint text.
 * XListView raises the strip's bottom margin as the list is pulled up and lowers it as it springs
 * back. setState picks the hint and shows the bar only while loading, and setShown collapses the
 * strip to zero height.
 */
package com.bravoza.library.view.XListView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more footer of {@link XListView}; pulling the list up raises it (its bottom margin).
 */
class XListViewFooter extends LinearLayout {

	static final int STATE_NORMAL = 0;
	static final int STATE_READY = 1;
	static final int STATE_LOADING = 2;

	private final LinearLayout content;
	private final ProgressBar progressBar;
	private final TextView hintView;

	XListViewFooter(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER);
		// 10 dp of padding and a 24 dp bar, which is 20 px and 48 px at density 2.
		int pad = (int) (10 * density);
		content.setPadding(pad, pad, pad, pad);
		progressBar = new ProgressBar(context);
		int size = (int) (24 * density);
		LayoutParams barParams = new LayoutParams(size, size);
		barParams.rightMargin = pad;
		content.addView(progressBar, barParams);
		hintView = new TextView(context);
		hintView.setTextSize(14);
		hintView.setTextColor(0xff666666);
		content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setState(STATE_NORMAL);
	}

	void setState(int state) {
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		if (state == STATE_LOADING) {
			hintView.setText("正在加载...");
		} else if (state == STATE_READY) {
			hintView.setText("松开载入更多");
		} else {
			hintView.setText("查看更多");
		}
	}

	void setBottomMargin(int height) {
		// The cast holds because the strip was added to this LinearLayout with LinearLayout
		// params.
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		// Negative heights become 0, so dragging back down or ending the scroll-back never gives a
		// negative margin.
		params.bottomMargin = Math.max(0, height);
		content.setLayoutParams(params);
	}

	int getBottomMargin() {
		return ((LayoutParams) content.getLayoutParams()).bottomMargin;
	}

	/** Shows or hides the footer's content; a hidden footer takes no height. */
	void setShown(boolean shown) {
		LayoutParams params = (LayoutParams) content.getLayoutParams();
		params.height = shown ? LayoutParams.WRAP_CONTENT : 0;
		content.setLayoutParams(params);
		content.setVisibility(shown ? View.VISIBLE : View.GONE);
	}
}
