package com.cylario.xhy.listener;

import android.view.View;

/**
 * Dialog with an input field: confirm hands over the dialog's root view and the entered text.
 */
public interface IEditTextDialogListener {

    void confirm(View v, String text);
}
