/*
 * Client for question-bank endpoints. Each public method puts its arguments into a parameter map,
 * sends a GET through a new RequestSender to a URL field of a new ApiConfig, passes the returned
 * Message with an endpoint-specific parser to the inherited handleMessage, and returns that same
 * Message. The parser chosen for each endpoint sets the shape of the result. QuestionBankApi
 * declares no fields of its own, so a fresh instance, such as the one MarkSyncThread creates,
 * builds requests the same way as any other.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class QuestionBankApi extends ResponseHandler {
    /**
     * dateTime is sent under the key "date"; ClassDateListParser yields an ArrayList of
     * DailyRecordEntity, empty when the reply has no list.
     */
    public Message getClassDateList(Context context, String classId, String dateTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("date", dateTime);
        Message msg = new RequestSender().get(context, new ApiConfig().urlDaily, params);
        handleMessage(msg, new ClassDateListParser(this));
        return msg;
    }

    /**
     * The reply is reduced to its "msg" string by ExamMessageParser.
     */
    public Message deleteErrorHistory(Context context, String examId) {
        Map<String, Object> params = new HashMap<>();
        params.put("examId", examId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlHistoryErrorDelete, params);
        handleMessage(msg, new ExamMessageParser(this));
        return msg;
    }

    /**
     * getChapterCondition and loadChapters below both delegate here, so a change to this request
     * changes all three.
     */
    public Message getClassSummary(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlChapterCondition, params);
        handleMessage(msg, new ChapterConditionParser2(this));
        return msg;
    }

    /**
     * The amount is sent as an int parameter under "integral".
     */
    public Message exchangeIntegral(Context context, int integral) {
        Map<String, Object> params = new HashMap<>();
        params.put("integral", integral);
        Message msg = new RequestSender().get(context, new ApiConfig().urlUserIntegral, params);
        handleMessage(msg, new ResultCodeParser(this));
        return msg;
    }

    public Message getPaperInfo(Context context, String paperId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlExamIntegral, params);
        handleMessage(msg, new ResultTextParser(this));
        return msg;
    }

    /**
     * errorType goes as an int alongside the free-text content.
     */
    public Message reportError(Context context, String examId, int errorType, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("examId", examId);
        params.put("errorType", errorType);
        params.put("content", content);
        Message msg = new RequestSender().get(context, new ApiConfig().urlRecoveryError, params);
        handleMessage(msg, new ErrorMsgParser2(this));
        return msg;
    }

    /**
     * Also called from MarkSyncThread on a background thread after the stored current mark has
     * been replaced.
     */
    public Message setDefaultTag(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlSetDefaultTag, params);
        handleMessage(msg, new ErrorTextParser(this));
        return msg;
    }

    /**
     * Adding and deleting a tag use different parsers: ErrorInfoParser here, and the "msg" text
     * parser in deleteUserTag.
     */
    public Message addUserTag(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlAddUserTag, params);
        handleMessage(msg, new ErrorInfoParser(this));
        return msg;
    }

    /**
     * Sends an empty parameter map; the reply handler is given the context as well as this api.
     */
    public Message getMarkCategories(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        Message msg = new RequestSender().get(context, new ApiConfig().urlCategoryTags, params);
        handleMessage(msg, new AccountActivityHolder(this, context));
        return msg;
    }

    /**
     * The reply is reduced to its "msg" string, empty when the key is absent.
     */
    public Message deleteUserTag(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlDeleteUserTag, params);
        handleMessage(msg, new PaperMessageParser(this));
        return msg;
    }

    /**
     * The class id goes under the lower-case key "classid", not "classId" as elsewhere;
     * ExamReportParser returns a default ExamReportBean when the reply's list is empty.
     */
    public Message getReportResult(Context context, String classId, boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put("classid", classId);
        params.put("isVip", isVip);
        Message msg = new RequestSender().get(context, new ApiConfig().urlReportResult, params);
        handleMessage(msg, new ExamReportParser(this));
        return msg;
    }

    /**
     * MarkCategoryParser rewrites the local marks database and may change the current mark while
     * parsing, so this call has side effects beyond its returned Message.
     */
    public Message syncMarkCategories(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        Message msg = new RequestSender().get(context, new ApiConfig().urlCategoryUserLabels, params);
        handleMessage(msg, new MarkCategoryParser(this, context));
        return msg;
    }

    /**
     * The reply becomes a list of ClassInfoEntity, empty when "list" is missing.
     */
    public Message getClassDays(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipClassList, params);
        handleMessage(msg, new ClassDayListParser(this));
        return msg;
    }

    /**
     * sortType is sent under the key "isKnowledge"; the reply becomes a PageResult of
     * KnowledgeStatEntity with count, page size and page index from the reply.
     */
    public Message getVipQuestionList(Context context, String classId, int sortType, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("isKnowledge", sortType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipChapterListNew, params);
        handleMessage(msg, new KnowledgePageParser(this));
        return msg;
    }

    /**
     * VipPaperPageParser returns a PageResult only when the reply's count is above 0; otherwise
     * the result is the raw "list" text, so consumers must check its type.
     */
    public Message getSpotPaperList(Context context, String classId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipExamDetain, params);
        handleMessage(msg, new VipPaperPageParser(this));
        return msg;
    }

    /**
     * SourceStatusParser returns a ProgressInfo that keeps its default values when the reply has
     * no list object.
     */
    public Message getSourceStatus(Context context, String sourceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sourceId", sourceId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipStudyHistory, params);
        handleMessage(msg, new SourceStatusParser(this));
        return msg;
    }

    /**
     * The result is just list.content, or an empty string when list is missing.
     */
    public Message getKnowledgeDetail(Context context, String classId, String knowledgeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("knowledgeId", knowledgeId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlKnowledge, params);
        handleMessage(msg, new KnowledgeDetailParser(this));
        return msg;
    }

    /**
     * isChapter is an int passed through unchanged; the result is a flat list without paging
     * fields.
     */
    public Message getChapterPapers(Context context, String classId, String chapterId, int isChapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("chapterId", chapterId);
        params.put("isChapter", isChapter);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipKnowledgeListNew, params);
        handleMessage(msg, new ChapterPaperListParser(this));
        return msg;
    }

    /**
     * salesPage is sent under the key "buyType"; SalesClassParser splits the reply into bought
     * (first) and not-bought (second) class lists.
     */
    public Message getSalesClasses(Context context, String classId, int salesType, int salesPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("salesType", salesType);
        params.put("buyType", salesPage);
        Message msg = new RequestSender().get(context, new ApiConfig().urlSalesList, params);
        handleMessage(msg, new SalesClassParser(this));
        return msg;
    }

    /**
     * EasyErrorParser returns an empty ChapterGroup when list or easyErrorList is missing.
     */
    public Message getEasyErrorList(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlEasyErrorList, params);
        handleMessage(msg, new EasyErrorParser(this));
        return msg;
    }

    /**
     * The classId argument is sent under the key "rankId"; the result is the reply's "msg" text.
     */
    public Message praiseRank(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("rankId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlRankPraise, params);
        handleMessage(msg, new ClassMessageParser(this));
        return msg;
    }

    public Message getBattleList(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // Sends classId to urlChallengeList and parses the reply with ClassRecordsParser (the battles).
        Message msg = new RequestSender().get(context, new ApiConfig().urlChallengeList, params);
        handleMessage(msg, new ClassRecordsParser(this));
        return msg;
    }

    /**
     * Takes the same parameters as getSpotPaperList but goes to a different URL and parser.
     */
    public Message getVipPaperList(Context context, String classId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Message msg = new RequestSender().get(context, new ApiConfig().urlVipPaperList, params);
        handleMessage(msg, new VipPaperListParser(this));
        return msg;
    }

    /**
     * showExamType goes under "isVip" and isSaveData under "examType"; the parser is built with
     * the Message itself as well as this api.
     */
    public Message getVipPaperPage(Context context, String id, int showExamType, int isSaveData) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", id);
        params.put("isVip", showExamType);
        params.put("examType", isSaveData);
        Message msg = new RequestSender().get(context, new ApiConfig().urlListByExamType, params);
        handleMessage(msg, new QuestionListParser(this, msg));
        return msg;
    }

    /**
     * Uses the same keys as getVipPaperPage, sent to urlListByChapter; getVipErrorQuestions
     * delegates here.
     */
    public Message getVipExamPage(Context context, String id, int isVip, int examType) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", id);
        params.put("isVip", isVip);
        params.put("examType", examType);
        Message msg = new RequestSender().get(context, new ApiConfig().urlListByChapter, params);
        handleMessage(msg, new ExamListParser(this, msg));
        return msg;
    }

    /**
     * Sends classId to urlExpireProduct and parses the reply with QuestionDetailParser2.
     */
    public Message getClassFeedback(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlExpireProduct, params);
        handleMessage(msg, new QuestionDetailParser2(this));
        return msg;
    }

    public Message getClassNotice(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlUserProtocolList, params);
        handleMessage(msg, new ClassNoticeParser(this));
        return msg;
    }

    public Message getClassItems(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        Message msg = new RequestSender().get(context, new ApiConfig().urlProtocolListByClass, params);
        handleMessage(msg, new ProtocolInfoParser(this));
        return msg;
    }

    /**
     * isShowRw is sent under "isShowExamType" and isInRw under "isShowRw".
     */
    public Message getExamCard(Context context, String md5, int isShowRw, int isInRw) {
        Map<String, Object> params = new HashMap<>();
        params.put("md5", md5);
        params.put("isShowExamType", isShowRw);
        params.put("isShowRw", isInRw);
        Message msg = new RequestSender().get(context, new ApiConfig().urlExamCard, params);
        handleMessage(msg, new PaperMd5Parser(this));
        return msg;
    }

    // The names other classes call these requests by.
    public Message getChapterCondition(Context context, String classId) {
        return getClassSummary(context, classId);
    }

    /**
     * Same request as getChapterCondition; both return getClassSummary's Message unchanged.
     */
    public Message loadChapters(Context context, String classId) {
        return getClassSummary(context, classId);
    }

    /**
     * Arguments are forwarded in the same order, so isVip and examType keep the keys used by
     * getVipExamPage.
     */
    public Message getVipErrorQuestions(Context context, String classId, int isVip, int examType) {
        return getVipExamPage(context, classId, isVip, examType);
    }
}
