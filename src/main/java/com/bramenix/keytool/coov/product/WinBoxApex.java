/*
 * Adds nothing to CoovBase, so it keeps CoovBase's defaults and accessors.
 */
package com.bramenix.keytool.coov.product;

import com.bramenix.keytool.coov.CoovBase;

public class WinBoxApex extends CoovBase {
}
