/*
 * Opens the exam paper detail screen for the clicked message, with the message's typeId as paperId
 * plus fixed completeTF and examFlag values.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.entitys.Message2;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;

class PaperDetailClickListener implements OnClickListener {
    final QuesHomeAdapter outer;
	private final Message2 entity;

	PaperDetailClickListener(QuesHomeAdapter adapter, Message2 entity) {outer = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {

		final Intent intent = new Intent(outer.home.hostActivity,
				NQ08_ExamPaperDetailActivity.class);
		final Bundle bundle = new Bundle();
		// These two values are the same for every click; only paperId changes with the entity.
		bundle.putInt("completeTF", -1);
		bundle.putInt("examFlag", 15);
		bundle.putString("paperId", entity.getTypeId());
		intent.putExtras(bundle);
		outer.home.startActivity(intent);
	}

}
