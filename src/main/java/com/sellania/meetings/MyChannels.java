/*
 * An activity that lists the user's meeting channels from a local SQLite cache and lets the user
 * create or edit channels through a dialog. LoadChannels posts a getChannels request, clears the
 * cached channels, stores each returned one through insertChannel, and then calls Channels, which
 * reads the cache into the RecyclerView adapter. CreateChannel and Edit inflate the same dialog
 * layout. Its image picker fills encodedImageList and thumb, and its date and time pickers fill
 * the time view; its button then calls Server or EditServer. Those post a JSON body and, on
 * success, cache the channel and redraw. The fields thumb, time, alertDialog and encodedImageList
 * belong to whichever dialog was opened last, and the picker callbacks and server responses act on
 * that one.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.Adaptor.ChannelsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * The activity is the listener for the floating menu items, the image picker's selection and
 * thumbnail callbacks, the DeleteMeeting and EditChannel callbacks, and the date and time pickers.
 * The pickers deliver their results back here rather than into the dialog.
 */
public class MyChannels extends AppCompatActivity implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener, BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate, DeleteMeeting, EditChannel, RadialTimePickerDialogFragment.OnTimeSetListener, CalendarDatePickerDialogFragment.OnDateSetListener {
    private RapidFloatingActionButton rfaBtn;
    private RapidFloatingActionLayout rfaLayout;
    private RapidFloatingActionHelper rfabHelper;
    RecyclerView recyclerView;
    ChannelsAdapter channelsAdapter;
    SlideInBottomAnimationAdapter ani ,ani2,ani3;
    Context context;
    FloatingActionButton add;
    /**
     * Holds the constant key names. Server and EditServer use imageName and imageList as keys in
     * the upload JSON.
     */
    public class Utils {
        public final String urlUpload = SERVER.URL() + "create_channel.php";
        public static final String commentData = "commentData";
        public static final String usersData = "usersData";
        public static final String imageList = "imageList";
        public static final int REQCODE = 100;
        public static final String imageName = "name";

    }
    /**
     * The static profile fields are read from the "golive" preferences in onCreate and are empty
     * strings when not stored. Both upload methods send email and meetingID, and LoadChannels
     * sends meetingID to select which channels come back.
     */
    static String name;
    static String email;
    static String phone;
    static String country;
    static String meetingID;
    /**
     * Points at the time view of the most recently inflated dialog, so onDateSet and onTimeSet
     * write into that dialog.
     */
    TextView time;
     BSImagePicker multiSelectionPicker;
    String imageURI;
    /**
     * Base64 JPEG strings from the image picker. The list is replaced with a new empty one
     * whenever a dialog opens or its camera button is tapped, so it only holds images picked since
     * then. Server refuses to send while it is empty.
     */
    ArrayList<String> encodedImageList;
    ArrayList<Uri> imagesUriList;
    ArrayList<String> encodedUsersList;
    ArrayList<String> encodedCommentList;
    /**
     * A single request body shared by Server and EditServer. Each call puts the same keys again,
     * overwriting the previous values rather than starting from a fresh object.
     */
    private JSONObject jsonObject;
    private JSONObject jsonObject2;
    private JSONObject jsonObject3;
    /**
     * The dialog last shown by CreateChannel or Edit. A "success" reply from the server dismisses
     * it through this field, because the dialog's own button does not close it.
     */
    AlertDialog alertDialog ;
    static RequestQueue requestQueue ;
    ProgressBar progressBar;
    Snackbar snackbar;
    SwipeRefreshLayout swipeRefreshLayout;
    DataSql2 dataSql2;
    ImageView thumb;
    SharedPreferences sp ;
    /**
     * One date picker instance is shared by both dialogs. Its result goes to onDateSet, which then
     * opens the time picker.
     */
    CalendarDatePickerDialogFragment cdp ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_channels);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = MyChannels.this;
        dataSql2 = new DataSql2(context);
        rfaBtn = (RapidFloatingActionButton) findViewById(R.id.activity_main_rfab);
        rfaLayout = (RapidFloatingActionLayout) findViewById(R.id.activity_main_rfal);
        recyclerView = findViewById(R.id.channels_rec);
        add = findViewById(R.id.add);
        // The plain add button opens the create dialog as an audio channel, with its own details
        // text that differs from the menu's audio entry.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateChannel("GoLive Meeting channel", "audio");
            }
        });
        progressBar = findViewById(R.id.progress);
        // Everything here is read once per onCreate. Values changed elsewhere later are only seen
        // after the activity is recreated, except in LoadChannels, which re-reads the preferences
        // object.
        sp  = getSharedPreferences("golive" , Context.MODE_PRIVATE);
        name = sp.getString("name", "");
        email = sp.getString("email","");
        phone = sp.getString("phone","");
        country = sp.getString("country","");
        meetingID = sp.getString("meetingID","");
        jsonObject = new JSONObject();
        jsonObject2 = new JSONObject();
        encodedImageList = new ArrayList<>();
        encodedUsersList = new ArrayList<>();
        encodedCommentList = new ArrayList<>();

        // The done text says "Set time" because choosing a date immediately chains into the time
        // picker in onDateSet.
        cdp = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener(this)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setDoneText("Set time")
                .setCancelText("Cancel");

        // With both the minimum and maximum multi-select count at 1, a selection yields one image.
        // That keeps encodedImageList at one entry per pick.
        multiSelectionPicker = new BSImagePicker.Builder("com.sellania.cloveworld.fileprovide")
                .hideCameraTile()
                .setMinimumMultiSelectCount(1)
                .setMaximumMultiSelectCount(1)
                .setMultiSelectBarBgColor(android.R.color.white)
                .setMultiSelectTextColor(R.color.primary_text)
                .setMultiSelectDoneTextColor(R.color.colorAccent)
                .setOverSelectTextColor(R.color.error_text)
                .disableOverSelectionMessage()
                .build();
        // The "channels" preference becomes "true" only when the user taps OK on the snackbar
        // below. After that, only a short tooltip appears, hidden after 5000 ms; otherwise the
        // full tap-target prompt is shown. The else has no braces, so it covers only the prompt
        // statement, and the menu setup after it runs in both cases.
        if (sp.getString("channels","").equals("true")){
            ViewTooltip
                    .on(findViewById(R.id.activity_main_rfab))
                    .autoHide(true, 5000)
                    .corner(30)
                    .position(ViewTooltip.Position.TOP)
                    .text("Create new channel")
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {

                        }
                    })
                    .show();
        }
        else

            new MaterialTapTargetPrompt.Builder(MyChannels.this)
                    .setTarget(findViewById(R.id.activity_main_rfab))
                    .setPrimaryText("Start new channel")
                    .setSecondaryText("Tap here to start a new channel")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                            // When the prompt is dismissed, a snackbar offers to stop showing it.
                            // Only tapping OK stores "true"; if the snackbar just times out after
                            // 3000 ms, the prompt appears again on the next onCreate.
                            if (state ==  MaterialTapTargetPrompt.STATE_DISMISSED) {

                                snackbar = Snackbar.make(findViewById(android.R.id.content), "Don't show me this again", Snackbar.LENGTH_INDEFINITE);
                                snackbar.setDuration(3000 );
                                snackbar.setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        snackbar.dismiss();
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("channels","true");
                                        editor.commit();
                                    }

                                });
                                snackbar.show();
                            }
                        }
                    })
                    .show();
        /*
FAB
*/
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        // The order of the items sets the position passed to the click callbacks: 0 audio, 1
        // one-way video, 2 two-way video, 3 virtual church, 4 live streaming. Reordering them
        // changes which channel type each label creates.
        List<RFACLabelItem> items = new ArrayList<>();
