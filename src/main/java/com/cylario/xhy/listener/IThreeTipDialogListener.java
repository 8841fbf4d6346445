package com.cylario.xhy.listener;

import android.view.View;

/**
 * Three-button dialog (DialogUtil.riverBackDialog): confirm, cancel and delete, each given the
 * dialog's root view.
 */
public interface IThreeTipDialogListener {

    void confirm(View v);

    void cancle(View v);

    void delete(View v);
}
