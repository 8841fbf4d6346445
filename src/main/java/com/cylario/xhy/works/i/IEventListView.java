/*
 * Extends IBaseView with XhdRiverJson as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.XhdRiverJson;

public interface IEventListView extends IBaseView<XhdRiverJson> {
}
