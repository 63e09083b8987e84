// Stand-in for the rilixtech country code picker (not served by any registry here), written from
// the app's calls: a text view showing the chosen country and its dial code ("NG +234"); a tap
// opens the list of countries (names from the JDK, dial codes from libphonenumber). It starts on
// the device's country, or the United States.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private Country selected;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Country start = Country.of(Locale.getDefault().getCountry());
        show(start != null ? start : Country.of("US"));
        setOnClickListener(v -> choose());
    }

    /** The chosen country's dial code without the plus, such as "234". */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void show(Country country) {
        selected = country;
        setText(country.getIso() + " +" + country.getPhoneCode() + " \u25BE");
    }

    private void choose() {
        final List<Country> countries = Country.all();
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName() + " (+" + countries.get(i).getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    show(countries.get(which));
                    if (listener != null) {
                        listener.onCountrySelected(selected);
                    }
                })
                .show();
    }
}
