package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;

/**
 * SetActivity receives the logout reply through getResult and error text through showError.
 */
public interface IExitView extends IBaseView<ChangePhoneNumResult> {
}
