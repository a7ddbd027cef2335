/*
 * Holds the title, subtitle, icon row and animated layout of a question-home header, so the
 * adapter looks them up once for each inflated view.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationLinearLayout;

public class HeaderHolder {
    final QuesHomeAdapter outer;

    /**
     * The view must contain these four ids; findViewById returns null for an id it cannot find,
     * and that field stays null.
     */
    public HeaderHolder(QuesHomeAdapter adapter, View view) {outer = adapter;
		
		titleView = (TextView) view.findViewById(R.id.tv_ques_title);
		subtitleView = (TextView) view.findViewById(R.id.tv_ques_subtitle);
		iconLayout = (LinearLayout) view.findViewById(R.id.ll_ques_icon);
		slideLayout = (AnimationLinearLayout) view.findViewById(R.id.all_ques);
	}

	public TextView titleView;
	public TextView subtitleView;
	public LinearLayout iconLayout;
	public AnimationLinearLayout slideLayout;
}
