/*
 * View contract with two results: KhfxBean arrives through the inherited result callback, and
 * KhfxScoreBean through getKhfxScore.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.KhfxBean;
import com.cylario.xhy.home.vo.KhfxScoreBean;

public interface IKhfxView extends IBaseView<KhfxBean> {
    void getKhfxScore(KhfxScoreBean result);
}
