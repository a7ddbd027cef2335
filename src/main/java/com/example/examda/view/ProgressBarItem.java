/*
 * A LinearLayout that inflates one ImageView, adds it as its only child and starts its frame
 * animation; all three constructors end in initView, so XML and code creation behave alike.
 */
package com.example.examda.view;

import com.example.examda.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class ProgressBarItem extends LinearLayout {

	public ProgressBarItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ProgressBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ProgressBarItem(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout's own root parameters are dropped and addView applies
		// LinearLayout defaults.
		ImageView mLoadingImageView = (ImageView) inflater.inflate(R.layout.progress_bar_item_m_loading_image, null);
		addView(mLoadingImageView);
        // 通过ImageView对象拿到显示的AnimationDrawable 
        AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingImageView.getDrawable(); 

       // The cast above requires the image source to be an AnimationDrawable; nothing in this
       // class stops the animation.
       animationDrawable.start();
	}

}
