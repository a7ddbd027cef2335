/*
 * Click listener that does nothing; group rows use it so taps on their title area have no effect.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * 空点击监听
 */
class EmptyClickListener implements View.OnClickListener {
	final AppliedCourseAdapter adapter;

	EmptyClickListener(AppliedCourseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}
