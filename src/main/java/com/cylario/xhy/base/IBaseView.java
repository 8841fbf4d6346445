/*
 * Lets a presenter drive loading, error text and results of type T.
 */
package com.cylario.xhy.base;

/**
 * MVP中 V层统一接口
 */

public interface IBaseView<T> {

    void showProgress();
    void dismissProgress();
    void showError(String msg);

    void getResult(T data);
}
