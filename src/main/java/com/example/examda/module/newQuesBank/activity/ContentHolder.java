/*
 * Caches the views of one history row's content layout so DoQuesRecordAdapter.getView can rebind a
 * recycled row without looking them up again. The constructor finds each view by id in the given
 * layout, and a field is null if its id is absent there.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

class ContentHolder {
	final DoQuesRecordAdapter adapter;
	ImageView iconView;
	AnimationButton actionButton;
	AnimationButton statusButton;
	TextView typeView, titleView, infoView;
	ContentHolder(DoQuesRecordAdapter adapter, View view) {
		this.adapter = adapter;
		iconView = (ImageView) view.findViewById(R.id.icon);
		titleView = (TextView) view.findViewById(R.id.title);
		statusButton = (AnimationButton) view.findViewById(R.id.status_button);
		actionButton = (AnimationButton) view.findViewById(R.id.action_button);
		typeView = (TextView) view.findViewById(R.id.type);
		infoView = (TextView) view.findViewById(R.id.info);
	}
}
