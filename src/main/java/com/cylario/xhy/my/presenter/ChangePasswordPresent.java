/*
 * Runs the password-change request through a Nucleus restartable. getChangePsd stores the
 * arguments in fields and starts restartable 37, whose factory reads those fields when it runs.
 * restartableFirst delivers only the first reply, or the error text from getError, to an attached
 * view. onDestroy cancels any request still open under the last tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IChangePasswordView;
import com.cylario.xhy.network.ApiService;

/**
 * Sends a password change for the account with the given phone number. Both passwords are passed
 * as typed; ApiService signs them.
 */
public class ChangePasswordPresent extends BasePresenter<IChangePasswordView> {
    private static final int GET_RESULT = 37;
    private String phone;
    private String password;
    private String newPassword;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The restartable must be registered here before any start call; its factory reads the
        // fields only when started, so they must be set first, as getChangePsd does.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getChangePsdData(phone, password, newPassword, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag from the most recent getChangePsd call.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getChangePsd(String phone, String password, String newPassword, String tag) {
        this.phone = phone;
        this.password = password;
        this.newPassword = newPassword;
        this.tag = tag;
        // Starting again while a request is running restarts it with the new fields, so the
        // earlier reply is not delivered.
        start(GET_RESULT);
    }
}
