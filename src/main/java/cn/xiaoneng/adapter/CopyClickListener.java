/*
 * Copy action in a text message's popup menu. It copies the message text to the clipboard, marks
 * it red, and records the row as the adapter's selected one. The selected position and view live
 * on the shared ChatMsgAdapter, so a later copy on another row can reset the earlier one. After
 * the state changes, notifyDataSetChanged redraws the list, and the popup is closed last.
 */
package cn.xiaoneng.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xiaoneng.xnchatui.R;

class CopyClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final Context context;
    private final int position;
    private final View v;
    private final PopupWindow popupWindow;

    CopyClickListener(ChatMsgAdapter adapter, int position, View view, Context context, PopupWindow window) {
        this.adapter = adapter;
        this.position = position;
        v = view;
        this.context = context;
        popupWindow = window;
    }

    @Override
    public void onClick(View view) {
        // Only when a different row was selected before is its text set back to a plain string,
        // which drops the red span left by that earlier copy.
        if (adapter.selectedPosition != position && adapter.selectedView != null) {
            String text = adapter.selectedView.getText().toString();
            SpannableStringBuilder builder1 = new SpannableStringBuilder(text);
            builder1.setSpan(new BackgroundColorSpan(R.color.xn_transparent), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            adapter.selectedView.setText(text);
        }

        String text = ((TextView) v).getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.xn_red)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClipboardManager manager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ((TextView) v).setText(builder);
        // The clipboard gets the trimmed text, while the view keeps the untrimmed text with its
        // span.
        manager.setText(text.trim());
        adapter.selectedPosition = position;
        adapter.selectedView = (TextView)v;
        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }
}
