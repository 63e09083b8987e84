package com.sellania.meetings;

import androidx.viewpager.widget.ViewPager;

/**
 * Report of one stream day, opened by StreamsAdapter with the extras title, uid (meeting ID joined
 * to the date) and type "mt". It is ViewReport's screen with the Firestore tabs: attendance and
 * comments read from StreamAttendance and StreamComments. CommentAdapter's long press lands in
 * ViewReport's DeleteCom.
 */
public class ViewStreamReport extends ViewReport implements DeleteComment {

    @Override
    protected void addTabs(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Tab_attendance2.uid = uid;
        Tab_attendance2.title = title;
        Tab_attendance2.type = type;

        Tab_comments2.uid = uid;
        Tab_comments2.title = title;
        Tab_comments2.type = type;

        adapter.addFrag(new Tab_attendance2(), "Attendance");
        adapter.addFrag(new Tab_comments2(), "Comments");
        viewPager.setAdapter(adapter);
    }
}
