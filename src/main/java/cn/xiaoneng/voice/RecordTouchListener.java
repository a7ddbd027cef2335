/*
 * Drives the hold-to-talk button. A press starts a new AudioRecorder and the timer thread, finger
 * movement switches between the volume display and the cancel hint, and release or cancel posts a
 * stop to the handler. All state lives on the shared VoiceRecordController, which RecordHandler
 * reads when deciding whether to send.
 */
package cn.xiaoneng.voice;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.xiaoneng.chat.ChatEventBridge;
import cn.xiaoneng.chat.ChatManager;
import cn.xiaoneng.util.Logger;

import com.xiaoneng.xnchatui.R;

import java.io.File;

class RecordTouchListener implements View.OnTouchListener {
	final VoiceRecordController controller;
	private final Context context;

	RecordTouchListener(VoiceRecordController voiceRecordController, Context context) {
		controller = voiceRecordController;
		this.context =  context;
	}

	public boolean onTouch(View v, MotionEvent event) {
		//配置未开启录音功能时不处理
		if (!ChatManager.getInstance().getConfig().bzNum) {
			return true;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			controller.cancelled = false;
			// 开始按下
			controller.elapsedTicks = 0;

			// Any playback in progress is interrupted before a new recording starts.
			ChatEventBridge.getInstance().callback.interruptPlayback();
			if (controller.dialog != null && controller.dialog.isShowing()) {
				controller.dialog.dismiss();
				controller.button.setText(context.getResources().getString(
						R.string.xn_sdk_presstalk));
				controller.button.setBackgroundResource(R.drawable.record1);
			}

			controller.error = 0;

			// A press while state is already 1 leaves the running recording alone.
			if (controller.state != 1) {
				try {
					controller.createDialog();
					
					// The timestamp plus "as" becomes a file name such as "123as.amr" in the audio
					// directory.
					String sessionId1 = String.valueOf(System
							.currentTimeMillis()) + "as";
					controller.recorder = new AudioRecorder(sessionId1);
					controller.state = 1;
					controller.duration = 0;
					// startRecording returns null when storage is not mounted or the directory
					// cannot be created; that case is shown to the user as the permission toast.
					controller.audioPath = controller.recorder.startRecording();
					if (controller.audioPath == null
							|| controller.audioPath.trim().length() == 0) {
						Logger.logWarn("start record failed!");
						controller.button.setText(context.getResources()
								.getString(R.string.xn_sdk_presstalk));
						controller.state = 0;
						Toast.makeText(
								context,
								context.getResources().getString(
										R.string.xn_toast_authority),
								Toast.LENGTH_SHORT).show();

						controller.resetRecording();
						break;
					} else {
						controller.audioFile = new File(controller.audioPath);
					}
					controller.startTimer(context);

					// startY is the baseline for the 100 px slide check made on move and on
					// release.
					controller.startY = event.getY();
					break;
				} catch (Exception e) {
					// Setting error to 1 makes later MOVE events do nothing and keeps UP and
					// CANCEL from updating currentY.
					controller.error = 1;
					controller.resetRecording();
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.xn_toast_authority),
							Toast.LENGTH_SHORT).show();
				}

			}

			break;
		case MotionEvent.ACTION_MOVE:
			controller.cancelled = false;
			// 移动
			if (controller.error == 0) {
				controller.currentY = event.getY();
				// For example, a press at y=500 and a move to y=380 give a difference of 120,
				// which is over 100, so cancelHint shows releaseToTalkText in place of the volume
				// icon.
				if (controller.startY - controller.currentY > 100) {

					controller.volumeIcon.setVisibility(View.GONE);
					controller.cancelHint.setText(controller.releaseToTalkText);
					controller.cancelHint.setVisibility(View.VISIBLE);

				} else if (controller.startY - controller.currentY <= 100) {

					controller.cancelHint.setVisibility(View.GONE);

					controller.volumeIcon.setText(controller.slideToCancelText);//换回 手指上滑，取消发送 
					controller.volumeIcon.setVisibility(View.VISIBLE);

				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// 抬起
			controller.cancelled = false;
			if (controller.error == 0) {
				controller.currentY = event.getY();
			}
			if (controller.handler != null) {
				// RecordHandler sends the clip unless the finger ended more than 100 px up.
				controller.handler.sendEmptyMessage(0);
			}
			controller.button.setText(context.getResources().getString(
					R.string.xn_sdk_presstalk));
			controller.button.setBackgroundResource(R.drawable.record1);
			break;
		case MotionEvent.ACTION_CANCEL:
			// cancelled makes RecordHandler stop without sending, but it is checked only for clips
			// of at least one second.
			controller.cancelled = true;
			if (controller.error == 0) {
				controller.currentY = event.getY();
			}
			// 取消时停止录音但不发送
			if (controller.handler != null) {
				controller.handler.sendEmptyMessage(0);
			}
			controller.button.setText(context.getResources().getString(
					R.string.xn_sdk_presstalk));
			controller.button.setBackgroundResource(R.drawable.record1);
			break;
		default:
			controller.cancelled = false;
			// Any other action stops the recorder and dismisses the dialog.
			controller.resetRecording();
			break;
		}
		return true;
	}
}
