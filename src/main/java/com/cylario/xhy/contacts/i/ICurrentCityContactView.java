/*
 * View for current-city contacts; getXzqh separately receives a CityChooseBean from a second
 * request.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.CityChooseBean;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;

public interface ICurrentCityContactView extends IBaseView<CurrentCityContactbean>{
    void getXzqh(CityChooseBean Bean);
}
