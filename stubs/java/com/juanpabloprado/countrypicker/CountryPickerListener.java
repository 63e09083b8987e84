// Stand-in for the juanpabloprado country picker (not served by any registry here): what
// CountryPicker calls when a country is tapped.
package com.juanpabloprado.countrypicker;

public interface CountryPickerListener {
    /** name in the device's language; dialCode with its plus, such as "+234". */
    void onSelectCountry(String name, String dialCode);
}
