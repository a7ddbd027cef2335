package com.bravoza.library.model;

import com.bravoza.library.entity.ListItem;
import com.bravoza.library.view.animation.SlideView;

/**
 * A list row shown in a {@link SlideView} (swipe to reveal its delete button).
 */
public class SlideItem extends ListItem {

	/**
	 * Set by whoever binds the row; null until then.
	 */
	private SlideView slideView;

	public SlideView getSlideView() {
		return slideView;
	}

	public void setSlideView(SlideView slideView) {
		this.slideView = slideView;
	}
}
