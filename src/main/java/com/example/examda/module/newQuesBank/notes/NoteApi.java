/*
 * Sends the question-bank note requests (add, digg and delete notes, replies, note pages, news,
 * products, class home data, history removal, allow and upgrade checks) and turns each reply into
 * a result. Every method follows one pattern: build a fresh parameter map, send it with a new
 * RequestSender to a URL field of a new NoteUrls, hand the returned Message and that endpoint's
 * parser to the inherited handleMessage, then return the same Message. NoteApi declares no fields
 * of its own, so its methods do not depend on one another's call order. Only checkUpgrade inspects
 * the Message after handling it.
 */
package com.example.examda.module.newQuesBank.notes;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.RequestSender;
import com.example.examda.api.ResponseHandler;
import com.example.examda.common.UpgradeManager;

import java.util.HashMap;
import java.util.Map;

public class NoteApi extends ResponseHandler
{
  /**
   * The only POST in this class; the third argument to post is null, and all nine values travel in
   * the params map.
   */
  public Message addNote(Context context, String productId, String id, String examId, String examRank, String noteId, String replyUser, String content, String ip, String md5)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("productId", productId);
    params.put("id", id);
    params.put("examId", examId);
    params.put("examRank", examRank);
    params.put("noteId", noteId);
    params.put("replyUser", replyUser);
    params.put("content", content);
    params.put("ip", ip);
    params.put("md5", md5);

    RequestSender sender = new RequestSender();
    Message msg = sender.post(context, new NoteUrls().addUrl, null, params);

    handleMessage(msg, new AddNoteParser(this));
    return msg;
  }

  /**
   * The type string is forwarded unchanged and not checked here.
   */
  public Message diggNote(Context context, String noteId, String type)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("noteId", noteId);
    params.put("type", type);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().diggUrl, params);

    handleMessage(msg, new DiggParser(this));
    return msg;
  }

  /**
   * The note id is sent under the key notesId, unlike the noteId key used by addNote and diggNote,
   * and page is sent as pageIndex.
   */
  public Message getReplies(Context context, String examId, String notesId, int page, int pageSize)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("examId", examId);
    params.put("notesId", notesId);
    params.put("pageIndex", Integer.valueOf(page));
    params.put("pageSize", Integer.valueOf(pageSize));

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().replyUrl, params);

    handleMessage(msg, new ReplyListParser(this));
    return msg;
  }

  public Message deleteNote(Context context, String noteId, String classId, String productId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    // The note id goes out under the key id, not noteId.
    params.put("id", noteId);
    params.put("classId", classId);
    params.put("productId", productId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().deleteUrl, params);

    handleMessage(msg, new DeleteNoteParser(this));
    return msg;
  }

  public Message getNewsList(Context context, String classId, int page, int pageSize)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", classId);
    params.put("pageIndex", Integer.valueOf(page));
    params.put("pageSize", Integer.valueOf(pageSize));

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().newsUrl, params);

    handleMessage(msg, new NewsListParser(this));
    return msg;
  }

  /**
   * QuestionNotesParser turns a 10009 status or a missing list into an empty page rather than
   * failing.
   */
  public Message getQuestionNotes(Context context, String examId, int pageIndex, int pageSize)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("examId", examId);
    params.put("pageIndex", Integer.valueOf(pageIndex));
    params.put("pageSize", Integer.valueOf(pageSize));

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().pagerUrl, params);

    handleMessage(msg, new QuestionNotesParser(this));
    return msg;
  }

  public Message checkUpgrade(Context context, String userId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("userId", userId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().upgradeUrl, params);

    // handleMessage runs first, so the check below sees msg as that call leaves it, with
    // UpgradeCheckParser's msg string in mind.
    handleMessage(msg, new UpgradeCheckParser(this));

    // Status 10007 carries a link that is handed to the upgrade manager
    String desc = (String)msg.obj;
    if ((msg.arg2 == 10007) && (desc.startsWith("http://") || desc.startsWith("https://"))) {
      UpgradeManager.getInstance(context).handleUpgradeUrl(desc);
    }
    return msg;
  }

  /**
   * ProductListParser builds a PageResult of ProductEntity items plus two description strings.
   */
  public Message getProductList(Context context, String classId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", classId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().productsUrl, params);

    handleMessage(msg, new ProductListParser(this));
    return msg;
  }

  public Message getHomeData(Context context, String classId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", classId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().homeUrl, params);

    handleMessage(msg, new ClassInfoParser(this));
    return msg;
  }

  /**
   * The history to remove is named only by the md5 value.
   */
  public Message delHistory(Context context, String md5)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("md5", md5);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().delHistoryUrl, params);

    handleMessage(msg, new DelHistoryParser(this));
    return msg;
  }

  public Message checkAllow(Context context, String classId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", classId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().allowUrl, params);

    handleMessage(msg, new AllowParser(this));
    return msg;
  }
}
