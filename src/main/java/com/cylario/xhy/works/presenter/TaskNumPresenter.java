/*
 * Loads task count data for a user and passes it to ITaskNumView.getResult, or passes an error
 * message to showError. getResult stores userid, ismy, hlbm and tag, then start(21) runs the
 * factory registered in onCreate, which reads those values. onDestroy cancels requests under the
 * stored tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.ITaskNumView;

public class TaskNumPresenter extends BasePresenter<ITaskNumView> {
    private String userid;
    private String ismy;
    private String hlbm;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21,
                () -> ApiService.getInstance().getTaskNumData(userid, ismy, hlbm, tag),
                (iTaskNumView, tastNumBean) -> iTaskNumView.getResult(tastNumBean),
                (iTaskNumView, throwable) -> {
                    String err = getError(throwable);
                    iTaskNumView.showError(err);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getResult(String userid, String ismy, String hlbm, String tag) {
        this.userid = userid;
        this.ismy = ismy;
        this.hlbm = hlbm;
        this.tag = tag;
        // The fields must be assigned before this call, since the factory reads them when it runs.
        start(21);
    }
}
