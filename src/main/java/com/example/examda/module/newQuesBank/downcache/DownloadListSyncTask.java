package com.example.examda.module.newQuesBank.downcache;

/**
 * Every 300 ms, hands the service's downloadQueue to DownloadQueue and reposts itself until the
 * service removes it.
 */
class DownloadListSyncTask implements Runnable {
	final DownloadAudioService service;
	
	DownloadListSyncTask(DownloadAudioService downloadAudioService) {
		service = downloadAudioService;
	}
	
	@Override
	public void run() {
		DownloadQueue.getInstance().setDownloads(service.downloadQueue);
		service.handler.postDelayed(this, 300);
	}
}
