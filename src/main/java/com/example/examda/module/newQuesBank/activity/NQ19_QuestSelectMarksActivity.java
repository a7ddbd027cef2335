/*
 * Lists the class marks kept in the session as tags in a flow layout, with the current class drawn
 * in the selected color. Each tag is sized by adjustTagWidth and wired to SelectMarksClickListener
 * with the full list and its own mark.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.GetMarks;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

/**
 * 类名：NQ19_QuestSelectMarksActivity
 * 		 
 */


public class NQ19_QuestSelectMarksActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_activity_questions_selectlabels);

		showTitleRes(R.string.bp09_title_select, Integer.valueOf(R.color.red_dark),
				Integer.valueOf(R.color.common_text_normal));
		showIconBar(Integer.valueOf(R.drawable.shape_btm_line_gray));
		showMarks();
	}
	
	private void showMarks() {
		View bp05_marksLayout = findViewById(R.id.bp05_marksLayout);
		FlowLayout bp05_flowlayout2 = (FlowLayout) findViewById(R.id.bp05_flowlayout2);
		// Old tags are removed first, so calling showMarks again does not add duplicates.
		bp05_flowlayout2.removeAllViews();

		List<GetMarks> marksList = appSession.loadClassMarks(hostActivity);
		// An empty list hides the whole marks block; otherwise the tag label shows the count, e.g.
		// 4 marks gives the label text followed by a tab and "(4)".
		if (marksList.size() > 0) {
			bp05_marksLayout.setVisibility(View.VISIBLE);
			TextView tag = (TextView) findViewById(R.id.bp05_tag);
			tag.setText(getString(R.string.bp05_tag) + "\t("
					+ marksList.size() + ")");
		} else {
			bp05_marksLayout.setVisibility(View.GONE);
		}

		for (final GetMarks mark : marksList) {
			// Inflated against the flow layout but not attached, so the layout params are built
			// and addView below adds the item once.
			View itemView = LayoutInflater.from(hostActivity).inflate(
					R.layout.bp05_markselect_list_item, bp05_flowlayout2,
					false);
			final TextView marksTV = (TextView) itemView
					.findViewById(R.id.bp05_marks);
			View bp05_markImageView = itemView
					.findViewById(R.id.bp05_markImageView);
			// INVISIBLE hides the mark image but keeps its space in the layout.
			bp05_markImageView.setVisibility(View.INVISIBLE);
			adjustTagWidth(marksTV);
			marksTV.setText(mark.getClassCname());

			// the currently selected class is highlighted
			if (appSession.isClassUnselected(hostActivity)
					|| !appSession.getCurrentClass(hostActivity).getClassId()
							.equals(mark.getClassId())) {
				// No selected class or a different id gives the normal color with
				// MarkResetTouchListener; a matching id gives the selected color with
				// MarkTouchListener.
				marksTV.setTextColor(getResources().getColor(R.color.common_text_normal));
				marksTV.setOnTouchListener(new MarkResetTouchListener(this, marksTV));
			} else {
				marksTV.setTextColor(getResources().getColor(R.color.common_text_selected));
				marksTV.setOnTouchListener(new MarkTouchListener(this, marksTV));
			}
			marksTV.setOnClickListener(new SelectMarksClickListener(this, marksList, mark));
			bp05_flowlayout2.addView(itemView);
		}
	}
	
	// three tags per row across the screen width minus 40dp
	private void adjustTagWidth(View v) {
		FrameLayout.LayoutParams params = null;
		// Example: a 1080 px screen with 40 dp at density 3 (120 px) gives (1080 − 120) / 3 = 320
		// px, truncated to int.
		int padding = (int) (((float) new ScreenUtils()
				.getScreenWidth(hostActivity) - Math
				.round(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 40,
						getResources().getDisplayMetrics()))) / 3.0);

		params = new FrameLayout.LayoutParams(
				padding, FrameLayout.LayoutParams.WRAP_CONTENT);
		int px = (int)getResources().getDimension(R.dimen.markmargin);
		// markmargin in px on the left and right, and twice that above and below.
		params.setMargins(px, px * 2, px, px * 2);
		v.setLayoutParams(params);
	}
}
