/*
 * Frame layout for the reading screen that turns touches into ReadGestureListener calls and pins
 * RelativeLayout children to its bottom edge. A single-finger tap is classified by where the
 * finger went down: the middle half of the width reports onTap, and the outer quarters report
 * onSwipe. Two-finger gestures are intercepted and handled in onTouchEvent as horizontal or
 * vertical scrolls. The zones depend on the sizes stored by onMeasure.
 */
package com.example.examda.module.eBook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bravoza.library.methods.util.InputValidator;

/**
 * 类名称：CustomFrameLayout 定义一个FrameLayout，其手势操作将被监听
 */
@SuppressLint("ClickableViewAccessibility")
public class CustomFrameLayout extends FrameLayout {

	/**
	 * Sizes from the last measure pass; before one runs they are 0 and no tap zone can match.
	 */
	private int viewHeight, viewWidth;  // 控件高度和宽度
	private int downX, downY; // 手指按下后的坐标
	public static int DIRECTION_RIGHT = 1;
	public static int DIRECTION_LEFT = 2;
	public static int DIRECTION_VERTICAL = 3;
	public static int DIRECTION_HORIZONTAL = 4;
	/**
	 * Cleared once the finger moves more than 10 dp from the down point, so a drag does not count
	 * as a tap on release.
	 */
	private boolean pendingTap = true; // 是否是单击事件
	/**
	 * 0 means no previous point; onTouchEvent reseeds from the current event whenever it sees 0.
	 */
	private int lastX = 0, lastY = 0; // Touch事件上次的坐标值
	private ReadGestureListener listener;

	public CustomFrameLayout(Context context) {
		super(context);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 动作感应监听器
	 * 
	 * @param listener 手势监听器
	 */
	public void setListener(ReadGestureListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
	}

	/**
	 * 将RelativeLayout子控件摆放在底部
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof RelativeLayout) {
				// Gives each RelativeLayout child the full width, with its bottom at b and its
				// measured height above it; other children keep FrameLayout's placement.
				child.layout(l, b - child.getMeasuredHeight(), r, b);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// Example: a width of 1080 gives left 270 and right 810, so the middle zone is x in (270,
		// 810) and each side zone is the outer quarter.
		int left = viewWidth / 2 - viewWidth / 4;
		int right = viewWidth / 2 + viewWidth / 4;
		int top = 0;
		int bottom = viewHeight;
		int value = new InputValidator().dipToPx(getContext(), 10);
		if (ev.getPointerCount() == 1) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				pendingTap = true;
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				// A down point exactly on 270 or 810, or at y 0, matches no zone and reports
				// nothing.
				if (pendingTap) {
					pendingTap = false;
					if (downX < right && downX > left && downY < bottom // 判断是否单击中间区域
							&& downY > top) {
						if (listener != null) {
							// The middle tap is not intercepted, so children still get the event;
							// the side zones return true and take the gesture from them.
							listener.onTap();
						}
					} else if (downX < left && downY < bottom // 判断是否点击左侧区域
							&& downY > top) {
 						if (listener != null) {
							listener.onSwipe(DIRECTION_LEFT);
						}
						return true;
					} else if (downX > right && downY < bottom // 判断是否点击右侧区域
							&& downY > top) {
 						if (listener != null) {
							listener.onSwipe(DIRECTION_RIGHT);
						}
						return true;
					}
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				int eventX = (int) ev.getX();
				int eventY = (int) ev.getY();
				int moveX = Math.abs(downX - eventX);
				int moveY = Math.abs(downY - eventY);
				// Checked on every move, so a finger that wanders past 10 dp and comes back within
				// it counts as a tap again.
				if (moveX > value || moveY > value) {
					pendingTap = false;
				} else {
					pendingTap = true;
				}
				break;
			}
			}
		} else if (ev.getPointerCount() == 2) { // 如果是双指操作，由本控件拦截处理
			// Intercepting sends the rest of the two-finger gesture to onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getPointerCount()==2){ 
			final int minValue = ViewConfiguration.get(getContext()) 
	                .getScaledTouchSlop(); 
	        switch (event.getActionMasked()) { 
	        case MotionEvent.ACTION_POINTER_UP: 
	        case MotionEvent.ACTION_CANCEL: 
	            lastX = 0; 
	            lastY = 0; 
	            break; 
	        case MotionEvent.ACTION_DOWN: 
	            lastX = (int) event.getX(); 
	            lastY = (int) event.getY(); 
	            break; 
	        case MotionEvent.ACTION_MOVE: 
	            if(lastX == 0){
	            	lastX=(int) event.getX();
	            }
	            if(lastY == 0){
	            	lastY=(int) event.getY();
	            }
	            int currentX = (int) event.getX(); 
	            int currentY = (int) event.getY(); 
	            int distanceX = currentX - lastX; 
	            int distanceY = Math.abs(currentY - lastY); 
	            // Only rightward X movement counts as horizontal. With slop 16, last (100,200) and
	            // current (130,205), distanceX is 30 and distanceY is 5, giving
	            // onScroll(HORIZONTAL, 30). A leftward move gives a negative distanceX and can
	            // match only the vertical branch.
	            if(distanceX > minValue && distanceY < minValue){
	            	if (listener != null) {
	            		listener.onScroll(DIRECTION_HORIZONTAL,distanceX); 
	            	}
	            }else if(distanceX < minValue && distanceY > minValue && listener != null){ 
	            	// The distance passed is signed and positive when the fingers move down.
	            	listener.onScroll(DIRECTION_VERTICAL, currentY - lastY); 
	               
	            }
	            lastX = currentX; 
	            lastY = currentY; 
	            break; 
	        } 
	        return true; 
		}
		return super.onTouchEvent(event); 
	}
}
