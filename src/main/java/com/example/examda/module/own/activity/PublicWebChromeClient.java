/*
 * Updates the web screen's bar as pages load. When the launching intent's title extra is blank,
 * the bar label takes the page's own title. At 100 percent progress the title is applied again,
 * and if the intent's type is 3 an image button is also added to the bar.
 */
package com.example.examda.module.own.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.examda.R;

class PublicWebChromeClient extends WebChromeClient {
    final O04_PublicWebActivity activity;

    PublicWebChromeClient(O04_PublicWebActivity activity) {this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String actionTitle = activity.getIntent().getStringExtra("title");
        // The title extra must be present; only a blank one falls back to the page title.
        if (actionTitle.trim().equals("")) {
            final TextView textView = (TextView) activity.findViewById(R.id.tv_barCenterLabel);
            textView.setText(view.getTitle());
        }

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            onReceivedTitle(view, view.getTitle());
            // getExtras() must be non-null here; ItemClickListener sets type 3 for web links.
            if (activity.getIntent().getExtras().getInt("type") == 3)
                activity.setImageButton(new BindStartClickListener(this), R.drawable.t_modifybindbtn);
        }
    }

}
