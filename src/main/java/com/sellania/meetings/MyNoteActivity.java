/*
 * Keeps a list of locally stored notes on screen and lets the user add, edit and delete them
 * through dialogs. onCreate wires the add button and calls Note(), which reads rows from DataSql3
 * into CommentModel items and attaches them to the RecyclerView. Adding a note inserts a row, then
 * a one-second timer opens EditNote on it, and the editor dialog writes back through UpdateNote
 * and refreshes the list through Note(). NoteResponse receives edit and delete requests keyed by
 * uid. The list view, its adapter and two dialogs are static fields, so onDestroy clears them only
 * when they belong to the instance being destroyed.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sellania.meetings.Adaptor.NotesAdapter2;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.SQL.DataSql3;
import com.sellania.meetings.gogo.NoteClicked;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.richeditor.RichEditor;

import org.apache.commons.lang3.RandomStringUtils;

public class MyNoteActivity extends AppCompatActivity implements NoteClicked {
    Context context;
    DataSql2 dataSql2;
    AlertDialog alertDialog;
    DataSql3 dataSql3;
    NotesAdapter2 notesAdapter;
    /**
     * These static fields are shared by every instance of this activity, so a newer instance
     * overwrites them, and onDestroy releases each one only if its context leads back to the
     * instance being destroyed.
     */
    static SlideInBottomAnimationAdapter ani_note;
    static RecyclerView recNB;
    /**
     * alertDialogNote tracks the open editor, and EditNote cancels it before showing another one;
     * alertDialogNB is dismissed before an edit opens and when the activity is destroyed.
     */
    static AlertDialog alertDialogNote, alertDialogNB;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_note);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        dataSql2 = new DataSql2(context);
        dataSql3 = new DataSql3(context);
        // recNB must be assigned before the call to Note() below, because Note() sets the adapter
        // and layout manager on it.
        recNB = findViewById(R.id.note_rec);

        FloatingActionButton addNote = findViewById(R.id.addNote);
        addNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = LayoutInflater.from(context).inflate(R.layout.add_new_note_style,null,false);
                Button addButton = v.findViewById(R.id.add);
                EditText data = v.findViewById(R.id.data);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blank or whitespace-only input is rejected, and the trimmed text is what
                        // gets stored.
                        if(data.getText().toString().trim().equals("")){
                            Message.message(context,"Enter title");
                        }else {
                            Message.message(context,"Please wait..");
                            // The arguments are ordered note then title, so the typed text becomes
                            // the title and the note body starts as an empty string.
                            insertNote("", data.getText().toString().trim());
                            // The alertDialog field already points at the dialog built below for
                            // this click, because the button can only be tapped once that dialog
                            // is shown.
                            alertDialog.dismiss();
                            Note();
                        }
                    }
                });
                // An add dialog that is still open is closed first, so the field tracks only the
                // newest one.
                if(alertDialog!=null){
                    alertDialog.dismiss();
                }
                alertDialog = new AlertDialog.Builder(context).setCancelable(true).setTitle("Add new note").setView(v).show();
            }
        });
        // Initial load of the list when the activity starts.
        Note();
    }

    public void insertNote(String note, String title) {
        HashMap<String, String> noteData = new HashMap<String, String>();
        // Lowercasing leaves 36 possible symbols per position, giving 36^20 possible ids of 20
        // characters each.
        String uid = RandomStringUtils.randomAlphanumeric(20).toLowerCase();
        noteData.put("uid", uid);
        // The note's own uid is also stored as its meetinguid.
        noteData.put("meetinguid", uid);
        noteData.put("title", title);
        noteData.put("note", note);
        dataSql3.AddNote(noteData);
        // open the editor for the new note after a short delay
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // CountDownTimer callbacks run on the thread that created the timer, here the main
                // thread, so the editor dialog can be built in this callback; the row is looked up
                // by the uid captured above.
                EditNote(uid);
            }
        }.start();
    }

    //save the note to the local database
    public void UpdateNote(String uid, String meetingUid, String title, String note) {
        HashMap<String, String> noteData = new HashMap<String, String>();
        noteData.put("uid", uid);
        noteData.put("meetinguid", meetingUid);
        noteData.put("title", title);
        noteData.put("note", note);
        // Uses the same AddNote call as insertNote, but it is handed the existing uid and
        // meetinguid instead of a freshly generated id.
        dataSql3.AddNote(noteData);
    }

    //Open the note in the editor
    public void EditNote(String uid) {
        // A new DataSql3 replaces the field on each call.
        dataSql3 = new DataSql3(context);
        Cursor allnote = dataSql3.getNote(uid);
        // One editor dialog is built per matching row, and each new one cancels the previous one
        // further down, so if several rows match only the last editor stays open.
        while (allnote.moveToNext()) {
            allnote.getString(1);
            // Columns are read by position: 2 is the meeting uid, 3 the title, 4 the HTML body and
            // 5 the date, matching what Note() reads into CommentModel.
            String meetingUid = allnote.getString(2);
            String title = allnote.getString(3);
            String note = allnote.getString(4);
            String date = allnote.getString(5);
            View noteEditor = LayoutInflater.from(context).inflate(R.layout.note_editor_layer, null, false);
            Button editor_close = noteEditor.findViewById(R.id.close);
            Button editor_save = noteEditor.findViewById(R.id.save);
            EditText title_edtx = noteEditor.findViewById(R.id.title);
            RichEditor mEditor = noteEditor.findViewById(R.id.editor);

            // The editor keeps a height of 300 whatever the length of the note.
            mEditor.setEditorHeight(300);
            mEditor.setPadding(5, 5, 5, 5);
            mEditor.setPlaceholder("Start typing...");

            title_edtx.setText(title);
            title_edtx.setFocusable(true);


            // The body is loaded as HTML, and getHtml returns it in the same form when the note is
            // saved.
            mEditor.setHtml(note);

            // Each toolbar button applies a single RichEditor command to the content at the
            // current selection.
            noteEditor.findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.undo();
                }
            });

            noteEditor.findViewById(R.id.action_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setNumbers();
                }
            });

            noteEditor.findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.redo();
                }
            });

            noteEditor.findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setBold();
                }
            });

            noteEditor.findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setItalic();
                }
            });

            noteEditor.findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setUnderline();
                }
            });

            noteEditor.findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(1);
                }
            });

            noteEditor.findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(2);
                }
            });

            noteEditor.findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setHeading(3);
                }
            });

            noteEditor.findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignLeft();
                }
            });

            noteEditor.findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignCenter();
                }
            });

            noteEditor.findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setAlignRight();
                }
            });

            noteEditor.findViewById(R.id.action_bullet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditor.setBullets();
                }
            });
            // Close saves the current title and HTML, shuts the editor and rebuilds the list.
            editor_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateNote(uid, meetingUid, title_edtx.getText().toString(), mEditor.getHtml());
                    // When this runs, the static field refers to the dialog that holds this
                    // button, because the listener can only fire after that dialog has been shown
                    // and stored.
                    alertDialogNote.dismiss();
                    Note();
                }
            });
            // Save writes the note and refreshes the list behind the dialog, but leaves the editor
            // open for further changes.
            editor_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateNote(uid, meetingUid, title_edtx.getText().toString(), mEditor.getHtml());
                    Note();
                }
            });
            if (alertDialogNote != null) {
                alertDialogNote.cancel();
            }
            // The dialog is not cancelable, so the back key and taps outside it do not close it;
            // the close button is the way out, and it also saves.
            alertDialogNote = new AlertDialog.Builder(context).setCancelable(false).setView(noteEditor).show();
        }
        // The cursor is closed only after every row has been turned into a dialog, because the
        // loop reads from it.
        allnote.close();
    }

    @Override
    public void NoteResponse(String uid, String meetingUid, String TYPE) {
        // Only "edit" and "delete" are handled; any other TYPE does nothing.
        if (TYPE.equals("edit")) {
            // Closes the dialog tracked as alertDialogNB before the editor opens on top.
            if (alertDialogNB != null) {
                alertDialogNB.dismiss();
            }
            EditNote(uid);
        } else if (TYPE.equals("delete")) {
            // The confirmation cannot be cancelled by the back key, and Cancel closes it without
            // touching the data.
            new AlertDialog.Builder(context).setCancelable(false).setTitle("Delete note").setMessage("Your are about to delete this note").setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dataSql3 = new DataSql3(context);
                    dataSql3.DeleteNote(uid);
                    // The list is rebuilt from the database so the deleted note disappears.
                    Note();
                }
            }).show();
        }
    }


    public void Note() {
        dataSql3 = new DataSql3(context);
        // Lists the rows that getNote returns for an empty uid, reading columns 1 to 5 into each
        // CommentModel.
        Cursor allnote = dataSql3.getNote("");
        int limit = allnote.getCount();
        List<CommentModel> data = new ArrayList<>();
        // An adapter over the still-empty list is attached before reading, so a cursor with no
        // rows leaves an empty list on screen instead of the previous contents.
        notesAdapter = new NotesAdapter2(context, data);
        ani_note = new SlideInBottomAnimationAdapter(notesAdapter);
        recNB.setAdapter(ani_note);
        while (allnote.moveToNext()) {
            CommentModel commentModel = new CommentModel();
            commentModel.setUid(allnote.getString(1));
            commentModel.setMeetingUID(allnote.getString(2));
            commentModel.setTitle(allnote.getString(3));
            commentModel.setNote(allnote.getString(4));
            commentModel.setDate(allnote.getString(5));
            data.add(commentModel);
            // Each row builds a new adapter over the same growing list, so the one attached after
            // the last row holds every note; for example, three rows end with a third adapter
            // showing three items.
            notesAdapter = new NotesAdapter2(context, data);
            ani_note = new SlideInBottomAnimationAdapter(notesAdapter);
            recNB.setItemAnimator(new ScaleInLeftAnimator());
            recNB.setAdapter(ani_note);
        }
        allnote.close();

        StaggeredGridLayoutManager layoutManager = null;
        StaggeredGridLayoutManager layoutManager2 = null;
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager2 = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        // The list ends up as a single-column LinearLayoutManager in both orientations.
        recNB.setLayoutManager(new LinearLayoutManager(context));
    }

    public void GetRecentNote(String meetingUID) {
        dataSql3 = new DataSql3(context);
        // Rows are selected by meeting uid rather than by note uid.
        Cursor allnote = dataSql3.getMeetingNote(meetingUID);
        int limit = allnote.getCount();
        while (allnote.moveToNext()) {
            // Opens the editor for the uid in column 1 of each row; because EditNote cancels the
            // previous editor, two matching notes leave only the second one open.
            EditNote(allnote.getString(1));
        }
        allnote.close();

    }

    @Override
    protected void onDestroy() {
        // The references are released only if this instance owns them; otherwise a newer instance
        // that has already replaced them would lose its list or its dialogs.
        if (recNB != null && isThisContext(recNB.getContext())) {
            recNB = null;
            ani_note = null;
        }
        if (alertDialogNote != null && isThisContext(alertDialogNote.getContext())) {
            // The dialog is dismissed before the reference is dropped, so its window closes
            // together with the activity.
            alertDialogNote.dismiss();
            alertDialogNote = null;
        }
        if (alertDialogNB != null && isThisContext(alertDialogNB.getContext())) {
            alertDialogNB.dismiss();
            alertDialogNB = null;
        }
        super.onDestroy();
    }

    private boolean isThisContext(Context c) {
        // Walks down the ContextWrapper chain until it reaches this activity or a context that is
        // not a wrapper. For example, a dialog's ContextThemeWrapper around this activity unwraps
        // once and returns true, while a view from another instance unwraps to that activity, then
        // to its base context, which is not a wrapper, and returns false.
        while (c instanceof ContextWrapper && c != this) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like back, and the event is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
