/*
 * Passes a link found in a text message to the host app's chat listener, along with the adapter's
 * configured keyword. The link runs from the first occurrence of the keyword to the next space.
 * For example, keyword "go:" in "open go:page1 now" gives "go:page1"; with no space after the
 * keyword, the rest of the text is used.
 */
package cn.xiaoneng.adapter;

import android.view.View;
import android.widget.Toast;

import com.xiaoneng.xnchatui.R;

import cn.xiaoneng.message.TextMessage;
import cn.xiaoneng.chat.ChatEventBridge;

class LinkClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;
    private final TextMessage message;

    LinkClickListener(ChatMsgAdapter adapter, TextMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
	public void onClick(View view) {
        try {
            String linkContent = message.text.substring(message.text.indexOf(adapter.linkConfig.keyword));
            if (linkContent.contains(" ")) {
                linkContent = linkContent.substring(0, linkContent.indexOf(" "));
            }

            // With no listener registered, the tap does nothing.
            if (ChatEventBridge.getInstance().chatListener != null) {
                ChatEventBridge.getInstance().chatListener.onTextReceived(linkContent, adapter.linkConfig.keyword);
            }
        } catch (Exception e) {
            // If the keyword is absent, indexOf returns -1 and substring throws, so this failure
            // toast is shown instead.
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.xn_tt_openspecifiedactivity_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
