/*
 * Fetches a page of contacts for a device: getSkResult stores deviceid, pageno and tag, then
 * starts request id 2. That request's factory calls ApiService.getSkContact with those fields and
 * hands data to getResult, or the getError message to showError.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.SkContactView;
import com.cylario.xhy.network.ApiService;

public class SkContactPresent extends BasePresenter<SkContactView> {
    private String deviceid;
    private String tag;
    /**
     * Kept as a String and passed to the request as given.
     */
    private String pageno;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(2,
                () -> ApiService.getInstance()
                        .getSkContact(deviceid,pageno, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag of the latest getSkResult call.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSkResult(String deviceid, String pageno, String tag) {
        this.deviceid = deviceid;
        this.pageno=pageno;
        this.tag = tag;
        start(2);
    }


}
