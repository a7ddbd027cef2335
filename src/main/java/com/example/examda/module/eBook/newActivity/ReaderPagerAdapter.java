/*
 * Exposes the activity's chapter page views to the ViewPager. It adds empty edge slots, which the
 * page listener uses to switch chapters.
 */
package com.example.examda.module.eBook.newActivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ReaderPagerAdapter extends PagerAdapter {
    final NEB03_EbookReadActivity activity;

    ReaderPagerAdapter(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With no previous chapter there is one extra slot, otherwise two; 10 pages therefore give
        // 11 or 12 slots.
        if ("0".equals(this.activity.prevCatalogId)) {
            return this.activity.pageViews.size() + 1;
        }
        return this.activity.pageViews.size() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup vg = null;
        // Unless this is a first chapter with a following chapter, slot 0 is an empty placeholder
        // and slot n holds page n-1. Empty slots return null and add nothing to the container.
        if (!"0".equals(this.activity.prevCatalogId) || "0".equals(this.activity.nextCatalogId)) {
            if (!(position == 0 || position > this.activity.pageViews.size())) {
                vg = this.activity.pageViews.get(position - 1);
                vg.setVisibility(View.VISIBLE);
                container.addView(vg);
            }
        } else if (position <= this.activity.pageViews.size() - 1) {
            // For a first chapter with a next chapter, slots map straight to pages and only the
            // trailing slot is empty.
            vg = this.activity.pageViews.get(position);
            vg.setVisibility(View.VISIBLE);
            container.addView(vg);
        }
        return vg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal mirrors instantiateItem's slot-to-page mapping, so placeholder slots remove
        // nothing.
        if (!"0".equals(this.activity.prevCatalogId) || "0".equals(this.activity.nextCatalogId)) {
            if (position != 0 && position <= this.activity.pageViews.size()) {
                container.removeView(this.activity.pageViews.get(position - 1));
                return;
            }
            return;
        }
        if (position <= this.activity.pageViews.size() - 1) {
            container.removeView(this.activity.pageViews.get(position));
        }
    }
}
