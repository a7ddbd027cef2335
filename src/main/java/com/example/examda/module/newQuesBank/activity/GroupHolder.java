/*
 * Caches the views of one group row of ErrorQuesExpandableAdapter. The fields start null and have
 * no logic of their own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravoza.library.view.animation.AnimationButton;

class GroupHolder {

	GroupHolder(ErrorQuesExpandableAdapter owner) {
		this.owner = owner;
	}

	AnimationButton actionButton;
	View bottomView;
	TextView countText;
	ImageView iconView;
	TextView titleText;
	View topView;
	final ErrorQuesExpandableAdapter owner;
}
