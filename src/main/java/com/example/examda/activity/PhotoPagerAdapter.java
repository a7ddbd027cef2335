/*
 * Supplies one PhotoView per entry of the activity's urls array to a ViewPager. instantiateItem
 * builds the view, passes it to ImageLoader with the activity's footer, and adds it to the
 * container at full size. The returned view is itself the page key.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.photoview.PhotoView;

/**
 * 照片查看 ViewPager 适配器
 */
class PhotoPagerAdapter extends PagerAdapter {

    final E04_CoolViewActivity activity;

    PhotoPagerAdapter(E04_CoolViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows urls.length, so urls must be non-null whenever the pager asks for
        // the count.
        return activity.urls.length;
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        ImageLoader.display(activity.urls[position], photoView, activity.footer, ImageLoader.STYLE_PHOTO, null);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key from instantiateItem is the view itself, so destroyItem removes it directly, and
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }
}
