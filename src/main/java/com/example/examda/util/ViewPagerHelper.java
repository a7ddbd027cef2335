/*
 * Manages a ViewPager whose pages are blank FrameLayouts held in pages, which ViewPagerAdapter and
 * PageChangeForwarder read directly. Subclasses fill the pages and react in onPageSelected, with
 * optional hooks for scrolling and scroll-state changes. resetPages rebuilds the list and
 * appendPages extends it. Both notify the adapter, so changes to pages should go through them.
 */
package com.example.examda.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerHelper {
	
	List<ViewGroup> pages = new ArrayList<ViewGroup>();
	private PagerAdapter adapter;
	private ViewPager viewPager;
	private Context context;
	
	public ViewPagerHelper(ViewPager viewPager) {
		this.viewPager = viewPager;
		this.context = viewPager.getContext();      
		adapter = new ViewPagerAdapter(this);
		viewPager.setAdapter(adapter);	
    viewPager.setOnPageChangeListener(new PageChangeForwarder(this));

		// pages is still empty here, so this call returns without selecting anything.
		selectPage(0);
	}
	
	public void selectPage(int pagenum) {
	  // An empty list or a negative number is ignored. A number past the end is clamped, so 5 with
	  // 3 pages selects 2.
	  if(pages.size()==0 || pagenum < 0)
	    return;
	  if(pages.size() - 1 < pagenum)
	    pagenum = pages.size() - 1;
		viewPager.setCurrentItem(pagenum);
		// Notifies the subclass directly, in addition to any callback PageChangeForwarder receives
		// from setCurrentItem.
		onPageSelected(pages.get(pagenum), pagenum);
	}
	
	
	public void resetPages(int numofpages) {
	  // The adapter is detached while pages is cleared and refilled, then reattached so the pager
	  // rebuilds its items from the new list.
	  viewPager.setAdapter(null);
	  pages.clear();
		for(int i=0; i < numofpages; i++) {
		    ViewGroup s = new FrameLayout(context); 
		    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			s.setLayoutParams(lp);		
	        pages.add(s); 
		}
		adapter.notifyDataSetChanged();
		viewPager.setAdapter(adapter);
		selectPage(0);
	}
	
	public void appendPages(int numofpages) {
	  
	  for(int i=0; i < numofpages; i++) {
      ViewGroup s = new FrameLayout(context); 
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
      s.setLayoutParams(lp);    
            pages.add(s); 
    }
    adapter.notifyDataSetChanged();
	}
	

	public View getCurrentView() {
	  int currentPageNo = 0;
	  if(viewPager!=null)
	    currentPageNo = viewPager.getCurrentItem();
	  // Returns null when the current item lies outside pages, for example after a reset to zero
	  // pages.
	  return (currentPageNo < pages.size()) && (currentPageNo > -1) ? pages.get(currentPageNo) : null;
	}
    
    public int getPageCount() {
    	return adapter!=null ? adapter.getCount() : 0;
    }


	protected void onPageStateChanged(ViewGroup view, int state) {
	  	
	}

	protected void onPageScrolled(ViewGroup view, int index, float positionOffset, int positionOffsetPixels) {
	  	
	}

  /**
   * The second argument receives the page position, both from selectPage and from
   * PageChangeForwarder.
   */
  protected abstract void onPageSelected(ViewGroup view, int state);
  


 
}
