/*
 * Lists exam FAQ entries in an XListView. onCreate sets up the title bar, and initView attaches
 * ExamFaqAdapter, the refresh and item-click listeners, then sends request 1 through
 * ExamFaqNetHandler. faqs, totalCount and currentPage are package-private, so the handler and
 * adapter in this package, which receive the activity, can reach them.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C07_ExamFAQ extends BaseActivity {
    List<CourseInfo> faqs;
    ExamFaqAdapter faqAdapter;
    XListView faqList;
    NetworkCallback networkCallback=new ExamFaqNetHandler(this);
    LoadingDialog loadingDialog;

    //总计消息条数
    int totalCount = 0;
    int currentPage = 1;//页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_consult_fg_04_exam_faq);
        showTitleRes(R.string.c07_title_name, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.selector_show_system_menu);
        initView();
    }

    public void initView() {
        faqList = (XListView) findViewById(R.id.slv_faqs);
        faqs = new ArrayList<>();
        faqAdapter = new ExamFaqAdapter(this);
        faqList.setAdapter(faqAdapter);
        // Loading more starts disabled; only pull-to-refresh is wired.
        faqList.setPullLoadEnable(false);
        faqList.setXListViewListener(new ExamFaqRefreshListener(this));
        faqList.setOnItemClickListener(new ExamFaqItemClickListener(this));
        networkManager.request(1, networkCallback);
    }


    /**
     * Pages of 10 entries for totalCount, rounded up: 41 gives 4 + 1 = 5, and 40 gives 4.
     */
    final int getPageCount() {

        return totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;
    }



}
