/*
 * Builds the question message rows, wrapping each inflated item in a SlideView whose delete action
 * is set through setDeleteOnClickListener. A recycled SlideView reuses the HeaderHolder stored in
 * its tag. Binding links the SlideItem in home.itemList to its current view, collapses it, fills
 * the title and time, and attaches the delete and open listeners. QuesHomeSlideListener uses
 * home.slideView to track the open row.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.entitys.Message2;
import com.bravoza.library.model.SlideItem;
import com.bravoza.library.view.animation.SlideView;

@SuppressLint({"InlinedApi"})
class QuesHomeAdapter extends BaseAdapter {
    final O16_QuesHome home;

    QuesHomeAdapter(O16_QuesHome o16_QuesHome) {
        home = o16_QuesHome;
    }

    @Override
    public int getCount() {
        return home.itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public Object getItem(int position) {
        return home.itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        // convertView is cast straight to SlideView, which holds because this adapter only ever
        // returns SlideViews.
        SlideView slideView = (SlideView) convertView;
        View itemView;
        if (slideView == null) {
            itemView = home.hostActivity.getLayoutInflater().inflate(R.layout.ques_home_adapter_item, null);
            slideView = new SlideView(home.hostActivity);
            slideView.setContentView(itemView);
            holder = new HeaderHolder(this, slideView);
            slideView.setOnSlideListener(new QuesHomeSlideListener(this));
            slideView.setTag(holder);
        } else {
            holder = (HeaderHolder) slideView.getTag();
        }
        // The icon layout is given the full display width on every bind. For example, a 1080-pixel
        // display makes it 1080 wide.
        int width = ((WindowManager) home.hostActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        holder.iconLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        SlideItem item = (SlideItem) home.itemList.get(position);
        Message2 entity = (Message2) ((SlideItem) home.itemList.get(position)).getData();
        // A recycled view may now belong to a different item, so the item is pointed at it. shrink
        // closes it, so a row left slid open does not show open on another entry.
        item.setSlideView(slideView);
        item.getSlideView().shrink();
        holder.titleView.setText(entity.getTitle());
        // The raw add time is shown here, whereas the assistant list formats it as time ago.
        holder.subtitleView.setText(entity.getAddTime());
        // The position captured here is the index the callback later removes from itemList after a
        // successful delete.
        View.OnClickListener onClickListener = new QuesHomeDeleteClickListener(this, entity, position);
        // guests cannot delete entries
        if (!home.appSession.isGuest(home.hostActivity)) {
            item.getSlideView().setDeleteOnClickListener(onClickListener);
        }
        // Two click targets are set: the inner layout and the whole slide view, each given the
        // bound entity.
        holder.slideLayout.setOnClickListener(new PaperDetailClickListener(this, entity));
        item.getSlideView().setOnClickListener(new ExamPaperOpenListener(this, entity));
        return slideView;
    }
}
