/*
 * Sends the phone-number change through Nucleus restartable 38. getChangePhoneNum stores the old
 * number, new number and tag, then starts the restartable. Its factory reads those fields, and the
 * first reply, or getError's text on failure, goes to the view. onDestroy cancels by the stored
 * tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IChangePhoneNumView;
import com.cylario.xhy.network.ApiService;

/**
 * Sends a change of the account's phone number from oldPhone to newPhone.
 */
public class ChangePhoneNumPresent extends BasePresenter<IChangePhoneNumView> {
    private static final int GET_RESULT = 38;
    private String oldPhone;
    private String newPhone;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered in onCreate so the id exists before getChangePhoneNum can start it.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().ChangePhoneNumData(oldPhone, newPhone, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from the last getChangePhoneNum call to cancel an open request.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getChangePhoneNum(String oldPhone, String newPhone, String tag) {
        this.oldPhone = oldPhone;
        this.newPhone = newPhone;
        this.tag = tag;
        // A repeat call overwrites both numbers and restarts the request, so only the newest
        // change is reported.
        start(GET_RESULT);
    }
}
