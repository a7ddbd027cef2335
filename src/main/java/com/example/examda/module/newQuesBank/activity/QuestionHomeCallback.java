/*
 * Fetches the question-bank home data for NQ01_QuestionHomeActivity's classId through
 * NoteApi.getHomeData and shows it. A successful response must be a Map with arg2 equal to 10006.
 * Its counters are read as strings, with "0" for missing keys, and passed to showStatistics, while
 * isBuyClass toggles the gotobuy button. The extra profile area is shown only for a level-1
 * session whose token equals classId. Failures and any other response clear the statistics with
 * empty strings and hide the extra views.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.UserSession;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

/**
 * 功能描述：首页数据加载回调处理类
 */
class QuestionHomeCallback extends NetworkCallback {
    
    final NQ01_QuestionHomeActivity activity;
    
    QuestionHomeCallback(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Message message) {
        // 显示空数据
        activity.showStatistics("", "", "", "", "", "", "", "");
        // Failure hides both extraLayout and hiddenView, the same as the empty-data branch of
        // onSuccess.
        activity.extraLayout.setVisibility(View.GONE);
        activity.hiddenView.setVisibility(View.GONE);
    }
    
    @Override
    public void onSuccess(Message message) {
        // A payload that is not a Map is treated as null and takes the empty-data branch.
        Map<String, Object> dataMap = message.obj instanceof Map ? 
            (Map<String, Object>) message.obj : null;
            
        if (dataMap != null && message.arg2 == 10006) {
            // 解析各类统计数据
            String chapterExamCount = dataMap.containsKey("vipChapterExamCount") ? 
                dataMap.get("vipChapterExamCount").toString() : "0";
                
            // Each counter falls back to "0" when its key is absent, so showStatistics receives
            // "0" rather than an empty string for a missing count.
            String yaPaperCount = dataMap.containsKey("yaPaperCount") ? 
                dataMap.get("yaPaperCount").toString() : "0";
                
            String lnPaperCount = dataMap.containsKey("lnPaperCount") ? 
                dataMap.get("lnPaperCount").toString() : "0";
                
            String mnPaperCount = dataMap.containsKey("mnPaperCount") ? 
                dataMap.get("mnPaperCount").toString() : "0";
                
            String doneTodayCount = dataMap.containsKey("doneExamToday") ? 
                dataMap.get("doneExamToday").toString() : "0";
                
            String doneYesterdayCount = dataMap.containsKey("doneExamYeaterday") ? 
                dataMap.get("doneExamYeaterday").toString() : "0";
                
            String paperDayCount = dataMap.containsKey("yaPaperDay") ? 
                dataMap.get("yaPaperDay").toString() : "0";
                
            String isBuyClass = dataMap.containsKey("") ? 
                dataMap.get("").toString() : "";
            
            // 统一更新UI显示
            activity.showStatistics(doneYesterdayCount, doneTodayCount, 
                lnPaperCount, mnPaperCount, 
                chapterExamCount, yaPaperCount, isBuyClass, paperDayCount);
            
            // 处理按钮显示状态
            String isBuy = dataMap.containsKey("isBuyClass") ? 
                dataMap.get("isBuyClass").toString() : "0";
            // gotobuy is visible only when isBuyClass reads exactly "1". A missing key counts as
            // "0" and hides it.
            activity.findViewById(R.id.gotobuy).setVisibility(
                isBuy.equals("1") ? View.VISIBLE : View.GONE);
            
            // startclass uses the value already passed to showStatistics as its seventh argument,
            // and is visible only when that value is exactly "1".
            activity.findViewById(R.id.startclass).setVisibility(
                isBuyClass.equals("1") ? View.VISIBLE : View.GONE);
            
            // 处理用户信息显示
            activity.tikuData = UserSession.getInstance();
            // A null session gives level 0, which keeps the profile area hidden.
            int level = activity.tikuData != null ? 
                activity.tikuData.getLevel() : 0;
                
            // The profile area needs all three conditions. classId.equals is called on classId, so
            // classId must be non-null here.
            if (activity.tikuData != null && level == 1 && 
                activity.classId.equals(activity.tikuData.getToken())) {
                activity.extraLayout.setVisibility(View.VISIBLE);
                activity.hiddenView.setVisibility(View.VISIBLE);
                
                // 加载用户信息
                ImageView avatar = (ImageView) activity.findViewById(R.id.teacherphoto);
                if (!TextUtils.isEmpty(activity.tikuData.getPhone())) {
                    // The teacherphoto image is loaded only when getPhone returns a non-empty
                    // value; otherwise the view is left as it was.
                    ImageLoader.load(activity.tikuData.getPhone(), avatar);
                }
                
                TextView nameView = (TextView) activity.findViewById(R.id.ynname);
                // The labels are filled from the session getters exactly as paired here: ynname
                // from getUserId, company from getAvatar and post from getUserName.
                nameView.setText(activity.tikuData.getUserId());
                
                TextView companyView = (TextView) activity.findViewById(R.id.company);
                companyView.setText(activity.tikuData.getAvatar());
                
                TextView positionView = (TextView) activity.findViewById(R.id.post);
                positionView.setText(activity.tikuData.getUserName());
            } else {
                activity.extraLayout.setVisibility(View.GONE);
                activity.hiddenView.setVisibility(View.GONE);
            }
        } else {
            // 显示空数据
            activity.showStatistics("", "", "", "", "", "", "", "");
            activity.extraLayout.setVisibility(View.GONE);
            activity.hiddenView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public Message doRequest() { // 构建请求
        NoteApi api = new NoteApi();
        // The request depends only on classId; no mode is consulted.
        return api.getHomeData(activity.hostActivity, activity.classId);
    }
}
