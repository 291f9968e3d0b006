/*
 * Shows radio buttons for the language and writes the chosen code to the shared preferences as
 * soon as the choice changes.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.util.AppUtils;

/**
 * The settings screen: the app language, stored under "LANG". Each choice carries its code as
 * its tag.
 */
public class AppSettingFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    public static AppSettingFragment newInstance() {
        return new AppSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup languages = (RadioGroup) inflater.inflate(R.layout.fragment_app_setting, container, false);
        // Defaults to CHI like the toilet list, so both agree before anything has been stored.
        String language = AppUtils.getPreference(getActivity(), "LANG", "CHI");
        ((RadioButton) languages.findViewWithTag(language)).setChecked(true);
        // Attached only after the stored choice is checked, so showing that choice does not write
        // it back.
        languages.setOnCheckedChangeListener(this);
        return languages;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores the checked button's tag; the adapter reads CHI and SIM and treats any other
        // value as English.
        AppUtils.setPreference(getActivity(), "LANG", (String) group.findViewById(checkedId).getTag());
    }
}
