/*
 * Extends IBaseView with HandPhotoBean and adds getZanResult and cancleZanResult, which both take
 * a HandPhotoPlBean and differ only by method.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.cylario.xhy.works.vo.HandPhotoPlBean;

public interface IHandPhotoView extends IBaseView<HandPhotoBean> {
    void getZanResult(HandPhotoPlBean bean);
    void cancleZanResult(HandPhotoPlBean bean);
}
