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
  public Message addNote(Context context, String productId, String classId, String examRdId, String point, String noteTxt, String note, String noteText, String versionName, String fromType)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("productId", productId);
    params.put("id", classId);
    params.put("examId", examRdId);
    params.put("examRank", point);
    params.put("noteId", noteTxt);
    params.put("replyUser", note);
    params.put("content", noteText);
    params.put("ip", versionName);
    params.put("md5", fromType);

    RequestSender sender = new RequestSender();
    Message msg = sender.post(context, new NoteUrls().addUrl, null, params);

    handleMessage(msg, new AddNoteParser(this));
    return msg;
  }

  public Message diggNote(Context context, String classId, String doit)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("noteId", classId);
    params.put("type", doit);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().diggUrl, params);

    handleMessage(msg, new DiggParser(this));
    return msg;
  }

  public Message getReplies(Context context, String examdId, String lastTime, int page, int lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("examId", examdId);
    params.put("notesId", lastTime);
    params.put("pageIndex", Integer.valueOf(page));
    params.put("pageSize", Integer.valueOf(lastId));

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().replyUrl, params);

    handleMessage(msg, new ReplyListParser(this));
    return msg;
  }

  public Message deleteNote(Context context, String noteId, String nid, String lastTime)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("id", noteId);
    params.put("classId", nid);
    params.put("productId", lastTime);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().deleteUrl, params);

    handleMessage(msg, new DeleteNoteParser(this));
    return msg;
  }

  public Message getNewsList(Context context, String lastTime, int page, int lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", lastTime);
    params.put("pageIndex", Integer.valueOf(page));
    params.put("pageSize", Integer.valueOf(lastId));

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().newsUrl, params);

    handleMessage(msg, new NewsListParser(this));
    return msg;
  }

  public Message getQuestionNotes(Context context, String lastTime, int lastId, int nid)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("examId", lastTime);
    params.put("pageIndex", Integer.valueOf(lastId));
    params.put("pageSize", Integer.valueOf(nid));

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

    handleMessage(msg, new UpgradeCheckParser(this));

    // Status 10007 carries a link that is handed to the upgrade manager
    String desc = (String)msg.obj;
    if ((msg.arg2 == 10007) && (desc.startsWith("http://") || desc.startsWith("https://"))) {
      UpgradeManager.getInstance(context).handleUpgradeUrl(desc);
    }
    return msg;
  }

  public Message getProductList(Context context, String lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", lastId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().productsUrl, params);

    handleMessage(msg, new ProductListParser(this));
    return msg;
  }

  public Message getHomeData(Context context, String lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", lastId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().homeUrl, params);

    handleMessage(msg, new ClassInfoParser(this));
    return msg;
  }

  public Message delHistory(Context context, String lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("md5", lastId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().delHistoryUrl, params);

    handleMessage(msg, new DelHistoryParser(this));
    return msg;
  }

  public Message checkAllow(Context context, String lastId)
  {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("classId", lastId);

    RequestSender sender = new RequestSender();
    Message msg = sender.get(context, new NoteUrls().allowUrl, params);

    handleMessage(msg, new AllowParser(this));
    return msg;
  }
}
