/*
 * Holds a mutable pair of strings, a key and a value; nothing ties one to the other or checks
 * either for null.
 */
package com.example.examda.module.newQuesBank.entitys;

public class StringPair {
    private String key;
    private String value;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
