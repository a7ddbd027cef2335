/*
 * A lazy singleton that chooses its method by API level on every call. The ICU transliterator is
 * created on first use and then reused, both under the instance lock.
 */
package com.bravoza.library.methods.util;

import android.annotation.TargetApi;
import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Spells Chinese text in lowercase pinyin without tones or spaces, for filtering lists by typed
 * letters, with the platform's ICU transliterator (Android 10 and later; before that the text is
 * only lowercased).
 */
public class PinyinConverter {

	private static PinyinConverter instance;

	/**
	 * Held as Object and cast only inside transliterate, which is reached only on Q and later.
	 */
	private Object transliterator;

	private PinyinConverter() {
	}

	public static synchronized PinyinConverter getInstance() {
		if (instance == null) {
			instance = new PinyinConverter();
		}
		return instance;
	}

	/** E.g. "北京" gives "beijing"; other letters are kept, lowercased. */
	public String toPinyin(String text) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			// Before Q, Chinese characters pass through unchanged and only letters are lowercased;
			// a null text throws here.
			return text.toLowerCase();
		}
		return transliterate(text);
	}

	@TargetApi(Build.VERSION_CODES.Q)
	private synchronized String transliterate(String text) {
		if (transliterator == null) {
			// A compound ICU rule: Han-Latin spells the characters with tone marks, Latin-ASCII
			// strips the marks, and Lower lowercases the result.
			transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		}
		// Han-Latin separates syllables with spaces; removing every space also drops the spaces
		// that were in the source text.
		return ((Transliterator) transliterator).transliterate(text).replace(" ", "");
	}
}
