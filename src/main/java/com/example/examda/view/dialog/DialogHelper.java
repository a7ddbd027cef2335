/*
 * Builds and shows the app's modal dialogs from layout resources, and keeps the one visible dialog
 * in the static currentDialog. Every builder first dismisses whatever currentDialog holds. It then
 * creates a new Dialog with a translucent or transparent style, inflates its layout with no
 * parent, fills in the texts, wires the buttons and shows it. The resource-id and alias overloads
 * only convert their arguments and delegate. The button listeners in this package close the dialog
 * through currentDialog itself, so they act on whichever dialog was built last, and most of them
 * then forward the click to a listener the caller supplied. Builders up to showTwoListenerDialog
 * swallow any exception and still return currentDialog, while the later ones let exceptions reach
 * the caller.
 */
package com.example.examda.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

/**
 * Every builder inflates with a null parent, because the Dialog window becomes the parent once
 * setContentView runs; this annotation silences the matching lint warnings.
 */
@SuppressLint({ "InflateParams", "RtlHardcoded" })
public class DialogHelper {
	// The single shared dialog slot, which the builders in this file write and every listener's
	// onClick reads to dismiss. It is null until the first builder runs, and after a dismiss it
	// still points at the closed dialog, because nothing here resets it.
	public static Dialog currentDialog;

	// Resolves the title and both button labels from string resources, keeps the message as plain
	// text, and delegates. windowType is passed through unchanged, and -1 means the dialog's
	// default window type is kept.
	public static Dialog showTwoButtonRes(Context context, int titleRes,
			String message, int okRes, int cancelRes,
			OnClickListener okListener, OnClickListener cancelListener,
			int windowType) {
		return showTwoButtonTyped(context, context.getString(titleRes),
				message, context.getString(okRes),
				context.getString(cancelRes), okListener, cancelListener,
				windowType);
	}

	// Same as showTwoButtonRes with windowType fixed at -1, so the window type is left at its
	// default.
	public static Dialog showTwoButtonResDefault(Context context, int titleRes,
			String message, int okRes, int cancelRes,
			OnClickListener okListener, OnClickListener cancelListener) {
		return showTwoButtonRes(context, titleRes, message, okRes, cancelRes,
				okListener, cancelListener, -1);
	}

	// Plain-string overload that keeps the default window type (-1).
	public static Dialog showTwoButton(Context context, String title,
			String message, String okText, String cancelText,
			OnClickListener okListener, OnClickListener cancelListener) {
		return showTwoButtonTyped(context, title, message, okText, cancelText,
				okListener, cancelListener, -1);
	}

	// flag only decides whether the extra login button of the two-button layout is visible;
	// windowType is fixed at -1.
	public static Dialog showTwoButtonWithFlag(Context context, String title,
			String message, String okText, String cancelText,
			OnClickListener okListener, OnClickListener cancelListener,
			boolean flag) {
		return showTwoButtonTypedFlag(context, title, message, okText,
				cancelText, okListener, cancelListener, -1, flag);
	}

	// Despite its name, this only delegates to showTwoButtonWithFlag, so the dialog is still
	// closed to the back key and outside taps: showTwoButtonTypedFlag turns both off.
	public static Dialog showTwoButtonCancelable(Context context, String title,
			String message, String okText, String cancelText,
			OnClickListener okListener, OnClickListener cancelListener,
			boolean flag) {
		return showTwoButtonWithFlag(context, title, message, okText, cancelText,
				okListener, cancelListener, flag);
	}

