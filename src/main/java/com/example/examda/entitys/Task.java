/*
 * Uses one class for task data at more than one level. A node may carry group text (typeName,
 * content, remark), single-task details (name, reward, counts, flags), or both, plus two child
 * lists. The static fromJson fills one node and recurses into "integralContentModels" for contents
 * and "taskModels" for tasks, so a nested JSON tree becomes a tree of Task objects. Both child
 * lists start empty and are only appended to, so they are never null.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务
 */
public class Task {
    private String typeName;
    private String content;
    private String remark;

    // 单个任务
    private String name;
    private String picPath;
    private String url;
    private int finishCount;
    private int cycle;
    private int reward;
    private boolean isDo;
    private int integralId;
    private int operationId;

    /**
     * Holds the children built from "integralContentModels". getContents returns this list itself,
     * so changes made by a caller affect the node.
     */
    private List<Task> contents = new ArrayList<Task>();
    private List<Task> tasks = new ArrayList<Task>();

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public List<Task> getContents() {
        return contents;
    }

    public void addContent(Task content) {
        this.contents.add(content);
    }

    public int getIntegralId() {
        return integralId;
    }

    public void setIntegralId(int integralId) {
        this.integralId = integralId;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void addTask(Task task) {
        this.tasks.add(task);
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public static Task fromJson(JSONObject json) {
        Task task = new Task();
        task.setTypeName(json.optString("typeName"));
        task.setContent(json.optString("content"));
        task.setRemark(json.optString("remark"));
        task.setName(json.optString("name"));
        // picPath is read from the lowercase key "picpath".
        task.setPicPath(json.optString("picpath"));
        task.setUrl(json.optString("url"));
        task.setFinishCount(json.optInt("finishCount"));
        task.setCycle(json.optInt("cycle"));
        task.setOperationId(json.optInt("operationId"));
        task.setIntegralId(json.optInt("integralId"));
        task.setReward(json.optInt("reward"));
        task.setDo(json.optBoolean("isDo"));
        // Both arrays are read before either is processed. A missing or non-array key gives null,
        // and an empty array adds no children. Each element is cast to JSONObject, so any other
        // element type, including JSON null, throws ClassCastException and aborts the parse.
        // Example: two entries under "integralContentModels" and one under "taskModels" give
        // getContents().size() == 2 and getTasks().size() == 1.
        JSONArray contents = json.optJSONArray("integralContentModels");
        JSONArray tasks = json.optJSONArray("taskModels");
        if (contents != null && contents.length() > 0) {
            for (int i = 0; i < contents.length(); i++) {
                task.addContent(Task.fromJson((JSONObject) contents.opt(i)));
            }
        }
        if (tasks != null && tasks.length() > 0) {
            for (int i = 0; i < tasks.length(); i++) {
                task.addTask(Task.fromJson((JSONObject) tasks.opt(i)));
            }
        }
        return task;
    }
}
