/*
 * Dialog button handler that queues the captured paper through the adapter's selectPaper, then
 * issues message 5 with the activity's mockExamTaskCallback. QuestionItemClickListener passes it
 * to the points dialog on its second download path.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.PaperEntity;

class ConfirmDownloadClickListener implements View.OnClickListener {
		
	final QuestionItemClickListener parent;

	private final ViewHolder holder;

	private final String paperName;

	private final int position;

	private final PaperEntity item;

	ConfirmDownloadClickListener(QuestionItemClickListener questionItemClickListener, ViewHolder holder,
			String paperName, int position, PaperEntity item) {
		super();
		this.parent = questionItemClickListener;
		this.holder = holder;
		this.paperName = paperName;
		this.position = position;
		this.item = item;
	}

	/**
	 * selectPaper runs first, so the row is at progress 1 and the paper is already in downloadIds
	 * and pendingPositions before load(5) is issued.
	 */
	@Override
	public void onClick(View v) {
		parent.adapter.selectPaper(this.holder, this.paperName,
				this.position, this.item);
		parent.adapter.activity.httpRequest.load(5,
				parent.adapter.activity.mockExamTaskCallback);
	}

}
