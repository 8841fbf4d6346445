/*
 * View contract whose results arrive as ContactDetailBean; it adds no methods.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.ContactDetailBean;

public interface IContactDetailView extends IBaseView<ContactDetailBean>{
}
