/*
 * Builds one ListView page for each inner list of news entities. Each page gets a TitleNewsAdapter
 * over that inner list, the shared white and divider styling, and a NewsItemClickListener that
 * points back at this builder. The builder also keeps the hosting fragment and the newsItems list,
 * which the click listener reads and refills. Pages pile up in pageViews across every call to
 * createPages.
 */
package com.example.examda.module.information.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.information.activity.home.HomeFragment;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.information.entitys.adapter.BasicAdapter;
import com.example.examda.module.information.entitys.adapter.TitleNewsAdapter;

import java.util.ArrayList;

public class NewsPageBuilder {
    /**
     * Only NewsItemClickListener fills this list; each adapter holds its own inner list instead.
     */
    ArrayList<NewsListEntity> newsItems;
    HomeFragment provider;
    private BasicAdapter<NewsListEntity> adapter;
    private ListView listView;
    private ArrayList<View> pageViews;

    public NewsPageBuilder(HomeFragment provider) {
        this.provider = provider;
        this.pageViews = new ArrayList<>();
        this.newsItems = new ArrayList<>();
    }

    /**
     * Appends to pageViews rather than replacing it, so a second call returns the pages from both
     * calls. An empty outer list returns whatever was already built.
     */
    public ArrayList<View> createPages(ArrayList<ArrayList<NewsListEntity>> news) {
        for (ArrayList<NewsListEntity> entry: news) {
            this.pageViews.add(this.createListView(entry));
        }
        return this.pageViews;
    }

    /**
     * The listView and adapter fields are overwritten for each page, so after createPages they
     * refer to the last page only. styleListView styles that field, so it has to run after the
     * field is assigned here.
     */
    public View createListView(ArrayList<NewsListEntity> newsItems) {
        Context context = this.provider.getActivity();
        if (context == null) {
            context = CrashApplication.getInstance().getApplicationContext();
        }
        this.listView = new ListView(context);
        this.adapter = new TitleNewsAdapter(newsItems);
        this.listView.setAdapter(adapter);
        this.styleListView();
        this.listView.setOnItemClickListener(new NewsItemClickListener(this));
        return this.listView;
    }

    public void styleListView() {
        this.listView.setBackgroundColor(Color.WHITE);
        this.listView.setDivider(new ColorDrawable(listView.getContext().getResources().getColor(R.color.defaultLineColor)));
        this.listView.setDividerHeight(listView.getContext().getResources().getDimensionPixelSize(R.dimen.size_1dp));
    }
}
