/*
 * Feeds the news home's ad pager: getCount reports Integer.MAX_VALUE whenever there is an ad,
 * instantiateItem builds a new ImageView per page and adds it to the container, and destroyItem
 * removes it again. setList swaps ads and fragment together and refreshes the pager.
 */
package com.example.examda.module.information.entitys.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.information.activity.home.HomeFragment;
import com.example.examda.module.information.entitys.AdFlashNewViewModel;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;

/**
 * The focus-map ads of the news home header. The pager scrolls without end: a position maps to
 * the ad at position modulo the number of ads.
 */
public class HomeHeaderAdapter extends PagerAdapter {

	private ArrayList<AdFlashNewViewModel> list;
	private HomeFragment fragment;

	public HomeHeaderAdapter(ArrayList<AdFlashNewViewModel> list, HomeFragment fragment) {
		setList(list, fragment);
	}

	public void setList(ArrayList<AdFlashNewViewModel> list, HomeFragment fragment) {
		this.list = list;
		this.fragment = fragment;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0, so the pager asks for no page and instantiateItem never
		// divides by a size of zero.
		return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// E.g. with 3 ads, positions 0, 3 and 2147483646 all show the first ad.
		final AdFlashNewViewModel ad = list.get(position % list.size());
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.display(ad.getPicPath(), imageView, Integer.valueOf(R.drawable.bg_shape));
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAd(ad);
			}
		});
		container.addView(imageView);
		// The ImageView itself is the page key, which isViewFromObject matches by identity.
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	// Opens an ad the way HomeFragment opens a news row.
	private void openAd(AdFlashNewViewModel ad) {
		FragmentActivity activity = fragment.getActivity();
		// A tap after the fragment has left its activity does nothing.
		if (activity == null) {
			return;
		}
		Intent intent;
		// specialFlag 2 opens the link in the web screen with type 3; 1 opens the special screen
		// and any other value the news detail, both by id with title and picture.
		if (ad.getSpecialFlag() == 2) {
			intent = new Intent(activity, O04_PublicWebActivity.class);
			intent.putExtra("title", ad.getTitle());
			intent.putExtra("url", ad.getLinkUrl());
			intent.putExtra("type", 3);
		} else {
			intent = new Intent(activity, ad.getSpecialFlag() == 1 ? C18_Special.class
					: IF02_NewsDetailActivity.class);
			intent.putExtra("id", ad.getId());
			intent.putExtra("title", ad.getTitle());
			intent.putExtra("picPath", ad.getPicPath());
		}
		activity.startActivity(intent);
	}
}
