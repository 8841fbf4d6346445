package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.MyxjBean;

/**
 * LowerleverListActivity receives each page of subordinate chiefs through getResult and error text through showError.
 */
public interface IMyxjListView extends IBaseView<MyxjBean> {
}
