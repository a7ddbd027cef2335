/*
 * Builds the filter options for getSearch from the list object of the response. Each of four
 * arrays is read into its own entity list: examdaClass into ClassOption, courseBzModel into
 * BzcOption, courseMyClass into MyClassInfo and searchTime into KeyValue. These fill the
 * Quadruple's first, second, third and fourth slots in that order, though the code sets them
 * second, third, first, fourth.
 */
package com.example.examda.module.answerQuestion.ask;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.answerQuestion.entitys.BzcOption;
import com.example.examda.module.answerQuestion.entitys.ClassOption;
import com.example.examda.module.answerQuestion.entitys.KeyValue;
import com.example.examda.module.answerQuestion.entitys.MyClassInfo;
import com.example.examda.module.answerQuestion.entitys.Quadruple;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchListParser implements ResponseParser {
	final AskService service;
	
	SearchListParser(AskService service) {
		super();
		this.service = service;
	}
	
	@Override
	public Object parse(JSONObject row) {
		JSONObject list=row.optJSONObject("list");
		Quadruple searchListBean = new Quadruple();
		List<BzcOption> bzcOptions = new ArrayList<BzcOption>();
		// Each block re-checks list, so a response without list, or without one of the arrays,
		// still leaves an empty list in that slot rather than null.
		if(list!=null){
			JSONArray courseBzModel = list.optJSONArray("courseBzModel");
			if (courseBzModel != null) {
				int size = courseBzModel.length();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						BzcOption bzcOption = new BzcOption();
						bzcOptions.add(bzcOption.fromJson(((JSONObject) courseBzModel.opt(i))));
					}
				}
			}
		}
		searchListBean.setSecond(bzcOptions);
		
		List<MyClassInfo> myClassInfos = new ArrayList<MyClassInfo>();
		if(list!=null){
			JSONArray courseMyClass = list.optJSONArray("courseMyClass");
			if (courseMyClass != null) {
				int size = courseMyClass.length();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						MyClassInfo myClassInfo = new MyClassInfo();
						myClassInfos.add(myClassInfo.fromJson(((JSONObject) courseMyClass.opt(i))));
				}
			}
		}
	}
		searchListBean.setThird(myClassInfos);
		
		List<ClassOption> examdaClasses = new ArrayList<ClassOption>();
		if(list!=null){
			JSONArray examdaClass = list.optJSONArray("examdaClass");
			if (examdaClass != null) {
				int size = examdaClass.length();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						ClassOption classOp = new ClassOption();
						examdaClasses.add(classOp.fromJson(((JSONObject) examdaClass.opt(i))));
					}
				}
			}
		}
		// examdaClass lands in the first slot even though it is parsed third, so code reading that
		// slot gets ClassOption entries.
		searchListBean.setFirst(examdaClasses);
		
		List<KeyValue> searchTimes = new  ArrayList<KeyValue>();
		if(list!=null){
			JSONArray searchTime = list.optJSONArray("searchTime");
			if (searchTime != null) {
				int size = searchTime.length();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						KeyValue keyValue = new KeyValue();
						searchTimes.add(keyValue.fromJson(((JSONObject) searchTime.opt(i))));
					}
				}
			}
		}
		searchListBean.setFourth(searchTimes);
		// The result is the Quadruple itself, with no paging fields, unlike the PageResult
		// returned by the list parsers.
		return searchListBean;
	}
}