items.add(new RFACLabelItem()
.setLabel("Start audio meeting channel")
        .setResId(R.drawable.micch)
.setIconNormalColor(0xff8f3bc6)
.setIconPressedColor(0xff8f3bc6)
.setWrapper(0)
);
        items.add(new RFACLabelItem()
                .setLabel("Start one way video channel")
                .setResId(R.drawable.videoch)
                .setIconNormalColor(0xff8f3bc6)
                .setIconPressedColor(0xff8f3bc6)
                .setWrapper(3)
        );

        items.add(new RFACLabelItem()
                .setLabel("Start two way video channel")
                .setResId(R.drawable.videoch1)
                .setIconNormalColor(0xff8f3bc6)
                .setIconPressedColor(0xff8f3bc6)
                .setWrapper(1)
        );
        items.add(new RFACLabelItem()
                .setLabel("Start virtual church channel")
                .setResId(R.drawable.virtualch)
                .setIconNormalColor(0xff8f3bc6)
                .setIconPressedColor(0xff8f3bc6)
                .setWrapper(2)
        );

        items.add(new RFACLabelItem()
                .setLabel("Start live streaming channel")
                .setResId(R.drawable.livech)
                .setIconNormalColor(0xff8f3bc6)
                .setIconPressedColor(0xff8f3bc6)
                .setWrapper(0)
        );
