package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IRiverwayHisView;

/**
 * Pages of patrol history (all, or only the user's own when my is "my"), optionally filtered by a
 * keyword.
 */
public class RiverwayHisPresent extends BasePresenter<IRiverwayHisView> {
    private static final int GET_RIVERWAY_HIS = 21;

    private String pageNo, pageSize, keyword, my, tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The service takes the keyword first; the fields keep each value matched by meaning.
        restartableFirst(GET_RIVERWAY_HIS,
                () -> ApiService.getInstance().getRiverwayHis(keyword, pageNo, pageSize, my, tag),
                (iRiverwayHisView, riverwayHisBean) -> iRiverwayHisView.getResult(riverwayHisBean),
                (iRiverwayHisView, throwable) -> {
                    String error = getError(throwable);
                    iRiverwayHisView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getRiverwayHis(String pageNo, String pageSize, String keyword, String my, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.my = my;
        this.tag = tag;
        start(GET_RIVERWAY_HIS);
    }
}
