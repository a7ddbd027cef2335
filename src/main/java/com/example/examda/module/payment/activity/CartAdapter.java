/*
 * Supplies the cart rows: an optional coupon header, the main items, an optional remark header,
 * then the other items, all read live from the activity's cart and flags. Each row is a horizontal
 * scroll view holding a full-width item panel and a narrower action panel. getView binds a header
 * or a CartItem into the row and attaches listeners for checking, selecting and changing quantity.
 * The selection helpers scan both lists for the activity's checkout and select-all listeners.
 */
package com.example.examda.module.payment.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.payment.order.CartItem;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.screen.ScreenUtils;

class CartAdapter extends BaseAdapter {
	final P01_ShoppingListActivity activity;

	CartAdapter(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	/**
	 * For example, coupon and remark both on, with 3 items and 2 other items, gives 2 + 5 = 7
	 * rows.
	 */
	@Override
	public int getCount() {
		int itemCount = 0;
		if (activity.hasRemark) {
			++itemCount;
		}
		if (activity.hasCoupon) {
			++itemCount;
		}

		return itemCount
				+ (activity.cart.getItems().size() + activity.cart.getOtherItems().size());
	}

	/**
	 * Positions run coupon, items, remark, other items. In the 7-row example, positions 1-3 are
	 * items 0-2, 4 is the remark, and 5-6 are other items 0-1 (5 - 3 - 1 - 1 = 0); getView repeats
	 * this same mapping.
	 */
	@Override
	public Object getItem(int position) {
		// header rows are represented by an empty string
		int offset = 0;
		if (activity.hasCoupon) {
			++offset;
		}
		if (position == 0 && activity.hasCoupon) {
			return "";
		} else if (position < activity.cart.getItems().size() + offset) {
			return activity.cart.getItems().get(position - offset);
		} else if (activity.cart.getItems().size() + offset == position
				&& activity.hasRemark) {
			return "";
		} else {
			return activity.cart.getOtherItems().get(position
					- activity.cart.getItems().size()
					- (activity.hasRemark ? 1 : 0)
					- (activity.hasCoupon ? 1 : 0));
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Redraws after setting both lists so the edit-mode radios show the new state.
	 */
	public void selectAll(boolean checked) {
		for (CartItem item: activity.cart.getItems()) {
			item.setChecked(checked);
		}
		for (CartItem item: activity.cart.getOtherItems()) {
			item.setChecked(checked);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * True only when every item in both lists is checked, stopping at the first unchecked one; an
	 * empty cart returns true.
	 */
	public boolean isAllSelected() {
		boolean allUnSelected = true;
		for (CartItem item: activity.cart.getItems()) {
			if (!item.isChecked()) {
				allUnSelected = false;
				break;
			}
		}
		if (allUnSelected) {
			for (CartItem item: activity.cart.getOtherItems()) {
				if (!item.isChecked()) {
					allUnSelected = false;
					break;
				}
			}
		}
		
		return allUnSelected;
	}
	
	/**
	 * Stops at the first checked item; an empty cart returns false.
	 */
	public boolean isAnySelected() {
		for (CartItem item: activity.cart.getItems()) {
			if (item.isChecked()) {
				return true;
			}
		}
		for (CartItem item: activity.cart.getOtherItems()) {
			if (item.isChecked()) {
				return true;
			}
		}
		return false;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeHolder holder;
		// Child 0 of actionContainer is the item panel and child 1 the action panel; the
		// getChildAt calls below rely on this add order.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.hostActivity).inflate(
					R.layout.audition_list_adapter_item, parent, false);
			View extra = LayoutInflater.from(activity.hostActivity).inflate(
					R.layout.cart_adapter_extra, parent, false);
			View leftRadio = LayoutInflater.from(activity.hostActivity)
					.inflate(R.layout.audition_list_adapter_right_item, parent, false);

			holder = new SwipeHolder(this);
			convertView.findViewById(R.id.ccltab).setVisibility(View.GONE);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.listitemscroll);
			holder.actionContainer = (LinearLayout) convertView
					.findViewById(R.id.listitemcontain);
			holder.actionContainer.addView(extra);
			holder.actionContainer.addView(leftRadio);
			holder.itemHolder = new ItemViewHolder(this, extra);

			convertView.setTag(holder);
		} else {
			holder = (SwipeHolder) convertView.getTag();
			// Scrolling a recycled row back to the start keeps a swipe left open on another row
			// from showing here.
			holder.scrollView.scrollTo(0, 0);
		}

		ItemViewHolder vh = holder.itemHolder;
		CartItem item = null;
		// Bind data to the item view holder
		int offset = 0;
		if (activity.hasCoupon) {
			++offset;
		}
		if (position == 0 && activity.hasCoupon) {
			vh.rowContainer.setVisibility(View.VISIBLE);
			vh.rowExtra.setVisibility(View.GONE);
			vh.nameText.setText(activity.couponText);
			vh.thumbImage.setImageResource(R.drawable.ico_coupon);
		} else if (position < activity.cart.getItems().size() + offset) {
			vh.rowContainer.setVisibility(View.GONE);
			vh.rowExtra.setVisibility(View.VISIBLE);
			item = activity.cart.getItems().get(position - offset);
		} else if (activity.cart.getItems().size() + offset == position
				&& activity.hasRemark) {
			vh.nameText.setText(activity.remark);
			vh.rowContainer.setVisibility(View.VISIBLE);
			vh.rowExtra.setVisibility(View.GONE);
			vh.thumbImage.setImageResource(R.drawable.icon_buy_book);
		} else {
			vh.rowContainer.setVisibility(View.GONE);
			vh.rowExtra.setVisibility(View.VISIBLE);
			item = activity.cart.getOtherItems().get(
					position
							- activity.cart.getItems().size()
							- (activity.hasRemark ? 1 : 0)
							- (activity.hasCoupon ? 1 : 0));
		}

		if (item != null) {
			// Edit mode hides the action panel and lets a row tap flip the check. Otherwise the
			// row click is cleared so a toggle from an earlier bind does not linger, and the panel
			// selects the item.
			if (activity.editMode) {
				holder.actionContainer.getChildAt(1).setVisibility(View.GONE);
				vh.leftDivider.setVisibility(View.GONE);
				vh.selectRadio.setVisibility(View.VISIBLE);
				vh.selectRadio.setChecked(item.isChecked());
				vh.rowExtra.setOnClickListener(new ToggleItemListener(this, item));
			} else {
				vh.rowExtra.setOnClickListener(null);
				holder.actionContainer.getChildAt(1).setVisibility(View.VISIBLE);
				vh.selectRadio.setVisibility(View.GONE);
				holder.actionContainer.getChildAt(1).setOnClickListener(new SelectItemListener(this, item));
				// Quantity controls show only when count is not 1 and status is not 1.
				if (item.getCount() != 1 && item.getStatus() != 1) {
					vh.leftDivider.setVisibility(View.VISIBLE);
					vh.quantityText.setText(item.getSort() + "");
					vh.rightDivider
							.setOnClickListener(new QuantityDecrementListener(this, item, vh));
					vh.bottomView
							.setOnClickListener(new QuantityIncrementListener(this, item, vh));
				} else {
					vh.leftDivider.setVisibility(View.GONE);
				}
			}
			vh.tagText.setText(item.getSubtitle());
			ImageLoader.load(item.getRemark(), vh.arrowImage,
					Integer.valueOf(R.drawable.imformation_moren_advertisement));

			// A count of 1 shows the getDate and getDesc lines; other counts blank them and show a
			// status text for status 0 or 1.
			if (item.getCount() == 1) {
				vh.rowDivider.setVisibility(View.VISIBLE);
				vh.subtitleText.setVisibility(View.GONE);
				vh.oldPriceText.setText(activity
						.getString(R.string.common_text) + item.getDate());
				vh.discountText.setText(activity.getString(R.string.cart_adapter_text)
						+ item.getDesc());
			} else {
				vh.rowDivider.setVisibility(View.INVISIBLE);
				vh.oldPriceText.setText("");
				vh.discountText.setText("");
				vh.subtitleText.setVisibility(View.VISIBLE);
				if (item.getStatus() == 0) {
					vh.subtitleText
							.setText(activity.getString(R.string.cart_adapter_text_3));
				} else if (item.getStatus() == 1) {
					vh.subtitleText
							.setText(activity.getString(R.string.cart_adapter_text_4));
				}
			}
			vh.unitText.setText("");
			// A non-empty pic strikes through the getCover price and shows the total and detail
			// lines. Otherwise the strike flag is reset to 0, since a recycled row may still carry
			// it.
			if (item.getPic() != null && !item.getPic().equals("")) {
				vh.stockText.setText(activity.getString(R.string.common_text_3)
						+ item.getCover());
				vh.stockText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				vh.stockText.getPaint().setAntiAlias(true);
				vh.totalText.setVisibility(View.VISIBLE);
				vh.totalText.setText(activity.getString(R.string.cart_adapter_text_2)
						+ activity.getString(R.string.common_text_2) + item.getUrl());
				vh.detailText.setVisibility(View.VISIBLE);
				vh.detailText.setText(item.getPic());
			} else {
				vh.stockText.getPaint().setFlags(0);
				vh.stockText.getPaint().setAntiAlias(true);
				vh.stockText.setText(activity.getString(R.string.common_text_3)
						+ item.getUrl());
				vh.totalText.setVisibility(View.GONE);
				vh.detailText.setVisibility(View.GONE);
			}
		} else {
			// Header rows never show the action panel.
			holder.actionContainer.getChildAt(1).setVisibility(View.GONE);
		}

		// get screen width
		final ScreenUtils helper = new ScreenUtils();
		// Widths are reapplied on each bind: the item panel fills the screen and the action panel
		// gets 2/7 of it by integer division, e.g. 1080 px gives 308 px.
		int screenwidth = helper.getScreenWidth(activity.hostActivity);
		holder.actionContainer.getChildAt(0).getLayoutParams().width = screenwidth;
		holder.actionContainer.getChildAt(1).getLayoutParams().width = screenwidth * 2 / 7;

		// setOnTouchListener replaces the listener left from the row's previous use.
		holder.scrollView.setOnTouchListener(new SwipeTouchListener(this));

		return convertView;
	}
}
