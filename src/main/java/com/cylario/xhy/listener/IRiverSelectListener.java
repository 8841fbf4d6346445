package com.cylario.xhy.listener;

/**
 * River picked from a list: its name, river code and reach code.
 */
public interface IRiverSelectListener {

    void getData(String name, String rvcd, String hdbm);
}
