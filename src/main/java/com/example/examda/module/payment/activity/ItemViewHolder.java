/*
 * Holds the views of one cart row, looked up once from the inflated row view so list scrolling can
 * reuse them without repeated findViewById calls. The constructor binds every field, so a holder
 * is complete as soon as it is built, and the quantity listeners of this package update the count
 * through quantityText.
 */
package com.example.examda.module.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.examda.R;

// 项目ViewHolder
class ItemViewHolder {
	final CartAdapter owner;

	public ItemViewHolder(final CartAdapter owner, final View convertView) {
		this.owner = owner;
		// Each lookup casts to the widget type the row layout is expected to hold; a layout whose
		// view at one of these ids is of another type fails here with a ClassCastException.
		selectRadio = (RadioButton) convertView.findViewById(R.id.p_rb_cart_item_selector);
		rowDivider = convertView.findViewById(R.id.p_view_shoppingcart_divider_row);
		rowContainer = convertView.findViewById(R.id.p_hsv_item_shoppingcart);
		rowExtra = convertView.findViewById(R.id.p_ll_extra_info);
		thumbImage = (ImageView) convertView.findViewById(R.id.p_iv_course_thumb);
		nameText = (TextView) convertView.findViewById(R.id.p_tv_course_name);
		arrowImage = (ImageView) convertView.findViewById(R.id.p_iv_course_fold);
		subtitleText = (TextView) convertView.findViewById(R.id.p_tv_course_subtitle);
		detailText = (TextView) convertView.findViewById(R.id.p_tv_course_expirnotice);
		tagText = (TextView) convertView.findViewById(R.id.p_tv_course_tag);
		oldPriceText = (TextView) convertView.findViewById(R.id.p_tv_course_oldprice);
		discountText = (TextView) convertView.findViewById(R.id.p_tv_course_discount);
		stockText = (TextView) convertView.findViewById(R.id.p_tv_course_stock);
		unitText = (TextView) convertView.findViewById(R.id.p_tv_course_unitprice);
		totalText = (TextView) convertView.findViewById(R.id.p_tv_course_totalprice);
		leftDivider = convertView.findViewById(R.id.p_view_shoppingcart_divider);
		rightDivider = convertView.findViewById(R.id.p_view_shoppingcart_divider_right);
		bottomView = convertView.findViewById(R.id.p_view_shoppingcart_divider_bottom);
		quantityText = (TextView) convertView.findViewById(R.id.p_tv_modify_num);
	}

	public RadioButton selectRadio;
	public View rowDivider;
	public View rowContainer;
	public View rowExtra;
	public ImageView thumbImage;
	public TextView nameText;
	public ImageView arrowImage;
	public TextView subtitleText;
	public TextView detailText;
	public TextView tagText;
	public TextView oldPriceText;
	public TextView discountText;
	public TextView stockText;
	public TextView unitText;
	public TextView totalText;
	public View leftDivider;
	public View rightDivider;
	public View bottomView;
	/**
	 * Package-private rather than public; QuantityIncrementListener and QuantityDecrementListener
	 * write the new count into it.
	 */
	TextView quantityText;
}
