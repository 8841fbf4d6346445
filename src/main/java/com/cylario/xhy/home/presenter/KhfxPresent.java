/*
 * Loads two results for an IKhfxView under separate request ids. getXhdResult fetches a KhfxBean
 * that goes to getResult, and getScoreResult fetches a KhfxScoreBean that goes to getKhfxScore.
 * Both requests share the userId and tag fields, which each public method overwrites before
 * starting its request. A failure from either request goes to showError.
 */
package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IKhfxView;
import com.cylario.xhy.home.vo.KhfxBean;
import com.cylario.xhy.home.vo.KhfxScoreBean;
import com.cylario.xhy.network.ApiService;

public class KhfxPresent extends BasePresenter<IKhfxView> {
    private static final int GET_RESULT = 2;
    private static final int GET_RESULT_SCORE = 3;
    /**
     * Shared by both requests: whichever value was written last is the one each factory reads when
     * it runs.
     */
    private String userId;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getKhfx(userId,tag),
                (view, khfxBean) -> view.getResult(khfxBean),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        restartableFirst(GET_RESULT_SCORE,
                () -> ApiService.getInstance().getKhfxScore(userId,tag),
                (view, khfxScoreBean) -> view.getKhfxScore(khfxScoreBean),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the tag stored by whichever start method ran last.
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getXhdResult(String userId,String tag) {
        this.userId = userId;
        this.tag = tag;
        start(GET_RESULT);
    }

    public void getScoreResult(String userId,String tag) {
        this.userId = userId;
        this.tag = tag;
        start(GET_RESULT_SCORE);
    }
}
