/*
 * Handles a tap on a row of the collection list. In edit mode it toggles the row's checkbox and
 * the item's flag; otherwise it opens a screen chosen by the item's specialFlag.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.News;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class InfoItemClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
    private final ItemViewHolder holder;
    private final News item;

    InfoItemClickListener(InfoListAdapter infoListAdapter, ItemViewHolder itemViewHolder, News news) {
        this.adapter = infoListAdapter;
        this.holder = itemViewHolder;
        this.item = news;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.activity.editing) {
            this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
            // After the toggle, the flag follows the checkbox state; DeleteSelectedListener and
            // InfoCollectionHandler read it when deleting.
            if (this.holder.checkBox.isChecked()) {
                this.item.setFlagged(true);
            } else {
                this.item.setFlagged(false);
            }
        } else if (this.item.getSpecialFlag() == 1) {
            // specialFlag 1 opens C18_Special, which reads these four extras for its request and
            // its share dialog.
            Intent intent = new Intent(this.adapter.activity.hostActivity, C18_Special.class);
            intent.putExtra("id", this.item.getNewsId());
            intent.putExtra("title", this.item.getTitle());
            intent.putExtra("summary", this.item.getSummary());
            intent.putExtra("picPath", this.item.getPicPath());
            this.adapter.activity.startActivity(intent);
        } else if (this.item.getSpecialFlag() == 2) {
            // specialFlag 2 treats the item's content as the web page address.
            Intent intent = new Intent(this.adapter.activity.hostActivity, O04_PublicWebActivity.class);
            intent.putExtra("title", this.item.getTitle());
            intent.putExtra("url", this.item.getContent());
            intent.putExtra("type", 3);
            this.adapter.activity.startActivity(intent);
        } else {
            // Any other flag opens the news detail with the subtitle as its title; the result
            // comes back to the activity under request code 9834769.
            Intent intent = new Intent(this.adapter.activity.hostActivity, IF02_NewsDetailActivity.class);
            intent.putExtra("id", this.item.getNewsId());
            intent.putExtra("title", this.item.getSubTitle());
            intent.putExtra("summary", this.item.getSummary());
            intent.putExtra("picPath", this.item.getPicPath());
            intent.putExtra("startType", 1);
            this.adapter.activity.startActivityForResult(intent, 9834769);
        }
    }
}
