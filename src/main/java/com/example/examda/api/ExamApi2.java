package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method sends its request synchronously, passes the returned Message to handleMessage with
 * its own parser, and returns that same Message.
 */
public class ExamApi2 extends ResponseHandler {

    /** 发送评论
     *
     * @param context 上下文
     * @param myclassid 班级标识
     * @param comment 评论内容
     * @param teacherid 老师标识
     * @param dcourseid 课程标识 */
    public Message sendWords(final Context context, final String myclassid,
            final String comment, final String teacherid, final String dcourseid) {
        final Map<String, Object> data = new HashMap<>();
        data.put("myclassid", myclassid);
        data.put("words", comment);
        data.put("dcourseid", dcourseid);
        data.put("teacherid", teacherid);
        // The map goes in the third argument of post and the fourth is null.
        final Message msg = new RequestSender().post(context, new ApiConfig().urlCommentSave, data, null);
        this.handleMessage(msg, new MessageTextParser19(this));
        return msg;
    }

    /** 评论的回复
     *
     * @param context 上下文
     * @param replyContent 评论回复内容
     * @param type 类型
     * @param towho 接收者标识
     * @param sid 评论标识 */
    public Message sendReply(final Context context, final String sid, final String towho,
            final String replyContent, final int type) {
        final Map<String, Object> data = new HashMap<>();
        data.put("sid", sid);
        // type is put as an Integer, not a String.
        data.put("type", type);
        data.put("towho", towho);
        data.put("words", replyContent);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlCommentReply, data, null);
        this.handleMessage(msg, new MsgParser(this));
        return msg;
    }

    /** 点赞
     *
     * @param context 上下文
     * @param sid 评论标识 */
    public Message likeComment(final Context context, final String sid) {
        final Map<String, Object> data = new HashMap<>();
        data.put("sid", sid);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlCommentAgree, data, null);
        this.handleMessage(msg, new HintMsgParser(this));
        return msg;
    }

    /** 删除评论
     *
     * @param context 上下文
     * @param sid 评论标识 */
    public Message deleteComment(final Context context, final String sid) {
        final Map<String, Object> data = new HashMap<>();
        data.put("sid", sid);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlCommentDelete, data, null);
        this.handleMessage(msg, new NoticeMsgParser(this));
        return msg;
    }

    /** 在班级中提问
     *
     * @param context 上下文
     * @param classid classid
     * @param myclassid myclassid
     * @param dcourseid dcourseid
     * @param title title
     * @param content content
     * @param time 播放时长 */
    public Message sendQuestion(final Context context, final String classid,
            final String myclassid, final String dcourseid, final String title, final String content, final String time) {
        final Map<String, Object> data = new HashMap<>();
        data.put("classid", classid);
        data.put("myclassid", myclassid);
        data.put("dcourseid", dcourseid);
        data.put("title", title);
        data.put("content", content);
        data.put("playtime", time);
        // The recording duration is sent under the key "playtime", not "time".
        final Message msg = new RequestSender().post(context, new ApiConfig().urlAskMyClass, data, null);
        this.handleMessage(msg, new TipMsgParser(this));
        return msg;
    }

    /** 答复
     *
     * @param context 上下文
     * @param typeId 问题id
     * @param isdel 类型
     * @param content 答复内容 */
    public Message sendAnswer(final Context context, final String typeId, final String isdel, final String content) {
        final Map<String, Object> data = new HashMap<>();
        // typeId is sent as "id" and isdel as "type".
        data.put("id", typeId);
        data.put("type", isdel);
        data.put("content", content);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlAnswer, data, null);
        this.handleMessage(msg, new AlertMsgParser(this));
        return msg;
    }

    /** 检索共享的笔记
     *
     * @param context 上下文
     * @param myclassid 班级标识
     * @param teacherid 老师标识
     * @param share 共享标志
     * @param page 页
     * @param pagesize 页大小 */
    public Message fetchShareList(final Context context, final String myclassid, final String teacherid,
            final int share, final int page, final int pagesize) {
        final Map<String, Object> data = new HashMap<>();
        data.put("myclassid", myclassid);
        data.put("teacherid", teacherid);
        data.put("share", share);
        data.put("page", page);
        data.put("pagesize", pagesize);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlNoteList, data);
        this.handleMessage(msg, new NoteListParser(this));
        return msg;
    }

    /** 添加笔记
     *
     * @param context 上下文
     * @param myclassid 课程标识，作为dcourseid传递
     * @param title 标题
     * @param content 笔记内容
     * @param contentHtml 笔记时间，作为notetime传递
     * @param share 公开标志 */
    public Message saveNote(final Context context, final String myclassid, final String title, final String content,
            final String contentHtml, final int share) {
        final Map<String, Object> data = new HashMap<>();
        // myclassid is sent as "dcourseid", contentHtml as "notetime", and share as "publicity".
        data.put("dcourseid", myclassid);
        data.put("title", title);
        data.put("content", content);
        data.put("notetime", contentHtml);
        data.put("publicity", share);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlNoteAdd, data, null);
        this.handleMessage(msg, new ResultMsgParser(this));
        return msg;
    }

    /** 获取意见反馈的默认列表项
     * 
     * @param context 上下文 */
    public Message fetchDefault(final Context context) {
        final Map<String, Object> params = new HashMap<>();
        // type is always 1 for these options.
        params.put("type", 1);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlFeedbackOptions, params);
        this.handleMessage(msg, new FeedbackOptionsParser(this));
        return msg;
    }

    /** 提交问题
     * 
     * @param context 上下文
     * @param messageInfo 反馈的内容
     * @param phone 联系方式
     * @param dperationSystem 设备类型
     * @param Version 设备版本号
     * @param isp 设备运营商
     * @param typeId 问题的类型
     * @param area 地区
     * @param classid classid
     * @param appVersion app版本号 */
    public Message submitProblem(final Context context, final String messageInfo, final String phone,
            final String dperationSystem, final String Version, final String isp, final String typeId,
            final String area, final String classid, final String appVersion) {
        final Map<String, Object> params = new HashMap<>();
        params.put("content", messageInfo);
        params.put("contact", phone);
        params.put("dperationSystem", dperationSystem);
        params.put("Version", Version);
        params.put("Isp", isp);
        params.put("typeId", typeId);
        params.put("area", area);
        params.put("classid", classid);
        params.put("appVersion", appVersion);
        // Unlike the other post calls, the parameters go in the fourth argument and the third is
        // null.
        final Message msg = new RequestSender().post(context, new ApiConfig().urlFeedbackAdd, null, params);
        this.handleMessage(msg, new TextListParser(this));
        return msg;
    }

    /** 获取订单价格
     *
     * @param context 上下文
     * @param id 课程
     * @param classid 书籍 */
    public Message fetchCourseBook(final Context context, final String id, final String classid) {
        final Map<String, Object> data = new HashMap<>();
        // id is sent as "course" and classid as "book".
        data.put("course", id);
        data.put("book", classid);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlOrdersPrice, data);
        this.handleMessage(msg, new OrderParser(this));
        return msg;
    }

    /** 班级老师的答复列表
     *
     * @param context 上下文
     * @param classid 班级标识
     * @param uniquecode 老师标识
     * @param type 类型
     * @param page 页
     * @param pageSize 页大小 */
    public Message fetchAskList(final Context context, final String classid, final String uniquecode,
            final int type, final int page, final int pageSize) {
        final Map<String, Object> data = new HashMap<>();
        data.put("myclassid", classid);
        // The key is "teacherId" with a capital I, unlike "teacherid" in sendWords and
        // fetchShareList.
        data.put("teacherId", uniquecode);
        data.put("type", type);
        data.put("page", page);
        data.put("pagesize", pageSize);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlAskList, data);
        this.handleMessage(msg, new PageResultParser(this));
        return msg;
    }

    /** 班级的讨论列表
     *
     * @param context 上下文
     * @param classid 班级标识
     * @param type 是否只看自己
     * @param page 页
     * @param pageSize 页大小 */
    public Message fetchSelfList(final Context context, final String classid, final int type,
            final int page, final int pageSize) {
        final Map<String, Object> data = new HashMap<>();
        data.put("myclassid", classid);
        // type is sent as "self".
        data.put("self", type);
        data.put("page", page);
        data.put("pagesize", pageSize);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlCommentTaolunList, data);
        this.handleMessage(msg, new ForumTopicParser(this));
        return msg;
    }

    /** 检索评论的回复列表
     *
     * @param context 上下文
     * @param sid 评论标识
     * @param page 页
     * @param pageSize 页大小 */
    public Message fetchSidPage(final Context context, final String sid, final int page, final int pageSize) {
        final Map<String, Object> data = new HashMap<>();
        data.put("sid", sid);
        // type is always 1 here.
        data.put("type", 1);
        data.put("page", page);
        data.put("pagesize", pageSize);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlCommentReviewList, data);
        this.handleMessage(msg, new ReviewListParser(this));
        return msg;
    }

    /** 检索订单列表
     *
     * @param context 上下文
     * @param isPay 支付状态
     */
    public Message fetchPayStatus(final Context context, final int isPay) {
        final Map<String, Object> params = new HashMap<>();
        params.put("isPay", isPay);
        // version is always 1.
        params.put("version", 1);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlOrdersList, params);
        this.handleMessage(msg, new PayStatusParser(this));
        return msg;
    }

    /** 分页获取自己的评论
     *
     * @param context 上下文
     * @param page 当前页
     * @param pageSize 页大小 */
    public Message fetchPage(final Context context, final int page, final int pageSize) {
        final Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlCommentAllListMyself, params);
        this.handleMessage(msg, new CommentListParser(this));
        return msg;
    }

    /** 根据id获取订单信息
     *
     * @param context 上下文
     * @param id 附加在地址后的标识 */
    public Message fetchByPathId(final Context context, final String id) {
        final HashMap<String, Object> data = new HashMap<>();
        // id is appended to the URL (which ends with a slash) with no encoding, and the map stays
        // empty.
        final Message msg = new RequestSender().get(context, new ApiConfig().urlOrderInfo + id, data);
        this.handleMessage(msg, new DetailParser(this));
        return msg;
    }

    /** 删除所有订单记录
     *
     * @param context 上下文
     * @param d 请求参数d
     */
    public Message fetchDataById(final Context context, final String d) {
        final Map<String, Object> params = new HashMap<>();
        params.put("d", d);
        final Message msg = new RequestSender().post(context, new ApiConfig().urlOrdersDeleteAll, params, null);
        this.handleMessage(msg, new MsgOnlyParser(this));
        return msg;
    }

    /** 获取代金券列表
     *
     * @param context 上下文
     * @param ordersId 订单标识，为null或空时不传递 */
    public Message fetchOrder(final Context context, final String ordersId) {
        final Map<String, Object> params = new HashMap<>();
        // The key is left out entirely for null or empty ordersId, not sent empty.
        if (ordersId != null && !ordersId.equals("")) params.put("ordersId", ordersId);
        final Message msg = new RequestSender().get(context, new ApiConfig().urlVouchers, params);
        this.handleMessage(msg, new VoucherListParser(this));
        return msg;
    }

    /** 提交订单的收货地址
     *
     * @param context 上下文
     * @param ordersId 订单标识
     * @param trueName 真实姓名
     * @param tel tel
     * @param addrss addrss */
    public Message submitAddress(final Context context, final String ordersId, final String trueName,
            final String tel, final String addrss) {
        final Map<String, Object> params = new HashMap<>();
        params.put("ordersId", ordersId);
        params.put("trueName", trueName);
        params.put("tel", tel);
        params.put("addrss", addrss);
        // This update is sent with get, not post.
        final Message msg = new RequestSender().get(context, new ApiConfig().urlOrderUpdateInfo, params);
        this.handleMessage(msg, new ErrorMsgParser3(this));
        return msg;
    }

    /** 获取开通的订单信息
     *
     * @param context 上下文
     * @param dcoursepath 附加在地址后的路径 */
    public Message fetchPathInfo(final Context context, final String dcoursepath) {
        final HashMap<String, Object> data = new HashMap<>();
        // dcoursepath is appended to the URL (which ends with a slash), and the map stays empty.
        final Message msg = new RequestSender().get(context, new ApiConfig().urlOrderOpen + dcoursepath, data);
        this.handleMessage(msg, new OpenedOrderParser(this));
        return msg;
    }

    /** 获取初始化默认信息
     *
     * @param context 上下文 */
    public Message fetchDefaultInfo(final Context context) {
        final HashMap<String, Object> data = new HashMap<>();
        final Message msg = new RequestSender().get(context, new ApiConfig().urlRegisterHandle, data);
        handleMessage(msg, new ListStringParser2(this));
        return msg;
    }
}
