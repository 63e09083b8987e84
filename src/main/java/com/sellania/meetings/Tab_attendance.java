/*
 * Fragment that lists meeting attendees read from a local database. onCreateView binds the list
 * view and calls Data with the static uid, and Data reads from DataSql2 when the static type is
 * "ch" and from DataSql otherwise. Both statics must be set before the view is created; a null
 * type makes Data throw at the equals check.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sellania.meetings.Adaptor.AttendanceAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class Tab_attendance extends Fragment {
RecyclerView recyclerView;
    SharedPreferences sp;
    Context context;
/**
 * Static, so this adapter wrapper is shared by every instance and the last Data call decides what
 * it holds.
 */
static SlideInBottomAnimationAdapter ani;
   static String title,uid,type;
    AttendanceAdapter attendanceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.tab_attendance, container, false);
        context=getActivity();
        sp =context. getSharedPreferences("golive",Context.MODE_PRIVATE);
        recyclerView=view.findViewById(R.id.rec_all_users);
       
        Data(uid);
        return view;
    }

    public void Data(String uid){

        DataSql sql=new DataSql(context);
        DataSql2 sql2=new DataSql2(context);
        Cursor cc;
        if (type.equals("ch")){
            cc=sql2.getAttendance(uid);
        }else {
            cc=sql.getAttendance(uid);
        }
        int ll=cc.getCount();
        List<CommentModel>myNewlist=new ArrayList<>();
        // An empty adapter is attached first, so a cursor with no rows still leaves an empty list
        // in place.
        attendanceAdapter=new AttendanceAdapter(context,myNewlist);
        ani=new SlideInBottomAnimationAdapter(attendanceAdapter);
        recyclerView.setAdapter(ani);
        while (cc.moveToNext()){
            CommentModel cd=new CommentModel();
            // Cursor columns used: 3 name, 4 email, 6 country; the other model fields get fixed
            // placeholder values.
            cd.setName(cc.getString(3));
            cd.setComment("");
            cd.setUid("");
            cd.setRole("");
            cd.setEmail(cc.getString(4));
            cd.setCountry(cc.getString(6));
            cd.setImage("");
            cd.setOnline(String.valueOf(true));
            cd.setMuted(String.valueOf(true));
            myNewlist.add(cd);
            // The adapter is rebuilt after each row over the same growing list, so after the loop
            // the attached adapter shows all rows.
            attendanceAdapter=new AttendanceAdapter(context,myNewlist);
            Tab_attendance.ani=new SlideInBottomAnimationAdapter(attendanceAdapter);
            recyclerView.setItemAnimator(new ScaleInLeftAnimator());
            recyclerView.setAdapter(Tab_attendance.ani);
        }
        // The cursor is closed before both helpers, once every row has been copied into a model.
        cc.close();
        sql.close();
        sql2.close();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                break;
            default:
                layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                break;
        }
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // Rows are laid out in a vertical linear list.
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
