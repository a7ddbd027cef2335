/*
 * Switches the guide to the tapped tag. It records the position, re-highlights it through the
 * adapter and loads that tag's help page from the first class's tag list, the list that
 * BeginGuideHandler copied into subClassList.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;


class GuideTagClickListener
  implements AdapterView.OnItemClickListener
{
  final C13_BeginGuide guide;

  GuideTagClickListener(C13_BeginGuide guide)
  {
    this.guide = guide;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.guide.selectedPosition = position;
    this.guide.adapter.updateTags(this.guide.subClassList, this.guide.selectedPosition);
    this.guide.webView.loadUrl(this.guide.classList.get(0).getClassTagList().get(this.guide.selectedPosition).getHelpUrl());
  }
}
