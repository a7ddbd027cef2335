/*
 * Fills a container with one horizontal row of square image views, one per ImageInfo. Each path is
 * loaded through ImageLoader and also collected in imageUrls, which the click listeners use to
 * open the viewer.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.ImageInfo;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;

public class ImageRowBuilder {

	/**
	 * Replaced on each populateImages call; ImageClickListener reads it when tapped.
	 */
	ArrayList<String> imageUrls;

	public void populateImages(Context context, ArrayList<ImageInfo> imgs, LinearLayout containerA, boolean isClean) {
		imageUrls = new ArrayList<>();
		LinearLayout.LayoutParams wrapContentParams;
		ImageView imageView;
        int temp;
		int loopTemp = 0;
		// An empty list hides the container; with isClean false, earlier rows are kept and the new
		// row is added after them.
		if (imgs.size() > 0) {

			LinearLayout imageRowA = new LinearLayout(context);
			LinearLayout.LayoutParams outer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			wrapContentParams = outer;
			imageRowA.setOrientation(LinearLayout.HORIZONTAL);
			imageRowA.setLayoutParams(wrapContentParams);
			if(isClean){
				containerA.removeAllViews();
			}
			containerA.addView(imageRowA);
            
            int actualSize = imgs.size();
            for(temp=0; temp<actualSize; temp++) {

                imageUrls.add(imgs.get(temp).getPath());
				imageView = new ImageView(context);
				// Width and height both use e04_image_row_width, so each image is square.
				LinearLayout.LayoutParams paramsA = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.e04_image_row_width),
						context.getResources().getDimensionPixelOffset(R.dimen.e04_image_row_width));
				// loopTemp is always temp plus one; for example, with three images the first gets
				// margins 0,10,10,10 and the other two get 10 on every side.
				loopTemp ++;
				// 第一张图片左侧不留边距
				if(loopTemp == 1){
					paramsA.setMargins(0, 10, 10, 10);
				}else{
					paramsA.setMargins(10, 10, 10, 10);
				}
				imageView.setLayoutParams(paramsA);

                containerA.setVisibility(View.VISIBLE);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.displayImage(imgs.get(temp).getPath(), imageView, ImageLoader.STYLE_FIT_XY, null);
				// Each listener gets its loop index, which is also the position of its path in
				// imageUrls.
				imageView.setOnClickListener(new ImageClickListener(this, context, temp));

				imageRowA.addView(imageView);

			}
		}else{
			containerA.setVisibility(View.GONE);
		}
	}

}
