package com.example.examda.module.eBook.reading;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Notes when each e-book was last opened for reading.
 */
public class ReadRecorder {
	private final SharedPreferences prefs;

	public ReadRecorder(Context context) {
		// One entry per book id in this prefs file.
		prefs = context.getSharedPreferences("ebook_read_record", Context.MODE_PRIVATE);
	}

	public void record(String bookId) {
		// Each open overwrites the previous time, so only the latest open is kept, in epoch
		// milliseconds.
		prefs.edit().putLong(bookId, System.currentTimeMillis()).commit();
	}
}
