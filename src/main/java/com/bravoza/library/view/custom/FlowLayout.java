/*
 * Measures and places children in rows. Each visible child goes to the right of the previous one,
 * plus horizontalSpacing. A child that would pass the right padding edge starts a new row, below
 * the tallest child of the current row plus verticalSpacing. onMeasure and onLayout apply the same
 * wrap rule, so the laid-out rows match the measured size, and both skip GONE children. Margins
 * count as part of each child's width and height.
 */
package com.bravoza.library.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;

/**
 * Lays its children out left to right, wrapping to a new row when a child doesn't fit; the
 * spacing between children and rows comes from the horizontalSpacing and verticalSpacing
 * attributes.
 */
public class FlowLayout extends ViewGroup {

	private int horizontalSpacing;
	private int verticalSpacing;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Spacing is read only here; the one-argument constructor leaves both values at 0.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
		verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit nothing wraps, so all children share one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Children are measured against the full width spec, not the space left in the row.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// x > 0 means a child wider than the row doesn't leave an empty row before it; it
			// takes a row of its own.
			if (x > 0 && x + childWidth > maxWidth) {
				height += rowHeight + verticalSpacing;
				x = 0;
				rowHeight = 0;
			}
			x += childWidth;
			// width is taken before the trailing spacing is added. Example: maxWidth 300, spacing
			// 10 and three 120 px children. x goes to 120, then 250; the third child wraps (260 +
			// 120 > 300), so width is 250 and there are two rows.
			width = Math.max(width, x);
			x += horizontalSpacing;
			rowHeight = Math.max(rowHeight, childHeight);
		}
		// Adds the last row, which the loop never closes; with no visible children, both sizes
		// come to just the padding.
		height += rowHeight;
		// resolveSize lets an EXACTLY spec win and caps the size at an AT_MOST limit.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Positions are relative to this view, so the right limit is its width minus the right
		// padding.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// This is the same test as in onMeasure, shifted by the left padding, so a row breaks
			// at the same child here as it did there.
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + verticalSpacing;
				rowHeight = 0;
			}
			// The margin offsets the child inside its slot, and its measured size is used as is.
			child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
					y + lp.topMargin + child.getMeasuredHeight());
			x += childWidth + horizontalSpacing;
			rowHeight = Math.max(rowHeight, childHeight);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Params of any other type get converted by generateLayoutParams, so the casts in
		// measuring and layout hold.
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Keeps existing margins when the params already carry them.
		return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
	}

	/** A child's size and margins. */
	public static class LayoutParams extends MarginLayoutParams {
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}
	}
}
