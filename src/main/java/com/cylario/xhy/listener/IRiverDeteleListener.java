package com.cylario.xhy.listener;

/**
 * Delete button of the river picking dialog.
 */
public interface IRiverDeteleListener {

    void delete();
}
