package com.example.examda.module.eBook.view;

import android.view.View;

/**
 * 类名称：OverflowListener 测量高度监听回调，用于判断阅读控件高度是否满足于容器高度
 */
public interface OverflowListener {
	/**
	 * 监听子控件的高度
	 * @param height 子控件总高度
	 * @param lastChild 超出容器高度时为最后一个子控件，否则为null
	 */
	public void onHeightMeasured(int height,View lastChild);
}
