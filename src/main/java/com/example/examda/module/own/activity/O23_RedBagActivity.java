/*
 * Lists the user's red bags in an XListView backed by RedBagAdapter, with pull-to-load-more turned
 * off and refresh handled by RedBagRefreshListener. The title bar gets a help icon opening
 * WebLinkClickListener, and request 1 through RedBagTaskHandler is fired as soon as the screen is
 * created. The list view, adapter and isLoading flag are package-visible, so those helper classes
 * can reach them.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

public class O23_RedBagActivity extends BaseActivity {

    XListView listView;
    RedBagAdapter adapter;
    boolean isLoading;

    NetworkCallback callback = new RedBagTaskHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbag);

        showTitleRes(R.string.my_redbag, R.color.title_light, R.color.title_bar_bg_light);
        showIconBar(R.drawable.btn_home_light_selector);
        setIconButton(new WebLinkClickListener(this), R.drawable.ib_ask);

        listView = (XListView) findViewById(R.id.xlistview);
        adapter = new RedBagAdapter(this, hostActivity);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new RedBagRefreshListener(this));

        networkManager.request(1, callback);
    }
}
