/*
 * Lists a member's classes, showing each one as unlocked or locked, with a progress icon and a tap
 * action. getView binds each MyClassComtent to a cached MyClassViewHolder and attaches a new
 * TitleTouchListener and a new MyClassItemClickListener, passing along the lock state. The whole
 * list is replaced through setMyClasses after MyClassRequestCallback loads it.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.entitys.MyClassComtent;

import java.util.ArrayList;
import java.util.List;

class MyClassAdapter extends BaseAdapter {
    private List<MyClassComtent> myClasses;
    Context context;
    final NR05_VIPIamelloseActivity activity;

    public MyClassAdapter(NR05_VIPIamelloseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.myClasses = new ArrayList<>();
    }

    public void setMyClasses(List<MyClassComtent> myClasses) {
        this.myClasses = myClasses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myClasses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return myClasses.get(position);
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyClassViewHolder holder;
        // Rows are recycled: a view is inflated and given its holder only once, and later binds
        // reuse the holder from the tag.
        if (null == convertView) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_class, null);
            holder = new MyClassViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyClassViewHolder) convertView.getTag();
        }
        final MyClassComtent myClassComtent = myClasses.get(position);
        boolean unlocked = true;
        // A row counts as locked when getNewMyClassId holds a real value; null, empty, "0" and the
        // literal text "null" all leave it unlocked.
        if (myClassComtent.getNewMyClassId() != null && !myClassComtent.getNewMyClassId().equals("") && !myClassComtent.getNewMyClassId().equals("0") && !myClassComtent.getNewMyClassId().equals("null")) {
            unlocked = false;
        }
        if (unlocked) {// 已经解锁，正常显示
            // Clearing the drawables matters because a recycled view may still carry the lock icon
            // from a locked row.
            holder.nameText.setCompoundDrawables(null, null, null, null);
            holder.nameText.setText(myClassComtent.getMyClassName());
        } else {
            holder.nameText.setText(myClassComtent.getMyClassName() + " ");
            Drawable background = activity.getResources().getDrawable(R.drawable.lock);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set first,
            // here to dp22 by dp18.
            background.setBounds(0, 0, (int) activity.getResources().getDimension(R.dimen.dp22), (int) activity.getResources().getDimension(R.dimen.dp18));
            holder.nameText.setCompoundDrawables(null, null, background, null);
        }
        if (position == myClasses.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A study count of 0 gives wksx, a count equal to the course number gives ywxsx, and
        // anything else gives xxzsx; for example, 3 of 5 shows xxzsx.
        if (myClassComtent.getStudyCount() == 0) {
            holder.statusIcon.setImageResource(R.drawable.wksx);
        } else if (myClassComtent.getStudyCount() == myClassComtent.getCourseNum()) {
            holder.statusIcon.setImageResource(R.drawable.ywxsx);
        } else {
            holder.statusIcon.setImageResource(R.drawable.xxzsx);
        }
        holder.progressBar.setVisibility(View.VISIBLE);
        // Listeners are rebuilt on every bind so that a recycled view acts on its current item,
        // not on the one it showed before.
        holder.clickArea.setOnTouchListener(new TitleTouchListener(this, holder));
        holder.clickArea.setOnClickListener(new MyClassItemClickListener(this, unlocked, myClassComtent));
        return convertView;
    }
}
