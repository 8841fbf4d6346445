/*
 * Loads a paged detail list and sends a content string for an IHandPhotoDetailView. Each public
 * method writes its arguments into fields and starts request 21 or 22, registered in onCreate,
 * whose lambdas read the fields when run. Both requests read id, deviceid, telphone and tag, so
 * each call overwrites values the other request also uses. Results go to getResult or getPlResult,
 * and errors go to showError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IHandPhotoDetailView;

public class HandPhotoDeatilPresent extends BasePresenter<IHandPhotoDetailView>{
    private String id;
    private String pageno;//页码
    private String pagesize;//条数
    private String deviceid;
    private String telphone;
    private String tag;

    private String xmhhid;
    private String content;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21, ()->ApiService.getInstance().getHandPhotoDetailData(id,pageno,pagesize,deviceid,telphone,tag),
                (ihandPhotoDetailView, handPhotoDetailBean) ->ihandPhotoDetailView.getResult(handPhotoDetailBean),
                (ihandPhotoDetailView, throwable) ->{

                    String allError = getError(throwable);
                    ihandPhotoDetailView.showError(allError);
                });
        restartableFirst(22, ()->ApiService.getInstance().setHandPhotoPl(id,xmhhid,content,deviceid,telphone,tag),
                (ihandPhotoDetailView, plResult) ->ihandPhotoDetailView.getPlResult(plResult),
                (ihandPhotoDetailView, throwable) ->{

                    String allError = getError(throwable);
                    ihandPhotoDetailView.showError(allError);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by whichever tag was set last by either public method.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getHandPhootDetailResult(String id,String pageno,String pagesize,String deviceid,String telphone,String tag){
        this.id = id;
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }
    public void getPlResult(String userid,String xmhhid,String content,String deviceid,String telphone,String tag){
        // The userid argument is stored in id, the same field the detail request sends, so it
        // replaces the id last set by getHandPhootDetailResult.
        this.id = userid;
        this.xmhhid = xmhhid;
        this.content = content;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(22);
    }
}
