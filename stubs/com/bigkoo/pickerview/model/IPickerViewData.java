/* Small working replacement for Android-PickerView 3.x (not served by Maven Central), written from this
   project's callers: the beans CityChooseBean, CurrentCityBean and XhdRiverJson. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    /** The text a picker wheel shows for this item. */
    String getPickerViewText();
}
