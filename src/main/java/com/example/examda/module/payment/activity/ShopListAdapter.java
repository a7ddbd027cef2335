package com.example.examda.module.payment.activity;

import com.example.examda.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.review.entitys.ShopModel;
import com.bravoza.library.image.ImageLoader;

/**
 * Adapter over activity.shops. A null or empty list gives zero rows and null items.
 */
class ShopListAdapter extends BaseAdapter
{
    final P03_PaymentSuccessReminderActivity activity;

    ShopListAdapter(P03_PaymentSuccessReminderActivity activity1)
    {
        super();
        activity = activity1;
    }

    public int getCount()
    {
        int i;
        if(activity.shops != null && activity.shops.size() > 0)
        {
            i = activity.shops.size();
        } else
        {
            i = 0;
        }
        return i;
    }

    public long getItemId(int i)
    {
        return i;
    }

    public Object getItem(int i)
    {
        ShopModel model;
        if(activity.shops != null && activity.shops.size() > 0)
        {
            model = activity.shops.get(i);
        } else
        {
            model = null;
        }
        return model;
    }

    @SuppressLint({"NewApi"})
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ShopItemViewHolder shopitemviewholder2;
        if(view != null)
        {
            shopitemviewholder2 = (ShopItemViewHolder)view.getTag();
        } else
        {
            view = activity.hostActivity.getLayoutInflater().inflate(2130903446, null);
            shopitemviewholder2 = new ShopItemViewHolder(this, view);
            view.setTag(shopitemviewholder2);
        }
        // Header, bottom and tag views start hidden. Only product types 2 and 3 show the tag
        // again.
        shopitemviewholder2.headerView.setVisibility(View.GONE);
        shopitemviewholder2.bottomView.setVisibility(View.GONE);
        shopitemviewholder2.tagView.setVisibility(View.GONE);
        ShopModel shopmodel;
        if(activity.shops != null && activity.shops.size() > 0)
        {
            shopmodel = activity.shops.get(i);
        } else
        {
            shopmodel = null;
        }
        if(shopmodel != null)
        {
            // Type 1 shows teacher and course count. Types 2, 3 and 5 set a tag text and blank
            // those fields. Any other type only blanks them.
            if(shopmodel.getProductType() == 1)
            {
                shopitemviewholder2.teacherText.setText(activity.getString(R.string.common_text) + shopmodel.getTeacher());
                shopitemviewholder2.courseNumText.setText(activity.getString(R.string.cart_adapter_text) + shopmodel.getCourseNum());
            } else
            if(shopmodel.getProductType() == 2)
            {
                shopitemviewholder2.tagView.setVisibility(View.VISIBLE);
                shopitemviewholder2.tagView.setText(activity.getString(R.string.cart_adapter_text_3));
                shopitemviewholder2.teacherText.setText("");
                shopitemviewholder2.courseNumText.setText("");
            } else
            if(shopmodel.getProductType() == 3)
            {
                shopitemviewholder2.tagView.setVisibility(View.VISIBLE);
                shopitemviewholder2.tagView.setText(activity.getString(R.string.cart_adapter_text_4));
                shopitemviewholder2.teacherText.setText("");
                shopitemviewholder2.courseNumText.setText("");
            } else
            if(shopmodel.getProductType() == 5)
            {
                // Type 5 sets the tag text but leaves the tag hidden, because of the reset at the
                // top of this method.
                shopitemviewholder2.tagView.setText(activity.getString(R.string.cart_adapter_text_4));
                shopitemviewholder2.teacherText.setText("");
                shopitemviewholder2.courseNumText.setText("");
            } else
            {
                shopitemviewholder2.teacherText.setText("");
                shopitemviewholder2.courseNumText.setText("");
            }
            ImageLoader.load(shopmodel.getCoverpic(), shopitemviewholder2.coverImage, Integer.valueOf(2130838378));
            shopitemviewholder2.nameText.setText(shopmodel.getName());
            shopitemviewholder2.spacerText.setText("");
            // A non-empty label switches the display. The main price field shows getOldPrice, and
            // the old-price field shows the good price with prefixes.
            if(shopmodel.getLableHtml() != null && !shopmodel.getLableHtml().equals(""))
            {
                shopitemviewholder2.priceText.setText(activity.getString(R.string.common_text_3) + shopmodel.getOldPrice());
                shopitemviewholder2.oldPriceText.setVisibility(View.VISIBLE);
                shopitemviewholder2.oldPriceText.setText(activity.getString(R.string.cart_adapter_text_2) + activity.getString(R.string.common_text_2) + shopmodel.getGoodPrice());
                shopitemviewholder2.labelText.setVisibility(View.VISIBLE);
                shopitemviewholder2.labelText.setText(shopmodel.getLableHtml());
            } else
            {
                shopitemviewholder2.priceText.setText(activity.getString(R.string.common_text_3) + shopmodel.getGoodPrice());
                shopitemviewholder2.oldPriceText.setVisibility(View.GONE);
                shopitemviewholder2.labelText.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
