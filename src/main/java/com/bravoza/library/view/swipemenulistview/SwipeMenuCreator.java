package com.bravoza.library.view.swipemenulistview;

/**
 * Fills the menu of the rows of a {@link SwipeMenuListView}.
 */
public interface SwipeMenuCreator {

	/**
	 * Called once for each new row, with an empty menu to add items to.
	 */
	void create(SwipeMenu menu);
}
