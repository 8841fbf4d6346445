package com.cylario.xhy.listener;

/**
 * Filter popup result: the event kind or status, the river name and the reach code.
 */
public interface ISxListener {

    void getData(String evOrStatus, String hlmc, String hdbm);
}
