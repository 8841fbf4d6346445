package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;

/**
 * ChangePasswordActivity receives the server's answer through getResult and error text through
 * showError.
 */
public interface IChangePasswordView extends IBaseView<ChangePhoneNumResult> {
}
