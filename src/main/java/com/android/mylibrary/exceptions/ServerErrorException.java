/*
 * Checked exception with the fixed message "server error" and no other state.
 */
package com.android.mylibrary.exceptions;

/**
 * 服务器出错(404、500)
 */
public class ServerErrorException extends Exception {

    public ServerErrorException() {
        super("server error");
    }
}
