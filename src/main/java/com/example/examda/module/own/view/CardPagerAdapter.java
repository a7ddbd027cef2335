package com.example.examda.module.own.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages over a few views that are reused in turn: page n shows view n % length. The page count is
 * unbounded so the pager can start far from both ends.
 */
public class CardPagerAdapter<V extends View> extends PagerAdapter {

	private final V[] cards;

	public CardPagerAdapter(V[] cards) {
		this.cards = cards;
	}

	public V[] getCards() {
		return cards;
	}

	@Override public int getCount() {
		// For example, with 3 cards page 7 shows card 1. An empty array fails here with division
		// by zero.
		return Integer.MAX_VALUE;
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override public Object instantiateItem(ViewGroup container, int position) {
		// With fewer cards than live pages, one card is asked for two pages at once, and the later
		// page takes it from the earlier.
		V card = cards[position % cards.length];
		// A reused card may still sit on the page it showed before.
		if (card.getParent() != null) {
			((ViewGroup) card.getParent()).removeView(card);
		}
		container.addView(card);
		return card;
	}

	@Override public void destroyItem(ViewGroup container, int position, Object object) {
		// The cards are kept for reuse; instantiateItem moves them.
	}

}
