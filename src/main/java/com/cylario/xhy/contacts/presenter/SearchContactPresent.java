/*
 * Searches contacts by storing loginname, xzqh and tag and then starting request id 2. Its factory
 * passes those fields to ApiService.searchContact and routes data to getResult, or the getError
 * text to showError.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.ISearchContactView;
import com.cylario.xhy.network.ApiService;

public class SearchContactPresent extends BasePresenter<ISearchContactView> {
    private String loginname;
    private String xzqh;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(2,
                () -> ApiService.getInstance()
                        .searchContact(loginname,xzqh, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * The fields are assigned before start(2) because the factory reads them when it runs, and the
     * tag also names what onDestroy cancels.
     */
    public void searchContact(String loginname, String xzqh, String tag) {
        this.loginname = loginname;
        this.xzqh=xzqh;
        this.tag = tag;
        start(2);
    }


}
