/*
 * View contract receiving an UpdateBean through the base view and, separately, a LoginResult.
 */
package com.cylario.xhy.welcome.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.welcome.vo.UpdateBean;

public interface IUpdateView extends IBaseView<UpdateBean> {
    void getLoginResult(LoginResult loginResult);
}
