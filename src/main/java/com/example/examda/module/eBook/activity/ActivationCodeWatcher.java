/*
 * Reformats the activation code field while the user types, grouping the characters in fours
 * separated by dashes. beforeTextChanged records the old length and dash count and empties the
 * buffer. onTextChanged copies the new text into the buffer and decides whether to format.
 * afterTextChanged removes spaces and dashes, adds the dashes back in, writes the text to the
 * field and moves the cursor. For example, "ABCDEFGHIJKLMNOP" becomes "ABCD-EFGH-IJKL-MNOP", and
 * typing a fourth character into "ABC" gives "ABCD-".
 */
package com.example.examda.module.eBook.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class ActivationCodeWatcher implements TextWatcher {

	final EB05_EBookActivationActivity activity;

	int lastLength = 0, currentLength = 0;
	boolean shouldFormat = false;
	int cursorPos = 0;

	private StringBuffer buffer = new StringBuffer();
	private char[] chars;
	int dashCount = 0;

	private final EditText input;

	ActivationCodeWatcher (EB05_EBookActivationActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void afterTextChanged(Editable s) {

		if (shouldFormat) {
			cursorPos = input.getSelectionEnd();
			/*先将多于字符去除*/
			int two = 0;
			while (two < buffer.length()) {
				if (buffer.charAt(two) == ' ') {
					buffer.deleteCharAt(two);
				} else {
					two++;
				}
			}
			two = 0;
			while (two < buffer.length()) {
				if (buffer.charAt(two) == '-') {
					buffer.deleteCharAt(two);
				} else {
					two++;
				}
			}
			/*再将需要的分隔符添加进去*/
			int cursorNum = 0;
			for (int c = 0; c < buffer.length(); c++) {
				// c walks the buffer as it grows, so indexes 3, 8 and 13 are the last character of
				// each group of four once the earlier dashes have been inserted.
				if (c == 3 || c == 8 || c == 13) {
					buffer.insert(c + 1, '-');
					cursorNum++;
				}
			}
			if (cursorNum > dashCount) {
				// Example: the old text "ABC" has 0 dashes; typing "D" puts the cursor at 4, one
				// dash is added, so the cursor moves to 5, after the new dash.
				cursorPos = cursorPos + (cursorNum - dashCount);
			}
			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String str = buffer.toString();
			if (cursorPos > str.length()) {
				cursorPos = str.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}
			input.setText(str);
			Selection.setSelection(input.getText(), cursorPos);
			shouldFormat = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		lastLength = s.length();
		//记录删除前字符串的长度
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		dashCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '-') {
				dashCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		//记录当前输入的字符串的长度
		buffer.append(s.toString());
		//添加新输入的字符串
		if (currentLength != lastLength && currentLength > 3 && !shouldFormat) {
			shouldFormat = true;
		} else {
			// This branch also runs during afterTextChanged's own setText, while shouldFormat is
			// still true. Clearing the flag here makes the nested afterTextChanged skip
			// formatting, so the rewrite does not repeat.
			shouldFormat = false;
		}
	}
}
