package com.example.examda.module.newQuesBank.activity;

/**
 * Posted by showPapers on later loads to pass the fragment's refreshed papers to the existing
 * adapter.
 */
class UpdatePaperListRunnable implements Runnable {
	final PaperListFragment fragment;

	UpdatePaperListRunnable(PaperListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.adapter.setPapers(fragment.papers);
	}
}
