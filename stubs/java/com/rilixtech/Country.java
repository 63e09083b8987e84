// Stand-in for the rilixtech country code picker (not served by any registry here): a country
// as CountryCodePicker hands it to its OnCountryChangeListener.
package com.rilixtech;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Country {
    private final String iso;
    private final String phoneCode;
    private final String name;

    Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    /** Two-letter region code, such as "NG". */
    public String getIso() {
        return iso;
    }

    /** Dial code without the plus, such as "234". */
    public String getPhoneCode() {
        return phoneCode;
    }

    /** The country's name in the device's language. */
    public String getName() {
        return name;
    }

    /** The region's country, or null when it has no dial code. */
    static Country of(String iso) {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        if (!phoneNumbers.getSupportedRegions().contains(iso)) {
            return null;
        }
        return new Country(iso, String.valueOf(phoneNumbers.getCountryCodeForRegion(iso)),
                new Locale("", iso).getDisplayCountry());
    }

    /** Every country the JDK knows that has a dial code, by name. */
    static List<Country> all() {
        List<Country> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            Country country = of(iso);
            if (country != null) {
                countries.add(country);
            }
        }
        final Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a.name, b.name));
        return countries;
    }
}