	// The view is inflated before the previous dialog is dismissed. If inflation throws, the old
	// dialog stays on screen and is the value returned.
	public static Dialog showTwoButtonTyped(Context context, String title,
			String message, String okText, String cancelText,
			OnClickListener okListener, OnClickListener cancelListener,
			int windowType) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_two_button, null);
			// The old dialog is closed before the slot is reassigned; otherwise it would stay
			// visible with no reference left to dismiss it.
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			// -1 is the "no override" sentinel. Any other value is handed to Window.setType before
			// the content is attached.
			if (windowType != -1) {
				currentDialog.getWindow().setType(windowType);
			}
			currentDialog.setContentView(view);
			// Both flags are off, so only the dialog's own buttons can close it.
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
			Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
			Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
			tv_title.setText(title);
			tv_message.setText(message);
			btn_ok.setText(okText);
			btn_cancel.setText(cancelText);
			// Both buttons dismiss currentDialog first and then call the caller's listener (which
			// is skipped when null), so the caller's code runs with the dialog already closed.
			btn_cancel.setOnClickListener(new DismissForwardListener(
					cancelListener));
			btn_ok.setOnClickListener(new DismissForwardOkListener(okListener));
			// show() runs last, after every view is filled in, so the dialog never appears half
			// set up.
			currentDialog.show();
		} catch (Exception e) {
		}
		// After a swallowed exception this still returns currentDialog. That may be the new dialog
		// left unshown, or the previous one if inflation itself failed.
		return currentDialog;
	}

	// Builds the same dialog as showTwoButtonTyped, plus the login button found in the same
	// layout.
	public static Dialog showTwoButtonTypedFlag(Context context, String title,
			String message, String okText, String cancelText,
			OnClickListener okListener, OnClickListener cancelListener,
			int windowType, boolean flag) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_two_button, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			if (windowType != -1) {
				currentDialog.getWindow().setType(windowType);
			}
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
			Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
			Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
			tv_title.setText(title);
			tv_message.setText(message);
			btn_ok.setText(okText);
			btn_cancel.setText(cancelText);
			btn_cancel.setOnClickListener(new DismissFirstListener4(
					cancelListener));
			btn_ok.setOnClickListener(new DismissFirstListener7(okListener));
			Button btn_login = (Button) view.findViewById(R.id.btn_login);
			// When flag is false the login button is GONE rather than INVISIBLE, so it takes no
			// space in the layout.
			btn_login.setVisibility(flag ? View.VISIBLE : View.GONE);
			btn_login.setOnClickListener(new DismissOnlyListener5());
			currentDialog.show();
		} catch (Exception e) {
		}
		return currentDialog;
	}

	// One-button overload that resolves the title and the button label from string resources.
	public static Dialog showOneButtonRes(Context context, int titleRes,
			String message, int okRes, OnClickListener okListener) {
		return showOneButton(context, context.getString(titleRes), message,
				context.getString(okRes), okListener);
	}

	// Plain alias of showOneButtonRes.
	public static Dialog showDialog(Context context, int titleRes,
			String message, int okRes, OnClickListener okListener) {
		return showOneButtonRes(context, titleRes, message, okRes, okListener);
	}

	// Plain-string overload that keeps the default window type (-1).
	public static Dialog showOneButton(Context context, String title,
			String message, String okText, OnClickListener okListener) {
		return showOneButtonTyped(context, title, message, okText, okListener,
				-1);
	}

	public static Dialog showOneButtonTyped(Context context, String title,
			String message, String okText, OnClickListener okListener,
			int windowType) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_one_button, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			if (windowType != -1) {
				currentDialog.getWindow().setType(windowType);
			}
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
			// In the one-button layout the OK button's id is btn_sure, not btn_ok as in the
			// two-button layout.
			Button btn_ok = (Button) view.findViewById(R.id.btn_sure);
			tv_title.setText(title);
			tv_message.setText(message);
			btn_ok.setText(okText);
			btn_ok.setOnClickListener(new DismissLastListener10(okListener));
			currentDialog.show();
		} catch (Exception e) {
		}
		return currentDialog;
	}

	// Public entry point; all the work is in buildTypedDialog.
	public static Dialog showTypedDialog(Context context, int type) {
		return buildTypedDialog(context, type);
	}

	// type picks which of the two buttons appear. 1 hides the VIP button, 2 hides the guide
	// button, and any other value, for example 0, shows both. Unlike most builders here, this
	// dialog also closes on the back key or an outside tap.
	private static Dialog buildTypedDialog(Context context, int type) {
		try {
			View view = View.inflate(context, R.layout.dialog_guide, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(true);
			currentDialog.setCancelable(true);
			Button btn_guide = (Button) view.findViewById(R.id.btn_guide);
			btn_guide.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
			btn_guide.setOnClickListener(new OpenGuideListener(context));
			Button btn_vip = (Button) view.findViewById(R.id.btn_vip);
			btn_vip.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
			// The VIP button starts the VIP list screen first and only then dismisses the shared
			// dialog.
			btn_vip.setOnClickListener(new OpenVipListener(context));
			view.findViewById(R.id.ibtn_close).setOnClickListener(
					new DismissOnlyListener());
			currentDialog.show();
		} catch (Exception e) {
		}
		return currentDialog;
	}

	// Message dialog with an animated OK button and a close button. Only the OK path calls
	// listener, and a null listener is skipped.
	public static Dialog showMessageButton(Context context, String message,
			OnClickListener listener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_common_new, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
			AnimationButton abtn_ok = (AnimationButton) view
					.findViewById(R.id.btn_sure);
			tv_message.setText(message);
			// getDimension returns pixels, and the corner radius is half of it. For example, if
			// y66 resolves to 66px, the radius is 33px.
			abtn_ok.setRectAdius(context.getResources().getDimension(
					R.dimen.y66) / 2);
			abtn_ok.setOnClickListener(new DismissForwardRectListener(listener));
			view.findViewById(R.id.ibt_cancle).setOnClickListener(
					new DismissOnlyShareListener());
			currentDialog.show();
		} catch (Exception e) {
		}
		return currentDialog;
	}

	// Dialog without buttons: back and outside taps are disabled, so tapping tv_blank is the only
	// way to close it.
	public static Dialog showBlankDialog(Context context) {
		try {
			View view = View.inflate(context, R.layout.dialog_blank, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			view.findViewById(R.id.tv_blank).setOnClickListener(
					new DismissOnlyExitListener());
			currentDialog.show();
		} catch (Exception e) {
		}

		return currentDialog;
	}

	// type is passed on to SetChoiceListener. When "know" is pressed, 0 turns off the first-tip
	// setting and any other value turns off the second.
	public static Dialog showImageDialog(Context context, String content,
			int imageRes, int type) {
		try {
			View view = View.inflate(context, R.layout.dialog_tip, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
			ImageView iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
			tv_tip.setText(content);
			iv_tip.setImageResource(imageRes);
			view.findViewById(R.id.btn_know).setOnClickListener(
					new SetChoiceListener(type, context));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	// Both forwarding buttons call the same listener with the clicked view, so the caller tells
	// them apart by its id (btn_sure or btn_ok). The cancel button triggers onBackPressed, which
	// needs context to be an Activity.
	public static Dialog showActionDialog(Context context,
			OnClickListener listener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_special_notice, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			view.findViewById(R.id.btn_sure).setOnClickListener(
					new DismissForwardConfirmListener(listener));
			view.findViewById(R.id.btn_ok).setOnClickListener(
					new DismissForwardCancelListener(listener));
			view.findViewById(R.id.btn_cancel).setOnClickListener(
					new DismissBackListener(context));
			currentDialog.show();
		} catch (Exception e) {
		}
		return currentDialog;
	}

	// Uses the transparent compat style instead of the translucent one. The back key closes it,
	// outside taps don't, and a tap on layout_main closes it.
	public static Dialog buildEmptyDialog(Context context) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_about, null);
			if (currentDialog != null) {
				currentDialog.dismiss();
			}
			currentDialog = new Dialog(context,
					R.style.TransparentCompatActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(true);
			view.findViewById(R.id.layout_main).setOnClickListener(
					new DismissOnlyAboutListener());
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	public static Dialog showAnimatedVipDialog(Context context,
			OnClickListener listener, int type) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_animated_vip, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_vip_title = (TextView) view
					.findViewById(R.id.tv_vip_title);
			TextView tv_vip_body = (TextView) view
					.findViewById(R.id.tv_vip_body);
			AnimationButton btn_animated_recovery = (AnimationButton) view
					.findViewById(R.id.btn_animated_recovery);
			AnimationButton btn_animated_cancle = (AnimationButton) view
					.findViewById(R.id.btn_animated_cancle);
			// The body is fixed HTML with font colour tags, which Html.fromHtml turns into
			// coloured spans.
			tv_vip_body.setText(Html
					.fromHtml("<font color=#555555>重新来过将</font><font color=#e13b29>消除做题记录</font><font color=#555555>哟</font>"));
			// Only type 1 replaces the title with recovery_answer; every other type keeps the
			// title from the layout.
			if (type == 1) {
				tv_vip_title.setText(context
						.getString(R.string.recovery_answer));
			}
			btn_animated_cancle
					.setOnClickListener(new DismissOnlyRetryListener());
			btn_animated_recovery
					.setOnClickListener(new DismissFirstListener(listener));
			currentDialog.show();

		} catch (Exception e) {
		}

		return currentDialog;
	}

	// leftButtonText and leftListener go to the view whose id is btn_ok, and the right ones to
	// btn_cancel. The local names follow that mapping, not the ids. Because the dialog is
	// cancelable, closing it by back or an outside tap calls neither listener.
	public static Dialog showFiveFieldDialog(Context context, String title,
			String tip, String tip2, String leftButtonText,
			String rightButtonText, OnClickListener leftListener,
			OnClickListener rightListener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_back_test, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(true);
			currentDialog.setCancelable(true);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			TextView tv_tip = (TextView) view.findViewById(R.id.tv_message);
			TextView tv_tip2 = (TextView) view.findViewById(R.id.tv_tip2);
			Button btn_cancel = (Button) view.findViewById(R.id.btn_ok);
			Button btn_confirm = (Button) view.findViewById(R.id.btn_cancel);
			tv_title.setText(title);
			tv_tip.setText(tip);
			tv_tip2.setText(tip2);
			btn_cancel.setText(leftButtonText);
			btn_confirm.setText(rightButtonText);
			btn_confirm
					.setOnClickListener(new DismissLastListener(rightListener));
			btn_cancel.setOnClickListener(new DismissLastListener2(
					leftListener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	// Two-button dialog on the password-change layout, cancelable by back or outside tap. title
	// goes to tv_change_password and tip to tv_change_confirm.
	public static Dialog buildTwoButtonDialog(Context context, String title,
			String tip, String leftText, String rightText,
			OnClickListener leftListener, OnClickListener rightListener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_password_change, null);
			if (currentDialog != null) {
				currentDialog.dismiss();
			}
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(true);
			currentDialog.setCancelable(true);
			TextView tv_change_password = (TextView) view
					.findViewById(R.id.tv_change_password);
			TextView tv_change_confirm = (TextView) view
					.findViewById(R.id.tv_change_confirm);
			Button btn_change_cancel = (Button) view
					.findViewById(R.id.btn_change_cancel);
			Button btn_change_confirm = (Button) view
					.findViewById(R.id.btn_change_confirm);
			view.findViewById(R.id.btn_change_back).setOnClickListener(
					new DismissOnlyListener2());
			tv_change_password.setText(title);
			tv_change_confirm.setText(tip);
			btn_change_cancel.setText(leftText);
			btn_change_confirm.setText(rightText);
			btn_change_confirm
					.setOnClickListener(new DismissFirstListener2(rightListener));
			btn_change_cancel.setOnClickListener(new DismissFirstListener3(
					leftListener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	public static Dialog buildMessageDialog(Context context, String str,
			OnClickListener confirmListener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_common, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_common_message);
			View ib_close = view.findViewById(R.id.ib_close);
			// StringBuilder.append turns a null str into the four letters "null", so a null
			// message shows that text instead of throwing.
			tv_message.setText(new StringBuilder().append(str).toString());
			ib_close.setOnClickListener(new DismissLastListener3(
					confirmListener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	// The unanswered count and the minutes left are placed between localized labels with single
	// spaces, for example "您还有 38 道题未做".
	public static Dialog showVipDialog(Context context, String day,
			String count, OnClickListener listener) {
		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_failure_message, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			// The back key closes this dialog but an outside tap does not.
			currentDialog.setCancelable(true);
			LinearLayout ll_vip = (LinearLayout) view.findViewById(R.id.ll_vip);
			TextView tv_vip_time = (TextView) view.findViewById(R.id.tv_vip_time);
			TextView tv_vip_count = (TextView) view.findViewById(R.id.tv_vip_count);
			tv_vip_time.setText(new StringBuilder(
					context.getString(R.string.nq09_new_exam_activity_text)).append(" ")
					.append(day).append(" ").append(context.getString(R.string.nq09_new_exam_activity_text_2)).toString());
			tv_vip_count.setText(new StringBuilder(context.getString(R.string.vip_count))
					.append(" ").append(count).append(" ").append(context.getString(R.string.vip_count_unit)).toString());
			// The whole ll_vip row is the tap target, not a separate button.
			ll_vip.setOnClickListener(new DismissLastListener4(listener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	public static Dialog buildOptionDialog(Context context,
			OnClickListener listener) {

		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_option, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			// The same listener is wrapped for all three option buttons, so any branching on which
			// button was pressed has to be done by the caller.
			view.findViewById(R.id.btn_option_share).setOnClickListener(
					new DismissFirstLogListener(listener));
			view.findViewById(R.id.btn_option_report).setOnClickListener(
					new DismissFirstLogListener2(listener));
			view.findViewById(R.id.btn_option_cancel).setOnClickListener(
					new DismissFirstLogListener3(listener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	public static Dialog showTwoListenerDialog(Context context,
			OnClickListener confirmListener, OnClickListener cancleListener) {

		try {
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_error_notice, null);
			if (currentDialog != null)
				currentDialog.dismiss();
			currentDialog = new Dialog(context,
					R.style.TranslucentBackgroundActivityStyle);
			currentDialog.setContentView(view);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setCancelable(false);
			TextView tv_dialog_error_notice = (TextView) view
					.findViewById(R.id.tv_title);
			AnimationButton abtn_error_confirm = (AnimationButton) view
					.findViewById(R.id.btn_ok);
			AnimationButton abtn_error_cancle = (AnimationButton) view
					.findViewById(R.id.btn_cancel);
			// The red span covers characters 12 and 13 of correct_error (the end index 14 is
			// exclusive). If the string is shorter than 14 characters, setSpan throws
			// IndexOutOfBoundsException, the catch swallows it, and the dialog is returned
			// unshown.
			SpannableString strBuffer = new SpannableString(
					context.getString(R.string.correct_error));
			strBuffer.setSpan(
					new ForegroundColorSpan(Color.parseColor("#e13b29")), 12,
					14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_dialog_error_notice.setText(strBuffer);
			// Both buttons get a radius of half the y60 dimension in pixels; for example, 60px
			// gives 30px.
			abtn_error_confirm.setRectAdius(context.getResources()
					.getDimension(R.dimen.y60) / 2);
			abtn_error_cancle.setRectAdius(context.getResources().getDimension(
					R.dimen.y60) / 2);
			abtn_error_cancle
					.setOnClickListener(new DismissFirstListener5(cancleListener));
			abtn_error_confirm
					.setOnClickListener(new DismissFirstListener6(confirmListener));
			currentDialog.show();
		} catch (Exception e) {

		}
		return currentDialog;
	}

	// From here on, builders have no try/catch, so a failure in inflating, casting or showing
	// reaches the caller. The old dialog has already been dismissed by then, and currentDialog
	// still refers to it.
	public static Dialog showCloseDialog(final Context context,
			OnClickListener listener) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = LayoutInflater.from(context).inflate(
				R.layout.hybrid_dailog_tips, null);
		view.findViewById(R.id.hybrid_back).setOnClickListener(
				new DismissFirstNoNullListener(listener));
		currentDialog = new Dialog(context,
				R.style.TranslucentBackgroundActivityStyle);
		currentDialog.setContentView(view);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(false);
		// setLayout runs after setContentView and makes the window full width and as tall as its
		// content.
		currentDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		currentDialog.show();
		return currentDialog;
	}

	/** The account tip (set a password or an account): the same dialog as showCloseDialog. */
	public static Dialog showAccountDialog(Context context, OnClickListener listener) {
		return showCloseDialog(context, listener);
	}

	public static Dialog showStringCloseDialog(final Context context,
			String content, OnClickListener listener) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = LayoutInflater.from(context).inflate(
				R.layout.hybrid_dailog_tips_dialog, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_content);
		// report_error is followed directly by content with no separator. For example, content "5"
		// gives the resource text with "5" attached at its end.
		tv.setText(new StringBuilder(context.getString(R.string.report_error))
				.append(content).toString());
		view.findViewById(R.id.iv_cancle).setOnClickListener(
				new DismissOnlyListener22());
		view.findViewById(R.id.tv_confirm).setOnClickListener(
				new DismissFirstNoNullListener2(listener));
		// This builder alone uses the TranslucentBackgroundActivityTransStyle theme.
		currentDialog = new Dialog(context,
				R.style.TranslucentBackgroundActivityTransStyle);

		currentDialog.getWindow().setContentView(view);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(false);
		currentDialog.show();
		return currentDialog;
	}

	public static Dialog showHtmlDialog(final Context context, String html,
			OnClickListener listener) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = LayoutInflater.from(context).inflate(
				R.layout.hybrid_dailog_html, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_content);
		// html is parsed by Html.fromHtml, so markup such as font or br tags becomes styling
		// rather than visible text.
		tv.setText(Html.fromHtml(html));
		view.findViewById(R.id.tv_back).setOnClickListener(
				new DismissOnlyListener3());
		view.findViewById(R.id.tv_html_confirm).setOnClickListener(
				new DismissFirstNoNullListener3(listener));
		currentDialog = new Dialog(context,
				R.style.TranslucentBackgroundActivityStyle);

		currentDialog.getWindow().setContentView(view);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.setCancelable(false);
		currentDialog.show();
		return currentDialog;
	}

	// Bottom sheet: Gravity.BOTTOM plus full width and content height. listener1, listener2 and
	// listener3 go to the sina, qq and weixin views, in that order.
	public static Dialog showBottomThreeDialog(Activity activity,
			OnClickListener listener1, OnClickListener listener2,
			OnClickListener listener3) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = View.inflate(activity, R.layout.bottomthreelistview, null);
		currentDialog = new Dialog(activity,
				R.style.TranslucentBackgroundActivityStyle);

		currentDialog.setContentView(view);
		currentDialog.getWindow().setGravity(Gravity.BOTTOM);
		currentDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		currentDialog.setCanceledOnTouchOutside(true);
		currentDialog.setCancelable(true);

		View viewSina = view.findViewById(R.id.window_sina);
		View viewQQ = view.findViewById(R.id.window_qq);
		View viewWeChat = view.findViewById(R.id.window_weixin);
		viewSina.setOnClickListener(new DismissLastListener5(listener1));
		viewQQ.setOnClickListener(new DismissLastListener6(listener2));
		viewWeChat.setOnClickListener(new DismissLastListener7(listener3));
		currentDialog.show();
		return currentDialog;
	}

	// Share sheet: both WeChat targets receive strContent, the download entry only receives the
	// activity, and window_cancle closes the sheet.
	public static Dialog showBottomShareDialog(Activity activity,
			String strContent) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = View.inflate(activity, R.layout.bottomforlistview, null);
		currentDialog = new Dialog(activity,
				R.style.TranslucentBackgroundActivityStyle);

		currentDialog.setContentView(view);
		currentDialog.getWindow().setGravity(Gravity.BOTTOM);
		currentDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		currentDialog.setCanceledOnTouchOutside(true);
		currentDialog.setCancelable(true);
		view.findViewById(R.id.window_cancle).setOnClickListener(
				new DismissOnlyListener4());
		view.findViewById(R.id.window_wechat).setOnClickListener(
				new ShareWeChatListener(activity, strContent));
		view.findViewById(R.id.window_friends).setOnClickListener(
				new ShareWeChatListener2(activity, strContent));
		view.findViewById(R.id.window_download).setOnClickListener(
				new ShareAppListener(activity));
		currentDialog.show();
		return currentDialog;
	}

	public static Dialog showScoreDialog(Context context, String score,
			String ranking, String num, String vipDay, String vipNum,
			String leftText, String rightText, String emoji, String star,
			OnClickListener confirmListener, OnClickListener cancleListener,
			boolean isXzkm) {
		if (currentDialog != null)
			currentDialog.dismiss();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_quickly_result, null);

		currentDialog = new Dialog(context,
				R.style.TranslucentBackgroundActivityStyle);
		currentDialog.setContentView(view);
		currentDialog.setCanceledOnTouchOutside(true);
		currentDialog.setCancelable(true);
		TextView tv_result_score = (TextView) view
				.findViewById(R.id.tv_result_score);
		TextView tv_ranking_score = (TextView) view
				.findViewById(R.id.tv_ranking_score);
		TextView tv_result_number = (TextView) view
				.findViewById(R.id.tv_result_number);
		Button btn_result_cancel = (Button) view
				.findViewById(R.id.btn_result_cancel);
		Button btn_result_confirm = (Button) view
				.findViewById(R.id.btn_result_confirm);
		ImageView result_cancle = (ImageView) view
				.findViewById(R.id.result_cancle);
		String scoreText = context.getString(R.string.result_no_score);
		// score must parse as an int. "30" gives vip_validity, " 30 ", then days; "0" or "-5"
		// gives result_no_score; a non-numeric score throws NumberFormatException to the caller.
		tv_result_score.setText(Integer.parseInt(score) > 0 ? new StringBuilder(
				context.getString(R.string.vip_validity)).append(" ")
				.append(score).append(" ")
				.append(context.getString(R.string.days)).toString()
				: scoreText);
		// When isXzkm is true, ranking sits between vip_count and vip_count_unit, with two spaces
		// before it; when false, the line is hidden.
		if (isXzkm) {
			tv_ranking_score.setText(new StringBuilder(
					context.getString(R.string.vip_count)).append("  ")
					.append(ranking).append(" ")
					.append(context.getString(R.string.vip_count_unit)).toString());
		} else {
			tv_ranking_score.setVisibility(View.GONE);
		}
		// A score of zero or less hides the cumulative line. Its text is still set below, with num
		// placed between the two labels without spaces.
		if (Integer.parseInt(score) <= 0) {
			tv_result_number.setVisibility(View.GONE);
		}
		tv_result_number.setText(new StringBuilder(
				context.getString(R.string.cumulative))
				.append(num)
				.append(context.getString(R.string.vip_exe_count)).toString());
		btn_result_cancel.setText(leftText);
		btn_result_confirm.setText(rightText);
		// The left button forwards confirmListener and the right button forwards cancleListener.
		btn_result_cancel.setOnClickListener(new DismissLastListener8(
				confirmListener));
		btn_result_confirm.setOnClickListener(new DismissLastListener9(
				cancleListener));
		result_cancle.setOnClickListener(new DismissOnlyListener6());
		currentDialog.show();
		return currentDialog;
	}

}
