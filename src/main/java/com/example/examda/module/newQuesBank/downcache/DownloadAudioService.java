/*
 * Runs the audio download queue as a started service: the servicetype code in each intent selects
 * loading, enqueuing, starting, pausing, resuming, stopping or deleting. downloadQueue holds every
 * known item, and activeMap holds the ones currently transferring, keyed by getString(). Only
 * fillDownloadSlots adds to activeMap, and it stops at three. Each transfer reports to its own
 * DownloadCallback, which updates the item, the database and both collections. After an enqueue or
 * start, DownloadListSyncTask republishes downloadQueue to DownloadQueue every 300 ms until
 * onDestroy removes it.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.examda.manager.UserSession;
import com.example.examda.module.down.service.DownloadFile;
import com.example.examda.module.newQuesBank.entitys.AudioDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadAudioService extends Service{
	Handler handler = new Handler();
	private Runnable syncthran=new DownloadListSyncTask(this);
	/**
	 * Once shared through DownloadQueue, this is the same list object, so state changes made by
	 * the service, callbacks or other readers are seen by all of them.
	 */
	List<AudioDownload> downloadQueue=new ArrayList<AudioDownload>();
	Map<String,AudioDownload> activeMap=new HashMap<String,AudioDownload>();
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null)
			return;
		int servicetype = intent.getIntExtra("servicetype", -1);
		// 确保下载目录存在
		File logFile = new File(UserSession.getInstance(this).getDownloadPath());
		if (!logFile.exists()) {
			logFile.mkdirs();
		}
		switch (servicetype) {	
		case 10: // 将所有下载任务放到全局队列
			// The queue is reloaded only when it is empty, so repeated loads add no duplicates.
			// The state 3 set here stays in memory and is not written back.
			if(downloadQueue == null || downloadQueue.size() <= 0){
				downloadQueue= AudioDownloadDb.getInstance(this).queryAll();
				if (downloadQueue != null && downloadQueue.size() != 0) 
					for(int i=0;i<downloadQueue.size();i++){
						if(downloadQueue.get(i).getDownloadState()!=6){
							downloadQueue.get(i).setDownloadState(3); //将所有未完成的任务改为暂停状态
						}
					}
				DownloadQueue.getInstance().setDownloads(downloadQueue);
			}
			break;
		case 99: // 添加到队列
			// The item is appended before fillDownloadSlots runs, so it starts at once if its
			// state is 4 or 12 and a slot is free.
			AudioDownload current = (AudioDownload) intent.getSerializableExtra("downloadurl");	
			downloadQueue.add(current);
			fillDownloadSlots(current);
			handler.postDelayed(syncthran, 300);
			break;
		case 999: // 从全局队列开始下载
			downloadQueue= DownloadQueue.getInstance().getDownloads();
			fillDownloadSlots(null);
			handler.postDelayed(syncthran, 300);
			break;
		case 11:
			pauseAllDownloads();
			break;
		case 14:
			resumeAllDownloads();
			break;
		case 3:
			AudioDownload downloadItem=DownloadQueue.getInstance().getCurrent();
			if(downloadItem!=null){
				stopDownload(downloadItem, false);
			}
			break;
		case 7:
			downloadItem=DownloadQueue.getInstance().getCurrent();
			if(downloadItem!=null){
				pauseDownload(downloadItem);
			}
			break;
		case 8://删除
			List<AudioDownload> copyDownloadList=new ArrayList<AudioDownload>();
			// This loop runs over a copy because deleteDownload removes entries from
			// downloadQueue, which can be the very list DownloadQueue returns.
			copyDownloadList.addAll(DownloadQueue.getInstance().getDownloads());
			for(AudioDownload ad:copyDownloadList){
				if(ad.isSelected()){
					deleteDownload(ad,false);
				}
			}
			break;
		case 9: //清空所有下载
			clearAllDownloads();
			break;
		default:
			break;
		}
	}

	// 填充未下载任务槽位
	final void fillDownloadSlots(AudioDownload current) {
		// Scans the queue in order and starts each item in state 4 or 12 while fewer than three
		// are active. Starting an item sets a default local path when needed, marks it 2,
		// registers it and begins DownloadFile. When the slots are full and current is given,
		// current becomes 12 and is saved or updated. Example: with two active and A, B waiting, A
		// starts and B stays in state 4.
		int downjs = downloadQueue.size();
		for (int i = 0; i < downjs; i++) {
			if (downloadQueue.get(i).getDownloadState() == 4
					|| downloadQueue.get(i).getDownloadState() == 12) {
				if (activeMap.size() < 3) {
					AudioDownload cg = downloadQueue.get(i);
					// A path counts as missing when it is null, empty or the literal "null".
					if(cg.getDownlocalUrl()==null||cg.getDownlocalUrl().equals("null")||TextUtils.isEmpty(cg.getDownlocalUrl())){
						cg.setDownlocalUrl(new File(UserSession.getInstance(this).getDownloadPath(), cg.getString()+".mp3").getAbsolutePath());
					}
					cg.setDownloadState(2);
					activeMap.put(cg.getString(), cg);
					cg.setDownloadFile(new DownloadFile().startDownloadFileByUrl(cg.getNetAddress(), cg.getDownlocalUrl(), new DownloadCallback(this, cg)));
				} else if (current != null) {
					current.setDownloadState(12);
					if (!AudioDownloadDb.getInstance(this).saveDownload(current)) 
						AudioDownloadDb.getInstance(this).updateDownload(current);
				}
			}
		}
	}
	
	/**
	 * Acts only on an active item: it marks it 3, stops the transfer and frees the slot. When not
	 * deleting, it also persists the item and refills the slots.
	 */
	private void stopDownload(AudioDownload download, boolean isDelete) {		
		AudioDownload active = activeMap.get(download.getString());
		if (active != null) {
			active.setDownloadState(3);
			if (active.getDownloadFile() != null)
				active.getDownloadFile().stopDownload();
			activeMap.remove(download.getString());
			if (!isDelete) {
				AudioDownloadDb.getInstance(this).updateDownload(active);
				fillDownloadSlots(null);
			}
		}

	}
	
	/**
	 * Each queue entry with a matching key is set to 4 and persisted. fillDownloadSlots then
	 * starts it if a slot is free, or marks it 12.
	 */
	private void pauseDownload(AudioDownload download) {
		for (int i = 0; i < downloadQueue.size(); i++) {
			if (download.getString().equals(downloadQueue.get(i).getString())) {
				downloadQueue.get(i).setDownloadState(4);
				AudioDownloadDb.getInstance(this).updateDownload(downloadQueue.get(i));
				fillDownloadSlots(downloadQueue.get(i));
			}
		}
	}
	
	/**
	 * The local path is rebuilt the same way fillDownloadSlots builds it. The database row is kept
	 * only when the file was deleted and isClear is true.
	 */
	private void deleteDownload(AudioDownload download, boolean isClear) {
		stopDownload(download, true);
		String url=download.getDownlocalUrl();
		if(download.getDownlocalUrl()==null||download.getDownlocalUrl().equals("null")||TextUtils.isEmpty(download.getDownlocalUrl())){
			url=UserSession.getInstance(DownloadAudioService.this).getDownloadPath()+"/"+download.getString()+".mp3";
		}
		
		File file = new File(url);
		if (file != null && file.delete()) {
			if (download.getDownloadFile() != null)
				download.getDownloadFile().stopDownload();
			downloadQueue.remove(download);
			activeMap.remove(download.getString());
			if (!isClear) 
				AudioDownloadDb.getInstance(this).deleteByExamId(download.getExamId());	
		} else {
		   	downloadQueue.remove(download);
		   	AudioDownloadDb.getInstance(this).deleteByExamId(download.getExamId());
		}
	}
	
	/**
	 * Removes every row, stops every transfer and deletes the local files, then empties
	 * downloadQueue, activeMap and the list held by DownloadQueue.
	 */
	private void clearAllDownloads() {
		int size;
		size = downloadQueue.size();
		for(int i=0;i<size;i++){
			 AudioDownloadDb.getInstance(this).deleteByExamId(downloadQueue.get(i).getExamId());
			 if (downloadQueue.get(i).getDownloadFile() != null) 
				 	downloadQueue.get(i).getDownloadFile().stopDownload();
			 if(downloadQueue.get(i).getDownlocalUrl()!=null&&!downloadQueue.get(i).getDownlocalUrl().equals("null")&&!TextUtils.isEmpty(downloadQueue.get(i).getDownlocalUrl())){
				 File file=new File(downloadQueue.get(i).getDownlocalUrl());
				 file.delete();
			 }
		}
		downloadQueue.clear();
		activeMap.clear();
		DownloadQueue.getInstance().getDownloads().clear();
	}
	
	/**
	 * Marks every queued item 3 and persists it. Active items also have their transfer stopped,
	 * and freed slots are not refilled.
	 */
	private void pauseAllDownloads() {
		for(AudioDownload audiodown:downloadQueue){
			AudioDownload cg=  activeMap.get(audiodown.getString());
			if (cg != null) {
				cg.setDownloadState(3);
				if (cg.getDownloadFile() != null)
					cg.getDownloadFile().stopDownload();
				activeMap.remove(audiodown.getString());
			}
			audiodown.setDownloadState(3);
			AudioDownloadDb.getInstance(this).updateDownload(audiodown);
		 }
	 }
	
	private void resumeAllDownloads() {
		int size=downloadQueue.size();
		for(int i=0;i<size;i++){
			// Every item that is neither finished (state 6) nor already active goes to 4;
			// fillDownloadSlots then starts them up to the slot limit.
			if (downloadQueue.get(i).getDownloadState() == 6 || activeMap.containsKey(downloadQueue.get(i).getString()))
				continue;
			downloadQueue.get(i).setDownloadState(4);	
			AudioDownloadDb.getInstance(this).updateDownload(downloadQueue.get(i));
		}
		fillDownloadSlots(null);
	 }
	
	 @Override
     public void onDestroy() {
		handler.removeCallbacks(syncthran);
	 	super.onDestroy();
	 }
}
