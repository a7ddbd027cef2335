/*
 * Binds each item of the activity's orderDetail to a list row and turns taps in the row into
 * order-edit requests. Each row is a horizontal scroller that holds the item view and a narrower
 * action panel, and the item's product type decides which parts show. Delete, quantity and
 * book-toggle clicks each send an OrderApi request through a NetworkCallback that shows the shared
 * loading dialog. On success every one runs networkManager task 2 with the activity's
 * resultCallback. Quantity and checkbox changes show at once and are rolled back if the request
 * fails.
 */
package com.example.examda.module.payment.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.module.payment.order.ShopItem;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.screen.ScreenUtils;

class OrderAdapter extends BaseAdapter {
	final P02_OrderPaymentActivity activity;

	OrderAdapter(P02_OrderPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// orderDetail and its item list must be non-null whenever the list asks for a count. An
		// empty list gives zero rows.
		return activity.orderDetail.getItems().size();
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		return activity.orderDetail.getItems().get(position);
	}
	
	/**
	 * True when at least one item has product type 2; an empty list gives false.
	 * SubmitClickListener uses this to decide whether receiverAddress must be filled in.
	 */
	public boolean hasPendingItem() {
		for (ShopItem item : activity.orderDetail.getItems()) {
			if (item.getProductType() == 2)
				return true;
		}
		
		return false;
	}
	
	

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ScrollItemHolder holder;

