/*
 * Binds the user's orders to list rows. Each Order becomes one recycled row whose title, status
 * and buttons are set in getView, with one child view per product and one per coupon, built by
 * fillCourseItems and fillReviewItems. Click listeners are built fresh on each bind and capture
 * that row's Order, so they stay correct when a row is reused for another position. The owning
 * activity supplies strings, resources and the inflater, and the listeners reach back through it
 * to start payment or reload.
 */
package com.example.examda.module.review.activity;

import android.graphics.Paint;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.Coupon2;
import com.example.examda.entitys.Order;
import com.example.examda.entitys.Product;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class MyOrdersAdapter extends BaseAdapter {
    /**
     * Owning screen; the listeners and the cancel handler reach its networkManager, handler,
     * hostActivity and loadingDialog through this field.
     */
    final R23_MyOrdersListActivity activity;
    /**
     * Must be an Activity at runtime, because getView casts it to one to get the inflater.
     */
    Context context;
    /**
     * Starts as an empty list so getCount returns 0 before the first load; setItems replaces it.
     */
    private List<Order> items;

    public MyOrdersAdapter(R23_MyOrdersListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws. Passing null would
     * make getCount throw.
     */
    public void setItems(List<Order> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an order's id changes whenever the list order does.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    @SuppressLint({"NewApi"})
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder;
        // A null convertView means there is no row to reuse, so the row is inflated and its holder
        // is stored as the tag. Otherwise the holder from an earlier bind is taken back, which
        // skips the findViewById calls.
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.my_orders_adapter_item_3, null);
            holder = new OrderItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }
        Order order = this.items.get(position);
        // New listeners are set on every bind because a recycled row would otherwise keep the
        // previous order's listener.
        holder.rootView.setOnClickListener(new OrderPayClickListener(this, order));
        fillCourseItems(holder.courseLayout, order);
        fillReviewItems(holder.reviewLayout, order);
        holder.titleView.setText(this.activity.getString(R.string.order_load_task_text) + order.getOrdersId());
        // Type 2 orders get the VIP icon left of the title. Any other type clears it, which
        // matters because a recycled row may still show the icon from an earlier order.
        if (order.getTypes() == 2) {
            // setCompoundDrawables draws nothing unless bounds are set. For example, if dp16 is 32
            // px and the icon is 60x30, the bounds become 64x32.
            Drawable statusDrawable = this.activity.getResources().getDrawable(R.drawable.icon_buys_vip);
            // Scale the icon to the dimension's height, keeping its aspect ratio
            statusDrawable.setBounds(0, 0, (int) ((((double) this.activity.getResources().getDimension(R.dimen.dp16)) * ((double) statusDrawable.getIntrinsicWidth())) / ((double) statusDrawable.getIntrinsicHeight())), (int) this.activity.getResources().getDimension(R.dimen.dp16));
            holder.titleView.setCompoundDrawables(statusDrawable, null, null, null);
            holder.titleView.setText("\b" + holder.titleView.getText().toString());
        } else {
            holder.titleView.setCompoundDrawables(null, null, null, null);
        }
        // State 4 shows text_2 and state 3 shows text_3, and both hide cancelView. Every other
        // state shows the default text with cancelView visible. For example, after a successful
        // cancel the order's state is set to 4, so its row switches to text_2 and loses
        // cancelView.
        if (order.getStateTf() == 4) {
            holder.statusView.setText(R.string.my_orders_adapter_text_2);
            holder.cancelView.setVisibility(View.GONE);
        } else if (order.getStateTf() == 3) {
            holder.statusView.setText(R.string.my_orders_adapter_text_3);
            holder.cancelView.setVisibility(View.GONE);
        } else {
            holder.statusView.setText(R.string.my_orders_adapter_text);
            holder.cancelView.setVisibility(View.VISIBLE);
        }
        holder.payView.setOnClickListener(new OrderCancelClickListener(this, order));
        holder.commentView.setOnClickListener(new OrderPayListener(this, order));
        return convertView;
    }

    private void fillCourseItems(LinearLayout courseLayout, Order order) {
        // Recycled rows still hold the children from their last order, so they are cleared before
        // refilling.
        courseLayout.removeAllViews();
        if (order.getProducts().size() > 0) {
            courseLayout.setVisibility(View.VISIBLE);
            for (Product product : order.getProducts()) {
                // Each product inflates its own child view, so an order with three products adds
                // three children.
                View itemView = this.activity.getLayoutInflater().inflate(R.layout.my_orders_adapter_item, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.my_orders_adapter_image_view);
                TextView nameView = (TextView) itemView.findViewById(R.id.my_orders_adapter_name_view);
                TextView countView = (TextView) itemView.findViewById(R.id.my_orders_adapter_count_view);
                TextView priceView = (TextView) itemView.findViewById(R.id.my_orders_adapter_price_view);
                TextView oldPriceLabel = (TextView) itemView.findViewById(R.id.my_orders_adapter_old_price_label);
                TextView oldPriceView = (TextView) itemView.findViewById(R.id.my_orders_adapter_old_price_view);
                TextView tagView = (TextView) itemView.findViewById(R.id.my_orders_adapter_tag_view);
                ImageLoader.display(product.getImgPath(), imageView, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                nameView.setText(product.getName());
                // Strike through the old price
                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces every paint flag with strike-through alone, so antialiasing
                // has to be switched back on afterwards.
                oldPriceView.getPaint().setAntiAlias(true);
                // Type 2 shows yearly prices with the "/年" suffix and no image, count or tag. Type
                // 3 is the same without the suffix. Other types show the image: products with
                // isMyClass 1 hide the count, while the rest show "X" plus the buy number, e.g.
                // X2.
                if (order.getTypes() == 2) {
                    imageView.setVisibility(View.GONE);
                    tagView.setVisibility(View.GONE);
                    countView.setVisibility(View.GONE);
                    oldPriceLabel.setVisibility(View.VISIBLE);
                    oldPriceView.setVisibility(View.VISIBLE);
                    oldPriceView.setText("￥" + product.getOldPrice() + "/年");
                    tagView.setVisibility(View.GONE);
                    priceView.setText("￥" + product.getGoodPrice() + "/年");
                } else if (order.getTypes() == 3) {
                    imageView.setVisibility(View.GONE);
                    tagView.setVisibility(View.GONE);
                    countView.setVisibility(View.GONE);
                    oldPriceLabel.setVisibility(View.VISIBLE);
                    oldPriceView.setVisibility(View.VISIBLE);
                    oldPriceView.setText("￥" + product.getOldPrice());
                    tagView.setVisibility(View.GONE);
                    priceView.setText("￥" + product.getGoodPrice());
                } else {
                    if (product.getIsMyClass() == 1) {
                        imageView.setVisibility(View.VISIBLE);
                        // FIT_START aligns the image to the top-left, while the other branch
                        // centres it with FIT_CENTER.
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        countView.setVisibility(View.GONE);
                        oldPriceLabel.setVisibility(View.VISIBLE);
                        oldPriceView.setVisibility(View.VISIBLE);
                        oldPriceView.setText("￥" + product.getOldPrice());
                        tagView.setVisibility(View.GONE);
                        priceView.setText("￥" + product.getGoodPrice());
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        countView.setVisibility(View.VISIBLE);
                        tagView.setVisibility(View.GONE);
                        countView.setText("X" + product.getBuyNum());
                        oldPriceLabel.setVisibility(View.VISIBLE);
                        oldPriceView.setVisibility(View.VISIBLE);
                        oldPriceView.setText("￥" + product.getOldPrice());
                        priceView.setText("￥" + product.getGoodPrice());
                    }
                }
                courseLayout.addView(itemView);
            }
            // Returning here keeps the layout visible; only an order with no products reaches the
            // GONE below.
            return;
        }
        courseLayout.setVisibility(View.GONE);
    }

    private void fillReviewItems(LinearLayout reviewLayout, Order order) {
        reviewLayout.removeAllViews();
        // Coupons are hidden for state 3 orders even when present, as well as for orders with
        // none.
        if (order.getActivities().size() > 0 && order.getStateTf() != 3) {
            reviewLayout.setVisibility(View.VISIBLE);
            for (Coupon2 coupon : order.getActivities()) {
                View itemView = this.activity.getLayoutInflater().inflate(R.layout.my_orders_adapter_item_2, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.my_orders_adapter_image_view_2);
                TextView textView = (TextView) itemView.findViewById(R.id.my_orders_adapter_text_view);
                // Type 1 coupons get the voucher icon; every other type value gets the reduction
                // icon.
                if (coupon.getType() == 1) {
                    imageView.setImageResource(R.drawable.ico_buy_voucher);
                } else {
                    imageView.setImageResource(R.drawable.ico_buy_reduction);
                }
                // The coupon text is parsed as HTML, so markup in getHtml is rendered rather than
                // shown as text.
                textView.setText(Html.fromHtml(coupon.getHtml()));
                reviewLayout.addView(itemView);
            }
            return;
        }
        reviewLayout.setVisibility(View.GONE);
    }

}
