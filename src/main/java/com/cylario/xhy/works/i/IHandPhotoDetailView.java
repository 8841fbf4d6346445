/*
 * Extends IBaseView with HandPhotoDetailBean and adds getPlResult, which takes a HandPhotoPlBean.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.HandPhotoDetailBean;
import com.cylario.xhy.works.vo.HandPhotoPlBean;

public interface IHandPhotoDetailView extends IBaseView<HandPhotoDetailBean> {
    void getPlResult(HandPhotoPlBean bean);
}
