/*
 * Started service that reacts only to servicetype 1200. It takes the pending exam ids and
 * per-paper info maps from PendingSyncState and requests a sync for the first pending exam. Each
 * of the three request methods runs a new HttpRequest with its own callback carrying the exam,
 * answer or paper ids.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravoza.library.methods.networking.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncOffOnlineService extends Service{
     List<String> pendingIds=new ArrayList<String>();
     Map<String,Map<String,String>> paperInfoMap=new HashMap<String,Map<String,String>>();
	 @Override
	 public IBinder onBind(Intent intent) {
			return null;
	 }
	 @Override
	 public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if(intent==null)
			return;
		int servicetype = intent.getIntExtra("servicetype", -1);
		switch (servicetype) {	
		case 1200://从第一个待同步项开始
			pendingIds=PendingSyncState.getInstance().getPendingIds();
			paperInfoMap= PendingSyncState.getInstance().getPaperInfoMap();
			if(pendingIds!=null&&pendingIds.size()>0){
				// Only the first pending id is requested here. A null or empty list sends nothing.
				requestSyncExam(pendingIds.get(0));
			}
		    break;
		 default:
		    break;
		}
	 }
	 
	 final void requestSyncExam(String examId) {
			HttpRequest httpRequest = new HttpRequest();
			httpRequest.execute(1, new QuestionSyncCallback(this, examId));
	 }
	 
	 final void uploadAnswer(String examId, String paperId, String questermList) {
			HttpRequest httpRequest = new HttpRequest();
			httpRequest.execute(1, new AnswerSubmitCallback(this, examId, paperId, questermList));
	}
	final void requestSyncPaper(String paperId) {
	     HttpRequest httpRequest = new HttpRequest();
	     httpRequest.execute(1, new PaperSyncCallback(this, paperId));
    }
}
