/*
 * Tag object for a recycled history row, holding its scroller, the container with the content view
 * (child 0) and the delete view (child 1), and their ContentHolder.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ItemHolder2{
	
	View contentView;
	HorizontalScrollView scrollView;
	LinearLayout actionContainer;
	
	ContentHolder contentHolder;
	final DoQuesRecordAdapter adapter;
   public ItemHolder2(DoQuesRecordAdapter adapter){
	   this.adapter = adapter;
   }
}
