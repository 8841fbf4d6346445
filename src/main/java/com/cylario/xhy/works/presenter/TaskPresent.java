/*
 * Requests a count for a user and telephone number through getGzNumberData and delivers it to
 * ITaskView.getResult, or delivers an error string to showError. getGzNumberResult stores its
 * three arguments, then start(21) runs the factory registered in onCreate, which reads them.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.ITaskView;

public class TaskPresent extends BasePresenter<ITaskView> {

    private String userid;
    private String tag;
    private String telphone;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21,
                () -> ApiService.getInstance().getGzNumberData(userid, telphone, tag),
                (iTaskView, gzNumberResult) -> iTaskView.getResult(gzNumberResult),
                (iTaskView, throwable) -> {
                    String err = getError(throwable);
                    iTaskView.showError(err);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels by the tag of the last getGzNumberResult call; if no call was made, tag is
        // still null here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getGzNumberResult(String userid, String telphone, String tag) {
        this.userid = userid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }
}
