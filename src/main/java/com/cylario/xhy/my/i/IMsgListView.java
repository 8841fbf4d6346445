package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.MsgListResult;

/**
 * MessageDetailActivity receives each page of messages through getResult and error text through showError.
 */
public interface IMsgListView extends IBaseView<MsgListResult> {
}
