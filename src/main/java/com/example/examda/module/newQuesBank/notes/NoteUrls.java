/*
 * Holds endpoint addresses for note, question, VIP product, home and history requests. Each one is
 * built when the object is constructed by appending a path to the base URL from ApiConfig.
 */
package com.example.examda.module.newQuesBank.notes;

import com.example.examda.api.ApiConfig;

public class NoteUrls
{
  public String addUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/add";
  public String diggUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/update/digg";
  public String replyUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/getreply";
  public String deleteUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/delete";
  public String deleteNotesUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/deleteNotes";
  public String noteCountUrl = ApiConfig.getBaseUrl() + "v1/tiku/question/note/count";
  public String newsUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/getMyNoteNewsList";
  public String pagerUrl = ApiConfig.getBaseUrl() + "v1/tiku/notes/question/pager/list";
  public String upgradeUrl = ApiConfig.getBaseUrl() + "v1/tiku/upgrade/check_data_2016";
  /**
   * Only the share address is absolute instead of relative to the base URL. It is a format
   * template whose two %s slots take the user id and then the exam id.
   */
  public String shareUrl = "http://m.share.example/webapp/tiku/share/shareExam?userId=%s&examId=%s";
  public String productsUrl = ApiConfig.getBaseUrl() + "v1/tiku/vip/products/listNew";
  public String homeUrl = ApiConfig.getBaseUrl() + "v1/tiku/home/getData";
  public String delHistoryUrl = ApiConfig.getBaseUrl() + "v1/tiku/history/delHistory";
  public String allowUrl = ApiConfig.getBaseUrl() + "v1/tiku/vip/products/isAllow";
}
