/*
 * Checked exception with the fixed message "unknown network answer" and no other state.
 */
package com.android.mylibrary.exceptions;

/**
 * 其他未知的网络应答
 */
public class NetworkUnknownException extends Exception {

    public NetworkUnknownException() {
        super("unknown network answer");
    }
}
