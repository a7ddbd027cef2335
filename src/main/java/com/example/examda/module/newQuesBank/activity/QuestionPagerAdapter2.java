/*
 * State pager adapter over a fixed list of fragments for the question activity's category tabs.
 * Position i pairs fragment i with category i, so both lists must share order and length.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class QuestionPagerAdapter2 extends FragmentStatePagerAdapter{
    final Q25_QuestionPGActivity activity;
    List<android.support.v4.app.Fragment> fragments;

    public QuestionPagerAdapter2(Q25_QuestionPGActivity activity, FragmentManager fm,List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        (fragments.get(position)).onDestroy();
    }
    /**
     * POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged and
     * recreate it.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
    /**
     * Stores the category key as the fragment's own target request code, which ExamReportFragment
     * reads as its secondId. Key "12" gives code 12; a non-numeric key throws
     * NumberFormatException.
     */
    @Override
    public Fragment getItem(int position) {
        (fragments.get(position)).setTargetFragment(fragments.get(position), Integer.valueOf(activity.categories.get(position).getKey()));
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
