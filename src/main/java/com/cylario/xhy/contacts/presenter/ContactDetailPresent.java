/*
 * Fetches one contact's detail through ApiService for an IContactDetailView. onCreate registers
 * two restartable requests: id 21 for contact data and id 22 for reservoir data. Each public
 * method stores tag and userId, then starts its id. Both requests deliver a ContactDetailBean to
 * getResult, or an error message to showError.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.IContactDetailView;
import com.cylario.xhy.contacts.vo.ContactDetailBean;
import com.cylario.xhy.network.ApiService;

public class ContactDetailPresent extends BasePresenter<IContactDetailView> {

    private String userId;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads tag and userId when it runs, so callers must set them before
        // start(21).
        restartableFirst(21, () -> ApiService.getInstance().getContactData(tag,userId),
                (IContactDetailView view, ContactDetailBean data) -> view.getResult(data),
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(22, () -> ApiService.getInstance().getSkContactData(tag,userId),
                (IContactDetailView view, ContactDetailBean data) -> view.getResult(data),
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the last tag stored, since both requests overwrite the same field.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * 请求通讯录详情数据
     */
    public void getDetailResult(String tag, String userId) {
        this.tag = tag;
        this.userId = userId;
        start(21);
    }

    /**
     * 请求水库详情数据
     */
    public void getSkDetailResult(String tag, String userId) {
        this.tag = tag;
        this.userId = userId;
        start(22);
    }

}
