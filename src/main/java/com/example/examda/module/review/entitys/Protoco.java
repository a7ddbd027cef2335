/*
 * Turns a JSON object into a Protoco record through getProtoco, which reads one of two key sets
 * chosen by its type argument and stores either set into the same eight fields, exposed by plain
 * getters and setters.
 */
package com.example.examda.module.review.entitys;

import org.json.JSONObject;

/**
 * @see 协议
 *
 */

public class Protoco {

    private int stateTf;

    private String trueName, userName, tel,myClassName,myClassId,codeId,bank;
    
    /**
     * type 0 reads keys named like the fields; any other value reads the second set, mapping
     * userPhone into tel, protocolId into myClassId and userIdCard into codeId. A missing key
     * gives 0 or an empty string rather than null, and a null json throws NullPointerException.
     */
    public static Protoco getProtoco(JSONObject json, int type){
    	Protoco protoco = new Protoco();
    	if(type == 0){
    		protoco.setStateTf(json.optInt("stateTf"));
        	protoco.setTrueName(json.optString("trueName"));
        	protoco.setUserName(json.optString("userName"));
        	protoco.setTel(json.optString("tel"));
        	protoco.setMyClassName(json.optString("myClassName"));
        	protoco.setMyClassId(json.optString("myClassId"));
        	protoco.setCodeId(json.optString("codeId"));
        	protoco.setBank(json.optString("bank"));
    	}else{
    		// This key set has no stateTf, so the value is derived from isAutograph: true gives 1,
    		// and false or a missing key gives 0.
    		protoco.setStateTf(json.optBoolean("isAutograph") ? 1 : 0);
        	protoco.setTrueName(json.optString("trueName"));
        	protoco.setUserName(json.optString("userName"));
        	protoco.setTel(json.optString("userPhone"));
        	protoco.setMyClassName(json.optString("productName"));
        	protoco.setMyClassId(json.optString("protocolId"));
        	protoco.setCodeId(json.optString("userIdCard"));
        	protoco.setBank(json.optString("bankName"));
    	}
    	
    	return protoco;
    }

	public int getStateTf() {
		return stateTf;
	}

	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

    
    
}
