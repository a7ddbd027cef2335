/*
 * Wraps a graded exam. fromJson parses "dealList" into an ExamDeal, reads the "isRedo" flag and
 * collects each "rulesList" entry through ExamRuleEntity.parseRule. The expectWrapper flag is only
 * passed on to ExamDeal.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamResult {
    private ExamDeal deal;
    private boolean redo;
    /**
     * Null until the first addRule, so a result without rules keeps it null.
     */
    private List<ExamRuleEntity> rules;

    public ExamDeal getDeal() {
        return this.deal;
    }

    public void setDeal(ExamDeal deal) {
        this.deal = deal;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public void addRule(ExamRuleEntity rule) {
        if (this.rules == null) {
            this.rules = new ArrayList();
        }
        this.rules.add(rule);
    }

    public static ExamResult fromJson(JSONObject json, boolean expectWrapper) {
        int length;
        int i;
        ExamResult result = new ExamResult();
        if (json != null) {
            // A missing "dealList" still gives a non-null empty deal, because ExamDeal.fromJson
            // handles null input.
            result.setDeal(ExamDeal.fromJson(json.optJSONObject("dealList"), expectWrapper));
            result.setRedo(json.optBoolean("isRedo"));
            JSONArray rules = json.optJSONArray("rulesList");
            if (rules == null || rules.length() <= 0) {
                length = 0;
            } else {
                length = rules.length();
            }
            for (i = 0; i < length; i++) {
                result.addRule(ExamRuleEntity.parseRule(rules.optJSONObject(i)));
            }
        }
        return result;
    }

    /**
     * Same as the two-argument form with expectWrapper set to false.
     */
    public static ExamResult fromJson(JSONObject json) {
        return fromJson(json, false);
    }
}
