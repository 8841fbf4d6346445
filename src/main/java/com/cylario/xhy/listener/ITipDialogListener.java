package com.cylario.xhy.listener;

import android.view.View;

/**
 * Two-button dialogs (DialogUtil) report the pressed button here; the dialog's root view is
 * passed in.
 */
public interface ITipDialogListener {

    void confirm(View v);

    void cancle(View v);
}
