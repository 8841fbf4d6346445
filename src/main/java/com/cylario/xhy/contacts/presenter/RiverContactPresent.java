/*
 * Loads river contacts at three levels by registering three request factories under ids 21, 22 and
 * 23, each sending data to the view's getResult and passing errors through getError to showError.
 * The public getters store their arguments in shared fields and then start the matching id, so
 * each factory reads whatever was stored last. onDestroy cancels requests by the most recently
 * stored tag.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.IRiverContactView;
import com.cylario.xhy.network.ApiService;

public class RiverContactPresent extends BasePresenter<IRiverContactView> {
    /**
     * Shared by all three factories; each getter call overwrites it.
     */
    private String searchname;
    private String hdbm;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The first-level request takes no hdbm.
        restartableFirst(21,
                () -> ApiService.getInstance()
                        .getFirRivCon(searchname, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
        restartableFirst(22,
                () -> ApiService.getInstance()
                        .getSecRivCon(searchname,hdbm, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
        restartableFirst(23,
                () -> ApiService.getInstance()
                        .getThiRivCon(searchname,hdbm, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the latest getter call is passed here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getfirContact(String searchname, String tag) {
        this.tag = tag;
        this.searchname = searchname;
        // hdbm keeps the value from any earlier call, which id 21 does not use.
        start(21);
    }

    public void getSecContact(String searchname, String hdbm, String tag) {
        this.searchname = searchname;
        this.hdbm = hdbm;
        this.tag = tag;
        start(22);
    }

    public void getThiContact(String searchname, String hdbm, String tag) {
        this.searchname = searchname;
        this.hdbm = hdbm;
        this.tag = tag;
        start(23);
    }

}
