/*
 * Single-method callback through which an integer tag is delivered to a listener.
 */
package com.cylario.xhy.rivers.live;

public interface LiveCallBack {
    void onMessageCallback(int tag);
}
