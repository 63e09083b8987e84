package com.sellania.meetings.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellania.meetings.Tab_attendance;
import com.sellania.meetings.Tab_comments;
import com.sellania.meetings.Tab_slide;

/**
 * Pager adapter with ViewReport's three report tabs: Attendance, Comments and Slides. The tab
 * fragments read the report's uid, title and type from their static fields, which ViewReport sets.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TAB_TITLES = new String[]{"Attendance", "Comments", "Slides"};
    /**
     * The titles are fixed text, so context is not used.
     */
    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Tab_attendance();
            case 1:
                return new Tab_comments();
            default:
                return new Tab_slide();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
