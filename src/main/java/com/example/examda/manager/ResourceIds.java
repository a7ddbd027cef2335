package com.example.examda.manager;

public final class ResourceIds {
	/**
	 * Shared zero-length array. The other three arrays have four entries each.
	 */
	public static final int[] emptyIds = new int[0];
	public static final int[] iconIds = {2130839215, 2130839216, 2130839217, 2130839218};
	public static final int[] labelAltIds = {2131232501, 2131232503, 2131232505, 2131232507};
	public static final int[] labelIds = {2131232500, 2131232502, 2131232504, 2131232506};
}
