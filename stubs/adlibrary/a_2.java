// Stand-in for the ad dialog library's dialog (obfuscated adlibrary.a, named a_2 beside the package adlibrary.a): shows the adverts it is given as swipeable images with a close button; with none it shows nothing.
package adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import adlibrary.bean.AdInfo;

public class a_2 {
    private final Activity activity;
    private final List<AdInfo> adInfos;
    private f listener;
    private boolean overScreen;
    private Dialog dialog;

    public a_2(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos == null ? new ArrayList<AdInfo>() : adInfos;
    }

    /** The listener told of a click on an advert. */
    public a_2 a(f listener) {
        this.listener = listener;
        return this;
    }

    /** Whether the dialog covers the status bar too. */
    public a_2 a(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    /** The page transformer; the support library's ViewPager (r7) takes none, so pages move flat. */
    public a_2 a(adlibrary.a.a transformer) {
        return this;
    }

    /** Shows the adverts (animation type is not played); nothing without adverts. */
    public void a(int animType) {
        if (adInfos.isEmpty() || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x99000000);

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new AdPagerAdapter());
        int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        root.addView(pager, new FrameLayout.LayoutParams(width, width * 4 / 3, Gravity.CENTER));

        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setTextSize(32);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                a();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        if (overScreen) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        dialog.show();
    }

    /** Dismisses the dialog. */
    public void a() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private class AdPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdInfo adInfo = adInfos.get(position);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (adInfo.b() != null) {
                Glide.with(activity).load(adInfo.b()).into(image);
            }
            image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(v, adInfo);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
