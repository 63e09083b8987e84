// Stand-in for the juanpabloprado country picker (not served by any registry here), written from
// the app's calls: a dialog listing the countries by name (names from the JDK, dial codes from
// libphonenumber). A tap calls the listener; the caller dismisses the dialog.
package com.juanpabloprado.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;

    /** The listener lives in this object only: a picker the system re-creates has none. */
    public static CountryPicker getInstance(String dialogTitle, CountryPickerListener listener) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("title", dialogTitle);
        picker.setArguments(args);
        picker.listener = listener;
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString("title"));
        }
        final List<String[]> countries = countries();   // {name, dial code}
        List<String> rows = new ArrayList<>();
        for (String[] country : countries) {
            rows.add(country[0] + " (" + country[1] + ")");
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelectCountry(countries.get(position)[0], countries.get(position)[1]);
            }
        });
        return list;
    }

    private static List<String[]> countries() {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<String[]> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            if (phoneNumbers.getSupportedRegions().contains(iso)) {
                countries.add(new String[]{new Locale("", iso).getDisplayCountry(),
                        "+" + phoneNumbers.getCountryCodeForRegion(iso)});
            }
        }
        final Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a[0], b[0]));
        return countries;
    }
}
