/*
 * Callbacks raised by CustomFrameLayout for middle taps, side presses and two-finger scrolls.
 */
package com.example.examda.module.eBook.view;

/**
 * 类名称：ReadGestureListener 手势动作监听器，监听点击事件、滑动事件、滚动事件
 */
public interface ReadGestureListener {
	public void onTap();
	public void onSwipe(int direction);
	
	public void onScroll(int direction, int distance);
}
