/*
 * Turns one exam submission's JSON into an ordered list of questions plus a list of the questions
 * answered wrongly. fromJson builds each top-level question and appends its linked sub-questions
 * right after it. It then grades only the top-level question with isAnswerCorrect, which splits
 * both answers on commas and compares the options. Both lists are created on their first add, so a
 * deal with no questions, or with no wrong answers, has null lists.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamDeal {
    private String examLogId;
    private int questionNum;
    private int examTime;
    /**
     * Top-level questions and their linked sub-questions, interleaved in input order.
     */
    private List<QuestionDetailEntity> questions;
    /**
     * Only top-level questions are graded, so sub-questions never appear here.
     */
    private List<QuestionDetailEntity> wrongQuestions;
    /**
     * Full text of the source JSON. It stays null when json is null or when converting it runs out
     * of memory.
     */
    private String rawJson;

    public void addWrongQuestion(QuestionDetailEntity question) {
        if (this.wrongQuestions == null) {
            this.wrongQuestions = new ArrayList();
        }
        this.wrongQuestions.add(question);
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public int getQuestionNum() {
        return this.questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setExamLogId(String examLogId) {
        this.examLogId = examLogId;
    }

    public int getExamTime() {
        return this.examTime;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public List<QuestionDetailEntity> getQuestions() {
        return this.questions;
    }

    public void addQuestion(QuestionDetailEntity question) {
        if (this.questions == null) {
            this.questions = new ArrayList();
        }
        this.questions.add(question);
    }

    /**
     * A null json gives an empty deal with zero counts and null lists, not null. questionNum and
     * examTime are copied as sent, so questionNum can differ from getQuestions().size(), which
     * also counts sub-questions.
     */
    public static ExamDeal fromJson(JSONObject json, boolean expectWrapper) {
        int questionCount;
        int i;
        ExamDeal deal = new ExamDeal();
        if (json != null) {
            deal.setQuestionNum(json.optInt("questionNum"));
            deal.setExamLogId(json.optString("examLogId"));
            deal.setExamTime(json.optInt("examTime"));
            JSONArray examList = json.optJSONArray("questionList");
            questionCount = (examList == null || examList.length() <= 0) ? 0 : examList.length();
            for (i = 0; i < questionCount; i++) {
                QuestionDetailEntity question = QuestionDetailEntity.getQuestionDetail(
                        examList.optJSONObject(i), null, expectWrapper);
                deal.addQuestion(question);
                List<QuestionDetailEntity> linkedQuestions = question.getLinkSubQuestion();
                // Null entries in the linked list are skipped: a parent linked to [q1, null, q2]
                // adds two sub-questions.
                int subCount = (linkedQuestions == null || linkedQuestions.size() <= 0) ? 0 : linkedQuestions.size();
                for (int j = 0; j < subCount; j++) {
                    if (linkedQuestions.get(j) != null) {
                        deal.addQuestion(linkedQuestions.get(j));
                    }
                }
                if (!isAnswerCorrect(question.getAnswer(), question.getUserAnswer())) {
                    deal.addWrongQuestion(question);
                }
            }
            // The deal is still returned when toString fails with OutOfMemoryError; only rawJson
            // is left unset.
            try {
                deal.setRawJson(json.toString());
            } catch (OutOfMemoryError e) {
            }
        }
        return deal;
    }

    /**
     * Returns true when the user gave no answer, so an unanswered question is never listed as
     * wrong. Otherwise the answer is correct only when every chosen option is in the key and both
     * option lists have the same length. Key "A,B" with user "B,A" is correct, "A" fails on
     * length, and "A,C" fails because C is not in the key.
     */
    private static boolean isAnswerCorrect(String sourceAnswer, String actualAnswer) {
        boolean isCorrect = true;
        if (hasAnswer(actualAnswer)) {
            String[] sourceArray;
            String[] actualArray;
            // The key is split on ", " when it contains that separator, else on ",", else kept
            // whole. The user answer is only ever split on ",".
            if (sourceAnswer != null && sourceAnswer.contains(", ")) {
                sourceArray = sourceAnswer.split(", ");
            } else if (sourceAnswer == null || !sourceAnswer.contains(",")) {
                sourceArray = new String[]{sourceAnswer};
            } else {
                sourceArray = sourceAnswer.split(",");
            }
            if (actualAnswer == null || !actualAnswer.contains(",")) {
                actualArray = new String[]{actualAnswer};
            } else {
                actualArray = actualAnswer.split(",");
            }
            List<String> sourceList = Arrays.asList(sourceArray);
            List<String> actualList = Arrays.asList(actualArray);
            if (!(getMissingAnswers(sourceAnswer, actualAnswer).size() == 0 && sourceList.size() == actualList.size())) {
                isCorrect = false;
            }
        }
        return isCorrect;
    }

    // "无" marks a question the user left unanswered
    private static boolean hasAnswer(String answer) {
        return (answer == null || answer.length() <= 0 || answer.equals("无")) ? false : true;
    }

    /**
     * Lists each user option that is absent from the key, in the user's order: key "A,B" and user
     * "A,C,D" give [C, D]. A null user answer is treated as a single null option.
     */
    private static List<String> getMissingAnswers(String sourceAnswer, String actualAnswer) {
        String[] sourceArray;
        String[] actualArray;
        if (sourceAnswer != null && sourceAnswer.contains(", ")) {
            sourceArray = sourceAnswer.split(", ");
        } else if (sourceAnswer == null || !sourceAnswer.contains(",")) {
            sourceArray = new String[]{sourceAnswer};
        } else {
            sourceArray = sourceAnswer.split(",");
        }
        if (actualAnswer == null || !actualAnswer.contains(",")) {
            actualArray = new String[]{actualAnswer};
        } else {
            actualArray = actualAnswer.split(",");
        }
        List<String> sourceList = Arrays.asList(sourceArray);
        List<String> actualList = Arrays.asList(actualArray);
        List<String> missingList = new ArrayList();
        for (String value : actualList) {
            if (!sourceList.contains(value)) {
                missingList.add(value);
            }
        }
        return missingList;
    }
}
