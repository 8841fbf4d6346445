package com.cylario.xhy.listener;

/**
 * River picked in a statistics popup: its name and code.
 */
public interface ITjListener {

    void getTjdata(String rvnm, String rvcd);
}
