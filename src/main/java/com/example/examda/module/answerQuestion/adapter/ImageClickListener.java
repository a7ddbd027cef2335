/*
 * Opens the picture viewer at the tapped picture's index over every picture path of its row.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

    class ImageClickListener implements View.OnClickListener {
    	final ImageRowBuilder owner;
    	private final Context context;
    	private final int index;

    	ImageClickListener(ImageRowBuilder builder, Context context, int index) {
    		this.owner = builder;
    		this.context = context;
    		this.index = index;
    	}

    	@Override // android.view.View.OnClickListener
    	public void onClick(View view) {
    		// The context must be an Activity for the cast; imageUrls is read at click time, so it
    		// is the list from the builder's latest populateImages call.
    		E04_CoolViewActivity.launchWithList((Activity) this.context, this.context.getString(R.string.pic), this.index, this.owner.imageUrls);
    	}
    }
