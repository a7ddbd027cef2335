/*
 * Runs on its own thread during a recording, polling about every 100 ms and posting codes to the
 * controller's RecordHandler. It sets startTime itself. It sends volume updates before 50 s,
 * countdown updates from 50 to 60 s, and a stop at 60 s, and it checks the file for data on the
 * second tick.
 */
package cn.xiaoneng.voice;

import cn.xiaoneng.util.Logger;

class RecordTimerTask implements Runnable {
	final VoiceRecordController controller;

	RecordTimerTask(VoiceRecordController voicerecordcontroller) {
		controller = voicerecordcontroller;
	}

	public void run() {
		try {
			controller.startTime = System.currentTimeMillis();
			for (; controller.state == 1;) {
				float leftTime = controller.getElapsedSeconds();
				if (leftTime < 50) {
					controller.handler.sendEmptyMessage(1);
				} else if (leftTime >= 50 && leftTime < 60) {
					controller.handler.sendEmptyMessage(2);
				} else if (leftTime >= 60 || leftTime < 0) {
					controller.handler.sendEmptyMessage(0);
				}
				controller.elapsedTicks++;
				// About 100 ms in, a missing or empty file means no audio arrived, so a warning is
				// posted and the dialog is not shown.
				if (controller.elapsedTicks == 2) {
					if (!controller.audioFile.exists()
							|| controller.audioFile.length()==0) {
						controller.handler.sendEmptyMessage(5);
					} else {
						controller.handler.sendEmptyMessage(3);
					}

				}

				Thread.sleep(100L);
			}
			// The loop ends once RecordHandler sets state to 0. The dialog is then dismissed 350
			// ms later, so a too-short hint stays visible briefly.
			Thread.sleep(350L);
			controller.handler.sendEmptyMessage(4);
		} catch (Exception e) {
			Logger.logWarn(e.toString());
		}
	}
}
