/*
 * Builds a new dialog from dialog_premium on each call, sets its colored title, wires the buy
 * button through PremiumActionListener with the caller's listener and the dialog, and the cancel
 * button to a plain dismiss, then shows and returns it.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class PremiumDialogHelper {
    public static Dialog showPremiumDialog(Context context, View.OnClickListener onBuyListener) {

        View premiumView = LayoutInflater.from(context).inflate(R.layout.dialog_premium, null);

        Dialog premiumDialog = new Dialog(context, R.style.PremiumDialog);
        premiumDialog.setContentView(premiumView);
        // Only the back key or the buttons close it; outside taps do not.
        premiumDialog.setCanceledOnTouchOutside(false);
        premiumDialog.setCancelable(true);

        TextView premiumTitle = (TextView) premiumView.findViewById(R.id.premium_title);
        // fromHtml turns the two font tags into two differently colored spans in one TextView.
        premiumTitle.setText(Html.fromHtml("<font color=#555555>该套试卷为</font><font color=#e13b29>专属试卷</font>"));

        // buy
        View buyButton = premiumView.findViewById(R.id.buy_button);
        buyButton.setOnClickListener(new PremiumActionListener(onBuyListener, premiumDialog));

        // cancel
        View cancelButton = premiumView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new DismissDialogListener6(premiumDialog));

        premiumDialog.show();

        return premiumDialog;
    }
}
