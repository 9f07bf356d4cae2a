/*
 * Holds one named configuration with two data strings and an id. By the class comment, addresses
 * 96 to 245 inclusive are 150 values at two hex characters each, which gives 300 characters.
 */
package com.bramenix.keytool.jsonclass;

/**
 * 一条配置：keyData 为地址96-245的150个值(300个十六进制字符)，mouseData 为地址230-245的16个值
 */
public class Data {
    private int id;
    private String name;
    private String keyData;
    private String mouseData;

    /**
     * id has no setter, so it stays 0 unless the field is filled reflectively, as JSON mapping
     * does.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyData() {
        return keyData;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public String getMouseData() {
        return mouseData;
    }

    public void setMouseData(String mouseData) {
        this.mouseData = mouseData;
    }
}
