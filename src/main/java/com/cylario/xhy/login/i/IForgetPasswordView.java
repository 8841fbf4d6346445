package com.cylario.xhy.login.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.login.vo.ForgetPasswordResult;

/**
 * 忘记密码页：服务器的重置结果经 getResult 返回
 */
public interface IForgetPasswordView extends IBaseView<ForgetPasswordResult> {
}
