/*
 * List adapter for the shops on the payment-success screen. It reads activity.shops on every call,
 * so replacing the list and calling notifyDataSetChanged is enough to refresh it. getView reuses
 * the row's ShopItemViewHolder from its tag and hides the header, bottom and tag views. It then
 * fills the teacher, course count and tag texts by product type. Finally it shows either one price
 * or a labelled pair of prices.
 */
package com.example.examda.module.payment.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.entitys.ShopModel;
import com.bravoza.library.image.ImageLoader;

class ShopListAdapter extends BaseAdapter
{
    final P03_PaymentSuccessReminderActivity activity;

    ShopListAdapter(P03_PaymentSuccessReminderActivity activity)
    {
        super();
        this.activity = activity;
    }

    public int getCount()
    {
        int count;
        // A null list counts as 0 rows, so nothing is shown before an order loads.
        if(activity.shops != null && activity.shops.size() > 0)
        {
            count = activity.shops.size();
        } else
        {
            count = 0;
        }
        return count;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public Object getItem(int position)
    {
        ShopModel model;
        // Only a null or empty list returns null; a position outside a non-empty list still throws
        // from get.
        if(activity.shops != null && activity.shops.size() > 0)
        {
            model = activity.shops.get(position);
        } else
        {
            model = null;
        }
        return model;
    }

    @SuppressLint({"NewApi"})
    public View getView(int position, View view, ViewGroup parent)
    {
        ShopItemViewHolder holder;
        if(view != null)
        {
            holder = (ShopItemViewHolder)view.getTag();
        } else
        {
            // Because the parent passed is null, layout params from the XML root are not applied
            // to the row.
            view = activity.hostActivity.getLayoutInflater().inflate(R.layout.cart_adapter_extra, null);
            holder = new ShopItemViewHolder(this, view);
            view.setTag(holder);
        }
        // These resets are needed because a recycled row may still show views that an earlier item
        // made visible.
        holder.headerView.setVisibility(View.GONE);
        holder.bottomView.setVisibility(View.GONE);
        holder.tagView.setVisibility(View.GONE);
        ShopModel model;
        if(activity.shops != null && activity.shops.size() > 0)
        {
            model = activity.shops.get(position);
        } else
        {
            model = null;
        }
        // When the model is null, the recycled row keeps its earlier texts, and only the views
        // reset above are hidden.
        if(model != null)
        {
            // Type 1 shows the teacher and the course count. Types 2 and 3 show the tag with their
            // own text. Type 5 sets the tag text but leaves the tag hidden by the reset above. Any
            // other type clears both texts.
            if(model.getProductType() == 1)
            {
                holder.teacherText.setText(activity.getString(R.string.common_text) + model.getTeacher());
                holder.courseNumText.setText(activity.getString(R.string.cart_adapter_text) + model.getCourseNum());
            } else
            if(model.getProductType() == 2)
            {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(activity.getString(R.string.cart_adapter_text_3));
                holder.teacherText.setText("");
                holder.courseNumText.setText("");
            } else
            if(model.getProductType() == 3)
            {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(activity.getString(R.string.cart_adapter_text_4));
                holder.teacherText.setText("");
                holder.courseNumText.setText("");
            } else
            if(model.getProductType() == 5)
            {
                holder.tagView.setText(activity.getString(R.string.cart_adapter_text_4));
                holder.teacherText.setText("");
                holder.courseNumText.setText("");
            } else
            {
                holder.teacherText.setText("");
                holder.courseNumText.setText("");
            }
            ImageLoader.load(model.getCoverpic(), holder.coverImage, Integer.valueOf(R.drawable.imformation_moren_advertisement));
            holder.nameText.setText(model.getName());
            holder.spacerText.setText("");
            // A non-empty label switches to the two-price layout, in which priceText receives
            // getOldPrice and oldPriceText receives getGoodPrice after its two prefixes. Without a
            // label, priceText shows getGoodPrice and the other views are hidden.
            if(model.getLableHtml() != null && !model.getLableHtml().equals(""))
            {
                holder.priceText.setText(activity.getString(R.string.common_text_3) + model.getOldPrice());
                holder.oldPriceText.setVisibility(View.VISIBLE);
                holder.oldPriceText.setText(activity.getString(R.string.cart_adapter_text_2) + activity.getString(R.string.common_text_2) + model.getGoodPrice());
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(model.getLableHtml());
            } else
            {
                holder.priceText.setText(activity.getString(R.string.common_text_3) + model.getGoodPrice());
                holder.oldPriceText.setVisibility(View.GONE);
                holder.labelText.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
