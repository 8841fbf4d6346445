/*
 * View contract whose results arrive as RiverContactFirResult; it adds no methods.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.RiverContactFirResult;

public interface IRiverContactView extends IBaseView<RiverContactFirResult> {
}
