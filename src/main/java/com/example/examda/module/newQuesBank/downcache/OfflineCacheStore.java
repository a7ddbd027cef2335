/*
 * Keeps papers, paper details, questions and per-key sync flags as JSON in four JsonFileCache
 * instances. Each cache is opened on first use with the key passed to that first call, and this
 * object then keeps it. Save methods put a value under a key and commit. Load methods wrap the
 * cached value in a Message whose what is always NetworkCallback.SUCCESS; arg2 and obj tell a hit
 * from a miss. Paper entities are held as one JSONArray per tag and updated in place by paperId.
 * Details are keyed by paperId, and questions by paperId + "_" + questionId.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Context;
import android.os.Message;

import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.bravoza.library.cache.JsonFileCache;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷 试题离线缓存
 */
public class OfflineCacheStore {
	    
	/**
	 * 保存单个试卷对象 PaperEntity(只保存最基础的试卷信息) currentTag 当前tag
	 */
	public void savePaperEntity(Context context, String currentTag,
			PaperEntity paper, boolean end) {
		// A null paper is ignored, and nothing is written or committed.
		if (paper != null) {
			if (paperEntityCache == null)
				paperEntityCache = new JsonFileCache(context,
						currentTag, "/.233/233/PAPERENTITY");
			boolean found = false;
			// If no array exists yet, a new empty array is started.
			JSONArray arr = paperEntityCache.getJSONArray(currentTag);
			if (arr == null)
				arr = new JSONArray();
			int count = 0;
			if (arr != null)
				count = arr.length();
			int pos = 0;
			// Linear search for an entry with the same paperId; the first match wins. Example:
			// with entries for papers A, B and C, when B arrives pos becomes 1 and entry 1 is
			// replaced, so the array still holds three items.
			for (int i = 0; i < count; i++) {
				JSONObject json = (JSONObject) arr.opt(i);// PaperEntity
				if (paper.getPaperId().equals(json.optString("paperId"))) { // 存在
					found = true;
					pos = i;
					break;
				}
			}
			// A JSONException from toJson or put is swallowed, but the array is still stored
			// below, so the previous contents for this paper stay in place.
			try {
				if (found)
					arr.put(pos, paper.toJson());
				else
					arr.put(paper.toJson());
			} catch (JSONException e) {
			}
			paperEntityCache.put(currentTag, arr);
			// Callers can batch several puts by passing end false. Only a call with end true
			// commits the cache.
			if (end)
				paperEntityCache.commit();
		}
	}
	
	/**
	 * savePaper
	 * key PaperDetailEntity paperId
	 */
	public void savePaper(Context context,String key,JSONObject json){
		if (paperCache == null)
			paperCache = new JsonFileCache(context, key, "/.233/233/PAPER");
		paperCache.put(key, json);
		paperCache.commit();
	}
	
	/**
	 * save question List 
	 * @param context
	 * @param paperId
	 * @param questionId
	 * @param json
	 */
	public void saveQuestion(Context context,String paperId,String questionId,JSONObject json){
		if (questionCache == null)
			questionCache = new JsonFileCache(context, paperId + "_"+ questionId, "/.233/233/QUEST");
		questionCache.put(paperId + "_"+ questionId, json);
		questionCache.commit();
	}

	/**
	 * load paperEntity
	 * @param context
	 * @param currentTag
	 */
	public Message loadPaperEntities(Context context, String currentTag) {
		if (paperEntityCache == null)
			paperEntityCache = new JsonFileCache(context,
					currentTag, "/.233/233/PAPERENTITY");
		JSONArray arr = paperEntityCache.getJSONArray(currentTag);// PaperEntity列表
		Message m = new Message();
		// Result codes: 10006 means data is present, 10009 means empty or missing. The what value
		// is always NetworkCallback.SUCCESS.
		if (arr != null && arr.length() != 0) {
			List<PaperEntity> paperList = new ArrayList<PaperEntity>();
			if (arr != null && arr.length() > 0) {
				for (int i = 0; i < arr.length(); i++) {
					paperList.add(PaperEntity.fromJson(arr.optJSONObject(i), false));
				}
			}
			if (paperList.size() > 0) {
				m.what = NetworkCallback.SUCCESS;
				m.obj = paperList;
				m.arg2 = 10006;
			} else {
				m.what = NetworkCallback.SUCCESS;
				m.obj = null;
				m.arg2 = 10009;
			}
		} else {
			m.what = NetworkCallback.SUCCESS;
			m.obj = null;
			m.arg2 = 10009;
		}
		return m;
	}
	
