/*
 * Plays a meeting's live stream from a link passed in the launching intent. Around the player, it
 * keeps Firestore records for each day: attendance, comments, likes and the stream itself.
 * onCreate checks the extras, sizes and starts the ExoPlayer, writes the viewer's attendance,
 * wires the send, like and attendance buttons, and makes sure today's stream record exists. Most
 * paths are keyed by meetingID plus todayDate, a yyyy-MM-dd date taken in the Africa/Lagos zone,
 * so each day there starts fresh sets of comments, likes and attendance. onStart attaches live
 * listeners, onStop detaches them and pauses playback, and onDestroy releases the player.
 */
package com.sellania.meetings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.sellania.meetings.Adaptor.CommentAdapter2
import com.sellania.meetings.Adaptor.LiveStreamUsersAdapter
import com.sellania.meetings.Models.CommentModel
import com.sellania.meetings.SQL.DataSql
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter

import org.apache.commons.lang3.RandomStringUtils

class LiveStreamPlayer: AppCompatActivity(), DeleteComment {
    /**
     * Flipped by toggle. It is true once toggle has hidden the system bars, so the next toggle
     * shows them again.
     */
    private var mVisible: Boolean = false
    /**
     * Parsed from the link with spaces escaped; this is the URI the player is started from.
     */
    internal var uri: Uri?= null
    internal var player: ExoPlayer?= null
    internal var requestQueue: RequestQueue?= null
    /**
     * Parsed from the raw link without escaping, unlike uri.
     */
    lateinit var globaluri: Uri
    /**
     * Hidden by the landscape branch of onConfigurationChanged and shown again by the portrait
     * branch.
     */
    internal var cm : RelativeLayout?= null
    internal var exoPlayerView : PlayerView?= null
    internal var progress: ProgressBar?= null
    /**
     * Player container whose height onCreate sets from the screen-size buckets. Landscape
     * stretches it to MATCH_PARENT.
     */
    internal var ply: RelativeLayout?= null
    private var db: FirebaseFirestore?= null
    var movieCol: CollectionReference?= null
    var commentsCol: CollectionReference?= null
    var likeCol: CollectionReference?= null
    var seriesCol: CollectionReference?= null
    var attendanceCol: CollectionReference?= null
    var continueWatchingCol: CollectionReference?= null
    var myStreamsCol: CollectionReference?= null
    var newsCol: CollectionReference?= null
    var movieLikeCol: CollectionReference?= null
    /**
     * Both this adapter and ani3 are replaced with new instances on every comment snapshot.
     */
    var commentAdapter: CommentAdapter2?=null
    var attendanceAdapter: LiveStreamUsersAdapter?=null
    var ani2: SlideInBottomAnimationAdapter?=null
    var ani3: SlideInBottomAnimationAdapter?=null
    var rec: RecyclerView?=null
    lateinit var activity: Activity
    var context: Context?= null
    var comRec: RecyclerView?=null
    var movRec: RecyclerView?=null
    var dataSql: DataSql?= null
    var watchingListCol: CollectionReference?= null
    var streamsReg: ListenerRegistration?=null
    /**
     * The registrations are kept so each listener can be detached in onStop, and replaced before
     * it is attached again. The comment listener is also detached in onBackPressed.
     */
    var commentReg: ListenerRegistration?=null
    var allLikesReg: ListenerRegistration?=null
    var usersReg: ListenerRegistration?=null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheet: LinearLayout? = null
    var name: String=""
    var status: String=""
    var savedUrl: String?=null
    var cat: String=""
    var thumb: String=""
    var like: String=""
    var views: String=""
    var uid: String=""
    var country: String=""
    var comment: String=""
    var type: String=""
    var share: String=""
    var logo: String=""
    var email: String=""
    var myname: String=""
    var date: String=""
    var details: String=""
    var trailer: String=""
    var resol: String=""
    var multi: String=""
    var languages: String=""
    var event: String=""
    var pass: String=""
    var eventdate: String=""
    var title: String=""
    /**
     * Reset and recounted on every comment snapshot in getAllComments.
     */
    var comCount: Int=0
    var lk: Int=0
    var puid: String=""
    var description: String=""
    var cat_uid: String=""
    var cat_name: String=""
    var link: String=""
    var cover: String=""
    var thumbnail: String=""
    /**
     * Portrait player height chosen in onCreate. The portrait branch of onConfigurationChanged
     * restores it after landscape.
     */
    var fin2: Int?=0
    var titlei: TextView?=null
    var totalStreams: Int=0
    /**
     * Size of the latest comment snapshot. postComment adds one to it to get the new comment's
     * odr.
     */
    var totalComment: Int=0
    var commentCount: TextView?=null
    /**
     * The "golive" preferences. They hold the like flag under todayDate plus email, and are also
     * read under "resol" and uid plus "pl".
     */
    var sp: SharedPreferences?=null
    var intent2: Intent?=null
    /**
     * Built once in onCreate and reused across onStop and onResume. Only onDestroy releases it.
     */
    var simplePlayer: SimpleExoPlayer?=null
    var uuid: String=""
    /**
     * Required extra. If it is empty the screen closes, and it prefixes most Firestore paths.
     */
    var meetingID: String=""
    /**
     * Set once in onCreate. A screen left open past midnight in that zone keeps writing under the
     * day it was opened.
     */
    var todayDate: String=""
    var privacy: String=""
    /**
     * Attendance dialog, kept in a field so its cancel button can dismiss it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * The extras are checked before any Firestore, player or view setup. On an early finish, the
     * collections and the player stay null. Everything after the checks assumes meetingID and link
     * are both present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_stream_player)
        context = this
        activity = Activity()
        // Read by the like button, and written by setLiked and getLiked, under the key todayDate
        // plus email.
        sp = getSharedPreferences("golive", MODE_PRIVATE)
        intent2=intent
        setIntent(getIntent())
        // getStringExtra returns null for a missing extra, which is treated the same as an empty
        // one. So the empty-string defaults below apply to missing extras too.
        name=intent2!!.getStringExtra("name") ?: ""
        email=intent2!!.getStringExtra("email") ?: ""
        country=intent2!!.getStringExtra("country") ?: ""
        meetingID=intent2!!.getStringExtra("meetingID") ?: ""
        link=intent2!!.getStringExtra("link") ?: ""
        // These defaults keep every written record filled. Attendance documents are keyed by
        // email, so all viewers with no email share the one document "Unknown" for the day and
        // overwrite one another.
        if (name.equals("")){name="Unknown"}
        if (email.equals("")){email="Unknown"}
        if (country.equals("")){country="Unknown"}
        // finish() only asks the system to close the activity, so onCreate returns right after it
        // when the ID or link is empty.
        if (meetingID.equals("")){finish(); return}
        if (link.equals("")){finish(); return}
        titlei=findViewById(R.id.titlei)
        // The collection handles are created once here. Later methods read them with !!, so none
        // of those methods may run before this point.
        db = FirebaseFirestore.getInstance()
        movieCol = db!!.collection("Movies")
        seriesCol = db!!.collection("Series")
        likeCol = db!!.collection("StreamLikes")
        continueWatchingCol = db!!.collection("ContinueWatching")
        newsCol = db!!.collection("News")
        commentsCol = db!!.collection("StreamComments")
        myStreamsCol = db!!.collection("MyStreams")
        attendanceCol = db!!.collection("StreamAttendance")
        dataSql = DataSql(context)
        comRec = findViewById<RecyclerView>(R.id.comRec)
        commentCount=findViewById(R.id.comcount)
        // Locale.US keeps the digits ASCII, so the same day gives the same key string on every
        // device. The zone sets where one day ends and the next begins.
        var dateFormate2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        dateFormate2!!.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"))
        var myDate2 = Calendar.getInstance().getTime()
        todayDate = dateFormate2!!.format(myDate2)
        val mytoolbar = findViewById<Toolbar>(R.id.toolbar)
        mytoolbar.setTitle("Live Stream")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requestQueue = Volley.newRequestQueue(context)
        ply = findViewById(R.id.ply)
        cm = findViewById<RelativeLayout>(R.id.cm)
        exoPlayerView = findViewById(R.id.player)
        progress = findViewById(R.id.progress)
        //==========================to fix player height======================================================
        //height configurations
        //get device sreen size
        var metrics = DisplayMetrics()
        // heightPixels follows the current orientation. If the screen is opened in landscape, the
        // short side is used, so a smaller bucket is picked and kept in fin2.
        windowManager.defaultDisplay.getMetrics(metrics)
        var height = metrics.heightPixels
        var width = metrics.widthPixels
        // player height picked from a bucket of half the screen height
        var playerHeight= height /2
        // Buckets are tested in order and the first match wins, so the overlapping ranges go to
        // the earlier branch. For example, a 1920-pixel-tall screen gives playerHeight 960. That
        // fails the "below 960" test and lands in the 900–1000 bucket, so the player is 630 pixels
        // tall. A 1280-pixel screen gives 640 and gets 420. A half-height of exactly 1000 goes to the
        // last bucket and gets 680.
        if(playerHeight<=400){playerHeight=300}else if(playerHeight>=400 && playerHeight<600){playerHeight=400}else if(playerHeight>=600 && playerHeight<=700){playerHeight=420}else if(playerHeight>=650 && playerHeight<800){playerHeight=450}else if(playerHeight>=800 && playerHeight<960){playerHeight=580} else if(playerHeight>=900 && playerHeight<1000){playerHeight=630}else if(playerHeight>=1000){playerHeight=680};
        // Saved so portrait can get back exactly this height after landscape has set the container
        // to MATCH_PARENT.
        fin2=playerHeight
        var p=ply
        var l=p!!.layoutParams
        var k=playerHeight
        // Changes the container's existing layout params in place, before the view is first laid
        // out.
        l.height=k
        // Only spaces are escaped: "a b" becomes "a%20b". Other reserved characters reach
        // Uri.parse as they are.
        var escapedLink = link.replace(" ","%20")
        uri = Uri.parse(escapedLink)
        globaluri=Uri.parse(link)
        simplePlayer = SimpleExoPlayer.Builder(context).build()
        // With this turned off, player calls made from the wrong thread are not turned into
        // exceptions.
        simplePlayer!!.setThrowsWhenUsingWrongThread(false)
        initPlayer(uri!!,"")
        // Fires once, after three seconds, and calls toggle. mVisible is still false at that
        // point, so the system bars are hidden and mVisible becomes true. onTick is empty, so the
        // one-second interval has no visible effect.
        val counter = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                toggle()
            }
        }.start()
        // Later in this same call, onCreate sets the colour again to black, and that value is the
        // one that stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
        }
        //change timezone
        var dateFormate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormate!!.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"))
        var myDate = Calendar.getInstance().getTime()
        var timed = dateFormate!!.format(myDate)
        val map2: MutableMap<String, Any> = HashMap()
        map2["meetingID"] = meetingID.toString()
        map2["name"] = name
        map2["email"] = email
        map2["country"] = country
        map2["time"] = timed
        map2["date"] = todayDate
        // The path is StreamAttendance/{meetingID+todayDate}/{meetingID+todayDate}/{email}. set
        // replaces the document, so reopening the stream on the same day overwrites the join time
        // instead of adding a second entry. That is why getAllUsers counts each email once per
        // day.
        attendanceCol!!.document(meetingID+todayDate).collection(meetingID+todayDate).document(email).set(map2)
        var sendButton: ImageButton = findViewById(R.id.send)
        sendButton.setOnClickListener(View.OnClickListener {
            // Only an exactly empty field is refused; text made only of spaces is posted as it is.
            var comment=findViewById<EditText>(R.id.data).text.toString()
            if (comment.equals("")){
                findViewById<EditText>(R.id.data).setError("Write your comment")
                Message.message(context,"Write your comment")
            }else{
                //have comment here
                postComment(comment,name!!,email!!,uid!!,country!!)
            }
        })
        //likes
        var likes: ImageView = findViewById<ImageView>(R.id.likebtn)
        // The flag stored under todayDate plus email picks the direction. Empty or "no" means
        // liking, "yes" means unliking, and any other stored value makes the tap do nothing.
        // setLiked flips the status it finds in Firestore on its own, while the argument steers
        // getNewsLike's counter on today's stream record.
        likes.setOnClickListener(View.OnClickListener {
            var liked=sp!!.getString(todayDate+email,"")!!
            sp = getSharedPreferences("golive", MODE_PRIVATE)
            if (!liked.equals("")){
                if (liked.equals("yes")){
                    setLiked("no")
                    getNewsLike("no")
                }else if (liked.equals("no")){
                    setLiked("yes")
                    getNewsLike("yes")
                }
            }else{
                setLiked("yes")
                getNewsLike("yes")
            }

        })
        //attendance
        var attendanceButton: ImageView = findViewById<ImageView>(R.id.savei)
        // Opens the attendance dialog, which loads the list once rather than listening for
        // changes.
        attendanceButton.setOnClickListener(View.OnClickListener {
            fetechUsers()
        })

        // Runs on every onCreate. It creates today's MyStreams record only when that record is
        // missing, so getNewsLike has a document to update.
        getAllStreams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = resources.getColor(R.color.black)
        }
    }

    /**
     * Called instead of a restart only for the changes the activity declares it handles. Landscape
     * gives the player the whole screen and hides the toolbar and cm. Portrait puts back the
     * height from fin2 and the hidden views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Hide the Android status bar
            ply!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            cm!!.setVisibility(View.GONE)
            findViewById<View>(R.id.toolbar).setVisibility(View.GONE)
            var h: Int= findViewById<View>(R.id.toolbar).getBottom()
            hideSystemUI()
            findViewById<CoordinatorLayout>(R.id.main).setFitsSystemWindows(false)
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ply!!.layoutParams.height=fin2!!
            cm!!.setVisibility(View.VISIBLE)
            // Resets any offset on the toolbar. Its visibility is restored by showSystemUI, called
            // just after this.
            findViewById<View>(R.id.toolbar).animate().translationY(0F).setInterpolator(DecelerateInterpolator()).start()
            showSystemUI()
            findViewById<CoordinatorLayout>(R.id.main).setFitsSystemWindows(true)
        }
    }
    /**
     * The flags depend on the orientation at call time. In portrait, only the immersive and stable
     * flags are set, so the status and navigation bars stay. In landscape, both bars are hidden
     * and the content is laid out beneath them. toggle and the controller listener both call this,
     * so in portrait only the toolbar disappears.
     */
    private fun hideSystemUI() {
        // Hide UI First
        findViewById<View>(R.id.toolbar).setVisibility(View.GONE)
        val decorView = window.decorView
        if (context!!.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            findViewById<CoordinatorLayout>(R.id.main).setFitsSystemWindows(true)
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            findViewById<CoordinatorLayout>(R.id.main).setFitsSystemWindows(false)
        }
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private fun showSystemUI() {
        // Brings the toolbar back together with the bars, undoing hideSystemUI.
        findViewById<View>(R.id.toolbar).setVisibility(View.VISIBLE)
        val decorView = window.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        findViewById<CoordinatorLayout>(R.id.main).setFitsSystemWindows(true)

    }


    /**
     * Binds the shared simplePlayer to the view, loads a single media item and starts playback.
     * The progress bar is shown first, and the listener's state callbacks show or hide it from
     * then on.
     */
    fun initPlayer(uri: Uri,extra: String) {
        progress!!.setVisibility(View.VISIBLE)
        sp = getSharedPreferences("golive", MODE_PRIVATE)
        var setResol=sp!!.getString("resol", "")
        var setIndex=sp!!.getString(uid+"pl","")
        // Any exception during setup is swallowed. The progress bar then stays visible, because no
        // state callback will arrive to hide it.
        try {
            exoPlayerView!!.setPlayer(simplePlayer)
            var mediaItem = MediaItem.fromUri(uri)
            simplePlayer!!.setMediaItem(mediaItem!!)
            simplePlayer!!.prepare()
            simplePlayer!!.play()
            simplePlayer!!.addListener(object : Player.Listener {
                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {

                }

                // Ready and ended hide the bar, and buffering shows it. Idle, which follows a
                // playback error, leaves the bar as it was.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when(playbackState){
                        Player.STATE_READY -> progress!!.setVisibility(View.GONE)
                        Player.STATE_BUFFERING -> progress!!.setVisibility(View.VISIBLE)
                        Player.STATE_ENDED ->  progress!!.setVisibility(View.GONE)
                    }
                    // When playback ends at a position past zero, the entry under uid plus "pl" is
                    // reset to an empty string.
                    if (playbackState == Player.STATE_ENDED) {
                        val currentPosition = simplePlayer!!.currentPosition
                        if (currentPosition>0) {
                            val editor = sp!!.edit()
                            editor.putString(uid+"pl", "")
                            editor.commit()
                        }
                    } else {
                        val currentPosition = simplePlayer!!.currentPosition
                    }
                }
                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

                }

                // Empty, so a failed stream shows no message. The player drops to idle and the
                // progress bar keeps its last state.
                override fun onPlayerError(error: ExoPlaybackException) {

                }

                override fun onPositionDiscontinuity(reason: Int) {

                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

                }

                override fun onSeekProcessed() {

                }
            })
        }catch (ex: Exception){

        }

        exoPlayerView!!.setOnSystemUiVisibilityChangeListener(View.OnSystemUiVisibilityChangeListener { })
        // When the player controls appear, the system bars and the rotate button come back. When
        // the controls hide, the bars and the button go too.
        exoPlayerView!!.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility==View.VISIBLE){
                showSystemUI()
                findViewById<ImageView>(R.id.rotate).setVisibility(View.VISIBLE)
            }else{
                hideSystemUI()
                findViewById<ImageView>(R.id.rotate).setVisibility(View.GONE)

            }
        })}




    /**
     * The first call, made by the timer in onCreate, hides the bars. Each later call swaps between
     * hiding and showing.
     */
    private fun toggle() {
        if (mVisible) {
            showSystemUI()
            mVisible = false
        } else {
            hideSystemUI()
            mVisible = true
        }
    }
    /**
     * Each getAll method removes its previous registration before adding a new one. So coming back
     * from onStop leaves exactly one listener of each kind. getAllComments is given the field uid.
     */
    override fun onStart() {
        super.onStart()
        getAllComments(uid)
        getAllUsers()
        getAllLikes()
    }
    override fun onResume() {
        super.onResume()
        // Resumes playback that onStop or onBackPressed paused, on the same player instance.
        simplePlayer!!.setPlayWhenReady(true)
        simplePlayer!!.getPlaybackState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate returns before building the player when an extra is missing, hence this null
        // check.
        if (simplePlayer != null) {
            simplePlayer!!.release()
        }
        // Stops the queue's dispatchers, so pending Volley requests from Views, Views2 or
        // PushViews are not delivered once the screen is gone.
        requestQueue?.stop()
    }
    /**
     * Pauses rather than releases, so the same player can continue on resume; release happens only
     * in onDestroy. The Firestore listeners are detached here so their snapshots stop touching the
     * views; onStart attaches them again.
     */
    override fun onStop() {
        super.onStop()
        if (simplePlayer!! != null) {
            simplePlayer!!.setPlayWhenReady(false)
            simplePlayer!!.getPlaybackState()

        }
        if (allLikesReg!= null) {
            allLikesReg!!.remove()

        }
        if (commentReg!= null) {
            commentReg!!.remove()

        }
        if (usersReg!= null) {
            usersReg!!.remove()

        }
    }

    //back
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // Up is handled as back, so it also goes through onBackPressed, which pauses playback and
        // detaches the comment listener.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Sends the viewer's details as a GET with AsyncHttpClient; the brackets call the client's
     * get(url, params, handler). uid goes both into the URL query and into the params as puid.
     * Both callbacks are empty, so the reply and any failure are ignored.
     */
    fun Views1(uid: String,name: String,email: String,country: String){
        val url: String = SERVER.URL() + "news_views_con.php?uid="+uid
        val params = RequestParams()
        params.put("puid", uid)
        params.put("name", name)
        params.put("email", email)
        params.put("country", country)
        val client = AsyncHttpClient()
        client!![url,params,object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {

            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {

            }
        }]
    }
    /**
     * POSTs the same four fields as form parameters through Volley. Volley reads getParams when
     * the request is sent. Success and error are both ignored here.
     */
    fun Views(uid: String,name: String,email: String,country: String){
        val url: String = SERVER.URL() + "channel_views_con.php"
        val responseListener =
            Response.Listener<String?> {

            }
        val errorListener =
            Response.ErrorListener {

            }
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            url,
            responseListener,
            errorListener
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["puid"] = uid
                params["name"] = name
                params["email"] = email
                params["country"] = country
                return params
            }
        }
        stringRequest.setTag("request")
        // Thirty-second timeout with no retries, so a request that times out is not sent again.
        // Every call goes through the screen's one request queue.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue!!.add(stringRequest)

    }

    fun Views2(uid: String,name: String,email: String,country: String){
        // Uses the same timeout and no-retry policy as Views, and tells the user when the request
        // fails.
        val url: String = SERVER.URL() + "other_channel_views_con.php"
        val responseListener =
            Response.Listener<String?> {

            }
        val errorListener =
            Response.ErrorListener {  Message.message(context,"Error connecting") }
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            url,
            responseListener,
            errorListener
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["puid"] = uid
                params["name"] = name
                params["email"] = email
                params["country"] = country
                return params
            }
        }
        stringRequest.setTag("request")
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue!!.add(stringRequest)

    }


    /**
     * Pauses playback and detaches only the comment listener before the normal back handling. The
     * like and attendance listeners are detached in onStop.
     */
    override fun onBackPressed() {
        if (simplePlayer!! != null) {
            simplePlayer!!.setPlayWhenReady(false)
            simplePlayer!!.getPlaybackState()
        }
        if (commentReg != null){
            commentReg!!.remove()
        }
        super.onBackPressed()
    }

    /**
     * Makes two writes. The first updates the views field on News/{uid}; Firestore rejects an
     * update when that document does not exist. The second POSTs views and type to the server.
     * Neither result is checked.
     */
    fun PushViews(views: String,uid: String,name: String,email: String,type: String){
        newsCol!!.document(uid!!)
            .update("views", views)
        val url: String = SERVER.URL() + "news_views_con.php"
        val responseListener =
            Response.Listener<String?> {

            }
        val errorListener =
            Response.ErrorListener {

            }
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            url,
            responseListener,
            errorListener
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["puid"] = uid
                params["name"] = name
                params["email"] = email
                params["views"] = views
                params["type"] = type
                return params
            }
        }
        stringRequest.setTag("request")
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue!!.add(stringRequest)

    }
    /**
     * Reads the first News document whose uid field matches and shows its counts. The views label
     * is the stored value plus one: "4" shows "5 views", and a missing value shows "1 view".
     * Nothing is written back. Likes of 0, or missing likes, show "Like". A string that is not a
     * number makes toInt() throw inside the listener.
     */
    fun getNewsView() {
        var viewsCount = 1
        var likesCount = 1
        newsCol!!.whereEqualTo("uid", uid)
            .limit(1)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots!!.isEmpty) {
                    val list = queryDocumentSnapshots!!.documents
                    for (ds1 in list) {
                        var title = ds1.getString("title")
                        var views = ds1.getString("views")
                        if (views == null) {
                            viewsCount = 1
                        } else {
                            viewsCount = views.toInt() + 1
                        }
                        if (viewsCount > 1) {
                            findViewById<TextView>(R.id.viewsi).setText(viewsCount.toString() + " views")
                        } else {
                            findViewById<TextView>(R.id.viewsi).setText(viewsCount.toString() + " view")
                        }
                        var likes = ds1.getString("likes")
                        if (likes == null) {
                            likesCount = 0
                        } else {
                            likesCount = likes.toInt()
                        }
                        if (likesCount > 1) {
                            findViewById<TextView>(R.id.likei).setText(likesCount.toString() + " likes")
                        } else if (likesCount == 0) {
                            findViewById<TextView>(R.id.likei).setText("Like")
                        }else {
                            findViewById<TextView>(R.id.likei).setText(likesCount.toString() + " like")
                        }
                    }
                }
            }
    }
    /**
     * Reads today's stream document, moves its likes string one step in the direction given by
     * extra, and writes the result back in a transaction. A count below zero is held at 0, and a
     * missing likes field gives 1 whatever extra is. For example, likes "3" with "no" shows "2
     * likes", and likes "1" with "no" shows "Like". A likes value that is not a whole number makes
     * toInt() throw.
     */
    fun getNewsLike(extra: String) {
        var likesCount = 1
        // Looks in MyStreams/{meetingID}/{meetingID} for the record dated today, the one
        // getAllStreams creates.
        myStreamsCol!!.document(meetingID!!).collection(meetingID!!).whereEqualTo("date",todayDate)
            .limit(1)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots!!.isEmpty) {
                    val list = queryDocumentSnapshots!!.documents
                    for (ds1 in list) {
                        // The transaction reads the document again, so likes other viewers added
                        // in the meantime are counted. If Firestore reruns the block after a
                        // conflict, likesCount is recomputed from the fresh value.
                        db!!.runTransaction { transaction ->
                            var likes = transaction.get(ds1.reference).getString("likes")
                            if (likes == null) {
                                likesCount = 1
                            } else {
                                if (extra.equals("no")){
                                    likesCount = likes.toInt() - 1
                                    if (likesCount<=0){likesCount=0}
                                }else {
                                    likesCount = likes.toInt() + 1
                                }
                            }
                            transaction.update(ds1.reference, "likes", likesCount.toString())
                            likesCount
                        }.addOnSuccessListener {
                            // Runs after the commit and uses the count from the block's last run.
                            // getAllLikes also writes this label from the StreamLikes count, so
                            // the label shows whichever update arrives last.
                            if (likesCount > 1) {
                                findViewById<TextView>(R.id.likei).setText(likesCount.toString() + " likes")
                            } else if (likesCount == 0) {
                                findViewById<TextView>(R.id.likei).setText("Like")
                            }
                            else {
                                findViewById<TextView>(R.id.likei).setText(likesCount.toString() + " like")
                            }
                        }
                    }
                }
            }
    }
    /**
     * One-time read of this viewer's like record for today, found by uid equal to todayDate plus
     * email. The status is copied into the preferences and the heart icon, and any value other
     * than "yes" is handled as "no". A record with no status throws at !!.
     */
    fun getLiked() {
        likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate)
            .whereEqualTo("uid",todayDate+email)
            .limit(1)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots!!.isEmpty) {
                        val list = queryDocumentSnapshots!!.documents
                        for (ds1 in list) {
                            var liked=ds1.getString("status")!!
                            if (liked.equals("yes")){
                                val editor = sp!!.edit()
                                editor.putString(todayDate+email, "yes")
                                editor.commit()
                                val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                                findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                                findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.lover)
                            }else{
                                val editor = sp!!.edit()
                                editor.putString(todayDate+email, "no")
                                editor.commit()
                                val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                                findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                                findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.loveb)
                            }
                        }

                }
            }

    }
    /**
     * Flips this viewer's like record for today, whatever extra holds. An existing record is
     * updated through the document id kept in its uuid field, and the preferences and icon switch
     * to match. With no record, a new one with status "yes" is created under a random 20-character
     * lowercase id. So the first tap likes and the next one unlikes.
     */
    fun setLiked(extra: String) {
        likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate)
            .whereEqualTo("uid",todayDate+email)
            .limit(1)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots!!.isEmpty) {
                    val list = queryDocumentSnapshots!!.documents
                    for (ds1 in list) {
                        var liked=ds1.getString("status")
                        var puid=ds1.getString("uuid")
                        if (liked!!.equals("yes")){
                            val editor = sp!!.edit()
                            editor.putString(todayDate+email, "no")
                            editor.commit()
                            val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                            findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                            findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.loveb)
                            // Addresses the document by the id saved in uuid when the record was
                            // created. A record without uuid throws at puid!!.
                            likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate).document(puid!!)
                                .update("status", "no")
                        }else{
                            val editor = sp!!.edit()
                            editor.putString(todayDate+email, "yes")
                            editor.commit()
                            val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                            findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                            findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.lover)
                            likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate).document(puid!!)
                                .update("status", "yes")
                        }
                    }
                }else{
                    var uid = RandomStringUtils.randomAlphanumeric(20)
                    var uid1 = uid.lowercase(Locale.getDefault())
                    val map2: MutableMap<String, Any?> = HashMap()
                    map2["name"] = name
                    map2["email"] = email
                    map2["uid"] = todayDate+email
                    map2["uuid"] = uid1
                    map2["status"] = "yes"
                    map2["date"] = todayDate
                    likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate).document(uid1).set(map2)
                    val editor = sp!!.edit()
                    editor.putString(todayDate+email, "yes")
                    editor.commit()
                    val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                    findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                    findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.lover)

                }
            }

    }
    /**
     * Live listener on today's comments, newest first by odr. Each snapshot rebuilds the whole
     * list and a fresh adapter, so edits and deletions show without diffing. An empty collection
     * leaves the previous list and count on screen.
     */
    fun getAllComments(uid: String) {
        if (commentReg != null){
            commentReg!!.remove()
        }
        comCount=0
        totalComment=0
        commentReg =  commentsCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate).orderBy("odr",
            Query.Direction.DESCENDING)
            .addSnapshotListener { queryDocumentSnapshots, e ->
                if (queryDocumentSnapshots == null) return@addSnapshotListener
                if (!queryDocumentSnapshots!!.isEmpty) {
                    // Keeps the latest size so postComment can number the next comment.
                    totalComment=queryDocumentSnapshots!!.size()
                    comCount=0

                    commentCount!!.setText(queryDocumentSnapshots!!.size().toString())
                    if (queryDocumentSnapshots!!.size()>1) {
                        findViewById<TextView>(R.id.commentcount).setText(queryDocumentSnapshots!!.size().toString() + " Comments")
                    } else if (queryDocumentSnapshots!!.size()==1){
                        findViewById<TextView>(R.id.commentcount).setText(queryDocumentSnapshots!!.size().toString() + " Comment")
                    }else {
                        findViewById<TextView>(R.id.commentcount).setText("Comment")
                    }
                    var comments: MutableList<CommentModel> = ArrayList()
                    //clearing
                    commentAdapter = CommentAdapter2(context, comments)
                    ani3 = SlideInBottomAnimationAdapter(commentAdapter)
                    comRec!!.adapter = ani3
                    val list = queryDocumentSnapshots!!.documents
                    for (ds1 in list) {
                        var uid = ds1.getString("uid")
                        var name = ds1.getString("name")
                        var email = ds1.getString("email")
                        var date = ds1.getString("time")
                        var commentText = ds1.getString("comment")
                        var country = ds1.getString("country")
                        var image = ds1.getString("image")
                        var puid = ds1.getString("uuid")
                        comCount++
                        var model = CommentModel()
                        model.setName(name)
                        model.setEmail(email)
                        model.setUid(uid)
                        model.setDate(date)
                        model.setComment(commentText)
                        model.setCountry(country)
                        model.setImage(image)
                        model.setPuid(puid)
                        comments.add(model)
                    }
                    commentAdapter = CommentAdapter2(context, comments)
                    ani3 = SlideInBottomAnimationAdapter(commentAdapter)
                    comRec!!.adapter = ani3
                    var layoutManager= LinearLayoutManager(context)
                    comRec!!.setLayoutManager(layoutManager)
                }
                var p=queryDocumentSnapshots!!.size()
            }

    }
    /**
     * Live count of today's attendance, shown as "Attendance(n)" in the views label. An empty
     * collection leaves the label unchanged.
     */
    fun getAllUsers() {
        if (usersReg != null){
            usersReg!!.remove()
        }
        // This is the same collection onCreate writes the viewer's own attendance into, so the
        // count includes this viewer once that write lands.
        usersReg =  attendanceCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate)
            .addSnapshotListener { queryDocumentSnapshots, e ->
                if (queryDocumentSnapshots == null) return@addSnapshotListener
                if (!queryDocumentSnapshots!!.isEmpty) {
                    findViewById<TextView>(R.id.viewsi).setText("Attendance("+queryDocumentSnapshots!!.size().toString()+")")
                }
                var p=queryDocumentSnapshots!!.size()
            }

    }

    /**
     * Writes a comment under a random 20-character lowercase document id, which is also stored as
     * uid; uuid holds todayDate. odr is totalComment plus one, so the new comment tops the
     * descending list. Two viewers posting from the same snapshot size get the same odr.
     */
    fun postComment(comment: String,name: String, email: String,uid: String,country: String) {
        var uid = RandomStringUtils.randomAlphanumeric(20)
        var uid1 = uid.lowercase(Locale.getDefault())
        var order=totalComment+1
        //change timezone
        var dateFormate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormate!!.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"))
        var myDate = Calendar.getInstance().getTime()
        var timed = dateFormate!!.format(myDate)
        val map2: MutableMap<String, Any?> = HashMap()
        map2["name"] = name
        map2["email"] = email
        map2["image"] = ""
        map2["comment"] = comment
        map2["time"] = timed
        map2["country"] = country
        map2["odr"] = order
        map2["uid"] = uid1
        map2["uuid"] = todayDate
        commentsCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate).document(uid1).set(map2)
        // The field is cleared at once, without waiting for the write to succeed.
        findViewById<EditText>(R.id.data).setText("")

    }
    /**
     * Nothing is inflated here; returning true lets the options menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }


    /**
     * Inflates the attendance layout, starts getUserCol to fill rec, then shows the dialog. The
     * load finishes asynchronously, so the list can appear after the dialog is up. The cancel
     * listener reads alertDialog, which show() has assigned before any click can reach it.
     */
    fun fetechUsers() {

        var factory = LayoutInflater.from(context)
        var myview = factory.inflate(R.layout.layout_stream_attendance, null)
        var cancel = myview.findViewById<ImageButton>(R.id.cancel)
        rec = myview.findViewById<RecyclerView>(R.id.rec)
        var title = myview.findViewById<TextView>(R.id.title)
        getUserCol()
        cancel.setOnClickListener(View.OnClickListener {
            alertDialog!!.dismiss()
        })
        alertDialog = AlertDialog.Builder(context).setCancelable(true).setView(myview).show()

    }
    /**
     * One-time read of today's attendance. Only name, email and country are copied into each
     * CommentModel. An empty collection leaves rec without an adapter.
     */
    fun getUserCol() {
        attendanceCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots!!.isEmpty) {
                    var attendees: MutableList<CommentModel> = ArrayList()
                    //clearing
                    attendanceAdapter = LiveStreamUsersAdapter(context, attendees)
                    ani2 = SlideInBottomAnimationAdapter(attendanceAdapter)
                    rec!!.adapter = ani2
                    val list = queryDocumentSnapshots!!.documents
                    for (ds1 in list) {
                        var status = ds1.getString("status")
                        var puid = ds1.getString("uuid")
                        var email = ds1.getString("email")
                        var name = ds1.getString("name")
                        var country = ds1.getString("country")
                        var model = CommentModel()
                        model.setName(name)
                        model.setEmail(email)
                        model.setCountry(country)
                        attendees.add(model)
                    }
                    attendanceAdapter = LiveStreamUsersAdapter(context, attendees)
                    ani2 = SlideInBottomAnimationAdapter(attendanceAdapter)
                    rec!!.adapter = ani2
                    var layoutManager= LinearLayoutManager(context)
                    rec!!.setLayoutManager(layoutManager)
                }
            }
    }
    /**
     * Makes sure a document for today exists under MyStreams/meetingID/meetingID, with todayDate
     * as its id. With no documents yet, it gets odr 1. Otherwise, when none of them is today's, it
     * gets the current count plus one; two earlier days give odr 3. An existing record of today is
     * left as it is, likes included.
     */
    fun getAllStreams() {
        myStreamsCol!!.document(meetingID!!).collection(meetingID!!)
            .get()
            .addOnSuccessListener { queryDocumentSnapshots ->
                if (!queryDocumentSnapshots.isEmpty) {
                    val list = queryDocumentSnapshots!!.documents
                    // A record counts as today's only when its date equals todayDate exactly. A
                    // record without a date never matches.
                    if (list.none { it.getString("date").equals(todayDate,false) }){
                                var odr=queryDocumentSnapshots.size()+1
                                val map2: MutableMap<String, Any?> = HashMap()
                                map2["meetingID"] = meetingID
                                map2["date"] = todayDate
                                map2["odr"] = odr
                                map2["likes"] = "0"
                                myStreamsCol!!.document(meetingID!!).collection(meetingID!!)
                                    .document(todayDate).set(map2)
                    }
                }else{
                    val map2: MutableMap<String, Any?> = HashMap()
                    map2["meetingID"] = meetingID
                    map2["date"] = todayDate
                    map2["odr"] = 1
                    map2["likes"] = "0"
                    myStreamsCol!!.document(meetingID!!).collection(meetingID!!)
                        .document(todayDate).set(map2)
                }
            }
    }
    /**
     * Live listener on today's likes that have status "yes". The count goes into the like label as
     * "1 like" or "3 likes". The heart is filled when one of those records carries the viewer's
     * email, compared case-sensitively. With no likes the label shows "Like", but the icon is left
     * as it was.
     */
    fun getAllLikes() {
        if (allLikesReg != null){
            allLikesReg!!.remove()
        }
            allLikesReg =  likeCol!!.document(meetingID+todayDate!!).collection(meetingID+todayDate)
                .whereEqualTo("status","yes")
                .addSnapshotListener { queryDocumentSnapshots, e ->
                    if (queryDocumentSnapshots == null) return@addSnapshotListener
                    if (!queryDocumentSnapshots!!.isEmpty) {

                        var likes=queryDocumentSnapshots.size()
                        if (likes > 1){
                            findViewById<TextView>(R.id.likei).setText(likes.toString()+" likes")
                        }else{
                            findViewById<TextView>(R.id.likei).setText(likes.toString()+" like")
                        }
                        val list = queryDocumentSnapshots!!.documents
                        var matchFound=false
                        for (ds1 in list) {
                            var uid=ds1.getString("uid")
                            var status=ds1.getString("status")
                            var email2=ds1.getString("email")
                            var puid=ds1.getString("uuid")
                            if (email2.equals(email,false)){
                                matchFound=true
                            }
                        }
                        if (matchFound){
                                val myAnim = AnimationUtils.loadAnimation(context, R.anim.popup)
                                findViewById<ImageView>(R.id.likebtn).setAnimation(myAnim)
                                findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.lover)
                        }else{
                            findViewById<ImageView>(R.id.likebtn).setImageResource(R.drawable.loveb)
                        }
                    } else {
                        findViewById<TextView>(R.id.likei).setText("Like")
                    }
                }

    }

    override fun DeleteCom(email: String, uid: String) {
    }
}
