/*
 * Shows one relearn application record, which arrives through the arguments bundle. bindViews
 * looks up the views first, and bindData then writes into them, so that order is required.
 * bindData fills the text fields, picks a status layout from the record's state and loads image
 * URLs from the comma-separated image path. Taps on the images and on the action button all go to
 * one shared RelearnFragmentClickListener, which calls back into onImageClick or swaps in another
 * fragment.
 */
package com.example.examda.module.relearn.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.activity.E04_CoolViewActivity;
import com.example.examda.module.relearn.model.RelearnRecord;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请重修Fragment
 */
@SuppressLint("ValidFragment")
public class RelearnFragment extends BaseFragment {

	private View rootView;
	private TextView nameView, phoneView, cardView, zkzCardView, areaView, typeView, tipsView, messageView;
	private ImageView iconLeft, iconRight;
	private AnimationButton actionButton;
	/**
	 * A single listener instance serves all three images and the action button. It reads data and
	 * the image views, which is why those fields are package-private.
	 */
	private View.OnClickListener clickListener = new RelearnFragmentClickListener(this);
	RelearnRecord data;
	ImageView imageView1, imageView2, imageView3;

	public RelearnFragment() {
	}

	/**
	 * Takes the record through the constructor and puts it in the arguments, so a system
	 * re-creation through the default constructor restores it.
	 */
	public RelearnFragment(RelearnRecord data) {
		this.data = data;
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		setArguments(args);
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be non-null and hold a "data" entry here, so the fragment has to be
		// built through the one-argument constructor.
		data = (RelearnRecord) getArguments().getSerializable("data");
		rootView = inflater.inflate(R.layout.new_fragment_submit, null);
		bindViews(rootView);
		bindData();
		return rootView;
	}

	private void bindViews(View rootView) {
		imageView3 = (ImageView) rootView.findViewById(R.id.image3);
		imageView2 = (ImageView) rootView.findViewById(R.id.image2);
		imageView1 = (ImageView) rootView.findViewById(R.id.image1);
		typeView = (TextView) rootView.findViewById(R.id.type);
		areaView = (TextView) rootView.findViewById(R.id.area);
		zkzCardView = (TextView) rootView.findViewById(R.id.zkz_card);
		cardView = (TextView) rootView.findViewById(R.id.card);
		phoneView = (TextView) rootView.findViewById(R.id.phone);
		nameView = (TextView) rootView.findViewById(R.id.name);
		tipsView = (TextView) rootView.findViewById(R.id.status_tips);
		iconLeft = (ImageView) rootView.findViewById(R.id.icon_left);
		iconRight = (ImageView) rootView.findViewById(R.id.icon_right);
		messageView = (TextView) rootView.findViewById(R.id.message);
		actionButton = (AnimationButton) rootView.findViewById(R.id.action);
	}

	private void bindData() {
		nameView.setText(data.getTrueName());
		phoneView.setText(data.getMobilePhone());
		cardView.setText(data.getSfzCard());
		areaView.setText(data.getArea());
		typeView.setText(data.getRelearnName());
		zkzCardView.setText(data.getZkzCard());
		// State 3 shows the check-failed text, 4 the success layout without the action button, 5
		// the same layout with it, and any other value the waiting-for-check text.
		if (data.getState() == 3) {
			showErrorState(R.string.relearn_item_checkfail); // 审核失败
		} else if (data.getState() == 4) {
			showPaidState(false);
		} else if (data.getState() == 5) {
			showPaidState(true);
		} else {
			showErrorState(R.string.relearn_item_waitcheck); // 等待审核
		}

		// URLs fill image1, then image2, and every later URL goes to image3, so with four URLs the
		// fourth is the last one loaded into image3.
		String[] urls = splitImageUrls(data.getImgPath());
		for (int i = 0; i < urls.length; i++) {
			if (i == 0) {
				loadImage(imageView1, urls[i]);
			} else if (i == 1) {
				loadImage(imageView2, urls[i]);
			} else {
				loadImage(imageView3, urls[i]);
			}
		}
		showContentView(rootView);
	}

	private void showPaidState(boolean isPaid) {
		if (isPaid) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(clickListener);
		} else {
			actionButton.setVisibility(View.GONE);
		}
		tipsView.setText(getString(R.string.relearn_success));

		SpannableString spannableString = new SpannableString(getString(R.string.relearn_success_tips, data.getRemark()));
		// Colours the first five characters of the formatted tips text; setSpan throws if that
		// text is shorter than five characters.
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.error)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		messageView.setText(spannableString);
		messageView.setVisibility(View.VISIBLE);
		iconLeft.setImageResource(R.drawable.icon_apply_success);
		iconRight.setImageResource(R.drawable.alr_faq_arrow);
	}

	private void showErrorState(int stringId) {
		iconLeft.setImageResource(R.drawable.icon_apply_fail);
		iconRight.setImageResource(R.drawable.alr_dialog_row_arrow);
		tipsView.setText(getResources().getString(stringId));
		messageView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
	}

	private void loadImage(ImageView view, String url) {
		ImageLoader.display(url, view, R.drawable.ic_loading);
		// Only views that receive a URL are made visible and clickable; the others keep the
		// visibility the layout gave them.
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(clickListener);
	}

	@Override
	protected void loadData() {

	}

	void onImageClick(ImageView item) {
		String[] urls = splitImageUrls(data.getImgPath());
		// The viewer gets every URL, including any beyond the third that has no thumbnail.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < urls.length; i++) {
			list.add(urls[i]);
		}
		// Defaults to 2, so any view other than image1 or image2 opens the viewer at the third
		// URL; tapping image2 gives position 1.
		int position = 2;
		if (item.getId() == R.id.image1) {
			position = 0;
		} else if (item.getId() == R.id.image2) {
			position = 1;
		}
		E04_CoolViewActivity.launchWithList(getActivity(), getString(R.string.fast_apply_3), position, list);
	}

	private String[] splitImageUrls(String imgUrls) {
		// A path with no comma becomes a one-element array, and "a,b" becomes {"a","b"}.
		// String.split drops trailing empty parts, so "a,b," also gives two entries. The comma
		// branch splits data.getImgPath() rather than the parameter, which gives the same result
		// because both callers pass that value. A null path throws NullPointerException.
		return !imgUrls.contains(",") ? new String[] { imgUrls } : data.getImgPath().split(",");
	}

}
