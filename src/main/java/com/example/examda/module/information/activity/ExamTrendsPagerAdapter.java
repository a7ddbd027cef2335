/*
 * Pages IF03_ExamTrendsActivity's tabs over a fixed list of fragments, handing each fragment its
 * arguments just before it is returned for a position. The arguments come from the activity's
 * navList, tabClassIds and joinedClassIds, which ExamTrendsLoadCallback fills. Because every page
 * reports itself as changed, notifyDataSetChanged rebuilds the pages with the current values.
 */
package com.example.examda.module.information.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;


import java.util.List;

class ExamTrendsPagerAdapter extends FragmentStatePagerAdapter {
    final IF03_ExamTrendsActivity activity;
    /**
     * One fragment per page, indexed by position; getCount returns its size, so it sets the number
     * of pages.
     */
    List<Fragment> fragments;

    public ExamTrendsPagerAdapter(IF03_ExamTrendsActivity iF03_ExamTrendsActivity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = iF03_ExamTrendsActivity;
        this.fragments = fragments;
    }

    public void destroyItem(View container, int position, Object object) {
        this.fragments.get(position).onDestroy();
    }

    // POSITION_NONE: pages are always rebuilt on notifyDataSetChanged
    public int getItemPosition(Object object) {
        return -2;
    }

    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Each key is put only when the position is in range. For example, the extra area tab sits
        // past the end of navList but not of tabClassIds, so it gets horizonId "-1" and no
        // secondNavId.
        if (this.activity.navList != null && position < this.activity.navList.size()) {
            bundle.putString("secondNavId", this.activity.navList.get(position).getClassId());
        }
        if (this.activity.tabClassIds != null && position < this.activity.tabClassIds.size()) {
            bundle.putString("horizonId", this.activity.tabClassIds.get(position));
        }
        // Every page receives the same joinedClassIds string, such as "12,15,", whatever its
        // position.
        bundle.putString("areaClassId", this.activity.joinedClassIds);
        this.fragments.get(position).setArguments(bundle);
        return this.fragments.get(position);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
