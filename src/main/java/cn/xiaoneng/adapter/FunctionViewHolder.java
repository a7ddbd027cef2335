/*
 * Caches the icon, name label and blank spacer of one function cell for FunctionAdapter.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FunctionViewHolder {
	final FunctionAdapter adapter;
    ImageView icon;
    TextView nameText;
    LinearLayout blankLayout;

    FunctionViewHolder(FunctionAdapter adapter) {
        this.adapter = adapter;
    }
}
