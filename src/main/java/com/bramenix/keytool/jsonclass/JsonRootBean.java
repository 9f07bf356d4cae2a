/*
 * Wraps the list of configurations under one data field; getData is null until that field is set
 * or mapped.
 */
package com.bramenix.keytool.jsonclass;

import java.util.List;

/**
 * 游戏配置和保存配置的json根
 */
public class JsonRootBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
