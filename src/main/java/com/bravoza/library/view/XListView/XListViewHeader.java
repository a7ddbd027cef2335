/*
 * Builds the pull-to-refresh header in code: a centered strip with a progress bar and a hint text,
 * inside an outer LinearLayout. XListView resizes the strip through setVisiableHeight as the user
 * pulls. It compares that height with getContentHeight to choose between the normal and ready
 * states. setState shows the bar only while refreshing and remembers the state for getState.
 */
package com.bravoza.library.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The pull-to-refresh header of {@link XListView}: its visible height follows the finger, and it
 * tells whether releasing will refresh.
 */
public class XListViewHeader extends LinearLayout {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	private final LinearLayout container;
	private final ProgressBar progressBar;
	private final TextView hintView;
	private int state = STATE_NORMAL;

	public XListViewHeader(Context context) {
		this(context, null);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		container = new LinearLayout(context);
		container.setGravity(Gravity.CENTER);
		container.setOrientation(HORIZONTAL);
		// 10 dp of padding and a 24 dp bar, which is 20 px and 48 px at density 2.
		int pad = (int) (10 * density);
		container.setPadding(pad, pad, pad, pad);
		progressBar = new ProgressBar(context);
		int size = (int) (24 * density);
		LayoutParams barParams = new LayoutParams(size, size);
		barParams.rightMargin = pad;
		container.addView(progressBar, barParams);
		hintView = new TextView(context);
		hintView.setTextSize(14);
		hintView.setTextColor(0xff666666);
		container.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Aligns the strip to the header's bottom edge.
		setGravity(Gravity.BOTTOM);
		// The container starts at height 0: the header is hidden until pulled.
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setState(STATE_NORMAL);
	}

	/** 0 normal (pull to refresh), 1 ready (release to refresh), 2 refreshing. */
	public void setState(int state) {
		this.state = state;
		progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
		if (state == STATE_REFRESHING) {
			hintView.setText("正在刷新...");
		} else if (state == STATE_READY) {
			hintView.setText("松开刷新数据");
		} else {
			hintView.setText("下拉刷新");
		}
	}

	public int getState() {
		return state;
	}

	public void setVisiableHeight(int height) {
		// Clamped at 0 because callers pass the current height plus negative drag deltas and
		// scroll-back offsets.
		if (height < 0) {
			height = 0;
		}
		LayoutParams params = (LayoutParams) container.getLayoutParams();
		params.height = height;
		container.setLayoutParams(params);
	}

	public int getVisiableHeight() {
		// Reads back the height written by setVisiableHeight, which starts at 0 from the
		// constructor, so it is never a wrap-content value.
		return container.getLayoutParams().height;
	}

	/** The height at which releasing refreshes. */
	int getContentHeight() {
		// A fixed 50 dp rather than a measurement of the strip: 100 px at density 2, 150 px at
		// density 3.
		return (int) (50 * getResources().getDisplayMetrics().density);
	}
}
