/* Stand-in for Android-PickerView's wheel data (not served here): the text a picker item shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
