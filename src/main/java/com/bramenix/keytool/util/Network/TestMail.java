/*
 * Holds three result strings from the server; each starts as an empty string, so the getters
 * return non-null until a setter stores null.
 */
package com.bramenix.keytool.util.Network;

/**
 * 保存服务器应答的结果码
 */
public class TestMail {
    private String string = "";
    private String idmessage = "";
    private String registerMessage = "";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getIdmessage() {
        return idmessage;
    }

    public void setIdmessage(String idmessage) {
        this.idmessage = idmessage;
    }

    public String getRegisterMessage() {
        return registerMessage;
    }

    public void setRegisterMessage(String registerMessage) {
        this.registerMessage = registerMessage;
    }
}
