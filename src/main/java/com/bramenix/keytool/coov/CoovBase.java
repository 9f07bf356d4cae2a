/*
 * Mutable holder for three integer settings with defaults 96, 150 and 10. The setters store any
 * value as given, with no range check.
 */
package com.bramenix.keytool.coov;

public class CoovBase {
    private int initIndex=96;
    private int maxLen=150;
    private int len=10;

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
