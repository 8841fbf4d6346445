/*
 * Loads region contacts by keyword, and the current city, through ApiService for an
 * ICurrentCityContactView. onCreate registers restartable id 2, whose result goes to getResult,
 * and id 3, whose CityChooseBean goes to the view's getXzqh. Errors from either request reach
 * showError as a message. The public methods store their arguments in fields, then start the
 * matching id.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.ICurrentCityContactView;
import com.cylario.xhy.contacts.vo.CityChooseBean;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;
import com.cylario.xhy.network.ApiService;

public class CurrentCityContactPresent extends BasePresenter<ICurrentCityContactView> {
    private String xzqh;
    private String keyword;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The fields are read when the request runs, so they must be set before start(2).
        restartableFirst(2, () -> ApiService.getInstance().getCurrentCityContact(xzqh, keyword, tag),
                (ICurrentCityContactView view, CurrentCityContactbean data) -> view.getResult(data),
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
        restartableFirst(3, () -> ApiService.getInstance().getCurrentCity(tag),
                (ICurrentCityContactView view, CityChooseBean data) -> view.getXzqh(data),
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getCurrentCityContact(String xzqh, String keyword, String tag) {
        this.tag = tag;
        this.xzqh = xzqh;
        this.keyword = keyword;
        start(2);
    }

        /**
         * Only tag is set here; request 3 reads no other field.
         */
        public void getXzqh(String tag){
        this.tag = tag;
        start(3);
    }
}
