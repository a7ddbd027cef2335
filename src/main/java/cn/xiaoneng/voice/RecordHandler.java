/*
 * Runs the recording state machine on the UI thread, acting on codes sent by RecordTimerTask and
 * RecordTouchListener. Code 0 stops the recording and may send it, 1 refreshes the volume image,
 * and 2 shows the last ten-second countdown. Code 3 shows the recording dialog, 4 dismisses it,
 * and 5 warns that the recording produced no data.
 */
package cn.xiaoneng.voice;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.xiaoneng.model.ManagerHolder;
import cn.xiaoneng.model.TagInfo;

import com.xiaoneng.xnchatui.R;

class RecordHandler extends Handler {
	final VoiceRecordController controller;

	RecordHandler(VoiceRecordController voicerecordcontroller) {
		controller = voicerecordcontroller;
	}
	
	public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Only a live recording is stopped. A second 0, for example from both the timer
				// and the finger lifting, only resets the button.
				if (controller.state == 1) {
					controller.state = 0;
					controller.duration = controller.recorder.stopRecording();
					controller.resetTimer();
					// If the finger slid more than 100 px above the press point, the clip is
					// abandoned and nothing is sent.
					if (controller.startY - controller.currentY <= 100) {
						if (controller.duration < 1) { // 录音时间小于1s
							// The dialog stays open showing the too-short hint; the timer thread's
							// code 4 dismisses it after that thread's loop ends.
							controller.volumeIcon.setVisibility(View.GONE);
							controller.tooShortHint.setVisibility(View.VISIBLE);
							controller.state = 0;
							break;
						} else if (controller.duration >= 1) { // 录音时长不小于1s为正常录音，关闭对话框
							if (controller.dialog.isShowing()) {
								controller.dialog.dismiss();
							}
							// 上传的时候
							if (controller.cancelled) {
								break;
							}
							
							if (!controller.audioFile.exists() || controller.audioFile.length()==0) {
								break;
							}
							
							TagInfo thisTagInfo = new TagInfo();
							thisTagInfo.name = controller.audioPath;
							// 四舍五入获取录音时长
							int epl = (int) ( controller.duration + 0.5F);
							// Adding 0.5 before truncating rounds to the nearest second, so 3.6 s
							// gives 4 and 3.4 s gives 3.
							epl = epl > 60 ? 60 : epl; // 极端情况。设置录音最大为60S。
							thisTagInfo.count = epl;

							ManagerHolder.getInstance().sendVoiceRecord(
									controller.sessionId, thisTagInfo);
						}
					}
				}
				controller.button.setText(controller.context.getResources()
						.getString(R.string.xn_sdk_presstalk));
				controller.button.setBackgroundResource(R.drawable.record1);
				break;
			case 1: {// 正常录音中...
				controller.updateVolumeImage();
				break;
			}
			case 2: {// 倒数刷新
				// times counts the seconds past 50. At 53.7 s the int is 53, so times is
				// 10-(60-53)=3 and the image is volumeImages[3]; clamping keeps the index within
				// 0..9.
				int times = 10 - (60 - (int) controller.getElapsedSeconds());
				times = times < 0 ? 0 : times;
				times = times <= 9 ? times : 9;

				// lastVolumeLevel holds the index now shown, so the background is swapped only
				// when the second changes.
				if (controller.lastVolumeLevel != times) {
					controller.lastVolumeLevel = times;
					controller.volumeIcon.setText(controller.slideToCancelText);//换回 手指上滑，取消发送
					controller.volumeIcon.setBackgroundResource(controller.volumeImages[times]);
				}
				break;
			}
			case 3: {
				controller.button.setText(controller.context.getResources().getString(R.string.xn_sdk_loosestop));
				controller.button.setBackgroundResource(R.drawable.record2);
				controller.showDialog();
				break;
			}
			case 4: {
				// 退出
				if (controller.dialog.isShowing()) {
					controller.dialog.dismiss();
				}
				break;
			}
			case 5: {// 警告
				Toast.makeText(
						controller.context,
						controller.context.getResources().getString(
								R.string.xn_toast_authority),
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
	}
}
