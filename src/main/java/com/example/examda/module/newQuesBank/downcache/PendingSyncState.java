/*
 * Holds one lazily created shared instance with two things: the list of task ids waiting to sync,
 * and a map from each id to a string map of paper info.
 */
package com.example.examda.module.newQuesBank.downcache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingSyncState {
	
	public static PendingSyncState getInstance(){
		if(instance == null)
			instance = new PendingSyncState();
		return instance;
	}
	
	/**
	 * Returns null until addPendingId has been called once. getPaperInfoMap likewise stays null
	 * until putPaperInfo is called.
	 */
	public List<String>getPendingIds(){
		return pendingIds;
	}
	
	/**
	 * Duplicates are kept, so adding the same id twice lists it twice.
	 */
	public void addPendingId(String pendingId){
		if(pendingIds == null)
			pendingIds = new ArrayList<String>();
		pendingIds.add(pendingId);
	}
	
	public Map<String,Map<String,String>>getPaperInfoMap(){
		return paperInfoMap;
	}
	
	/**
	 * Info stored earlier for the same id is replaced.
	 */
	public void putPaperInfo(String pendingId,Map<String,String>info){
		if(paperInfoMap == null)
			paperInfoMap = new HashMap<String, Map<String,String>>();
		paperInfoMap.put(pendingId, info);
	}
	
	private static PendingSyncState instance = null;
	private List<String>pendingIds;
	private Map<String,Map<String,String>>paperInfoMap;
}
