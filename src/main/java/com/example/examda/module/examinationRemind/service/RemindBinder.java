/*
 * Binder that only holds a reference to the RemindService that created it.
 */
package com.example.examda.module.examinationRemind.service;

import android.os.Binder;

public class RemindBinder extends Binder {
	final RemindService service;

	public RemindBinder(RemindService service) {
		this.service = service;
	}
}
