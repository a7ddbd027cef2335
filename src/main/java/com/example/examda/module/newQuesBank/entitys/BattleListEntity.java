/*
 * Models one challenge level of a class as the server sends it: the challenge name, the owning
 * user, a level number, exam counts, a pass-rate value, a coin reward and two challenge counters.
 * getBattleList is the only code that fills it from JSON; everything else is a plain accessor with
 * no checks.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

public class BattleListEntity implements Serializable{

	private static final long serialVersionUID = 4512222436132608530L;
	
	private String classId;
	private String challengeName;
	private String userId;
	private int level;
	private int examCount;
	private int doneExamCount;
	private int passRightRate;
	private int rewardsCoin;
	private int isUpdate;
	private int challengedCount;
	private int passChallengedCount;
	
	
	
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getChallengeName() {
		return challengeName;
	}
	public void setChallengeName(String challengeName) {
		this.challengeName = challengeName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getExamCount() {
		return examCount;
	}
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}
	public int getDoneExamCount() {
		return doneExamCount;
	}
	public void setDoneExamCount(int doneExamCount) {
		this.doneExamCount = doneExamCount;
	}
	public int getPassRightRate() {
		return passRightRate;
	}
	public void setPassRightRate(int passRightRate) {
		this.passRightRate = passRightRate;
	}
	public int getRewardsCoin() {
		return rewardsCoin;
	}
	public void setRewardsCoin(int rewardsCoin) {
		this.rewardsCoin = rewardsCoin;
	}
	public int getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	public int getChallengedCount() {
		return challengedCount;
	}
	public void setChallengedCount(int challengedCount) {
		this.challengedCount = challengedCount;
	}
	public int getPassChallengedCount() {
		return passChallengedCount;
	}
	public void setPassChallengedCount(int passChallengedCount) {
		this.passChallengedCount = passChallengedCount;
	}
	/**
	 * Builds an entity from one JSON object, reading each key under the same name as its field.
	 * org.json's opt methods return 0 for a missing int key and "" for a missing String key, so a
	 * partial object still yields a complete entity. An int key that holds a fraction is
	 * truncated, so 85.5 becomes 85. Keys not listed here are ignored.
	 */
	public static BattleListEntity getBattleList(JSONObject jsonObject){
		BattleListEntity battleListEntity = new BattleListEntity();
		battleListEntity.setChallengedCount(jsonObject.optInt("challengedCount"));
		battleListEntity.setChallengeName(jsonObject.optString("challengeName"));
		battleListEntity.setClassId(jsonObject.optString("classId"));
		battleListEntity.setDoneExamCount(jsonObject.optInt("doneExamCount"));
		battleListEntity.setExamCount(jsonObject.optInt("examCount"));
		battleListEntity.setIsUpdate(jsonObject.optInt("isUpdate"));
		battleListEntity.setLevel(jsonObject.optInt("level"));
		battleListEntity.setPassChallengedCount(jsonObject.optInt("passChallengedCount"));
		battleListEntity.setPassRightRate(jsonObject.optInt("passRightRate"));
		battleListEntity.setRewardsCoin(jsonObject.optInt("rewardsCoin"));
		battleListEntity.setUserId(jsonObject.optString("userId"));
		return battleListEntity;
		
	}
	
	
	
}
