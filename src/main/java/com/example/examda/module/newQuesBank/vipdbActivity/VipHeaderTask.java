/*
 * Network callback that fills the VIP list's header from the class feedback response: an optional
 * banner image and one inflated row per product, with prices and an action button. Each row's
 * button style and its RelearnClickListener both follow the product's isReStudy value, so the look
 * and the click behavior stay in step. The whole header section is hidden when there are no
 * products, and failures leave the header as it was.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ProductEntity;
import com.example.examda.module.newQuesBank.entitys.VipAboutEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class VipHeaderTask extends NetworkCallback {
    final VA01_VipQuesListActivity activity;

    VipHeaderTask(VA01_VipQuesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        TextView titleView;
        VipAboutEntity vipAboutEntity = (VipAboutEntity) msg.obj;
        ImageView headerImageView = (ImageView) this.activity.findViewById(R.id.vip_header_task_header_image_view);
        String imgUrl = vipAboutEntity != null ? vipAboutEntity.getAboutImgUrl() : null;
        // The image loads only for a non-empty URL; otherwise the image view keeps whatever it
        // showed before.
        if (imgUrl != null && imgUrl.length() > 0) {
            ImageLoader.displayImage(imgUrl, headerImageView);
        }
        List<ProductEntity> products = vipAboutEntity != null ? vipAboutEntity.getProducts() : null;
        // Having no products hides the header section even if a banner image was just loaded
        // above.
        if (products == null || products.size() <= 0) {
            this.activity.findViewById(R.id.vip_header_task_view).setVisibility(View.GONE);
            return;
        }
        LinearLayout productsLayout = (LinearLayout) this.activity.findViewById(R.id.vip_header_task_products_layout);
        // Clearing first keeps rows from piling up when the request runs more than once.
        productsLayout.removeAllViews();
        for (int i = 0; i < products.size(); i++) {
            ProductEntity product = products.get(i);
            View productView = View.inflate(this.activity.hostActivity, R.layout.vip_header_task_product, null);
            titleView = (TextView) productView.findViewById(R.id.vip_header_task_title_view);
            titleView.setText(product.getProductName());

            TextView newPriceView = (TextView) productView.findViewById(R.id.vip_header_task_new_price_view);
            TextView originalPriceView = (TextView) productView.findViewById(R.id.vip_header_task_original_price_view);
            // Prices are cast to int before formatting, so a fractional price such as 99.9 shows
            // as 99.
            String oldPriceText = String.format(this.activity.getString(R.string.vip_header_task_format), (int) product.getOldPrice());
            String newPriceText = String.format(this.activity.getString(R.string.vip_header_task_format), (int) product.getPrice());
            newPriceView.setText(TextDateUtil.styleNumbers(this.activity.hostActivity, newPriceText, 0.0F, 16, 0));
            // setFlags replaces all of the paint's flags with strike-through alone, so
            // anti-aliasing is turned back on right after.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceView.getPaint().setAntiAlias(true);
            originalPriceView.setText(oldPriceText);

            // The divider is hidden on the last row only. For example, with three products, rows 0
            // and 1 show it and row 2 does not.
            productView.findViewById(R.id.vip_header_task_view_2).setVisibility(i == products.size() - 1 ? View.GONE : View.VISIBLE);
            Button actionButton = (Button) productView.findViewById(R.id.vip_header_task_action_button);
            int actionType = product.getIsReStudy();
            String productId = product.getProductId();
            String protocolId = product.getProtocolId();
            String buttonText = "";
            int buttonTextColor = 0;
            int buttonBackground = 0;
            // Values outside 0, 1, 2, 4 and 5 leave an empty label, background resource 0, which
            // removes the background, and text color 0, which is fully transparent.
            switch (actionType) {
                case 0:
                    buttonText = this.activity.getString(R.string.vip_header_task_text_2);
                    buttonTextColor = this.activity.getResources().getColor(R.color.common_color_2);
                    buttonBackground = R.drawable.radius_redeb_thickstroke_btn;
                    break;
                case 1:
                    buttonText = this.activity.getString(R.string.vip_header_task_relearn);
                    buttonTextColor = this.activity.getResources().getColor(R.color.common_bg_2);
                    buttonBackground = R.drawable.radius_red_solid_red_stroke_btn;
                    break;
                case 2:
                    buttonText = this.activity.getString(R.string.vip_header_task_text_3);
                    buttonTextColor = this.activity.getResources().getColor(R.color.title_button_text_white);
                    buttonBackground = R.drawable.radius_white_gray_stroke_btn;
                    break;
                case 4:
                case 5:
                    buttonText = this.activity.getString(R.string.vip_header_task_text_4);
                    buttonTextColor = this.activity.getResources().getColor(R.color.title_button_text_white);
                    buttonBackground = R.drawable.radius_white_gray_stroke_btn;
                    break;
            }
            actionButton.setText(buttonText);
            actionButton.setBackgroundResource(buttonBackground);
            actionButton.setTextColor(buttonTextColor);


            // The listener gets the same isReStudy value that chose the style, plus the product
            // and protocol ids.
            actionButton.setOnClickListener(new RelearnClickListener(this, actionType, productId, protocolId));

            productsLayout.addView(productView);
        }

        // The section is shown only after every row has been added.
        this.activity.findViewById(R.id.vip_header_task_view).setVisibility(View.VISIBLE);
    }

    @Override
    public Message doRequest() {
        // The class id is read from the activity when the request runs.
        return new QuestionBankApi().getClassFeedback(this.activity.hostActivity, this.activity.classId);
    }
}
