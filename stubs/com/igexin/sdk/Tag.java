// Stand-in for the Getui push SDK's Tag: a tag the device subscribes to.
package com.igexin.sdk;

public class Tag {
    String name;

    public void setName(String name) {
        this.name = name;
    }
}
