/*
 * Lists the comments the current member has written, reloading from page 1 on every resume through
 * request 1 and a handler tied to this activity. totalCount and pageIndex are package-visible
 * paging state, and getPageCount turns the total into pages of ten. createCommentView inflates one
 * comment row and fills it from a Review and the member's own nickname.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Review;
import com.example.examda.manager.AppManager;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表页面
 */
public class C23_MyComments extends BaseActivity {
	XListView listView;
	List<Review> comments;
	MyCommentsAdapter adapter;
	NetworkCallback dataCallback = new MyCommentsHandler(this);
	int totalCount = 0;
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_commentslist);
		showTitle(getString(R.string.title_co_pl), R.color.white,
				R.color.btn_stable_bg);
		showIconBar(R.drawable.c_back);

		comments = new ArrayList<Review>();
		// check
		if (AppManager.getInstance().isMemberInfoEmpty(this)) {
			finish();
		}
		initListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pageIndex goes back to 1 before each request, so returning to the screen always reloads
		// from the first page.
		pageIndex = 1;
		networkManager.request(1, dataCallback);
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.xlistview_che_comments);
		adapter = new MyCommentsAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(new MyCommentsRefreshListener(this));
	}

	final int getPageCount() {
		// Ceiling division by ten: a total of 0 gives 0 pages, 20 gives 2 and 21 gives 3.
		int pageCount = totalCount % 10 == 0 ? totalCount / 10
				: totalCount / 10 + 1;
		return pageCount;
	}

	View createCommentView(Review item) {
		View view = LayoutInflater.from(hostActivity).inflate(
				R.layout.consult_item_recomment, null);
		// bind views
		TextView txtName = ((TextView) view.findViewById(R.id.txt_che_rv_nick));
		TextView txtTime = ((TextView) view.findViewById(R.id.txt_che_rv_updatetime));
		TextView txtContnet = ((TextView) view
				.findViewById(R.id.txt_che_rv_comment));
		TextView txtTitle = ((TextView) view
				.findViewById(R.id.txt_che_rv_title));
		// additional part
		TextView hint = ((TextView) view.findViewById(R.id.txt_che_rv_hint));
		TextView to = ((TextView) view.findViewById(R.id.txt_che_rv_to));
		View line = view.findViewById(R.id.line_che_rv);
		ImageView brush = (ImageView) view.findViewById(R.id.img_che_lr_brush);
		// In this row the hint, recipient and divider are shown, while the brush, time and footer
		// are hidden.
		hint.setVisibility(View.VISIBLE);
		to.setVisibility(View.VISIBLE);
		brush.setVisibility(View.GONE);
		line.setVisibility(View.VISIBLE);
		txtTime.setVisibility(View.GONE);
		// Both the recipient and the author go through abbreviate. The author shown is always the
		// logged-in member's nickname, not a field of the Review.
		to.setText(abbreviate(item.getToWho()));
		txtName.setText(abbreviate(appSession.getMemberInfo(hostActivity).getNickName()));
		view.findViewById(R.id.rl_che_rv_footer).setVisibility(View.GONE);
		txtTitle.setText(item.getNewsTitle());
		txtContnet.setText(item.getContent());
		return view;
	}

	private String abbreviate(String name) {
		// Names longer than five characters keep the first five plus "...", so "abcdefg" becomes
		// "abcde...". A null name throws a NullPointerException here.
		if (name.length() > 5) {
			return name.substring(0, 5) + "...";
		}
		return name;
	}
}
