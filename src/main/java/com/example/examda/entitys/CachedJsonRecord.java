package com.example.examda.entitys;

/**
 * The question list of a paper kept offline as JSON.
 */
public class CachedJsonRecord {
    /**
     * Also serves as the record's id through getId.
     */
    private String paperId;
    /**
     * Raw JSON text; this class does no parsing or checking of it.
     */
    private String json;

    /** The paper id is the record's id. */
    public String getId() {
        return paperId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
