package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.PersionalInfoBean;

/**
 * MyFragment receives the profile and score through getResult and error text through showError.
 */
public interface IPersionalInfoView extends IBaseView<PersionalInfoBean> {
}
