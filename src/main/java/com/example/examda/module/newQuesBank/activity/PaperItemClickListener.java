/*
 * Opens the detail screen for a tapped cached paper after asking OfflineCacheSync to cache that
 * paper's detail for the fragment's class.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheSync;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;

class PaperItemClickListener implements View.OnClickListener {
	final PaperListAdapter adapter;

	PaperItemClickListener(PaperListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		// There is no bounds check, so the position captured at bind time must still index the
		// adapter's list.
		PaperEntity paper = adapter.papers.get(position);
		OfflineCacheSync.getInstance(adapter.fragment.getActivity())
				.cachePaperDetail(adapter.fragment.getActivity(),
						adapter.fragment.classId,
						adapter.papers.get(position).getPaperId());
		Intent i = new Intent(adapter.fragment.getActivity(),
				NQ08_ExamPaperDetailActivity.class);
		Bundle b = new Bundle();
		b.putString("paperId", paper.getPaperId());
		// Along with the paper and class ids, the extras carry the mock exam type flag, isloc
		// true, the completion state and the md5.
		b.putInt("examFlag", ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);
		b.putInt("completedTf", adapter.papers.get(position).getCompletedTf());
		b.putBoolean("isloc", true);
		b.putString("classId", adapter.fragment.classId);
		b.putString("md5", paper.getMd5());
		i.putExtras(b);
		adapter.fragment.startActivity(i);
	}
}
