package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Gives question HTML the table layout Html.fromHtml drops: each row ends a line and cells are
 * parted by a tab. In night mode the text of a table is drawn light, as the page behind it is
 * dark.
 */
public class HtmlTagHandler implements Html.TagHandler {

	private final boolean nightMode;
	/**
	 * Offset in output where the last opened table's text begins; -1 when none is open.
	 */
	private int tableStart = -1;

	public HtmlTagHandler(Context context) {
		this(context, false);
	}

	public HtmlTagHandler(Context context, boolean nightMode) {
		this.nightMode = nightMode;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.equalsIgnoreCase("table")) {
			if (opening) {
				tableStart = output.length();
			} else if (nightMode && tableStart >= 0 && tableStart < output.length()) {
				// Exclusive at both ends, so text appended after the table is not coloured.
				output.setSpan(new ForegroundColorSpan(Color.LTGRAY), tableStart, output.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tableStart = -1;
			}
		} else if (tag.equalsIgnoreCase("tr")) {
			if (!opening) {
				// Each row ends a line, so its last cell leaves a tab before the line break.
				output.append('\n');
			}
		} else if (tag.equalsIgnoreCase("td") || tag.equalsIgnoreCase("th")) {
			if (!opening) {
				output.append('\t');
			}
		}
	}
}
