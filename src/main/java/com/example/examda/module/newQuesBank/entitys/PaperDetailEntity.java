/*
 * Assembles a paper's details from JSON: basic info goes into paper, rule strings into rules and
 * rule scores into rulesScore, and the whole source object is kept as indented text in entityJson.
 * getPaperDetail checks for a null argument at each step, and given null it returns an entity
 * whose only content is an empty rules list. paper and rulesScore are created on their first add
 * and stay null otherwise, while rules exists from construction.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class PaperDetailEntity implements Serializable {

	private static final long serialVersionUID = 3192767290533542067L;
	private String paperId;
	private List<PaperBasicInfoEntity> paper;
	/**
	 * Created eagerly, unlike the other two lists, so putRules can add without a null check and
	 * getRules never returns null.
	 */
	private List<String> rules = new ArrayList<String>();
	private List<RulesScoreEntity> rulesScore;
	private String entityJson;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public List<PaperBasicInfoEntity> getPaper() {
		return paper;
	}

	public List<String> getRules() {
		return rules;
	}

	public List<RulesScoreEntity> getRulesScore() {
		return rulesScore;
	}

	public void addPaperBasicInfo(PaperBasicInfoEntity paperBasicInfoEntity){
		if (this.paper == null) {
			this.paper = new ArrayList<PaperBasicInfoEntity>();
			
		}
		this.paper.add(paperBasicInfoEntity);
	}
	
	public void putRules(String rule) {
		this.rules.add(rule);
	}
	
	public void addRulesScore(RulesScoreEntity rulesScoreEntity){
		if(this.rulesScore == null){
			this.rulesScore = new ArrayList<RulesScoreEntity>();
		}
		this.rulesScore.add(rulesScoreEntity);
	}
	
	public String getEntityJson() {
		return entityJson;
	}


	public void setEntityJson(String entityJson) {
		this.entityJson = entityJson;
	}
	
	
	/**
	 * paperId is not read here, so callers set it with setPaperId. The paper list gets at most one
	 * entry, built from the "paper" object.
	 */
	public static PaperDetailEntity getPaperDetail(JSONObject jsonObject ){
		PaperDetailEntity paperDetailEntity = new PaperDetailEntity();
		JSONObject paperJson;
		if(jsonObject != null){
			paperJson = jsonObject.optJSONObject("paper");
		}else{
			paperJson = null;
		}
		if(paperJson != null){
			paperDetailEntity.addPaperBasicInfo(PaperBasicInfoEntity.getPaperBasicInfo(paperJson));
		}
		JSONArray jsonArray = jsonObject != null ? jsonObject.optJSONArray("rules") : null;
		if(jsonArray!=null){
			int length = jsonArray.length();
			for(int i=0;i<length;i++){
				// Each element is stored as text, in array order.
				paperDetailEntity.putRules(jsonArray.optString(i));
			}
		}
		JSONArray rulesScoreArray;
		if(jsonObject !=null){
			rulesScoreArray = jsonObject.optJSONArray("rulesScore");
		}else{
			rulesScoreArray =null;
		}
		// A missing or empty rulesScore array gives a count of 0, and in that case rulesScore
		// stays null.
		int count ; 
		if(rulesScoreArray == null){
			count = 0;
		}else if(rulesScoreArray != null && rulesScoreArray.length()>0){
			count = rulesScoreArray.length();
		}else{
			count = 0;
		}
		for(int i=0;i<count;i++){
			paperDetailEntity.addRulesScore(RulesScoreEntity.getRulesScore(rulesScoreArray.optJSONObject(i)));
		}
		// Uses an indent of 4 spaces per level. A JSONException is swallowed, which leaves
		// entityJson null.
		try {
			if(jsonObject != null){
				paperDetailEntity.setEntityJson(jsonObject.toString(4));
			}
		} catch (JSONException e) {
		}
		
		return paperDetailEntity;
	}
	

}
