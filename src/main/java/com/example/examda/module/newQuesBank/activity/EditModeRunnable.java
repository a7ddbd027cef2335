/*
 * Pushes a stored edit-mode flag into a fragment's list adapter; PaperListFragment posts it to the
 * UI thread.
 */
package com.example.examda.module.newQuesBank.activity;

class EditModeRunnable implements Runnable {
	final PaperListFragment fragment;
	private final boolean editMode;

	EditModeRunnable(PaperListFragment fragment, boolean editMode) {
		this.fragment = fragment;
		this.editMode = editMode;
	}

	@Override
	public void run() {
		fragment.adapter.setEditMode(editMode);
	}
}
