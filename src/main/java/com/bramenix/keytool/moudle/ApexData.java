/*
 * Lazily created shared instance holding one mutable string tag that starts as "1". getInstance
 * builds it on the first call.
 */
package com.bramenix.keytool.moudle;

public class ApexData {
    private static ApexData apexData=null;
    public static ApexData getInstance(){
        if (apexData==null){
            apexData=new ApexData();
        }
        return apexData;
    }

    private String tag="1";

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