rfaContent
.setItems(items)
.setIconShadowColor( Color.GRAY);
        // The helper wires the content list to the button and layout, so tapping the button
        // expands the labelled menu.
        rfabHelper = new RapidFloatingActionHelper(
context,
rfaLayout,
rfaBtn,
rfaContent
).build();
        // Runs Channels once, about 100 ms later and after onCreate has returned, instead of
        // inline. The tick callback has nothing to do.
        new CountDownTimer(100,100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Channels();
            }
        }.start();


        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeContainer);
        // The user must pull 400 pixels before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(400);
        /*
Pull and refresh
*/
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only fetches when NetworkUtil does not report "none";
                // otherwise it just shows the no-internet message.
                NetworkUtil networkUtil = new NetworkUtil(context);
                if (networkUtil.getConnectivityStatus().equals("none")){
                    Message.message(context,"No internet");

                }
                else
                    LoadChannels();
            }
        });

    }
    /**
     * Builds and shows the create dialog. The details string is shown in brackets and sent to the
     * server, and type selects the kind of channel. Resetting encodedImageList and re-pointing
     * thumb and time at this dialog's views keeps an image or time from an earlier dialog from
     * leaking into this one.
     */
    public void CreateChannel(final String details, final String type){
        encodedImageList = new ArrayList<>();
       final View view = LayoutInflater.from(context).inflate(R.layout.new_channel_layout,null,false);
final        TextView detailstxt =  view.findViewById(R.id.details);
final EditText title = view.findViewById(R.id.title);
final EditText pass = view.findViewById(R.id.pass);
        ImageButton cam = view.findViewById(R.id.cam);
        thumb = view.findViewById(R.id.thumb);
        time = view.findViewById(R.id.time);
        Button timeBtn = view.findViewById(R.id.settime);
        Button create = view.findViewById(R.id.create);
        // The camera button clears earlier picks before opening the picker, so re-picking replaces
        // the image instead of adding a second one.
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encodedImageList = new ArrayList<>();
                multiSelectionPicker.show(getSupportFragmentManager(), "picker");
            }
        });
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cdp.show(getSupportFragmentManager(), "date_picker");

            }
        });

        detailstxt.setText("[ " + details + " ]");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil networkUtil = new NetworkUtil(context);
                if (networkUtil.getConnectivityStatus().equals("none")){
                    Message.message(context,"No internet");

                }
                else if (title.getText().toString().trim().equals(""))
                    Message.message(context,"Enter channel title");
                else {
                    // Privacy follows from the password box: empty gives "open", any text gives
                    // "private".
                    final String privacy;
                    if (pass.getText().toString().equals(""))
                        privacy = "open";
                    else
                        privacy = "private";
                    // The time argument is whatever the time view shows, which onDateSet and
                    // onTimeSet build as a date optionally followed by a time.
                    Server(title.getText().toString().trim() , details , privacy , pass.getText().toString().trim(),type,time.getText().toString());

                }
            }
        });
         // The dialog cannot be dismissed by tapping outside it. Cancel closes it through the
         // builder's default behaviour, and the create button leaves it open until a success reply
         // dismisses it.
         alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }


    /**
     * Drops every leading '0' character and keeps the rest. For example, "0042791830" becomes
     * "42791830", "0000000000" becomes "", and an empty input returns "".
     */
    public static  String removeZero(String number)
    {
        int i=0;
        while (i<number.length() &&
                number.charAt(i)=='0')
            i++;
        StringBuffer sb = new StringBuffer(number);
        sb.replace(0,i,"");

        return sb.toString(); // Return string after replace
    }
    /**
     * Redraws the list from the local cache. If the cache has no channels and loader is still 0
     * (no load has completed yet), it also starts LoadChannels, whose response calls this method
     * again.
     */
    public void Channels (){
        DataSql2 dataSql2 = new DataSql2(context);
        Cursor cursor = dataSql2.getChannels("","all");
        if (cursor.getCount()< 1 && loader < 1) {
                        LoadChannels();
        }
        // An adapter over the empty list is attached first, so the view clears even when the
        // cursor has no rows.
        final List <CommentModel> commentModels = new ArrayList<>();
                        channelsAdapter = new ChannelsAdapter(context, commentModels);
                         ani = new SlideInBottomAnimationAdapter(channelsAdapter);
                        recyclerView.setAdapter(ani);

        // Columns are read by index: 1 uid, 2 channelID, 3 title, 4 details, 5 image, 6 type, 7
        // privacy, 8 pass, 9 status and 11 time, skipping 0 and 10. These indices must follow the
        // column order of the DataSql2 channel table. The meetings for each channel are looked up
        // by its channelID.
        while (cursor.moveToNext()){
            CommentModel commentModel = new CommentModel();
            commentModel.setUid(cursor.getString(1));
            commentModel.setChannelID(cursor.getString(2));
            commentModel.setTitle(cursor.getString(3));
            commentModel.setDetails(cursor.getString(4));
            commentModel.setImage(cursor.getString(5));
            commentModel.setType(cursor.getString(6));
            commentModel.setPrivacy(cursor.getString(7));
            commentModel.setPass(cursor.getString(8));
            commentModel.setStatus(cursor.getString(9));
            commentModel.setTime(cursor.getString(11));
            commentModel.setMeetings(dataSql2.getChannelMeetings(cursor.getString(2)));
                        commentModels.add(commentModel);

                        // The adapter is rebuilt after every row. All of them share commentModels,
                        // so the one left attached at the end shows every row.
                        channelsAdapter = new ChannelsAdapter(context, commentModels);
                        ani = new SlideInBottomAnimationAdapter(channelsAdapter); //custom animation
                        recyclerView.setItemAnimator(new ScaleInLeftAnimator());
                        recyclerView.setAdapter(ani);


        }
        // The cursor is closed only after the loop has copied each row into a model.
        cursor.close();
        /*
Staggered Layout managere
*/
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {


            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                /*
                                grid
                                */
        } else {
            layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                            /*
                            list
                             */
        }
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; other items fall through to the
        // superclass.
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {

        // Maps the menu position to a details label and the type string sent to the server.
        // Position 1 sends "studio", 2 "video", 3 "vchurch" and 4 "live", matching the item order
        // built in onCreate.
        if (position == 0)
            CreateChannel("Audio meeting channel", "audio");
        else if (position == 1 )
            CreateChannel("One way video channel", "studio");
        else if (position == 2 )
            CreateChannel("Two way video channel","video");
        else if (position == 3 )
            CreateChannel("Virtual church channel","vchurch");
        else if (position == 4)
            CreateChannel("Live streaming channel","live");
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        // Uses the same mapping as the label callback, so tapping an item's icon or its label
        // opens the same dialog.
        if (position == 0)
            CreateChannel("Audio meeting channel","audio");

        else if (position == 1)
            CreateChannel("One way video channel", "studio");
        else if (position == 2 )
            CreateChannel("Two way video channel","video");
        else if (position == 3 )
            CreateChannel("Virtual church channel","vchurch");
        else if (position == 4)
            CreateChannel("Live streaming channel","live");
    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // The picker calls this to draw each thumbnail in its grid; Glide loads the file into the
        // given view.
        Glide.with(context)
                .load(imageFile)
                .into(ivImage);
    }

    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag) {
        // Each URI is decoded to a bitmap, compressed to JPEG at quality 80, Base64-encoded and
        // appended to encodedImageList. A URI that fails to load is skipped, and thumb ends up
        // showing the last URI in the list.
        for (int i =0;i<uriList.size();i++) {

            Uri uri = uriList.get(i);
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] imageByte = byteArrayOutputStream.toByteArray();
            String encodeImage = Base64.encodeToString(imageByte, Base64.DEFAULT);
            encodedImageList.add(encodeImage);
            Glide.with(context)
                    .load(uri)
                    .into(thumb);

        }
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // Same encoding as the multi-select path. If the bitmap cannot be read, nothing is added,
        // so Server will still report that no image was selected.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] imageByte = byteArrayOutputStream.toByteArray();
        String encodeImage = Base64.encodeToString(imageByte,Base64.DEFAULT);
        encodedImageList.add(encodeImage);
        //bitmap

        Glide.with(context)
                .load(uri)
                .into(thumb);
    }

    /**
     * Both Server and EditServer post to urlUpload; the server tells creation from editing by the
     * "tt" field, "add" or "edit".
     */
    String urlUpload = SERVER.URL() + "create_channel.php";
    String urlUpload2 = SERVER.URL() + "create_channel.php";
    /**
     * Shows a blocking progress dialog, then builds a channel ID from two 5-digit random numbers
     * joined and stripped of leading zeros. For example, "00427" and "91830" give "42791830", so
     * the ID has 1 to 10 digits, or is empty when all ten digits are 0. A random UUID becomes the
     * channel's uid.
     */
    public void Server(final String title, final String details, final String privacy , final String pass,final String type,final String time){
       final  ProgressDialog progressDialog = new ProgressDialog(context);
       progressDialog.setMessage("Processing");
       progressDialog.setCancelable(false);
       progressDialog.show();
        final String channelID =  removeZero(RandomStringUtils.randomNumeric(5).toLowerCase()+RandomStringUtils.randomNumeric(5).toLowerCase())  ;
        final String uni = String.valueOf(UUID.randomUUID());
        final JSONArray jsonArray = new JSONArray();

        // Without a picked image, the progress dialog is closed and no request is sent.
        if (encodedImageList.isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(this, "Please select an image.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every encoded image goes into the imageList array; with the picker capped at one, that
        // is normally a single entry.
        for (String encodedImage : encodedImageList){
            jsonArray.put(encodedImage);
        }
        try{
            // A JSONException while filling the body is only logged, and the request is still sent
            // with whatever was put.
            jsonObject.put(Utils.imageName,"new image upload");

            jsonObject.put("uid",uni);
            jsonObject.put("channelID",channelID);
            jsonObject.put("title",title);
            jsonObject.put("type",type);
            jsonObject.put("privacy",privacy);
            jsonObject.put("details",details);
            jsonObject.put("pass",pass);
            jsonObject.put("sender_email",email);
            jsonObject.put("meetingID",meetingID);
            jsonObject.put("tt","add");
            jsonObject.put("time",time);
            jsonObject.put(Utils.imageList,jsonArray);
        } catch (JSONException e) {
            Log.e("JSONObject Here",e.toString());
        }
        // The reply is expected as {"GoLive":[{"message":..,"success":..}]}, and only message
        // chooses the branch. A missing array or key throws a JSONException, which shows an error
        // message. An unrecognised message dismisses only the progress dialog, leaving the form
        // open.
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,urlUpload,jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Message from server",response.toString());
                progressDialog.dismiss();
                try {

                    JSONArray jsonArray = response.getJSONArray("GoLive");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String message = jsonObject.getString("message");

                    String success = jsonObject.getString("success");
                    if (message.equals("noimage")){
                        Message.message(context,"Select an image");
                    }

                    else if (message.equals("upload")){
                        Message.message(context,"Upload error");
                    }
                    else if (message.equals("exists")){
                        Message.message(context,"Try again");
                    }
                    else if (message.equals("success")){

                        // On success the form closes, and the channel is cached under the new uid
                        // with status "active" and empty details. Its image URL is built from the
                        // uid plus ".JPG", and Channels then redraws from the cache without
                        // refetching.
                        alertDialog.dismiss();


                        Toast.makeText(getApplication(), "Channel created successfully", Toast.LENGTH_SHORT).show();
                        String image = "https://media-host.example/app/channels/" + uni + ".JPG";
                        insertChannel(uni , title , channelID , "" ,type,privacy,pass,image , "active",time);
                        Channels();
                    }

                } catch (JSONException e) {
                    Log.e("Message from server",e.toString());


                    Message.message(context,"Error connecting" + e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only shows a toast and closes the progress dialog; the
                // form stays open so the user can press create again.
                Log.e("Message from server",error.toString());

                Toast.makeText(getApplication(),"Error Occurred",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        // The timeout is 6,000,000 ms (100 minutes) with 0 retries, so a slow image upload is
        // waited on and never resent.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The request goes onto the app-wide Volley queue from VolleySingleton rather than a queue
        // owned by this activity.
        VolleySingleton.getsInstance().getRequestQueue().add(jsonObjectRequest);
    }
    /**
     * Packs one channel into a map of ten keys and hands it to DataSql2.updatetChannels, which
     * writes it to the local cache that Channels reads.
     */
    public void insertChannel(String uid , String title , String channelID , String details , String type , String privacy , String pass , String image , String status , String time){
        HashMap<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("title",title);
        map.put("channelID",channelID);
        map.put("details",details);
        map.put("privacy",privacy);
        map.put("image",image);
        map.put("status",status);
        map.put("type",type);
        map.put("pass",pass);
        map.put("time",time);
        dataSql2.updatetChannels(map);
    }
    @Override
    public void Delete(String id) {
        LoadChannels();
        Channels();
    }
    @Override
    protected void onStart() {
        // Fetches from the server every time the activity becomes visible, so returning from
        // another screen refreshes the cached list.
        super.onStart();
        LoadChannels();
    }


    @Override
    public void Edit(final String uid, String title, final String channelID , final String details , final String type, String privacy , String pass , final String image, String channelTime) {
        encodedImageList = new ArrayList<>();
        final View view = LayoutInflater.from(context).inflate(R.layout.new_channel_layout,null,false);
        TextView detailstxt =  view.findViewById(R.id.details);
        final EditText title2 = view.findViewById(R.id.title);
        final EditText pass2 = view.findViewById(R.id.pass);
        ImageButton cam = view.findViewById(R.id.cam);
        thumb = view.findViewById(R.id.thumb);
        time = view.findViewById(R.id.time);
        Button timeBtn = view.findViewById(R.id.settime);
        Button create = view.findViewById(R.id.create);
        create.setText("Update channel");
        if (!channelTime.equals("")){
            time.setVisibility(View.VISIBLE);
            time.setText(channelTime);
        }
        title2.setText(title);
        // Picking a new date replaces the prefilled time, because onDateSet overwrites the view's
        // text.
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cdp.show(getSupportFragmentManager(), "date_picker");

            }
        });
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                encodedImageList = new ArrayList<>();
                multiSelectionPicker.show(getSupportFragmentManager(), "picker");
            }
        });
        Glide.with(context).load(image).into(thumb);
        detailstxt.setText("[ " + details + " ]");
        pass2.setText(pass);
        // Applies the same validation and privacy rule as the create dialog. It passes the
        // original channelID, uid and image URL on so EditServer can keep the current image when
        // none is picked.
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil networkUtil = new NetworkUtil(context);
                if (networkUtil.getConnectivityStatus().equals("none")){
                    Message.message(context,"No internet");

                }
                else if (title2.getText().toString().trim().equals(""))
                    Message.message(context,"Enter channel title");
                else {

                    final String privacy;
                    if (pass2.getText().toString().equals(""))
                        privacy = "open";
                    else
                        privacy = "private";
                    EditServer(title2.getText().toString().trim() , details , privacy , pass2.getText().toString().trim(),type,channelID,uid,image,time.getText().toString());

                }
            }
        });
        alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
    /**
     * Shows the progress bar and posts type=getChannels with meetingID. A reply of
     * {"GoLive":[...]} replaces the whole local channel cache, and the list is then redrawn.
     * Failures hide the spinners and offer a retry snackbar.
     */
    private void LoadChannels() {
        progressBar.setVisibility(View.VISIBLE);
        sp  = getSharedPreferences("golive" , Context.MODE_PRIVATE);
        String name = sp.getString("name", "");
        final String uni = String.valueOf(UUID.randomUUID());
        final String urlConnection = SERVER.URL() + "golive_con.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlConnection, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);

                swipeRefreshLayout.setRefreshing(false);
                Log.d("Log21",response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                        // The cache is cleared before any entry is parsed. An empty array
                        // therefore leaves it empty, and a malformed entry leaves only the entries
                        // before it.
                        dataSql2.DelChannels();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject channel = jsonArray.getJSONObject(i);
                            // Every listed key must be present; getString throws for a missing
                            // one, which drops into the error branch below.
                            final String uid = channel.getString("uid");
                            final String channelID = channel.getString("channelID");
                            final String title = channel.getString("title");
                            final String type = channel.getString("type");
                            final String privacy = channel.getString("privacy");
                            final String pass = channel.getString("pass");
                            final String email = channel.getString("email");
                            final String meetingID = channel.getString("meetingID");
                            final String image = channel.getString("image");
                            final String status = channel.getString("status");
                            final String date = channel.getString("date");
                            final String time = channel.getString("time");
                            // Server channels are cached with empty details, so their dialogs
                            // later show "[  ]".
                            insertChannel(uid , title , channelID , "" ,type,privacy,pass,image,status,time);

                        }
                        // loader counts completed loads. Once it is above 0, Channels no longer
                        // starts a fetch on its own when the cache is empty.
                        Channels();
                        loader++;

                } catch (JSONException e) {
                    // A reply that is not the expected JSON is treated like a connection failure:
                    // it stops both spinners and shows a retry snackbar that calls LoadChannels
                    // again.
                    swipeRefreshLayout.setRefreshing(false);
                    Message.message(context, "Error connecting" + e.toString());
                    Log.d("Log212", "Error connecting" + e.toString());
                    progressBar.setVisibility(View.GONE);
                    snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Retry gain", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          LoadChannels();
                            snackbar.dismiss();
                        }
                    });
                    snackbar.show();
                }




            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors get the same retry snackbar; the retry simply reissues
                // the whole request.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Message.message(context, "Error connecting");
                snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Retry gain", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadChannels();
                        snackbar.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                snackbar.show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "getChannels");
                params.put("meetingID", meetingID);
                return params;
            }
        };

        // A 30 second timeout with no retries; a failed load waits for the user to retry or pull
        // to refresh.
        int socketTimeout = 30000;//30 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }


    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and nothing is zero-padded: month index 0 with
        // day 5 gives "-1-5" after the year. The date replaces the view's text and then the time
        // picker opens.
        String dateSelected =  year + "-" +  (monthOfYear+1) + "-" + dayOfMonth;
        time.setVisibility(View.VISIBLE);
        time.setText(dateSelected);
        new RadialTimePickerDialogFragment()
                .setOnTimeSetListener(this)
                .setDoneText("Done")
                .setCancelText("Cancel")
                .show(getSupportFragmentManager(), "time_picker");

    }

    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
        // Appends the time to the date already shown, also unpadded: hour 9 and minute 5 give
        // "9:5". If the time picker is cancelled, the view keeps only the date.
        String timeSelected =  hourOfDay + ":" + minute;
        String currentText =    time.getText().toString().trim();
        time.setText(currentText + " " +  timeSelected );

    }
    /**
     * Starts at 0 and is incremented after each successful LoadChannels response. Channels checks
     * it to avoid starting repeated fetches.
     */
    int loader = 0;
    /**
     * Holds the latest upload request from Server or EditServer; each call replaces it before
     * queueing.
     */
    JsonObjectRequest jsonObjectRequest = null;
    /**
     * Unlike Server, it works without a new image, sending an empty imageList. It sends a freshly
     * generated UUID as uid together with the original channelID and tt "edit".
     */
    public void EditServer(final String title, final String details, final String privacy , final String pass,final String type,final String channelID,final String uid,final String currentImage,final String time){
        final  ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String channelID1 =   RandomStringUtils.randomAlphanumeric(8).toLowerCase();
        final String uni = String.valueOf(UUID.randomUUID());
        final JSONArray jsonArray = new JSONArray();
        if (!encodedImageList.isEmpty())
        for (String encodedImage : encodedImageList){
            jsonArray.put(encodedImage);
        }

        try{
            jsonObject.put(Utils.imageName,"new image upload");

            jsonObject.put("uid",uni);
            jsonObject.put("channelID",channelID);
            jsonObject.put("title",title);
            jsonObject.put("type",type);
            jsonObject.put("privacy",privacy);
            jsonObject.put("details",details);
            jsonObject.put("pass",pass);
            jsonObject.put("sender_email",email);
            jsonObject.put("meetingID",meetingID);
            jsonObject.put("tt","edit");
            jsonObject.put("time",time);
            jsonObject.put(Utils.imageList,jsonArray);
        } catch (JSONException e) {
            Log.e("JSONObject Here",e.toString());
        }
        // The reply uses the same {"GoLive":[{message}]} shape as creation, with edit-specific
        // messages "invalid" and "null".
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,urlUpload,jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Message from server",response.toString());
                progressDialog.dismiss();
                try {

                    JSONArray jsonArray = response.getJSONArray("GoLive");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String message = jsonObject.getString("message");

                    String success = jsonObject.getString("success");
                    if (message.equals("noimage")){
                        Message.message(context,"Select an image");
                    }

                    else if (message.equals("upload")){
                        Message.message(context,"Upload error");
                    }
                    else if (message.equals("invalid")){
                        Message.message(context,"Invalid , try again");
                    }
                    else if (message.equals("null")){
                        Message.message(context,"No channel Id , try again");
                    }
                    else if (message.equals("success")){

                        // On success the form closes and the channel is cached under the new uid.
                        // The image URL is built from that uid only when a new image was picked;
                        // otherwise the image URL passed in is kept.
                        alertDialog.dismiss();
                        String image = "https://media-host.example/app/channels/" + uni + ".JPG";
                        if (encodedImageList.isEmpty()){
                            image = currentImage;
                        }
                        // Unlike creation, the details text is stored here, so an edited channel
                        // keeps the bracketed label it was shown with.
                        insertChannel(uni,title,channelID,details,type, privacy, pass,image,"active",time);

                        Toast.makeText(getApplication(), "Channel updated successfully", Toast.LENGTH_SHORT).show();
                        Channels();
                    }

                } catch (JSONException e) {

                    Message.message(context,"Error connecting" + e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Message from server",error.toString());

                Toast.makeText(getApplication(),"Error Occurred",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        // Uses the same 100-minute timeout and zero retries as creation, so an edit with a large
        // image is not sent twice.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        VolleySingleton.getsInstance().getRequestQueue().add(jsonObjectRequest);
    }
}
