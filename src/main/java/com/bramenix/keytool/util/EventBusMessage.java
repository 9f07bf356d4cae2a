package com.bramenix.keytool.util;

/**
 * Event payload: tag holds one of the constants below, and obj is an optional value whose meaning
 * depends on the tag.
 */
public class EventBusMessage {
    //summary: 蓝牙打开
    public static final int TAG_BLUE_OPEN = 0;
    //summary: 蓝牙关闭
    public static final int TAG_BLUE_CLOSE = 1;
    //summary: 搜索启动
    public static final int TAG_SEARCH_START = 2;
    //summary: 搜索停止
    public static final int TAG_SEARCH_STOP = 3;
    //summary: 连接成功
    public static final int TAG_CONNEC_SUCCESS = 4;
    //summary: 连接失败
    public static final int TAG_CONNEC_FAIL = 5;
    //summary: 开始初始化
    public static final int TAG_START_INIT = 6;
    //summary: 初始化结束
    public static final int TAG_STOP_INIT = 7;
    //summary: 写入数据
    public static final int TAG_START_WRITE = 8;
    //summary: 写入数据成功
    public static final int TAG_WRITE_SUCCESS = 9;
    //summary: 写入数据失败
    public static final int TAG_WRITE_FAIL = 10;
    //summary: 开始保存
    public static final int TAG_START_SAVE = 11;
    //summary: 保存完毕
    public static final int TAG_SAVE_COMPLETE = 12;
    //summary: 类型更改
    public static final int TAG_TYPE_CHANGE = 13;
    //summary: 标题字符串更改
    public static final int STRING_TITLE = 14;
    //summary: 加载字符串更改
    public static final int STRING_LOAD = 15;
    /**
     * Both constructors overwrite this default, so a new message always carries the tag it was
     * built with.
     */
    public int tag = EventBusMessage.TAG_SEARCH_START;
    /**
     * Stays null when the tag-only constructor is used.
     */
    public Object obj = null;

    public EventBusMessage(int tag){
        this.tag = tag;
    }

    public EventBusMessage(int tag, Object obj){
        this.tag = tag;
        this.obj = obj;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
