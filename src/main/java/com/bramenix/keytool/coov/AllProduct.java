/*
 * Two public string constants, each equal to its own field name.
 */
package com.bramenix.keytool.coov;

public class AllProduct {
    public static final String T100="T100";
    public static final String WinBoxApex="WinBoxApex";
}
