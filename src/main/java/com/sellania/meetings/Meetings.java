/*
 * Home screen that reads profile and meeting settings from the "golive" preferences and sends its
 * Join and Start buttons to their own activities. It also lists the meetings that
 * DataSql.getMeetings("10") returns. Meetings() rebuilds that list on every onResume, 400 ms after
 * onCreate through a one-shot timer, and on each DeleteMeeting callback. Meetings() shows the
 * welcome panel or the list panel depending on the row count, and shows view_all once ten or more
 * rows come back. The options menu handles logout, moves to other screens, and shares a join text
 * built from meetingID.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Adaptor.MeetingsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class Meetings extends AppCompatActivity implements DeleteMeeting{
    static RequestQueue requestQueue;
    private FirebaseFirestore db;
    public LinearLayout view_all;
    RecyclerView recyclerView;
    SlideInBottomAnimationAdapter ani,ani2,ani3;
    MeetingsAdapter meetingsAdapter;
    static SharedPreferences sp;
    Context context;
    Button join,start;
    TextView person;
    LinearLayout rec_con, welcome_con;
    /**
     * Static, so every onCreate of this activity overwrites these values for all instances. A
     * missing preference key gives an empty string, never null.
     */
    static String email, phone,name,country;
    DataSql dataSql;
    String end_date,start_date,limites,meetingType;
    /**
     * Loaded in onCreate and read only by the share action, which lowercases it each time it
     * appears in the text.
     */
    public String meetingID;
    static CollectionReference ref,news,bannerCol, series,movies,featuredCol, recentCol,watchedCol,channelCol,newsCol,category,updateCol,continueWatchingCol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        // MyMeetings and the logout handler below use the same private preferences file, so their
        // reads and writes all see one store.
        sp=getSharedPreferences("golive",MODE_PRIVATE);
        name=sp.getString("name","");
        email=sp.getString("email","");
        phone=sp.getString("phone","");
        country=sp.getString("country","");
        end_date=sp.getString("end_date","");
        start_date=sp.getString("start_date","");
        limites=sp.getString("limits","");
        meetingType=sp.getString("meetingType","");
        meetingID=sp.getString("meetingID","");

        person=findViewById(R.id.person);
        recyclerView=findViewById(R.id.meetings_rec);
        rec_con=findViewById(R.id.rec_con);
        welcome_con=findViewById(R.id.welcome_con);
        view_all=findViewById(R.id.view_all);

        dataSql=new DataSql(context);

        // Store the version code on first run
        if(sp.getInt("versioncode", 0)==0) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("versioncode", 43);
            editor.commit();
        }

        NetworkUtil networkUtil=new NetworkUtil(context);

        // Only the exact string "none" from NetworkUtil shows the snackbar; any other status
        // passes silently.
        if(networkUtil.getConnectivityStatus().equals("none")){
            // Checked once, at creation only.
            Snackbar.make(findViewById(android.R.id.content), "No internet", Snackbar.LENGTH_LONG).show();
        }

        join=findViewById(R.id.join);
        start=findViewById(R.id.start);

        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, JoinMeeting.class));
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, StartBroadcast.class));
            }
        });

        // Total time and tick interval are both 400 ms, so onTick does nothing and onFinish runs
        // once on the main thread about 400 ms after start. Because onResume runs after onCreate,
        // the list has usually been built once already and is built again here.
        CountDownTimer countDownTimer=new CountDownTimer(400,400) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Meetings();
            }
        };
        countDownTimer.start();
      }

      /** This screen's layout; Main2Activity swaps in activity_main2, whose content holds these views. */
      protected int layoutId() { return R.layout.activity_meetings; }

      @Override
      protected void onStart() {
          super.onStart();
      }

      @Override
      protected void onResume() {
          super.onResume();
          // Running on every resume means returning from JoinMeeting, StartBroadcast or MyMeetings
          // shows what the database holds at that moment.
          Meetings();
      }

      /**
       * Reads rows from a fresh DataSql and sets panel visibility from the count. For example, 0
       * rows shows only welcome_con, 3 rows shows rec_con without view_all, and 10 rows shows
       * rec_con and view_all. Each row is then copied into a CommentModel behind an animated
       * adapter.
       */
      public void Meetings(){
          // This local instance hides the dataSql field and is closed at the end of this method.
          DataSql dataSql=new DataSql(context);
          Cursor cursor=dataSql.getMeetings("10");
          if (cursor.getCount() < 1){
              welcome_con.setVisibility(View.VISIBLE);
              rec_con.setVisibility(View.GONE);
          }else {
              welcome_con.setVisibility(View.GONE);
              rec_con.setVisibility(View.VISIBLE);
          }
          if(cursor.getCount()>=10){
              view_all.setVisibility(View.VISIBLE);
          }else {
              view_all.setVisibility(View.GONE);
          }
          // An empty adapter goes in before the loop, so an empty cursor clears any list left from
          // an earlier call.
          List<CommentModel> commentList=new ArrayList<>();
          meetingsAdapter = new MeetingsAdapter(context, commentList);
          ani = new SlideInBottomAnimationAdapter(meetingsAdapter);
          recyclerView.setAdapter(ani);
          // Column 0 is skipped, and columns 1 to 10 map in order onto uid, title, phone, time,
          // type, privacy, pass, status, users and comment. The query's column order must stay the
          // same.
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
          // The models hold the string values themselves, so the adapter no longer needs the
          // cursor or database once they are closed here.
          cursor.close();
          dataSql.close();
          LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
          StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
          if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
              staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
          } else {
              staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
          }
          staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
          // The list uses a vertical single-column LinearLayoutManager.
          recyclerView.setLayoutManager(mLayoutManager);
      }
    @Override
    public  void Delete(String meetingId){
          Meetings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();

       if(id==R.id.logout){
           // The dialog is cancelable, so back or an outside tap dismisses it and nothing changes,
           // just as "No yet" does.
           AlertDialog.Builder builder = new AlertDialog.Builder(context)
                   .setCancelable(true)
                   .setTitle("Logout your account")
                   .setMessage("Please note that all your account info and archived meetings will be removed from this device")
                   .setPositiveButton("Continue",
                           new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog, int which) {

                                   // Listed keys are overwritten with empty strings, not removed.
                                   // Keys not listed here, such as end_date, limits, meetingType
                                   // and versioncode, keep their values.
                                   SharedPreferences.Editor editor =sp.edit();
                                   editor.putString("name", "");
                                   editor.putString("name3", "");
                                   editor.putString("email","");
                                   editor.putString("country", "");
                                   editor.putString("username", "");
                                   editor.putString("phone", "");
                                   editor.putString("code","");
                                   editor.putString("meetingID","");
                                   editor.putString("profile","");
                                   editor.putString("verify","");
                                   editor.commit();

                                   dataSql=new DataSql(context);
                                   // DelLogout runs on a new DataSql assigned to the field before
                                   // the screen closes.
                                   dataSql.DelLogout();

                                   // finish() only marks the activity to end, so the startActivity
                                   // call right after it still runs from this context.
                                   finish();
                                   startActivity(new Intent(context, AuthenticaionType.class));
                               }
                           }).setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });builder.show();
       }else if(id==R.id.update){
          // The "update" extra set to "yes" is how Login is told to open for an update; this
          // screen then finishes.
          Intent intent=new Intent(context,Login.class);
          intent.putExtra("update","yes");
          startActivity(intent);
          finish();
       }else if(id==android.R.id.home){
           // The toolbar's up arrow, enabled in onCreate, acts like the back button.
           onBackPressed();
       }else if(id==R.id.contact){
           startActivity(new Intent(context,Contact.class));
       }else if(id==R.id.meetings){
           startActivity(new Intent(context,MyMeetings.class));
       }else if(id==R.id.info){
           startActivity(new Intent(context,About.class));
       }else if(id==R.id.subscription){
           startActivity(new Intent(context,Subscription.class));
       }else if(id==R.id.avatar){
           startActivity(new Intent(context,Avatar.class));
       }else if(id==R.id.buy){
           startActivity(new Intent(context,Packages.class));
       }else if(id==R.id.link){
           String shareText = "*Android devices* \n Join GoLive meeting with this link https://conference-link.example/v/"+meetingID.toLowerCase()+" or click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n *iOS devices* \n Click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n *Web / mobile browsers* \n Join meeting with this link https://conference-link.example/v/"+meetingID.toLowerCase()+"\n\n *Download GoLive Meetings App* from *Google play store* https://play.google.com/store/apps/details?id=YOUR_APP_ID or *Apple app store* https://apps.apple.com/app/apple-store/idYOUR_APP_STORE_ID";
           // A plain ACTION_SEND intent with no chooser, so the system picks or asks for the
           // receiving app.
           Intent sharingIntent = new Intent();
           sharingIntent.setAction(Intent.ACTION_SEND);
           sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Join GoLive Meetings");
           sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
           sharingIntent.setType("text/plain");
           startActivity(sharingIntent);
       }

        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A public method with one View parameter is the signature that an android:onClick layout
     * attribute needs.
     */
    public void onMeetings(View view) {
        startActivity(new Intent(context,MyMeetings.class));
    }
}
