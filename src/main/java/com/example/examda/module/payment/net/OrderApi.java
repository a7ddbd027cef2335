/*
 * Each public method sends one order or payment request and returns the resulting Message. A
 * method first fills a fresh HashMap with its parameters and creates a new RequestSender and a new
 * OrderUrls, then calls get or post on one endpoint. It passes the returned Message to the
 * inherited handleMessage together with a parser built for that endpoint and given this instance.
 * The class holds no fields, so calls share no state and can be made in any order.
 */
package com.example.examda.module.payment.net;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class OrderApi extends ResponseHandler {

    /**
     * 卡兑换 充值功能
     */
    public Message rechargeByCard(final Context context, String card, String pwd, String pice) {
        // The map holds the card number, the password and the pice value. AmountListParser later
        // reads the exchanged amount as a double.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("card", card);
        bodyParams.put("pwd", pwd);
        bodyParams.put("pice", pice);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.cardRechargeUrl, bodyParams, bodyParams);
        handleMessage(message, new AmountListParser(this));
        return message;
    }

    /**
     * 创建订单
     */
    public Message buildOrder(final Context context, String myclassId, String bookIId, String inteId,
                              String vipkId, String reportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("myClassId", myclassId);
        params.put("bookIId", bookIId);
        params.put("inteId", inteId);
        params.put("vipkId", vipkId);
        // TextUtils.isEmpty is true for both null and a zero-length string. In either case the
        // reportId key is left out rather than sent empty: an empty reportId sends no key, while
        // 12 sends reportId=12.
        if (!TextUtils.isEmpty(reportId))
            params.put("reportId", reportId);
        // The from value is fixed to app on every build request.
        params.put("from", "app");
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        // Here the map goes in the last argument with null before it, the reverse of the
        // deleteOrder, upcutBook and other post calls below.
        Message message = sender.post(context, orderUrls.buildUrl, null, params);
        handleMessage(message, new BuildOrderCallback(this));
        return message;
    }

    /**
     * 根据订单号获取订单信息
     */
    public Message payOrder(final Context context, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        // This call uses GET with only ordersId. PayOrderCallback turns the list object of the
        // response into an OrderInfo.
        Message message = sender.get(context, orderUrls.payUrl, params);
        handleMessage(message, new PayOrderCallback(this));
        return message;
    }

    /**
     * 删除订单
     */
    public Message deleteOrder(final Context context, String ids, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.deleteUrl, params, null);
        handleMessage(message, new DeleteOrderCallback(this));
        return message;
    }

    /**
     * 升级课程
     */
    public Message upcutBook(final Context context, String ordersId, String myclassid, int types) {
        Map<String, Object> params = new HashMap<>();
        params.put("myclassid", myclassid);
        params.put("ordersId", ordersId);
        // The int values types here and count in addBook are autoboxed into the Object-valued map.
        params.put("types", types);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.upcutBookUrl, params, null);
        handleMessage(message, new UpcutBookCallback(this));
        return message;
    }

    /**
     * 增加课程
     */
    public Message addBook(final Context context, String ordersId, String bookid, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("bookid", bookid);
        params.put("ordersId", ordersId);
        params.put("count", count);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.addBookUrl, params, null);
        handleMessage(message, new AddBookCallback(this));
        return message;
    }

    /**
     * 使用红包
     */
    public Message useBag(final Context context, String ordersId, String couponid) {
        Map<String, Object> params = new HashMap<>();
        // useBag, useCoupon and useInvite send the same two keys, couponid and ordersId. They
        // differ only in the endpoint and in which msg-returning parser they use.
        params.put("couponid", couponid);
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.useBagUrl, params, null);
        handleMessage(message, new UseBagCallback(this));
        return message;
    }

    /**
     * 使用优惠券
     */
    public Message useCoupon(final Context context, String ordersId, String couponid) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponid", couponid);
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.useCouponUrl, params, null);
        handleMessage(message, new UseCouponCallback(this));
        return message;
    }

    /**
     * 使用邀请码
     */
    public Message useInvite(final Context context, String ordersId, String couponid) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponid", couponid);
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.useInviteUrl, params, null);
        handleMessage(message, new UseInviteCallback(this));
        return message;
    }

    /**
     * 使用智豆
     */
    public Message useInte(final Context context, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        // useInte sends only the order id, with no coupon-style key.
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.useInteUrl, params, null);
        handleMessage(message, new UseInteCallback(this));
        return message;
    }

    /**
     * 生成支付宝签名
     */
    public Message buildAlipaySign(final Context context, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        // The key here is lowercase ordersid, unlike ordersId in the other requests. v is always
        // the integer 1. Both sign requests use GET against the web base URL.
        params.put("ordersid", ordersId);
        params.put("v", 1);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.get(context, orderUrls.alipayBuildSignUrl, params);
        // This parser URL-decodes msg, while the WeChat parser below returns list undecoded.
        handleMessage(message, new BuildAlipaySignCallback(this));
        return message;
    }

    /**
     * 生成微信签名
     */
    public Message buildWechatSign(final Context context, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersid", ordersId);
        params.put("v", 1);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.get(context, orderUrls.wechatBuildSignUrl, params);
        handleMessage(message, new BuildWechatSignCallback(this));
        return message;
    }

    /**
     * 支付宝回调
     */
    public Message alipayReturnNotify(final Context context, String result) {
        Map<String, Object> params = new HashMap<>();
        // The result string from the caller is forwarded unchanged as the only parameter.
        params.put("result", result);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        Message message = sender.post(context, orderUrls.alipayReturnNotifyUrl, params, null);
        handleMessage(message, new AlipayReturnCallback(this));
        return message;
    }

    /**
     * 开通课程
     */
    public Message openCourse(final Context context, String ordersId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersId", ordersId);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        // openCourse is a GET to the web base URL, with ordersId as the only parameter.
        Message message = sender.get(context, orderUrls.openCourseUrl, params);
        handleMessage(message, new OpenCourseCallback(this));
        return message;
    }

    /**
     * 删除我的班级课程
     */
    public Message deleteProduct(final Context context, String myclassid, String bookid) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("myclassid", myclassid);
        bodyParams.put("bookid", bookid);
        RequestSender sender = new RequestSender();
        OrderUrls orderUrls = new OrderUrls();
        // myclassid and bookid are posted in the third argument position, as in deleteOrder.
        Message successMessage = sender.post(context, orderUrls.deleteProductUrl, bodyParams, null);
        handleMessage(successMessage, new DeleteProductCallback(this));
        return successMessage;
    }
}
