/*
 * Callback that AudioDownloadTask invokes once a download attempt finishes.
 */
package cn.xiaoneng.voice;

public interface DownloadCallback {
	public void onComplete();
}
