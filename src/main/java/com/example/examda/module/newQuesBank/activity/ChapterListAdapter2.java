/*
 * Lists class nodes in the chapter popup, one row per node, and highlights the row whose index
 * matches the activity's selectedChapterIndex. Each bound row gets a ChapterItemClickListener3
 * carrying its position, node and name, and that listener writes the choice back to the activity;
 * the adapter keeps no selection of its own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class ChapterListAdapter2 extends BaseAdapter {
    private List<ClassNode> items;
    final NQ21_FavListActivity activity;

    /**
     * The list is kept as passed, with no copy made here, and it may be null, in which case
     * getCount reports 0 rows.
     */
    public ChapterListAdapter2(NQ21_FavListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean selected;
        View view = convertView;
        // Recycled rows are reused as they are, so every field set below must be reset on each
        // bind.
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toolbar_popup_list_item, (ViewGroup) null);
        }
        ClassNode item = null;
        if (this.items != null) {
            item = this.items.get(position);
        }
        // A null node skips the text, colors and listener, so a recycled row keeps whatever it
        // showed last.
        if (item != null) {
            String dataString = item.getClassName();
            TextView classView = (TextView) view.findViewById(R.id.id_text);
            // A row counts as selected when it is at the selected index or its name is empty: with
            // selectedChapterIndex 2, row 2 and every blank-named row get the highlight colors.
            if (this.activity.selectedChapterIndex == position || dataString.equals("")) {
                selected = true;
            } else {
                selected = false;
            }
            if (classView != null) {
                classView.setText(dataString);
                classView.setTextColor(selected ? this.activity.getResources().getColor(R.color.dark_green) : this.activity.getResources().getColor(R.color.white));
            }
            view.setBackgroundColor(selected ? this.activity.getResources().getColor(android.R.color.white) : this.activity.getResources().getColor(R.color.bkg_cream));
            view.setOnClickListener(new ChapterItemClickListener3(this, position, item, dataString));
        }
        return view;
    }
}
