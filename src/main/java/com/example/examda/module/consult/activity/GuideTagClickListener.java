package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.entitys.ExamClassList;

class GuideTagClickListener
  implements AdapterView.OnItemClickListener
{
  final C13_BeginGuide guide;

  GuideTagClickListener(C13_BeginGuide paramC13_BeginGuide)
  {
    this.guide = paramC13_BeginGuide;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.guide.selectedPosition = paramInt;
    this.guide.adapter.updateTags(this.guide.subClassList, this.guide.selectedPosition);
    this.guide.webView.loadUrl(this.guide.classList.get(0).getClassTagList().get(this.guide.selectedPosition).getHelpUrl());
  }
}
