/*
 * Shows the locally stored recordings in a list and lets the user delete one after confirming.
 * onCreate binds the RecyclerView and calls Data(), which reads rows from DataSql3 into
 * CommentModel items. RecordResponse receives a uid and an action type, and on a confirmed delete
 * it removes the row and calls Data() again to rebuild the list.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sellania.meetings.Adaptor.RecordingAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.SQL.DataSql3;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class MyRecordingsActivity extends AppCompatActivity implements RecordClicked {
    Context context;
    DataSql2 dataSql2;
    AlertDialog alertDialog;
    DataSql3 dataSql3;
    RecordingAdapter recordingAdapter;
    RecyclerView rec;
    /**
     * Replaced on each Data() call.
     */
    SlideInBottomAnimationAdapter ani_recording;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recordings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        dataSql2 = new DataSql2(context);
        dataSql3 = new DataSql3(context);
        // rec must be bound before Data() runs, because Data() sets the adapter and layout manager
        // on it.
        rec = findViewById(R.id.rec);
        Data();
    }
    public void Data() {
        dataSql3 = new DataSql3(context);
        // Lists the rows that getRecording returns for an empty key; columns 1 to 5 are read as
        // uid, meeting uid, title, note and date.
        Cursor recordings = dataSql3.getRecording("");
        int limit = recordings.getCount();
        List<CommentModel> data = new ArrayList<>();
        // An adapter over the still-empty list is attached first, so zero rows replace whatever
        // was shown before; for example, deleting the last recording leaves an empty list.
        recordingAdapter = new RecordingAdapter(context, data);
        ani_recording = new SlideInBottomAnimationAdapter(recordingAdapter);
        rec.setAdapter(ani_recording);
        while (recordings.moveToNext()) {
            CommentModel commentModel = new CommentModel();
            commentModel.setUid(recordings.getString(1));
            commentModel.setMeetingUID(recordings.getString(2));
            commentModel.setTitle(recordings.getString(3));
            commentModel.setNote(recordings.getString(4));
            commentModel.setDate(recordings.getString(5));
            data.add(commentModel);
            // Each row builds a new adapter over the same shared list, so the one attached after
            // the last row shows every recording.
            recordingAdapter = new RecordingAdapter(context, data);
            ani_recording = new SlideInBottomAnimationAdapter(recordingAdapter);
            rec.setItemAnimator(new ScaleInLeftAnimator());
            rec.setAdapter(ani_recording);
        }
        recordings.close();

        StaggeredGridLayoutManager layoutManager = null;
        StaggeredGridLayoutManager layoutManager2 = null;
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager2 = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        // The list is shown in a single column whatever the orientation.
        rec.setLayoutManager(new LinearLayoutManager(context));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void RecordResponse(String uid, String meetingUid, String TYPE) {
        // Only the "delete" type is acted on, and every other value is ignored.
        if (TYPE.equals("delete")) {
            // The confirmation cannot be dismissed with the back key, and Cancel leaves the
            // recording in place.
            new AlertDialog.Builder(context).setCancelable(false).setTitle("Delete recording").setMessage("Your are about to delete this recording").setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dataSql3 = new DataSql3(context);
                    dataSql3.DeleteRecording(uid);
                    // Rebuilds the list from the database so the removed recording no longer
                    // appears.
                    Data();
                }
            }).show();
        }
    }
}
