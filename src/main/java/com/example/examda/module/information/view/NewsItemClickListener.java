/*
 * Handles a tap on a news list row by refilling the builder's shared newsItems list and then
 * opening a screen for the tapped item. The list comes from the fragment's top list when its page
 * counter reads "1/2", and from its more list otherwise. The item's special flag then picks the
 * target: the public web screen, the special collection screen or the news detail screen. The list
 * is cleared and rebuilt on every tap, so it always matches the page shown at that moment.
 */
package com.example.examda.module.information.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.examda.application.CrashApplication;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

public class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsPageBuilder owner;

    public NewsItemClickListener(NewsPageBuilder provider) {
        owner = provider;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        TextView tv = owner.provider.getPageCounter();
        String text = tv.getText().toString();
        // Clearing first means the list holds only one of the two fragment lists and never both.
        owner.newsItems.clear();
        if (text.equals("1/2")) {
            owner.newsItems.addAll(owner.provider.getTopNewsList());
        } else {
            owner.newsItems.addAll(owner.provider.getMoreNewsList());
        }
        // The flag, and in the web branch the title and url, are read by the row id cast to int,
        // while the other branch reads its extras by position.
        int specialFlag = owner.newsItems.get((int) id).getSpecialFlag();
        Context context = owner.provider.getActivity();
        // The context falls back to the application context while the fragment is detached; that
        // is why both branches add FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
        // non-activity context requires.
        if (context == null) {
            context = CrashApplication.getInstance().getApplicationContext();
        }
        // Flag 2 opens the web screen with the item's content passed as "url" and type 3. Any
        // other flag passes id, title, summary and picPath, to the special collection screen for
        // flag 1 and to the news detail screen otherwise.
        if(specialFlag==2){
            intent = new Intent(context, O04_PublicWebActivity.class);
            intent.putExtra("title", owner.newsItems.get((int) id).getTitle());
            intent.putExtra("url", owner.newsItems.get((int) id).getContent());
            intent.putExtra("type",3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            if (specialFlag == 1) {
            //专题合集
            intent = new Intent(context, C18_Special.class);
        }else{
            intent = new Intent(context, IF02_NewsDetailActivity.class);
        }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", owner.newsItems.get(position).getId());
            intent.putExtra("title", owner.newsItems.get(position).getTitle());
            intent.putExtra("summary", owner.newsItems.get(position).getSummary());
            intent.putExtra("picPath", owner.newsItems.get(position).getPicPath());
            context.startActivity(intent);
        }
    }
}
