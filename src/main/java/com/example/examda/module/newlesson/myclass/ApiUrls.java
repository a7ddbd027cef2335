package com.example.examda.module.newlesson.myclass;

import com.example.examda.api.ApiConfig;

/**
 * 微课程的api地址
 */
public class ApiUrls {
  /** 支持列表 */
  public String shopPopupUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/getshoppopup";

  /** 获取学次列表 */
  public String studyPopupUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/getstudypopup";

  /** 添加试听 */
  public String addTryLearnUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/addtrylearn";

  /** 获取试听 */
  public String getTryLearnUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/gettrylearn";

  /** 课程特性详情 */
  public String classDetailUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/myclassdetail";

  /** 删除试听 */
  public String delTryLearnUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/deltrylearn";

  /** 在线客服 */
  public String serviceUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/getservice";

  /** 讨论列表 */
  public String taolunListUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/gettaolunlist";

  /** 添加评价 */
  public String addLablesUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/addlables";

  /** 课程详情获取讨论数 */
  public String taolunCountUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/gettaoluncount";

  /** 是否购买课程 */
  public String isBuyCourseUrl =
    ApiConfig.getBaseUrl() + "v1/course/myclass/isbuycourse";

  /** 班级首页 */
  public String classIndexPageUrl =
    ApiConfig.getWebBaseUrl() + "myclass/index?classid=%s&from=3";

  /** 学习界面 */
  public String studyPageUrl =
    ApiConfig.getWebBaseUrl() + "study/?classid=%s&bzId=%s&childCid=%s&myclassId=%s&city=%s&from=3";

  /** 其他学次 */
  public String otherUrl = ApiConfig.getBaseUrl() + "v1/course/myclass/getother";

}
