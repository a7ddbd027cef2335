/*
 * Caches a tab row's name view so recycled rows skip lookups.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class ClassTabHolder {
	TextView nameView;
	
	final ClassTabAdapter adapter;
	ClassTabHolder(ClassTabAdapter adapter) { this.adapter = adapter; }
}
