/*
 * List adapter that draws each purchased protocol of the VIP protocol screen from the activity's
 * protocolList, which it reads on every call rather than copying. Rows reuse a ProtocolViewHolder
 * kept in the view's tag. Whether a protocol is signed decides the tip block, the action button's
 * text, color, background, clickability and enabled state, and the flag given to its listener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.example.examda.util.TextDateUtil;

class ProtocolListAdapter extends BaseAdapter {
    final VA10_VipProtocalListActivity activity;

    ProtocolListAdapter(VA10_VipProtocalListActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // A null protocolList gives zero rows, and getItem returns null for it.
        return this.activity.protocolList != null ? this.activity.protocolList.size() : 0;
    }

    public Object getItem(int position) {
        return this.activity.protocolList != null ? this.activity.protocolList.get(position) : null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        boolean enabled = true;
        ProtocolViewHolder protocolViewHolder;
        if (convertView == null) {
            // Inflating with a null parent applies no list layout params. The holder is stored in
            // the tag so recycled rows skip the findViewById calls.
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.protocol_list_adapter_item, null);
            protocolViewHolder = new ProtocolViewHolder(this, convertView);
            convertView.setTag(protocolViewHolder);
        } else {
            protocolViewHolder = (ProtocolViewHolder) convertView.getTag();
        }
        // Unlike getItem, this reads the list directly. A null entry leaves a recycled row showing
        // whatever it last bound.
        ProductPurchaseEntity protocol = this.activity.protocolList.get(position);
        if (protocol != null) {
            protocolViewHolder.titleView.setText(protocol.getProductName());
            // Missing dates become empty strings. Only the buy date is reformatted; the expiry
            // date is shown as stored.
            String buyDateStr = protocol.getBuyDate() != null ? TextDateUtil.formatDateOnly(protocol.getBuyDate()) : "";
            String expiresDateStr = protocol.getExpiresDate() != null ? protocol.getExpiresDate() : "";
            protocolViewHolder.priceView.setText(this.activity.getString(R.string.protocol_list_adapter_text_3, buyDateStr, expiresDateStr));
            // true while the protocol has not been signed yet
            boolean notSigned = (protocol.getUserName() == null || protocol.getUserName().length() == 0 || protocol.getUserName().equals("null")) ? true : false;
            int value;
            String text;
            LinearLayout tipLayout = protocolViewHolder.tipLayout;
            if (notSigned) {
                // The tip block shows only for signed protocols.
                value = View.GONE;
            } else {
                value = View.VISIBLE;
            }
            tipLayout.setVisibility(value);
            protocolViewHolder.dateView.setText(protocol.getTrueName());
            protocolViewHolder.statusView.setText(protocol.getUserName());
            protocolViewHolder.countView.setText(protocol.getUserIdCard());
            protocolViewHolder.infoView.setText(protocol.getUserPhone());
            protocolViewHolder.subtitleView.setText(protocol.getProductName());
            protocolViewHolder.descView.setText(protocol.getAutographDate());
            Button actionButton = protocolViewHolder.actionButton;
            if (notSigned) {
                text = this.activity.getString(R.string.protocol_list_adapter_text);
            } else {
                text = this.activity.getString(R.string.protocol_list_adapter_text_2);
            }
            actionButton.setText(text);
            actionButton = protocolViewHolder.actionButton;
            if (notSigned) {
                value = this.activity.getResources().getColor(R.color.common_color_2);
            } else {
                value = this.activity.getResources().getColor(R.color.protocol_list_adapter_color);
            }
            actionButton.setTextColor(value);
            actionButton = protocolViewHolder.actionButton;
            if (notSigned) {
                value = R.drawable.radius_white_solid_redeb_stroke_btn;
            } else {
                value = R.drawable.radius_stroke_btn_grey;
            }
            actionButton.setBackgroundResource(value);
            // Signed rows make the button neither clickable nor enabled, while unsigned rows keep
            // both. For example, an empty user name leaves the button tappable with the red stroke
            // style.
            protocolViewHolder.actionButton.setClickable(notSigned);
            actionButton = protocolViewHolder.actionButton;
            if (!notSigned) {
                enabled = false;
            }
            actionButton.setEnabled(enabled);
            // Listeners are replaced on every bind, so a recycled view acts on its current
            // protocol and not on the one it showed before.
            protocolViewHolder.actionButton.setOnClickListener(new SignProtocolClickListener(this, notSigned, protocol));

            // The detail button gets a listener on every row, signed or not.
            protocolViewHolder.detailButton.setOnClickListener(new ProtocolDetailClickListener(this, protocol));
        }
        return convertView;
    }
}
