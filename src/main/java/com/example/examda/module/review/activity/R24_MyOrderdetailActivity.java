/*
 * Shows one order. onCreate sets the red title bar, resolves orderId and runs operation 1 through
 * OrderDetailNetHandler, and showOrderDetail fills the layout from an Order. The order's stateTf
 * drives most visibility: 1 shows the payment choices and bottom bar, and 3 shows product validity
 * dates and the actual amount while hiding the coupon section. Product rows and coupon rows are
 * inflated into containers that are cleared first, so the layout can be rebuilt when a successful
 * result for request code 9 reruns operation 1.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.entitys.Coupon2;
import com.example.examda.entitys.Order;
import com.example.examda.entitys.Product;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.List;

/**
 * 订单详情
 * 
 */
public class R24_MyOrderdetailActivity extends BaseActivity {
    LoadingDialog loadingDialog;
    /**
     * Only activity results carrying this code rerun operation 1.
     */
    private final int requestCode = 9;
    /**
     * Saved to and restored from instance state under the key orderid.
     */
    String orderId;

    @SuppressLint({ "NewApi", "InlinedApi" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.r24_my_orderdetail_activity);
        showTitleRes(
                R.string.pay_click_listener_text,
                Integer.valueOf(R.color.title_bg_red),
                Integer.valueOf(R.color.title_text_white));
        showIconBar(Integer.valueOf(R.drawable.btn_arrow_red_left));

        // Trace: no intent but saved state gives the saved orderid; an intent gives its msg extra;
        // neither gives an empty string.
        orderId = getIntent() == null && savedInstanceState != null ? savedInstanceState
                .getString("orderid")
                : getIntent() != null ? getIntent().getStringExtra("msg") : "";

        // handler is a field initialiser, so it already exists here.
        networkManager.execute(1, handler);
    }

