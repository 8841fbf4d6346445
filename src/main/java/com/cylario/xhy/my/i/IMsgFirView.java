package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.MsgFirResult;

/**
 * MessageActivity receives the newest message through getResult and error text through showError.
 */
public interface IMsgFirView extends IBaseView<MsgFirResult> {
}
