package com.cylario.xhy.login.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.login.vo.LoginResult;

/**
 * 登录页：登录结果经 getResult 返回，失败经 showError
 */
public interface ILoginView extends IBaseView<LoginResult> {
}
