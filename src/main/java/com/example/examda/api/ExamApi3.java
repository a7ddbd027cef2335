/*
 * Builds the request parameters for each exam-related server call, sends them with RequestSender
 * to a URL read from a new ApiConfig, and passes the resulting Message to the inherited
 * handleMessage together with a parser picked for that endpoint. Every method follows these same
 * three steps and returns the Message it gave to handleMessage. No state is kept between calls:
 * each call creates its own map, sender and config, and each parser is given this instance as its
 * owner.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class ExamApi3 extends ResponseHandler {

    /** Submit exam record to server; offline submissions also send class, object and exam ids. */
    public Message submitExamRecord(Context context, String md5,
                                    int examType, String postStr, String userId,
                                    int isOffLine, int userTime, String classId,
                                    String lessonId, String lessonType) {
        // Online records send eight keys; offline records add three more below.
        Map<String, Object> m = new HashMap<>();
        m.put("md5", md5);
        m.put("examType", examType);
        m.put("postStr", postStr);
        m.put("userId", userId);
        // trackUserId is fixed to the string "0" here, while submitAnswers sends the integer 0
        // under the same key.
        m.put("trackUserId", "0");
        m.put("client", 2);
        m.put("isOffLine", isOffLine);
        m.put("userTime", userTime);
        // Only the exact value 1 counts as offline; any other isOffLine, such as 0 or 2, leaves
        // classId, objectId and examIdString out of the request.
        if (isOffLine == 1) {
            m.put("classId", classId);
            m.put("objectId", lessonId);
            // lessonType travels under the key examIdString.
            m.put("examIdString", lessonType);
        }
        // One of only two POST calls in this class, with submitAnswers; every other method uses
        // get.
        Message message = new RequestSender().post(context, new ApiConfig().urlSaveAnswer, null, m);
        handleMessage(message, new RawListParser(this));
        return message;
    }

    /** Fetch extracted questions by classId and objectId. */
    public Message fetchExtractedQuestions(Context context, String classId, int type, String lessonId,
                                           int examType, int extractType, int mode,
                                           boolean redo, boolean isContinue, int curCount, String trackUserId) {
        // Unlike submitExamRecord, the caller supplies trackUserId here, and curCount goes out
        // under the key count.
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        // lessonId goes out as objectId.
        m.put("type", type);
        m.put("objectId", lessonId);
        m.put("examType", examType);
        m.put("extractType", extractType);
        m.put("mode", mode);
        // redo and isContinue are put as Boolean values, not as 0/1 ints like isOffLine in
        // submitExamRecord.
        m.put("redo", redo);
        m.put("isContinue", isContinue);
        m.put("count", curCount);
        m.put("client", 2);
        m.put("trackUserId", trackUserId);
        Message message = new RequestSender().get(context, new ApiConfig().urlExtractExam, m);
        // loadExam reaches this same request and parser under another name.
        handleMessage(message, new ListOrMsgParser(this));
        return message;
    }

    /** Fetch a page of items by md5, type and ruleId. */
    public Message fetchRulePage(Context context, String md5, int type, int ruleId,
                                 int pageIndex, int pageSize) {
        // Same keys and URL as fetchRulePageCached; only the parser differs, and this one also
        // receives pageSize and the Context.
        Map<String, Object> m = new HashMap<>();
        m.put("md5", md5);
        m.put("type", type);
        m.put("ruleId", ruleId);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlExamList, m);
        handleMessage(message, new QuestionDetailParser(this, pageSize, context));
        return message;
    }

    /** Fetch a page of items by md5, type and ruleId, passing a flag to the parser. */
    public Message fetchRulePageCached(Context context, String md5, int type, int ruleId,
                                       int pageIndex, int pageSize, boolean isPaper) {
        Map<String, Object> m = new HashMap<>();
        m.put("md5", md5);
        m.put("type", type);
        m.put("ruleId", ruleId);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlExamList, m);
        // isPaper goes only to the parser in place of pageSize; it is not sent to the server.
        handleMessage(message, new QuestionDetailFlagParser(this, context, isPaper));
        return message;
    }

    /** Submit answered exam to server. */
    public Message submitAnswers(Context context, String md5, int submitType,
                                 int submitTime, int isAutoDelRight) {
        // This endpoint takes the client code 2 under submitClient rather than client, and
        // trackUserId as the integer 0.
        Map<String, Object> m = new HashMap<>();
        m.put("md5", md5);
        m.put("submitType", submitType);
        m.put("isAutoDelRight", isAutoDelRight);
        m.put("submitClient", 2);
        m.put("submitTime", submitTime);
        m.put("trackUserId", 0);
        Message message = new RequestSender().post(context, new ApiConfig().urlSubmitExam, null, m);
        handleMessage(message, new ListTextFallbackParser(this));
        return message;
    }

    /** Extract the exam of md5 again for a redo; the reply's msg is the new exam's md5. */
    public Message extractRedoExam(Context context, String md5) {
        // Only the old md5 and the client code are sent; nothing identifies the class or lesson.
        Map<String, Object> m = new HashMap<>();
        m.put("md5", md5);
        m.put("client", 2);
        Message message = new RequestSender().get(context, new ApiConfig().urlExtractReDoExam, m);
        handleMessage(message, new ErrorMsgParser(this));
        return message;
    }

    /** Request with class id, rank, old md5 and redo flag. */
    public Message requestExam(Context context, String classId, int rank, String oldMd5,
                              int isRedo) {
        // rank, oldMd5 and isRedo are forwarded unchanged, and SafeListTextParser reads the reply.
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        m.put("client", 2);
        m.put("rank", rank);
        m.put("oldMd5", oldMd5);
        m.put("isRedo", isRedo);
        Message message = new RequestSender().get(context, new ApiConfig().urlChallengeMd5, m);
        handleMessage(message, new SafeListTextParser(this));
        return message;
    }

    /** Fetch paper list by class, paper type, year and area. */
    public Message fetchPaperList(Context context, String classId, int paperType,
                                  int year, int area, int pageIndex, int pageSize) {
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        m.put("paperType", paperType);
        m.put("year", year);
        // sortType is fixed at 1, so callers cannot choose the order.
        m.put("sortType", 1);
        m.put("area", area);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlPaperList, m);
        handleMessage(message, new ExamClassPageParser(this));
        return message;
    }

    /** Fetch a page of the practice history of a class by type. */
    public Message getDoQuesHistory(Context context, String classId,
                                     int type, int pageIndex, int pageSize) {
        // No client code is sent here, unlike the extract and redo requests.
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        m.put("type", type);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlHistoryList, m);
        handleMessage(message, new HistoryPageParser(this));
        return message;
    }

    /** Fetch chapter detail by chapterId. */
    public Message fetchChapter(Context context, String chapterId) {
        Map<String, Object> m = new HashMap<>();
        m.put("chapterId", chapterId);
        Message message = new RequestSender().get(context, new ApiConfig().urlChapterDetail, m);
        handleMessage(message, new ChapterFilterParser(this));
        return message;
    }

    /** Fetch paper detail by paperId. */
    public Message fetchPaper(Context context, String paperId) {
        Map<String, Object> m = new HashMap<>();
        m.put("paperId", paperId);
        Message message = new RequestSender().get(context, new ApiConfig().urlPaperDetail, m);
        handleMessage(message, new PaperDetailParser(this));
        return message;
    }

    /** Fetch a page of items by id. */
    public Message fetchPageById(Context context, String id, int page, int pageSize) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("pageIndex", page);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlSalesPaperList, m);
        handleMessage(message, new CountedListParser(this));
        return message;
    }

    /** Add an exam to favorites (idf == 0) or remove exams from favorites. */
    public Message updateFavorite(Context context, String examId, int idf) {
        Map<String, Object> m = new HashMap<>();
        String url;
        // idf selects both the parameter key and the URL: 0 sends examId to urlAddFav, while any
        // other value, for example 1 or -1, sends the same string as examIds to urlDelFav.
        if (idf == 0) {
            m.put("examId", examId);
        } else {
            m.put("examIds", examId);
        }
        // The conditional evaluates one branch, so only one of the two ApiConfig objects is
        // created.
        url = idf == 0 ? new ApiConfig().urlAddFav : new ApiConfig().urlDelFav;
        // Adding and removing both use get, not post.
        Message message = new RequestSender().get(context, url, m);
        handleMessage(message, new StatusMsgParser(this));
        return message;
    }

    /** Batch delete error questions. */
    public Message deleteErrorQuestions(Context context, String ids) {
        Map<String, Object> m = new HashMap<>();
        // ids is passed through as one string under examIds, the same key updateFavorite uses when
        // removing.
        m.put("examIds", ids);
        Message message = new RequestSender().get(context, new ApiConfig().urlDeleteError, m);
        handleMessage(message, new MsgFieldParser(this));
        return message;
    }

    /** Fetch exams by objectId with type/examType/extractType filters. */
    public Message fetchExamPage(Context context, String classId, String objectId,
                                 int type, int examType, int extractType, int pageIndex, int pageSize, boolean isPaper) {
        // Unlike fetchExtractedQuestions, objectId has its own parameter, and neither a client
        // code nor trackUserId is sent.
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        m.put("type", type);
        m.put("objectId", objectId);
        m.put("examType", examType);
        m.put("extractType", extractType);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlExamByObject, m);
        // isPaper reaches only CountedQuestionFlagParser and is never put into the request.
        handleMessage(message, new CountedQuestionFlagParser(this, context, isPaper));
        return message;
    }

    /** Fetch ranking list. */
    public Message fetchRanking(Context context, String classId, String rankType, String area,
                                int pageIndex, int pageSize) {
        // rankType and area are strings here, while fetchPaperList sends area as an int.
        Map<String, Object> m = new HashMap<>();
        m.put("rankType", rankType);
        m.put("area", area);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        m.put("classId", classId);
        Message message = new RequestSender().get(context, new ApiConfig().urlRankList, m);
        handleMessage(message, new NewRankParser(this));
        return message;
    }

    /** Generate the offline copy of a paper; the reply's list is its address. */
    public Message generateOfflinePaper(Context context, String paperId) {
        Map<String, Object> m = new HashMap<>();
        m.put("paperId", paperId);
        // The client code goes out as clientId on this endpoint, not client.
        m.put("clientId", 2);
        Message message = new RequestSender().get(context, new ApiConfig().urlGenerateOffline, m);
        handleMessage(message, new ListStringParser(this));
        return message;
    }

    /** Fetch a page of the notes on a question. */
    public Message fetchQuestionNotes(Context context, String examId,
                                      int pageIndex, int pageSize) {
        Map<String, Object> m = new HashMap<>();
        // Paging follows the same pageIndex and pageSize keys as the other list calls.
        m.put("examId", examId);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        Message message = new RequestSender().get(context, new ApiConfig().urlNotesPagerList, m);
        handleMessage(message, new NoteDetailParser(this));
        return message;
    }

    /** Fetch a single exam by examId and md5. */
    public Message fetchExamByMd5(Context context, String md5, String examId) {
        Map<String, Object> m = new HashMap<>();
        // Both examId and md5 are put as given; null values go into the HashMap unchanged.
        m.put("examId", examId);
        m.put("md5", md5);
        Message message = new RequestSender().get(context, new ApiConfig().urlSingleExamInfo, m);
        handleMessage(message, new CountedQuestionParser(this, context));
        return message;
    }

    /** Fetch paper report by paperId. */
    public Message fetchPaperReport(Context context, String paperId) {
        Map<String, Object> m = new HashMap<>();
        m.put("paperId", paperId);
        Message message = new RequestSender().get(context, new ApiConfig().urlPaperReport, m);
        handleMessage(message, new ResultParser(this));
        return message;
    }

    /** Fetch the chapter condition (chapters, classes, years) of a class by area and year. */
    public Message getChapterCondition(Context context, String classId, int areaId, int yearId) {
        Map<String, Object> m = new HashMap<>();
        m.put("classId", classId);
        // areaId and yearId are sent under the keys areaCode and yearCode.
        m.put("areaCode", areaId);
        m.put("yearCode", yearId);
        Message message = new RequestSender().get(context, new ApiConfig().urlChapterListNew, m);
        handleMessage(message, new ChapterConditionParser(this));
        return message;
    }

    /** The name ExamOpenCallback calls fetchExtractedQuestions by. */
    public Message loadExam(Context context, String classId, int type, String lessonId,
                            int examType, int extractType, int mode,
                            boolean redo, boolean isContinue, int curCount, String trackUserId) {
        // Arguments are forwarded in the same order, so both names send identical requests with
        // the same parser.
        return fetchExtractedQuestions(context, classId, type, lessonId, examType, extractType, mode,
                redo, isContinue, curCount, trackUserId);
    }
}
