/*
 * Hands the fragment's current papers list to its adapter, which then redraws; it runs on the UI
 * thread.
 */
package com.example.examda.module.newQuesBank.activity;

class ShowPaperListRunnable implements Runnable {
	final PaperListFragment fragment;

	ShowPaperListRunnable(PaperListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.adapter.setPapers(fragment.papers);
	}
}
