/*
 * Callback for a marks choice that switches the current marks, then notifies a listener and
 * broadcast receivers.
 */
package com.example.examda.manager;

import android.content.Context;
import android.view.View;

import com.example.examda.entitys.GetMarks;
import com.example.examda.view.popup.MarksCallback;

class MarksSelectHandler implements MarksCallback {
	private final Context context;
	private final View.OnClickListener listener;
	final AppManager manager;

	MarksSelectHandler(AppManager manager, Context context, View.OnClickListener listener) {
		this.manager = manager;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onMarksLoaded(GetMarks marks) {
		// Nothing happens when the chosen class id equals the current one. Otherwise the tag is
		// added only if missing, made the default in the background and saved as current; then the
		// listener gets a null view and broadcast 3 is sent.
		if (!marks.getClassId().equals(manager.getCurrentMarks(context).getClassId())) {
			if (!manager.hasClassId(manager.currentActivity, marks.getClassId())) {
				new MarkSaveThread(this, marks).start();
			}
			new MarkLoadThread(this, context, marks).start();
			manager.setCurrentMarks(context, marks);
			if (listener != null) {
				listener.onClick((View) null);
			}
			manager.sendMessageBroadcast(context, 3);
		}
	}
}
