package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Fragment base that loads data each time it becomes visible to the user, and switches between the
 * load, content and error layouts.
 */
public abstract class BaseFragment extends Fragment {
    // One flag under the three names the subclasses read.
    protected boolean visibleToUser;
    protected boolean userVisible;
    protected boolean isVisibleToUser;

    // Loading hooks; a subclass overrides the one it uses.
    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void initData() {
    }

    /**
     * The served support library (r7) tells the pages of a FragmentStatePagerAdapter only their
     * menu visibility; later versions also set the user-visible hint, which the loading hooks follow.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible != getUserVisibleHint()) {
            setUserVisibleHint(menuVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A FragmentPagerAdapter sets the hint again after the menu visibility: a repeat of the
        // state already followed runs no hook.
        if (isVisibleToUser == this.isVisibleToUser && isVisibleToUser == getUserVisibleHint()) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after the super call, so visibleToUser matches the framework's
        // value.
        if (getUserVisibleHint()) {
            this.visibleToUser = this.userVisible = this.isVisibleToUser = true;
            onVisible();
            return;
        }
        this.visibleToUser = this.userVisible = this.isVisibleToUser = false;
        onInvisible();
    }

    protected void onVisible() {
        // lazyLoad runs on every visible transition, not only the first; loadData and initData are
        // the subclasses' own steps, which they call once their views exist.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Exceptions are swallowed, so a view without these layouts, or a null view, leaves the screen
     * as it is.
     */
    public void showLoadingView(View view) {
        try {
            view.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.content_layout).setVisibility(View.GONE);
            view.findViewById(R.id.error_layout).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showContentView(View view) {
        try {
            view.findViewById(R.id.load_layout).setVisibility(View.GONE);
            view.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.error_layout).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    // The names the subclasses and their callbacks call these by.
    public void showLoading(View view) {
        showLoadingView(view);
    }

    public void showPageLoading(View view) {
        showLoadingView(view);
    }

    public void showContent(View view) {
        showContentView(view);
    }

    public void showPageContent(View view) {
        showContentView(view);
    }

    public void hideLoading(View view) {
        showContentView(view);
    }

    public void hideLoadingView(View view) {
        showContentView(view);
    }

    public void hideEmptyView(View view) {
        showContentView(view);
    }

    protected void showEmptyView(Integer resId, String text, View view, HttpRequest networkManager) {
        showError(resId, text, view, networkManager);
    }

    /**
     * Error without retry: the error layout's click listener is cleared.
     */
    public void showError(Integer resId, String text, View view, HttpRequest networkManager) {
        showErrorView(resId, text, (NetworkCallback) null, false, view, networkManager);
    }

    public void showErrorView(Integer resId, String text, NetworkCallback networkCallback, boolean showButton, View view, HttpRequest networkManager) {
        try {
            // The task type is set before the layout changes. A null networkManager throws here and is
            // swallowed, so no layout changes.
            networkManager.setTaskType(1);
            view.findViewById(R.id.load_layout).setVisibility(View.GONE);
            view.findViewById(R.id.content_layout).setVisibility(View.GONE);
            view.findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            // A null image or text keeps what the error layout already shows.
            if (resId != null) {
                ((ImageView) view.findViewById(R.id.error_image)).setImageResource(resId.intValue());
            }
            if (text != null) {
                ((TextView) view.findViewById(R.id.error_message)).setText(text);
            }
            // Retry is attached only when it is requested and a callback exists. Otherwise a
            // listener left from an earlier error is removed.
            if (showButton && networkCallback != null) {
                view.findViewById(R.id.error_layout).setOnClickListener(new ErrorRetryClickListener(this, networkManager, networkCallback));
            } else {
                view.findViewById(R.id.error_layout).setOnClickListener(null);
            }
        } catch (Exception e) {
        }
    }
}
