/*
 * Shows course impression tags in two flow layouts, one for each of two answer lists.
 * initTagLayouts reads the "free" extra, creates both empty lists and sends request 1 through a
 * CourseImpressionCallback. updateTagList rebuilds a layout from a list and can add an "add" slot.
 * onActivityResult stores the returned text and the list's types, then sends request 3.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.AnswerList;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi", "InlinedApi" })
public class NR09_CourseImpressionActivity extends BaseActivity {

	// A mode of 1 makes onActivityResult read types from answerList; any other value uses
	// freeAnswerList.
	int mode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nr09_my_impression);
		showTitleRes(R.string.my_impression, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);
		initTagLayouts();
	}

	private void initTagLayouts() {

		// A missing "free" extra reads as 0, and 0 adds the "add" slot in updateTagList.
		free = this.getIntent().getIntExtra("free", 0);
		tagLayout = (FlowLayout) this.findViewById(R.id.tag_Layout);
		freeTagLayout = (FlowLayout) this.findViewById(R.id.free_tag_Layout);
		answerList = new ArrayList<AnswerList>();
		freeAnswerList = new ArrayList<AnswerList>();
		this.networkManager.request(1, callback);
	}

	void updateTagList(List<AnswerList> answerList, FlowLayout tagLayout, int mode) {

		LayoutInflater inflater = this.getLayoutInflater();
		// Clearing the layout first means each call replaces the tags instead of appending to
		// them.
		tagLayout.removeAllViews();
		int count = answerList.size();
		// an extra slot for the "add" button
		if (this.free == 0) {
			// With 3 answers and free 0, count becomes 4. At i = 3, i equals the list size, so
			// that slot shows only the add icon.
			count++;
		}
		for (int i = 0; i < count; i++) {
			
			View v = inflater.inflate(R.layout.item_tag_layout, null);
			TextView tvTag = (TextView) v.findViewById(R.id.tv_tag);
			ImageView iv = (ImageView) v.findViewById(R.id.ivAdd);
			// When free is nonzero, count equals the size, so this branch never runs and no add
			// slot appears.
			if (i == answerList.size()) {
				tvTag.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
			} else {
				tvTag.setText(answerList.get(i).getLableName() + "("
						+ answerList.get(i).getDiggCount() + ")");
				// Agreed tags get a blue background and white text, while the others keep the item
				// layout's styling.
				if (answerList.get(i).isAgree()) {
					tvTag.setBackgroundResource(R.drawable.bg_tag_blue);
					tvTag.setTextColor(this.getResources().getColor(
							R.color.white));
				}
				tvTag.setOnClickListener(new AnswerAgreeClickListener(this, answerList, i,
						mode));
			}
			// Every item's icon gets an add listener, but the icon is made visible only in the add
			// slot.
			iv.setOnClickListener(new AnswerAddClickListener(this, mode));
			tagLayout.addView(v);
		}
	}

	String editText;
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			editText = data.getExtras().getString("edittext");
			if (mode == 1) {
				// The types come from the first element, so the selected list must hold at least
				// one answer. If it is empty, get(0) throws IndexOutOfBoundsException.
				types = answerList.get(0).getTypes() + "";
			} else {
				types = freeAnswerList.get(0).getTypes() + "";
			}
			// Request 3 is sent only for RESULT_OK, after editText and types have been set.
			networkManager.request(3, callback);
		}

	}

	String types = "";
	List<AnswerList> answerList;
	List<AnswerList> freeAnswerList;
	FlowLayout tagLayout;
	FlowLayout freeTagLayout;
	int maxCount = 1;
	int selectedCount = 0;
	private int free;

	NetworkCallback callback= new CourseImpressionCallback(this);
}
