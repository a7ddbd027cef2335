/*
 * Holds parallel arrays of drawable and string resource ids, four entries each, where index i of
 * iconIds pairs with index i of labelIds and labelAltIds. emptyIds is a shared zero-length array.
 */
package com.example.examda.manager;

import com.example.examda.R;

public final class ResourceIds {
	public static final int[] emptyIds = new int[0];
	public static final int[] iconIds = {R.drawable.ydy01, R.drawable.ydy02, R.drawable.ydy03, R.drawable.ydy04};
	public static final int[] labelAltIds = {R.string.resource_ids_text_2, R.string.resource_ids_text_4, R.string.resource_ids_text_6, R.string.resource_ids_text_8};
	public static final int[] labelIds = {R.string.resource_ids_text, R.string.resource_ids_text_3, R.string.resource_ids_text_5, R.string.resource_ids_text_7};
}
