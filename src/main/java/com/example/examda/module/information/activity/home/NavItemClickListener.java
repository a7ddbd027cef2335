/*
 * Handles taps on the nav grid. It ignores out-of-range positions, and ignores the last cell while
 * InformationGridViewAdpater.showOrHideFlag is 1. It then picks the target activity by an exact,
 * case-sensitive match on the tapped item's title, and most branches log a MobclickAgent event
 * before starting it. Any title that matches none of the fixed titles opens
 * IF03_ExamTrendsActivity with the item's navId and navTitle.
 */
package com.example.examda.module.information.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.consult.activity.C14_CorePointActivity;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.information.activity.IF03_ExamTrendsActivity;
import com.example.examda.module.information.activity.IF06_ExamAnswerQuesActivity;
import com.example.examda.module.information.activity.IF09_HotSpecialActivity;
import com.example.examda.module.information.activity.IF10_NovisGuideActivity;
import com.example.examda.module.information.entitys.NavEntity;
import com.example.examda.module.information.entitys.adapter.InformationGridViewAdpater;
import com.example.examda.manager.AppManager;
import com.umeng.analytics.MobclickAgent;

class NavItemClickListener implements AdapterView.OnItemClickListener {

    final BaseListFragment fragment;

    NavItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 容错处理
        if(fragment.navList==null || (position<0 || position>fragment.navList.size()-1)){
            return;
        }
        // While the static flag is 1, a tap on the last grid cell does nothing.
        if(InformationGridViewAdpater.showOrHideFlag==1 && position==fragment.gridAdapter.getCount()-1)
            return;
        // The entity lookup is guarded by id rather than position. When id is not below the list
        // size, navTitle and entityId fall back to empty strings.
        NavEntity entity = fragment.navList == null || id >= fragment.navList.size() ? null
                : (NavEntity) fragment.navList.get(position);
        String navTitle = entity == null ? "" : entity.getTitle();
        String entityId = entity == null ? "" : entity.getId();
        // The title used to choose a branch is read straight from the list by position.
        String title=((NavEntity) fragment.navList.get(position)).getTitle();
        if(title.equals("新手指南")){
            // 友盟日志统计 新手指南
            MobclickAgent.onEvent(fragment.getActivity(), "news_guide");
            Intent intent = new Intent(fragment.getActivity(),IF10_NovisGuideActivity.class);
            intent.putExtra("linkUrl", ((NavEntity) fragment.navList.get(position)).getLinkUrl());
            fragment.startActivity(intent);
        }else
        if(title.equals("报考答疑")){
            String titleClass = "";
            if(!AppManager.getInstance().isCurrentMarksEmpty(fragment.getActivity())){
                // The object name is the class name, an underscore and this nav item's id. It
                // stays empty when no marks are set, and classId is then sent as an empty string.
                titleClass = AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getClassCname() + "_" + ((NavEntity) fragment.navList.get(position)).getId();
            }
            Intent intent = new Intent(fragment.getActivity(),IF06_ExamAnswerQuesActivity.class);
            intent.putExtra("navId", entityId);
            intent.putExtra("classId", AppManager.getInstance().isCurrentMarksEmpty(fragment.getActivity())?"":AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getClassId());
            intent.putExtra("objectName", titleClass);
            fragment.startActivity(intent);
        }else
        if(title.equals("核心考点")){
            String targetpathString = ((NavEntity) fragment.navList.get(position)).getId();
            // 友盟日志统计 核心考点
            MobclickAgent.onEvent(fragment.getActivity(), "news_hxkd");
            Intent intent = new Intent(fragment.getActivity(),C14_CorePointActivity.class);
            // The core-point screen gets type 2 and the nav item's id as linkid.
            intent.putExtra("type", 2);
            intent.putExtra("linkid", targetpathString);
            fragment.startActivity(intent);
        }else
        if(title.equals("热点专题")){
            // 友盟日志统计 热点专题
            MobclickAgent.onEvent(fragment.getActivity(), "news_rdzt");
            Intent intent = new Intent(fragment.getActivity(),IF09_HotSpecialActivity.class);
            fragment.startActivity(intent);
        }else
        if(title.equals("成绩查询")){
            // 友盟日志统计 成绩查询
            MobclickAgent.onEvent(fragment.getActivity(), "news_cjcx");
            Intent intent = new Intent(fragment.getActivity(),C22_ExamCheck.class);
            fragment.startActivity(intent);
        }else
        if(title.equals("考试日历")){
            // 友盟日志统计 考试日历
            MobclickAgent.onEvent(fragment.getActivity(), "news_calendar");
            // 标题后缀：班型名称_classId
            String titleClass = "";
            if(!AppManager.getInstance().isCurrentMarksEmpty(fragment.getActivity())){
                // Unlike the Q&A branch, this suffix uses the current class id, not the nav item's
                // id.
                titleClass = AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getClassCname()+"_"+AppManager.getInstance().getCurrentMarks(fragment.getActivity()).getClassId();
            }
            Intent intent = new Intent(fragment.getActivity(),C09_ExamCalend.class);
            intent.putExtra("objectName", titleClass);
            fragment.startActivity(intent);
        }else{
            // 友盟日志统计
            MobclickAgent.onEvent(fragment.getActivity(), "news_jqxd");
            Intent intent = new Intent(fragment.getActivity(), IF03_ExamTrendsActivity.class);
            intent.putExtra("navId", entityId);
            intent.putExtra("navTitle", navTitle);
            fragment.startActivity(intent);
        }

    }

}
