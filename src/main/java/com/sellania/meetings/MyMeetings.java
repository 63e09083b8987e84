/*
 * Full list of stored meetings, with no row limit passed to the query. onCreate loads profile
 * strings from the shared "golive" preferences and sets up a toolbar whose up arrow acts as back.
 * The RecyclerView is rebuilt by Meetings() on every onResume and on each DeleteMeeting callback,
 * using the same column mapping as the home screen. This screen has no welcome or view-all panels,
 * so an empty database shows an empty list.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Adaptor.MeetingsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class MyMeetings extends AppCompatActivity implements DeleteMeeting{
    static RequestQueue requestQueue;
    RecyclerView recyclerView;
    SlideInBottomAnimationAdapter ani,ani2,ani3;
    MeetingsAdapter meetingsAdapter;
    static SharedPreferences sp;
    Context context;
    Button join,start;
    TextView person;
    LinearLayout rec_con, welcome_con;
    /**
     * Static fields, so each onCreate replaces the values for every instance. Missing keys read as
     * empty strings.
     */
    static String email, phone,name,country;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meetings);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        sp=getSharedPreferences("golive",MODE_PRIVATE);
        name=sp.getString("name","");
        email=sp.getString("email","");
        phone=sp.getString("phone","");
        country=sp.getString("country","");
        // The list is not filled here; onResume, which always follows onCreate, calls Meetings().
        recyclerView=findViewById(R.id.meetings_rec);
      }

    /**
     * Queries all meetings, wraps each row in a CommentModel and sets a slide-in animated adapter
     * over the list.
     */
    public void Meetings(){
        DataSql dataSql=new DataSql(context);
        // An empty argument here, where the home screen passes "10".
        Cursor cursor=dataSql.getMeetings("");
        cursor.getCount();
        // Setting an empty adapter first leaves the list blank when the cursor has no rows.
        List<CommentModel> commentList=new ArrayList<>();
        meetingsAdapter = new MeetingsAdapter(context, commentList);
        ani = new SlideInBottomAnimationAdapter(meetingsAdapter);
        recyclerView.setAdapter(ani);
        // Column 0 is skipped; columns 1 to 10 fill the model fields in the query's column order.
        while (cursor.moveToNext()) {
            CommentModel c = new CommentModel();
            c.setUid(cursor.getString(1));
            c.setTitle(cursor.getString(2));
            c.setPhone(cursor.getString(3));
            c.setTime(cursor.getString(4));
            c.setType(cursor.getString(5));
            c.setPrivacy(cursor.getString(6));
            c.setPass(cursor.getString(7));
            c.setStatus(cursor.getString(8));
            c.setUsers(cursor.getString(9));
            c.setComment(cursor.getString(10));
            commentList.add(c);
            meetingsAdapter = new MeetingsAdapter(context, commentList);
            ani = new SlideInBottomAnimationAdapter(meetingsAdapter);
            recyclerView.setItemAnimator(new ScaleInLeftAnimator());
            recyclerView.setAdapter(ani);
        }
        cursor.close();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // The list uses a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
        }
       return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so changes made elsewhere show up.
        Meetings();
    }

    @Override
    public  void Delete(String meetingId){
        // meetingId is ignored and the full list is read again, so the database row must already
        // be gone for it to disappear.
        Meetings();
    }
}