		// A fresh row is built from three layouts: the scroll shell, the item content and the
		// action panel. They are added to the container in that order, so content is child 0 and
		// the action panel is child 1, which the width code below relies on.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.hostActivity).inflate(
					R.layout.item_scroll, parent, false);
			View content = LayoutInflater.from(activity.hostActivity).inflate(
					R.layout.item_order, parent, false);
			View action = LayoutInflater.from(activity.hostActivity).inflate(
					R.layout.item_order_action, parent, false);
			holder = new ScrollItemHolder(this);
			convertView.findViewById(R.id.dismiss_selector).setVisibility(
					View.GONE);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.content);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.container);
			holder.container.addView(content);
			holder.container.addView(action);
			holder.itemHolder = new OrderViewHolder(this, content);
			convertView.setTag(holder);
		} else {
			holder = (ScrollItemHolder) convertView.getTag();
			// 此段代码一定要加上，ListView重用其item视图，每次会导致item的scrollTo坐标同时滚动
			holder.scrollView.scrollTo(0, 0);
		}
		
		OrderViewHolder itemHolder = holder.itemHolder;
		ShopItem item = activity.orderDetail.getItems().get(position);
		// Listeners are created on every bind because a recycled row must act on the item now at
		// this position, not the one it showed before. The footer and the action panel share one
		// listener, so both delete the same item.
		View.OnClickListener itemClickListener = new ItemClickListener(item);
		itemHolder.footerView.setOnClickListener(itemClickListener);
		holder.container.getChildAt(1).setOnClickListener(itemClickListener);
		
		itemHolder.priceText.setText(item.getProductName());
		ImageLoader.display(item.getCoverpic(), itemHolder.iconView, Integer.valueOf(R.drawable.music_alpha));
		itemHolder.quantityText.setVisibility(View.GONE);
		// Each branch sets the visibility of footerView, headerView, titleText and detailRow,
		// since a recycled row may still carry another type's state. Type 2 shows the buy count
		// with decrease and increase controls. Type 3 puts getExpires() in statusText. Any other
		// type hides the footer only when its activity type is 4.
		switch (item.getProductType()) {
		case 2:
			itemHolder.footerView.setVisibility(View.GONE);
			itemHolder.headerView.setVisibility(View.INVISIBLE);
			itemHolder.titleText.setVisibility(View.VISIBLE);
			
			itemHolder.quantityText.setText("");
			itemHolder.statusText.setText("");
			itemHolder.titleText.setText(activity.getString(R.string.payment_detail_pre_order));
			itemHolder.detailRow.setVisibility(View.VISIBLE);
			
			// The count is read from the item object, which the quantity listeners change
			// directly.
			itemHolder.payLabelText.setText(item.getBuyNum() + "");
			itemHolder.dividerView.setOnClickListener(new QuantityDecreaseListener(item, itemHolder));
			itemHolder.payRow.setOnClickListener(new QuantityIncreaseListener(item, itemHolder));
			break;
		case 3:
			itemHolder.footerView.setVisibility(View.VISIBLE);
			itemHolder.detailRow.setVisibility(View.GONE);
			itemHolder.titleText.setVisibility(View.VISIBLE);
			itemHolder.headerView.setVisibility(View.VISIBLE);
			itemHolder.quantityText.setText("");
			itemHolder.statusText.setText(item.getExpires());
			itemHolder.titleText.setText(activity.getString(R.string.payment_detail_book_package));
			break;
		default:
			if (item.getActivityType() == 4) {
				itemHolder.footerView.setVisibility(View.GONE);
			} else {
				itemHolder.footerView.setVisibility(View.VISIBLE);
			}
			
			itemHolder.detailRow.setVisibility(View.GONE);
			itemHolder.headerView.setVisibility(View.VISIBLE);
			itemHolder.titleText.setVisibility(View.GONE);
			itemHolder.quantityText.setText("");
			itemHolder.statusText.setText(item.getExpires());
			break;
		} 
		itemHolder.discountText.setText("");
		// The discount layout applies only when activityHtml is non-null, non-empty and not the
		// text "null". In that case the old price is struck through and the good price goes into
		// remarkText; otherwise the good price is shown plainly.
		if (item.getActivityHtml() != null && !item.getActivityHtml().equals("") && !item.getActivityHtml().equals("null")) {
			itemHolder.amountText.setText(activity.getString(R.string.rmb) + item.getOldPrice());
			// setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is set
			// again on the next line.
			itemHolder.amountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			itemHolder.amountText.getPaint().setAntiAlias(true);
			itemHolder.remarkText.setVisibility(View.VISIBLE);
			itemHolder.remarkText.setText(activity.getString(R.string.exercise_discount) + activity.getString(R.string.common_text_2) + item.getGoodPrice());
			itemHolder.subtitleText.setVisibility(View.VISIBLE);
			itemHolder.subtitleText.setText(item.getActivityHtml());
		} else {
			// Clearing the flags is needed for recycled rows that last showed a struck-through
			// price.
			itemHolder.amountText.getPaint().setFlags(0);
			itemHolder.amountText.getPaint().setAntiAlias(true);
			itemHolder.amountText.setText(activity.getString(R.string.rmb) + item.getGoodPrice());
			itemHolder.remarkText.setVisibility(View.GONE);
			itemHolder.subtitleText.setVisibility(View.GONE);
		}

		// The bottom area appears when the item has free products, free books or a book count.
		// With only a book count the gift text is empty.
		if (item.getGiveExamdaProducts().size() > 0 || item.getGiveBooks().size() > 0 || item.getBookCount() > 0) {
			itemHolder.bottomView.setVisibility(View.VISIBLE);
			
			StringBuffer buffer = new StringBuffer();
			// Names are joined with newlines and no trailing one: a newline follows each product
			// except the last, and the last too when books follow. Products [A, B] with books [C]
			// give "A\nB\nC"; [A] with no books gives just "A".
			for (int i = 0; i < item.getGiveExamdaProducts().size(); i++) {
				buffer.append(item.getGiveExamdaProducts().get(i).getName());
				if (i != item.getGiveExamdaProducts().size() - 1 || (i == item.getGiveExamdaProducts().size() - 1 && item.getGiveBooks().size() > 0))
					buffer.append("\n");
			}
			for (int i = 0; i < item.getGiveBooks().size(); i++) {
				buffer.append(item.getGiveBooks().get(i).getName());
				if (i != item.getGiveBooks().size() - 1)
					buffer.append("\n");
			}
			
			itemHolder.feeText.setText(buffer.toString());
			// With a book count, the gift text is narrowed to the payment_detail_width dimension
			// while the checkbox, book price and note are shown. Without one it takes the full
			// width and those three are hidden.
			if (item.getBookCount() > 0) {
				itemHolder.feeText.setLayoutParams(new LinearLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.payment_detail_width), LinearLayout.LayoutParams.WRAP_CONTENT));
				itemHolder.selectCheckBox.setVisibility(View.VISIBLE);
				itemHolder.totalText.setVisibility(View.VISIBLE);
				itemHolder.noteText.setVisibility(View.VISIBLE);
				itemHolder.totalText.setText(activity.getString(R.string.rmb) + item.getBookPrice());
				itemHolder.selectCheckBox.setChecked(item.getCutBook() == 0 ? true : false);
				itemHolder.selectCheckBox.setOnClickListener(new ToggleListener(itemHolder, item));
			} else {
				itemHolder.feeText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				itemHolder.selectCheckBox.setVisibility(View.GONE);
				itemHolder.totalText.setVisibility(View.GONE);
				itemHolder.noteText.setVisibility(View.GONE);
			}
		} else {
			itemHolder.bottomView.setVisibility(View.GONE);
		}
		
		// Content takes the full screen width and the action panel 2/7 of it, using integer
		// division. On a 1080-pixel screen the panel is 2160 / 7 = 308 pixels, so it lies past the
		// screen edge until the row is scrolled sideways.
		int width = new ScreenUtils().getWidth(activity.hostActivity);
		holder.container.getChildAt(0).getLayoutParams().width = width;
		holder.container.getChildAt(1).getLayoutParams().width = width * 2 / 7;
		holder.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		return convertView;
	}
	
	private class ItemClickListener implements OnClickListener{
		private final ShopItem item;
		ItemClickListener(ShopItem item) {
		super();
		this.item = item;
	}

				@Override
		public void onClick(View v) {
			HttpRequest request=new HttpRequest();
			request.send(1, new ItemClickTask(item));
		}
	}
	
	
	private class ItemClickTask extends
			NetworkCallback {
		private final ShopItem item;

		ItemClickTask(ShopItem item) {
		super();
		this.item = item;
	}

		@Override
	public void onStart() {
		// Closes any dialog from an earlier request before replacing the shared loadingDialog
		// field.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		activity.loadingDialog = new LoadingDialog(activity.hostActivity,
				R.string.common_loading_3, false);
	}

		@Override
		public void onFailure(Message msg) {
			// onFailure relies on onStart having created loadingDialog. msg.obj must be a String,
			// or the cast throws.
			activity.loadingDialog.dismiss();
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.c_31, (String) msg.obj,
					R.string.button_ok,
					null);
			
		}

		@Override
		public void onSuccess(Message msg) {
			// onSuccess leaves loadingDialog alone and hands over to networkManager task 2 with
			// the activity's resultCallback, as every task in this adapter does.
			activity.networkManager
					.execute(2,
							activity.resultCallback);
		}

		@Override
		public Message doRequest() {
			// The key sent is the product type and the item id joined by a hyphen: type 3 and id
			// 17 give "3-17".
			return new OrderApi().deleteOrder(activity.hostActivity,
					item.getProductType() + "-" + item.getId(),
					activity.orderNo);
		}
	}

	/**
	 * Lowers the buy count by one, never below 0, before the server answers. At 0 the click is
	 * ignored.
	 */
	private class QuantityDecreaseListener implements OnClickListener{
		private final ShopItem item;
		private final OrderViewHolder holder;
		
		QuantityDecreaseListener(ShopItem item,
				OrderViewHolder holder) {
			super();
			this.item = item;
			this.holder = holder;
		}
		@Override
		public void onClick(View v) {
			if (item.getBuyNum() > 0) {
				item.setBuyNum(item.getBuyNum() - 1);
				holder.payLabelText.setText(item.getBuyNum() + "");
				HttpRequest request=new HttpRequest();
				// The request carries the already lowered count, so a count of 3 sends 2.
				request.send(1, new QuantityDecreaseTask(item, holder));
			}
			
		}
	}

	private class QuantityDecreaseTask extends
			NetworkCallback {
		private final ShopItem item;
		private final OrderViewHolder holder;

		QuantityDecreaseTask(ShopItem item, OrderViewHolder holder) {
		super();
		this.item = item;
		this.holder = holder;
	}

		@Override
	public void onStart() {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		activity.loadingDialog = new LoadingDialog(activity.hostActivity,
				R.string.request_in_process, false);
	}

		@Override
		public void onFailure(Message msg) {
			activity.loadingDialog.dismiss();
			// After a failed request the count is moved back up, undoing the local change.
			item.setBuyNum(item.getBuyNum() + 1);
			holder.payLabelText.setText(item.getBuyNum() + "");
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.c_31, (String) msg.obj,
					R.string.button_ok,
					null);
			
		}

		@Override
		public void onSuccess(Message msg) {
			activity.networkManager
					.execute(2,
							activity.resultCallback);
		}

		@Override
		public Message doRequest() {
			// addBook is sent the item's new total count, not a change amount.
			return new OrderApi().addBook(activity.hostActivity, activity.orderNo, item.getId(), item.getBuyNum());
		}
	}

	/**
	 * Raises the buy count by one, up to a cap of 99, and updates the label before the request. At
	 * 99 the click is ignored.
	 */
	private class QuantityIncreaseListener implements OnClickListener{
		private final ShopItem item;
		private final OrderViewHolder holder;
		
		QuantityIncreaseListener(ShopItem item,
				OrderViewHolder holder) {
			super();
			this.item = item;
			this.holder = holder;
		}
		@Override
		public void onClick(View v) {
			if (item.getBuyNum() < 99) {
				item.setBuyNum(item.getBuyNum() + 1);
				holder.payLabelText.setText(item.getBuyNum() + "");
				HttpRequest request=new HttpRequest();
				request.send(1, new QuantityIncreaseTask(item, holder));
			} 
		}
	}
	
	private class QuantityIncreaseTask extends
			NetworkCallback {
		private final ShopItem item;
		private final OrderViewHolder holder;

		QuantityIncreaseTask(ShopItem item, OrderViewHolder holder) {
		super();
		this.item = item;
		this.holder = holder;
	}

		@Override
	public void onStart() {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		activity.loadingDialog = new LoadingDialog(activity.hostActivity,
				R.string.request_in_process, false);
	}

		@Override
		public void onFailure(Message msg) {
			activity.loadingDialog.dismiss();
			// On failure the count is moved back down, undoing the local increase.
			item.setBuyNum(item.getBuyNum() - 1);
			holder.payLabelText.setText(item.getBuyNum() + "");
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.c_31, (String) msg.obj,
					R.string.button_ok,
					null);
			
		}

		@Override
		public void onSuccess(Message msg) {
			activity.networkManager
					.execute(2,
							activity.resultCallback);
		}

		@Override
		public Message doRequest() {
			return new OrderApi().addBook(activity.hostActivity, activity.orderNo, item.getId(), item.getBuyNum());
		}
	}

	/**
	 * This listener is set on selectCheckBox, which has already toggled itself when onClick runs,
	 * so the task sends the new state.
	 */
	private class ToggleListener implements OnClickListener{
		private final OrderViewHolder holder;
		private final ShopItem item;
		
		ToggleListener(OrderViewHolder holder,ShopItem item) {
			super();
			this.holder = holder;
			this.item = item;
		}
		@Override
		public void onClick(View v) {
			HttpRequest request=new HttpRequest();
			request.send(1,new ToggleTask(holder, item));
		}
	}
	
	private class ToggleTask extends NetworkCallback {
		private final OrderViewHolder holder;
		private final ShopItem item;

		ToggleTask(OrderViewHolder holder,ShopItem item) {
			super();
			this.holder = holder;
			this.item = item;
		}

		@Override
		public void onStart() {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			activity.loadingDialog = new LoadingDialog(activity.hostActivity,
					R.string.request_in_process, false);
		}

		@Override
		public void onFailure(Message msg) {
			activity.loadingDialog.dismiss();
			// The checkbox returns to the state that cutBook implies: checked when cutBook is 0.
			holder.selectCheckBox.setChecked(item.getCutBook() == 0 ? true : false);
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.c_31, (String) msg.obj,
					R.string.button_ok, null);
		}

		@Override
		public void onSuccess(Message msg) {
			activity.networkManager
					.execute(2,
							activity.resultCallback);
		}

		@Override
		public Message doRequest() {
			// The flag is read from the checkbox when the request is built: 1 if checked, else 0.
			return new OrderApi().upcutBook(activity.hostActivity,
					activity.orderNo, item.getId(), holder.selectCheckBox.isChecked() ? 1 : 0);
		}

	}
}
