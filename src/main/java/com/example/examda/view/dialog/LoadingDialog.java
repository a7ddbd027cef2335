/*
 * Wraps a Dialog that shows a message over a translucent layout; every constructor chains to the
 * four-argument one, which builds the dialog and shows it at once. Exceptions there are swallowed,
 * so dialog can stay null: show and hide would then throw, dismiss swallows the error and
 * setCancelListener skips the call.
 */
package com.example.examda.view.dialog;

import com.example.examda.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog  {
	private Context context;
	private String message;
	private Dialog dialog;
	private int theme = -1;//Dialog主题样式
	private TextView messageView;


	public LoadingDialog(Context context, int resID, boolean isCancel){
		this(context, context.getString(resID), isCancel);
	}

	public LoadingDialog(Context context, String message, boolean isCancel){
		this(context, message, isCancel, -1);
	}

	/**
	 * 构造dialog
	 * @param context
	 * @param message
	 * @param isCancel
	 * @param theme （0、-1：内置样式；其余数值：自定义的style样式）
	 */
	public LoadingDialog(Context context, String message, boolean isCancel, int theme){
		try {
			this.context = context;
			this.message = message;
			this.theme = theme;
			init(isCancel);
			show();
		} catch (Exception e) {
		}
	}
	
	private void init(boolean isCancel){
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.loading_dialog_view, null);
		
		v.findViewById(R.id.loading_dialog_view).getBackground().setAlpha(166);
		
		// Values 0 and -1 pick the built-in styles; any other value is used as a style resource
		// id, so 5 gives new Dialog(context, 5).
		switch (theme) {
		case 0:
			dialog = new Dialog(context, R.style.CommDialogStyle2);
			break;
		case -1:
			dialog = new Dialog(context, R.style.CommDialogStyle);
			break;
		default:
			dialog = new Dialog(context, theme);
			break;
		}

		
		dialog.setContentView(v);
		//设置dialog点击灰色以外区域是否消失
		dialog.setCanceledOnTouchOutside(isCancel);
		//设置dialog 点击返回键是否消失
		dialog.setCancelable(isCancel);

		// messageView is set only here; nothing in this class changes its text afterwards.
		messageView = (TextView)v.findViewById(R.id.loading_dialog_message_view);
		messageView.setText(message);
	}

	public void show(){
		dialog.show();
	}

	public void hide(){
		dialog.hide();
	}
	
	/**
	 * hide runs before dismiss inside one try, so a failure in either is ignored; close and
	 * closeDialog only call this method.
	 */
	public void dismiss(){
		try {
			hide();
			dialog.dismiss();
		} catch (Exception e) {
		}
	}

	public void setCancelListener(DialogInterface.OnCancelListener listener) {
		if(dialog != null)
			dialog.setOnCancelListener(listener);
		
	}

	public void close() {
		dismiss();
	}

	public void closeDialog() {
		dismiss();
	}
}
