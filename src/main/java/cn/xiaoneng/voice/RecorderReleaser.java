package cn.xiaoneng.voice;

/**
 * Resets, releases and clears the owner's MediaRecorder; after this the AudioRecorder cannot
 * record again.
 */
class RecorderReleaser implements Runnable {
	final AudioRecorder owner;

	RecorderReleaser(AudioRecorder audiorecorder) {
		owner = audiorecorder;
	}

	public void run() {
		// stopRecording posts one of these on every call; a later one finds nothing to release.
		if (owner.recorder == null) {
			return;
		}
		owner.recorder.reset();
		owner.recorder.release();
		owner.recorder = null;
	}
}
