/*
 * Shows a tag list and a paged news list for one ExamClassList, passed in the "childList"
 * argument. The views are built lazily: onCreateView marks the layout as loaded, and lazyLoad runs
 * initViews only once the fragment is also visible to the user. initViews then starts a mode 1
 * request through requestManager with ClassTagHandler. The handler, the news adapter and the list
 * listeners all read and write this fragment's package fields, such as newsItems, pageIndex,
 * totalCount, selectedTag and readIds.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.entitys.ExamClassList;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class ClassTagFragment extends BaseFragment
{
  ClassTabAdapter tagAdapter;
  /**
   * Ids of articles already opened, loaded from ConsultRequest; NewsAdapter draws titles whose id
   * is in here in the hint color.
   */
  List<String> readIds;
  int totalCount = 0;
  /**
   * One-based page that ClassTagHandler.doRequest asks for next; it is set from each non-empty
   * first-load result and incremented for load more.
   */
  int pageIndex = 1;
  ExamClassList classInfo;
  List<CourseInfo> newsItems;
  NewsAdapter newsAdapter;
  XListView newsList;
  private ListView tagList;
  /**
   * Index into classInfo's tag list for the tag whose news is shown, read by doRequest.
   */
  int selectedTag = 0;
  View rootView = null;
  protected HttpRequest requestManager = new HttpRequest();
  private boolean loaded = false;
  NetworkCallback handler = new ClassTagHandler(this);
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    this.rootView = inflater.inflate(R.layout.class_tag_fragment_root, container, false);
    this.loaded = true;
    lazyLoad();
    return this.rootView;
  }
  
  public void initViews()
  {
    this.readIds = new ArrayList();
    this.readIds.addAll(new ConsultRequest(getActivity()).getReadIds());
    this.classInfo = ((ExamClassList)getArguments().getSerializable("childList"));
    this.newsList = ((XListView)this.rootView.findViewById(R.id.class_tag_fragment_view_2));
    this.tagList = ((ListView)this.rootView.findViewById(R.id.class_tag_fragment_view));
    this.newsItems = new ArrayList();
    this.newsAdapter = new NewsAdapter(this);
    this.tagAdapter = new ClassTabAdapter(this, this.classInfo.getClassTagList(), 0);
    this.tagList.setAdapter(this.tagAdapter);
    this.newsList.setAdapter(this.newsAdapter);
    this.newsList.setPullLoadEnable(false);
    this.newsList.setXListViewListener(new NewsListListener(this));
    this.newsList.setOnItemClickListener(new NewsItemClickListener(this));
    this.tagList.setOnItemClickListener(new TagClickListener(this));
    // With no tags the tag column is hidden and doRequest queries the class id itself.
    if (this.classInfo.getClassTagList().size() <= 0)
    {
      this.tagList.setVisibility(View.GONE);
    }
    else
    {
      this.tagList.setVisibility(View.VISIBLE);
    }
    this.requestManager.execute(1, this.handler);
  }
  
  @Override
  protected void lazyLoad()
  {
    if ((this.visibleToUser) && (this.loaded))
    {
      // Cleared before initViews so that later visibility changes neither rebuild the views nor
      // send the request again.
      this.loaded = false;
      initViews();
    }
  }
  
  /**
   * Ceiling of totalCount over the page size of 10 that doRequest uses: 25 gives 2 + 1 = 3 pages,
   * 20 gives 2 and 0 gives 0.
   */
  final int getPageCount()
  {
    if (this.totalCount % 10 == 0) {
      return this.totalCount / 10;
    }
    return 1 + this.totalCount / 10;
  }
  
  public void onDestroy()
  {
    // Stops the pending request before the fragment is torn down.
    this.requestManager.cancel();
    super.onDestroy();
  }
}