    /**
     * 填充数据。
     * 
     * @param order
     */
    void showOrderDetail(Order order) {
        // Read once; it steers validity labels, the coupon section, the payment section, the money
        // label and the bottom bar below.
        int stateTf = order.getStateTf();
        LinearLayout productsLayout = (LinearLayout) findViewById(R.id.products_layout);
        if (productsLayout != null) {
            // Clearing first keeps a second call from stacking new rows on top of the previous
            // ones.
            productsLayout.removeAllViews();
            List<Product> products = order.getProducts();
            // A null product list is treated as empty, so no rows are added.
            int size = products != null && products.size() >= 0 ? products
                    .size() : 0;
            for (int i = 0; i < size; i++) {
                View view = View.inflate(hostActivity,
                        R.layout.r24_my_orderdetail_activity_view, null);
                Product product = products.get(i);

                ImageView coverpic = (ImageView) view
                        .findViewById(R.id.coverpic);
                if (coverpic != null) {
                    ImageLoader.displayImage(product.getCoverpic(), coverpic,
                            Integer.valueOf(R.drawable.imformation_moren_advertisement));
                }
                // Rows with isMyClass 1 align the cover to the start; all others centre it.
                if (product.getIsMyClass() == 1) {// 我的课程，填充到头。
                    coverpic.setScaleType(ImageView.ScaleType.FIT_START);
                } else {
                    coverpic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                TextView productNameLabel = (TextView) view
                        .findViewById(R.id.productName_label);
                if (productNameLabel != null) {
                    productNameLabel.setText(product.getName());
                }
                TextView teacherLabel = (TextView) view
                        .findViewById(R.id.teacher_label);
                if (teacherLabel != null) {
                    teacherLabel
                            .setText(new StringBuilder()
                                    .append(getString(R.string.r24_my_orderdetail_activity_text_9))
                                    .append(" ").append(product.getTeacher())
                                    .toString());
                }
                TextView courseNumLable = (TextView) view
                        .findViewById(R.id.courseNum_lable);
                if (courseNumLable != null) {
                    courseNumLable.setText(new StringBuilder()
                            .append(getString(R.string.r24_my_orderdetail_activity_text_10))
                            .append(" ").append(product.getCourseNum())
                            .toString());
                }
                TextView good_price = (TextView) view
                        .findViewById(R.id.good_price);
                // Both prices start with the currency prefix from resources; order types 2 and 3
                // overwrite these texts further down.
                good_price.setVisibility(View.VISIBLE);
                good_price.setText(new StringBuilder()
                        .append(getString(R.string.r24_my_orderdetail_activity_text_12))
                        .append(product.getGoodPrice()));
                TextView old_price = (TextView) view
                        .findViewById(R.id.old_price);
                old_price.setVisibility(View.VISIBLE);
                old_price.setText(new StringBuilder()
                        .append(getString(R.string.r24_my_orderdetail_activity_text_12))
                        .append(product.getOldPrice()));
                // setFlags replaces the paint's flags, leaving strike-through and anti-aliasing as
                // the only ones.
                old_price.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // True only for a non-empty end date on an order whose stateTf is 3; the label
                // text is set either way but shown only then.
                boolean booleanFlag = product.getEndDateTime() != null
                        && product.getEndDateTime().length() > 0
                        && stateTf == 3 ? true : false;
                TextView validityLabel = (TextView) view
                        .findViewById(R.id.validity_lable);
                if (validityLabel != null) {
                    validityLabel.setVisibility(booleanFlag == true ? View.VISIBLE
                            : View.GONE);
                    validityLabel.setText(new StringBuilder()
                            .append(getString(R.string.r24_my_orderdetail_activity_text_11)).append(" ")
                            .append(product.getEndDateTime()));
                }
                // 价格
                int isMyClass = product.getIsMyClass();
                LinearLayout priceLayout = (LinearLayout) view
                        .findViewById(R.id.price_layout);
                if (priceLayout != null) {
                    // INVISIBLE keeps the price area's space when isMyClass is 0, unlike GONE.
                    priceLayout
                            .setVisibility(isMyClass == 0 ? View.INVISIBLE
                                    : View.VISIBLE);
                }
                TextView buy_num = (TextView) view.findViewById(R.id.buy_num);
                if (buy_num != null) {
                    // Example: "2" gives buyNumInt 2 and a visible "X2" when isMyClass is 0; null
                    // or empty leaves 0 and hides the label; a non-numeric value makes parseInt
                    // throw NumberFormatException.
                    String buy_numContent = product.getBuyNum();
                    int buyNumInt = 0;
                    if (buy_numContent != null && buy_numContent.length() > 0) {
                        buyNumInt = Integer.parseInt(buy_numContent);
                    }
                    buy_num.setVisibility(isMyClass == 0 && buyNumInt > 0 ? View.VISIBLE
                            : View.GONE);
                    buy_num.setText("X" + buy_numContent);
                }
                TextView icon_price = (TextView) view
                        .findViewById(R.id.icon_price);
                icon_price.setVisibility(View.VISIBLE);

                View dividerLine = view.findViewById(R.id.divider_line);
                if (dividerLine != null) {
                    // The divider is dropped under the last row only: with 3 products, rows 0 and
                    // 1 show it and row 2 hides it.
                    dividerLine.setVisibility(i == size - 1 ? View.GONE
                            : View.VISIBLE);
                }

                // Order-type overrides run after the per-product setup, so they take precedence:
                // types 2 and 3 hide the price area, cover, validity and count and show both
                // prices with a ￥ prefix, with type 2 adding a per-year suffix.
                if (order.getTypes() == 2) {
                    priceLayout.setVisibility(View.GONE);
                    coverpic.setVisibility(View.GONE);
                    validityLabel.setVisibility(View.GONE);
                    buy_num.setVisibility(View.GONE);
                    icon_price.setVisibility(View.VISIBLE);
                    old_price.setVisibility(View.VISIBLE);
                    good_price.setText("￥" + product.getGoodPrice() + "/年");
                    old_price.setText("￥" + product.getOldPrice() + "/年");

                } else if (order.getTypes() == 3) {
                    priceLayout.setVisibility(View.GONE);
                    coverpic.setVisibility(View.GONE);
                    validityLabel.setVisibility(View.GONE);
                    buy_num.setVisibility(View.GONE);
                    icon_price.setVisibility(View.VISIBLE);
                    old_price.setVisibility(View.VISIBLE);
                    old_price.setText("￥" + product.getOldPrice());
                    good_price.setText("￥" + product.getGoodPrice());
                }

                productsLayout.addView(view);
            }
        }

        LinearLayout couponLayout = (LinearLayout) findViewById(R.id.coupon_layout);
        // 优惠券分割线
        View couponLine = findViewById(R.id.coupon_line);

        LinearLayout couponsLayout = (LinearLayout) findViewById(R.id.coupons_layout);
        if (couponsLayout != null) {
            couponsLayout.removeAllViews();
            // A null coupon list counts as zero coupons.
            List<Coupon2> coupons = order.getActivities();

            int size = coupons != null && coupons.size() >= 0 ? coupons.size()
                    : 0;

            if (couponLayout != null) {
                // The coupon section and its divider hide when there are no coupons or stateTf is
                // 3, while the coupon list container hides only when there are no coupons.
                int couponFlag = size == 0 || stateTf == 3 ? View.GONE
                        : View.VISIBLE;
                couponLayout.setVisibility(couponFlag);
            }
            // 分割线
            if (couponLine != null) {
                int couponFlag = size == 0 || stateTf == 3 ? View.GONE
                        : View.VISIBLE;
                couponLine.setVisibility(couponFlag);
            }

            if (couponsLayout != null) {
                couponsLayout.setVisibility(size == 0 ? View.GONE
                        : View.VISIBLE);
            }

            for (int i = 0; i < size; i++) {
                Coupon2 coupon = coupons.get(i);
                View couponView = View.inflate(hostActivity,
                        R.layout.r24_my_orderdetail_activity_coupon, null);
                ImageView iconImage = (ImageView) couponView
                        .findViewById(R.id.icon_image);
                if (iconImage != null) {
                    // Type 1 gets the voucher icon and type 2 the reduction icon; any other type
                    // passes 0, which clears the background.
                    int iconRes = 0;
                    if (coupon.getType() == 1) {
                        iconRes = R.drawable.ico_buy_voucher;
                    } else if (coupon.getType() == 2) {
                        iconRes = R.drawable.ico_buy_reduction;
                    }
                    iconImage.setBackgroundResource(iconRes);
                }
                TextView nameLabel = (TextView) couponView
                        .findViewById(R.id.name_label);
                if (nameLabel != null) {
                    nameLabel.setText(coupon.getHtml());
                }

                couponsLayout.addView(couponView);
            }
        }

        LinearLayout layout_3 = (LinearLayout) findViewById(R.id.layout_3);
        if (layout_3 != null) {
            // Reads the couponLayout visibility set above, so this must stay after the coupon
            // block: for stateTf 1, layout_3 shows only while the coupon section is hidden.
            if (stateTf == 1) {
                findViewById(R.id.payway_layout).setVisibility(View.VISIBLE);
                layout_3.setVisibility(couponLayout.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);// 根据优惠券是否显示，来决定是否显示选择支付方式。
            } else {
                layout_3.setVisibility(View.GONE);
                findViewById(R.id.payway_layout).setVisibility(View.GONE);
            }
        }

        // Precedence makes this stateTf == 3 ? getActualMoney() : ("" + getPayMoney()), so state 3
        // shows the actual amount and any other state shows the pay amount as a string.
        String resultMoney = stateTf == 3 ? order.getActualMoney() : ""
                + order.getPayMoney();
        TextView layout3_label = (TextView) findViewById(R.id.layout3_label);
        if (layout3_label != null) {
            layout3_label.setText(stateTf == 1 ? getString(R.string.r24_my_orderdetail_activity_text_6)
                    : getString(R.string.r24_my_orderdetail_activity_text_7));

        }

        TextView moneyLabel = (TextView) findViewById(R.id.money_label);
        if (moneyLabel != null) {
            moneyLabel.setText(getString(R.string.r24_my_orderdetail_activity_text_12)
                    + resultMoney);
        }

        TextView orderStatusTv = (TextView) findViewById(R.id.order_status_tv);
        TextView realNameLabel = (TextView) findViewById(R.id.real_name_label);

        TextView yhqCountTv = (TextView) findViewById(R.id.yhq_count_tv);

        // 优惠券支付
        TextView couponCountLable = (TextView) findViewById(R.id.coupon_count_lable);

        TextView couponMoneyLabel = (TextView) findViewById(R.id.coupon_money_label);
        TextView phoneLabel = (TextView) findViewById(R.id.phone_label);
        TextView addressLabel = (TextView) findViewById(R.id.address_label);
        TextView orderIdLabel = (TextView) findViewById(R.id.order_id_label);
        TextView advanceTimeLabel = (TextView) findViewById(R.id.advance_time_label);

        if (orderStatusTv != null) {
            orderStatusTv
                    .setText(stateTf == 1 ? getString(R.string.r24_my_orderdetail_activity_text)
                            : getString(R.string.my_orders_adapter_text_3));
        }

        if (realNameLabel != null) {
            realNameLabel.setText(new StringBuilder()
                    .append(getString(R.string.r24_my_orderdetail_activity_text_2))
                    .append(order.getTrueName()));
        }

        if (phoneLabel != null) {
            phoneLabel
                    .setText(new StringBuilder()
                            .append(getString(R.string.r24_my_orderdetail_activity_text_3))
                            .append(order.getTel()));
        }

        if (addressLabel != null) {
            // A null or empty address, or the literal text "null", clears the address label.
            addressLabel
                    .setText(order.getAddress() != null
                            && order.getAddress().length() > 0
                            && !order.getAddress().equals(null)
                            && !order.getAddress().equals("null") ? order
                            .getAddress() : "");
        }

        if (orderIdLabel != null) {
            orderIdLabel
                    .setText(new StringBuilder()
                            .append(getString(R.string.r24_my_orderdetail_activity_text_4))
                            .append(order.getOrdersId()));
        }

        if (advanceTimeLabel != null) {
            advanceTimeLabel.setText(new StringBuilder()
                    .append(getString(R.string.r24_my_orderdetail_activity_text_5))
                    .append(order.getBmTime()));
        }

        if (yhqCountTv != null) {
            // The four discounts are summed; for example, 10 + 5 + 0 + 0 gives 15, which is
            // substituted for {N} in the template, while a total of 0 or less clears the text.
            int countNumInt = order.getYhqPrice() + order.getCutPrice()
                    + order.getPreprice() + order.getAppCutPrice();
            if (countNumInt > 0) {
                yhqCountTv.setText(TextDateUtil.replaceAll(
                        getString(R.string.r24_my_orderdetail_activity_text_8),
                        "{N}", countNumInt + ""));
            } else {
                yhqCountTv.setText("");
            }
        }

        if (couponCountLable != null) {
            int countNumInt = order.getYhqPrice() + order.getCutPrice()
                    + order.getPreprice() + order.getAppCutPrice();
            // Uses the same total as above, but the label is also left blank when stateTf is 3.
            if (order.getStateTf() != 3 && countNumInt > 0) {
                couponCountLable.setText(TextDateUtil.replaceAll(
                        getString(R.string.r24_my_orderdetail_activity_text_8),
                        "{N}", countNumInt + ""));
            } else {
                couponCountLable.setText("");
            }
        }

        if (couponMoneyLabel != null) {
            // Shows the pay amount with the currency prefix, whatever the stateTf.
            couponMoneyLabel.setText(new StringBuilder()
                    .append(getString(R.string.r24_my_orderdetail_activity_text_12))
                    .append(order.getPayMoney()));
        }
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        if (bottomLayout != null) {
            // The bottom bar is shown for stateTf 1 only.
            bottomLayout.setVisibility(stateTf == 1 ? View.VISIBLE : View.GONE);
        }

        AnimationLinearLayout weixinPayLayout = (AnimationLinearLayout) findViewById(R.id.weixin_pay_anim_layout);
        if (weixinPayLayout != null) {
            // Fresh listeners are attached on each call and replace any set by an earlier one.
            weixinPayLayout.setOnClickListener(new WeixinPayClickListener(this));
        }

        AnimationLinearLayout unionpayLayout = (AnimationLinearLayout) findViewById(R.id.unionpay_anim_layout);
        if (unionpayLayout != null) {
            unionpayLayout.setOnClickListener(new PayClickListener(this));
        }

        AnimationButton deleteBtn = (AnimationButton) findViewById(R.id.delete_btn);
        if (deleteBtn != null) {
            // The delete listener receives the bottom bar and status label found above.
            deleteBtn.setOnClickListener(new ReviewDeleteClickListener(this,
                    bottomLayout, orderStatusTv));
        }

        AnimationButton cancelButton = (AnimationButton) findViewById(R.id.bottom_cancel_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new OrderPayDetailListener(this,
                    order));
        }
    }

    /**
     * Initialised at construction, before onCreate runs operation 1 with it.
     */
    NetworkCallback handler = new OrderDetailNetHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Other result codes skip both the reload and super.onActivityResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                networkManager.execute(1, handler);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle resets orderId to an empty string.
        orderId = savedInstanceState != null ? savedInstanceState
                .getString("orderid") : "";
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores orderId under orderid, the key that onCreate and onRestoreInstanceState read
        // back.
        outState.putString("orderid", orderId);
    }

    @Override
    public void onBackPressed() {
        // E01_AccessActivity is started before the normal back handling runs only when the home
        // screen is not on the ActivityStack and the intent extras carry pushType 1.
        if (!ActivityStack.getInstance().contains(E03_HomeActivity.class)
                && getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getInt("pushType") == 1) {
            Intent intent = new Intent(hostActivity, E01_AccessActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
