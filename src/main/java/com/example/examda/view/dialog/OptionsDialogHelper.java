/*
 * Builds and shows the options dialog from the dialog_options layout, wiring six option views to
 * wrapper listeners and the seventh to the image callback. The dialog lives in the static
 * currentDialog, which every wrapper reads when clicked to dismiss it after running the caller's
 * listener, so only the latest dialog is tracked. The seventh view appears only when an
 * ImageTextCallback is passed, and the status flag picks its icon and label.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public class OptionsDialogHelper {
    /**
     * Replaced on every call, so a wrapper from an earlier dialog dismisses whichever dialog is
     * current when it fires.
     */
    static Dialog currentDialog;

    public static Dialog showOptionsDialog(Context context,
                                           View.OnClickListener option1Listener,
                                           View.OnClickListener option2Listener,
                                           View.OnClickListener option3Listener,
                                           View.OnClickListener option4Listener,
                                           View.OnClickListener option5Listener,
                                           View.OnClickListener option6Listener,
                                           ImageTextCallback callback, boolean status) {

        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_options, null);

        // Dismiss the previous dialog before the reference is overwritten so it does not stay on
        // screen untracked; an exception from that dismiss is swallowed so the new dialog still
        // opens.
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {

            }
        }

        currentDialog = new Dialog(context, R.style.Dialog);
        currentDialog.setContentView(popupView);
        // Taps outside are ignored, but the back key can still cancel.
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(true);

        /*
         * option 1 ------------------------------------
		 */
        View option1View = popupView.findViewById(R.id.opt1_view);
        /*
         * option 2 ------------------------------------
		 */
        View option2View = popupView.findViewById(R.id.opt2_view);
        /*
         * option 3 ------------------------------------
		 */
        View option3View = popupView.findViewById(R.id.opt3_view);
        /*
         * option 4 ------------------------------------
	     */
        View option4View = popupView.findViewById(R.id.opt4_view);
        /*
         * option 5 ------------------------------------
	     */
        View option5View = popupView.findViewById(R.id.opt5_view);
        /*
         * option 6 ------------------------------------
	     */
        View option6View = popupView.findViewById(R.id.opt6_view);
        /*
         * option 7 ------------------------------------
	     */
        View option7View = popupView.findViewById(R.id.opt7_view);
        ImageView option7Image = (ImageView) popupView.findViewById(R.id.option7_image);
        TextView option7Text = (TextView) popupView.findViewById(R.id.option7_text);

        // Without a callback, row seven is INVISIBLE, keeping its space but taking no clicks; with
        // one, status true shows the close icon with the filtered text and false the gray bookmark
        // with the unfiltered text.
        if (callback != null) {
            option7View.setVisibility(View.VISIBLE);
            option7View.setOnClickListener(new ImageClickListener(callback, option7Image, option7Text));

            if (status) {
                option7Image.setImageResource(R.drawable.close);
                option7Text.setText(R.string.note_filtered);
            } else {
                option7Image.setImageResource(R.drawable.bookmark_gray);
                option7Text.setText(R.string.note_unfiltered);
            }
        } else {
            option7View.setVisibility(View.INVISIBLE);
        }

        /*
         * add listeners ------------------------------------
		 */

        option4View.setOnClickListener(new FirstOptionListener(option1Listener));
        option2View.setOnClickListener(new SecondOptionListener(option2Listener));
        option3View.setOnClickListener(new ThirdOptionListener(option3Listener));
        option5View.setOnClickListener(new FourthOptionListener(option4Listener));
        option1View.setOnClickListener(new FifthOptionListener(option5Listener));
        option6View.setOnClickListener(new SixthOptionListener(option6Listener));

        currentDialog.show();

        // Returned as well as stored, so a caller can dismiss it directly.
        return currentDialog;
    }

}
