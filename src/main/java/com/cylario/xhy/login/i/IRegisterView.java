package com.cylario.xhy.login.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.login.vo.RegisterResult;

/**
 * 注册页：服务器的注册结果经 getResult 返回
 */
public interface IRegisterView extends IBaseView<RegisterResult> {
}
