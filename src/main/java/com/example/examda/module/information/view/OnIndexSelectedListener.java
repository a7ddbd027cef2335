/*
 * Callback that reports the index of a selected item.
 */
package com.example.examda.module.information.view;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}