	/**
	 * loadPaper
	 */
	public Message loadPaperDetail(Context context,String paperId){
		Message m = new Message();
		if (paperCache == null)
			paperCache = new JsonFileCache(context, paperId, "/.233/233/PAPER");
		JSONObject json = paperCache.getJSONObject(paperId);
		// An uncached paper leaves detail null and returns 10009.
		NewPaperDetailEntity detail = json == null ? null : NewPaperDetailEntity.getPaperDetailEntity(json.toString());
		if (detail != null) {
			m.what = NetworkCallback.SUCCESS;
			m.obj = detail;
			m.arg2 = 10006;
		} else {
			m.what = NetworkCallback.SUCCESS;
			m.obj = null;
			m.arg2 = 10009;
		}
		return m;
	}
	
	/**
	 * load question list 
	 * @param paperId
	 */
	public Message loadQuestion(Context context,String paperId,String questionId){
		if (questionCache == null)
			questionCache = new JsonFileCache(context, paperId + "_"+ questionId, "/.233/233/QUEST");
		JSONObject json = questionCache.getJSONObject(paperId +"_"+questionId);
		NQuestionDetailEntity question = null;
		if(json != null)
			question = NQuestionDetailEntity.getNQuestionDetailEntity(context, json);
		Message m = new Message();
		// A question set counts as cached only if it parses and has a count above zero. A parsed
		// entity with count 0 is reported as a miss with 10009.
		if (question != null && question.getCount() > 0) {
			m.what = NetworkCallback.SUCCESS;
			m.obj = question;
			m.arg2 = 10006;
		} else {
			m.what = NetworkCallback.SUCCESS;
			m.arg2 = 10009;
			m.obj = null;
		}
		return m;
	}
	
	/**
	 * 删除缓存
	 * @param paper
	 */
	public void removePaper(Context context,String currentTag,PaperEntity paper){
		// Clears one paper from all three caches in turn: question data, paper detail and the
		// tag's entity list, committing after each step. The entity list is rebuilt as a new array
		// holding every entry whose paperId differs.
		if(paper != null){
			String cacheKey = paper.getPaperId()+"_"+paper.getMd5();
			if (questionCache == null)
				questionCache = new JsonFileCache(context, cacheKey, "/.233/233/QUEST");
			deleteFile("/.233/233/QUEST/" + cacheKey);
			// remove
			questionCache.getData().remove(paper.getObjectId()+"_"+paper.getMd5());
			questionCache.commit();
			if (paperCache == null)
				paperCache = new JsonFileCache(context, paper.getPaperId(), "/.233/233/PAPER");
			deleteFile("/.233/233/PAPER/" + paper.getPaperId());
			// remove
			paperCache.getData().remove(paper.getPaperId());
			paperCache.commit();
			if (paperEntityCache == null)
				paperEntityCache = new JsonFileCache(context,
						currentTag, "/.233/233/PAPERENTITY");
			deleteFile("/.233/233/PAPERENTITY/" + currentTag);
			// remove
			JSONArray arr = paperEntityCache.getJSONArray(currentTag);// PaperEntity列表
			JSONArray values = new JSONArray();
			for (int i = 0; i < arr.length(); i++) {
				JSONObject json = (JSONObject) arr.opt(i);// PaperEntity
				// Every entry with the removed paperId is dropped, duplicates included. Example:
				// entries A, B, A with A removed leave only B.
				if (!paper.getPaperId().equals(json.optString("paperId"))) {
					values.put(json);
				}
			}
			paperEntityCache.put(currentTag, values);
			paperEntityCache.commit();
		}
	}

	/***********************记录已同步试卷**************************************/	
	/**
	 * 保存试卷同步状态
	 */
	public void savePaperSyncFlag(Context context,String currentTag,boolean synced){
		if(paperSyncCache == null)
			paperSyncCache = new JsonFileCache(context, currentTag, "/.233/233/PAPERSYNC");
		// One boolean is kept per key, and saving again overwrites the earlier flag.
		paperSyncCache.put(currentTag, synced);
		paperSyncCache.commit();
	}
	
	/**
	 * 判断是否已经同步
	 */
	public boolean isPaperSynced(Context context,String currentTag){
		if(paperSyncCache == null)
			paperSyncCache = new JsonFileCache(context, currentTag, "/.233/233/PAPERSYNC");
		return paperSyncCache.getBoolean(currentTag);
	}
	
	/** 
	 * 删除文件
	 * @param filePath
	 */
	private void deleteFile(String filePath) {
		File file = new File(filePath);
		// Only regular files are deleted. A directory or a missing path is left alone, and the
		// result of delete is not checked.
		if (file.isFile() && file.exists()) {
			file.delete();
		}
	}
	
	
	/**
	 * These caches are shared by every method of one instance. Each new OfflineCacheStore opens
	 * its own set.
	 */
	private JsonFileCache paperEntityCache,paperCache,questionCache,paperSyncCache; 
}
