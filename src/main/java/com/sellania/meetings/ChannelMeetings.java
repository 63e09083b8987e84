/*
 * Lists the meetings of one channel from local storage. onCreate reads the channelID and title
 * extras and sets up the toolbar and list. onResume and Delete both call Meetings, which queries
 * DataSql2 for that channel, copies each row into a CommentModel and replaces the adapter, so the
 * list is rebuilt on return to the screen and after a row is removed.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.Adaptor.ChannelMeetingsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

/**
 * The meetings of one channel, from the local DataSql2 table. Opened by a channel row tap with the
 * extras title and channelID; ChannelMeetingsAdapter calls Delete after a local delete.
 */
public class ChannelMeetings extends AppCompatActivity implements DeleteMeeting {
    Context context;
    RecyclerView recyclerView;
    /**
     * Read once from the channelID extra and used as the filter on every rebuild.
     */
    String channelID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_meetings);
        Intent intent = getIntent();
        channelID = intent.getStringExtra("channelID");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(intent.getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        recyclerView = findViewById(R.id.meetings_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so meetings changed elsewhere show without a
        // restart.
        Meetings();
    }

    /** Rebuilds the list; the cursor columns are those of DataSql2.getMeetings. */
    public void Meetings() {
        Cursor cursor = new DataSql2(context).getMeetings("", channelID);
        List<CommentModel> commentList = new ArrayList<>();
        // Column 0 is not read; columns 1 to 12 map in order onto the model.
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
            c.setDate(cursor.getString(11));
            c.setChannelID(cursor.getString(12));
            commentList.add(c);
        }
        // Closed once all rows are copied; the list holds only the copies.
        cursor.close();
        // A new adapter on each rebuild replaces the old list entirely rather than updating it.
        recyclerView.setAdapter(new SlideInBottomAnimationAdapter(new ChannelMeetingsAdapter(context, commentList)));
    }

    @Override
    public void Delete(String id) {
        // The id is not used; any delete rereads the whole channel from the table.
        Meetings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
