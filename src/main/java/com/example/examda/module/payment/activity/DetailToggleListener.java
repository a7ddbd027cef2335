/*
 * Expands or collapses the order's item list on click and switches the arrow image to match. When
 * expanding, the extra detailView is shown only if orderDetail carries a usable top note.
 * Collapsing always hides both views.
 */
package com.example.examda.module.payment.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.example.examda.R;

class DetailToggleListener implements OnClickListener{private final ImageView toggleImage;
private final View detailView;
	
	DetailToggleListener(P02_OrderPaymentActivity activity,View detailView,ImageView toggleImage) {
		super();
		this.activity = activity;
		this.detailView = detailView;
		this.toggleImage = toggleImage;
	}
	final P02_OrderPaymentActivity activity;


		@Override
		public void onClick(View v) {
			// The item list's visibility is the only state kept: GONE means collapsed, and VISIBLE
			// or INVISIBLE both count as expanded and lead to a collapse.
			if (activity.itemList.getVisibility() == View.GONE) {
				activity.itemList.setVisibility(View.VISIBLE);
				// The note is shown only when it has non-blank text that is not the literal string
				// "null"; getActivityTopHtml() itself must not return null here.
				if (activity.orderDetail != null && !activity.orderDetail.getActivityTopHtml().trim().equals("") && !activity.orderDetail.getActivityTopHtml().equals("null")) {
					detailView.setVisibility(View.VISIBLE);
				} else {
					detailView.setVisibility(View.GONE);
				}
				toggleImage.setImageResource(R.drawable.product_up);
			} else {
				activity.itemList.setVisibility(View.GONE);
				detailView.setVisibility(View.GONE);
				toggleImage.setImageResource(R.drawable.product_down);
			}
		}}
