/*
 * Holds the full endpoint addresses used by OrderApi. Each field joins a base URL from ApiConfig
 * with a fixed path when an instance is created. OrderApi builds a new instance on every call, so
 * the base URLs are read again for each request.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ApiConfig;

public class OrderUrls {
    /**
     * The fields through useInteUrl, and deleteProductUrl, share the v1/order/gain/api prefix on
     * getBaseUrl().
     */
    public String cardRechargeUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/cardrecharge";   // 卡兑换充值
    public String buildUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/build";    // 创建订单
    public String payUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/pay";    // 获取订单信息
    public String deleteUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/del"; // 删除订单
    public String upcutBookUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/upcutbook";    // 升级课程
    public String addBookUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/addbook"; // 增加课程
    public String useBagUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/usebag";  // 使用红包
    public String useCouponUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/usecoupon";    // 使用优惠券
    public String useInviteUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/useinvite";    // 使用邀请码
    public String useInteUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/useinte";    // 使用智豆
    /**
     * The two signing URLs, the Alipay return notification and course opening are built from
     * getWebBaseUrl() instead, under pay/.
     */
    public String alipayBuildSignUrl = ApiConfig.getWebBaseUrl() + "pay/alipay/buildsign";    // 生成支付宝签名
    public String wechatBuildSignUrl = ApiConfig.getWebBaseUrl() + "pay/wechat/buildwechatsign";    // 生成微信签名
    public String alipayReturnNotifyUrl = ApiConfig.getWebBaseUrl() + "pay/alipay/appreturnynotify";    // 支付宝回调
    public String openCourseUrl = ApiConfig.getWebBaseUrl() + "pay/appstore/opencourse";    // 开通课程
    public String deleteProductUrl = ApiConfig.getBaseUrl() + "v1/order/gain/api/delproduct";    // 删除班级课程

}
