/*
 * Shows one video tile for each document returned by a Firestore query and connects each tile to a
 * live RtcEngine stream. The constructor creates the engine and joins the channel. startListening
 * keeps the private snapshots list in step with the query by applying each added, modified or
 * removed document change at the index Firestore reports, and it mirrors each row's phone in
 * arrayList. onBindViewHolder reads the row's snapshot, attaches a fresh render surface and routes
 * gestures and clicks to the host context. stopListening detaches the listener and clears the
 * rows.
 */
package com.sellania.meetings.SpecialAdaptor

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.sellania.meetings.Message
import com.sellania.meetings.R
import com.sellania.meetings.gogo.EnlargeUserView
import com.sellania.meetings.gogo.MakePresenter2
import com.sellania.meetings.gogo.MuteByAdmin
import com.sellania.meetings.gogo.SendChat
import com.sellania.meetings.gogo.VideoUserCounter
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

open class NewVideoUsersAdapter(context: Context, query: Query, cdn: String, uidPhone: Int,
                                channel: String, specialUid: String,engine: RtcEngine) : RecyclerView.Adapter<NewVideoUsersAdapter.ViewHolder>() {
    /**
     * Null until initEngine runs. It stays null if RtcEngine.create throws, and onBindViewHolder
     * then skips the video setup.
     */
    internal var mRtcEngine: RtcEngine? = null
    internal lateinit var context: Context
    internal lateinit var channel: String
    internal var uidPhone: Int = 0
    internal lateinit var cdn: String
    internal lateinit var specialUid: String
    internal lateinit var layoutInflater: LayoutInflater
    internal var phone: String? = null
    internal lateinit var muteByAdmin: MuteByAdmin
    internal lateinit var enlargeUserView: EnlargeUserView
    internal lateinit var sp: SharedPreferences
    /**
     * Only errors are handled. Each error code is logged under the Logedin tag, and nothing else
     * reacts to it.
     */
    internal val mRtcEngineEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(err: Int) {
            super.onError(err)
            Log.d("Logedin","-->connecting "+err)
        }



    }
    internal lateinit var sendChat: SendChat
    private var registration: ListenerRegistration? = null
    /**
     * Holds one phone for each row currently in snapshots. The change handlers test it to decide
     * whether a change refers to a row already shown.
     */
    internal var arrayList: ArrayList<String?>
    /**
     * Rows in the order Firestore reports, addressed by each change's newIndex and oldIndex.
     * getSnapshot and getItemCount read it directly.
     */
    private lateinit var snapshots: ArrayList<DocumentSnapshot>
    private val query: Query

    internal lateinit var counter: VideoUserCounter

    internal lateinit var makePresenter: MakePresenter2


/**
 * Order matters: context, cdn, channel and uidPhone are assigned before initEngine, which reads
 * them to create the engine and join the channel.
 */
init {
        this.query = query
        snapshots = ArrayList()
        this.context=context
        this.channel=channel
        this.uidPhone=uidPhone
        this.cdn=cdn
        this.specialUid=specialUid
        layoutInflater= LayoutInflater.from(context)
        // Each cast throws ClassCastException if the context lacks that interface, so the host
        // must implement all five callbacks or construction fails.
        muteByAdmin=context as MuteByAdmin
        enlargeUserView=context as EnlargeUserView
        sendChat=context as SendChat
        arrayList=ArrayList()
    counter=context as VideoUserCounter
        makePresenter=context as MakePresenter2

    initEngine()

}





    /**
     * Inflates list_video_view_video with the inflater built from the constructor's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewVideoUsersAdapter.ViewHolder {
        val view = layoutInflater
                .inflate(R.layout.list_video_view_video, parent, false)

        return ViewHolder(view)

    }

    /**
     * Each bind builds a new render surface, makes it the only SurfaceView in holder.root, and
     * hands it to the engine as the local or remote canvas for this row's uid. It then styles the
     * tile and attaches listeners. getSnapshot never returns null, so holder.bind always runs.
     */
    override fun onBindViewHolder(holder: NewVideoUsersAdapter.ViewHolder, position: Int) {
        val data = getSnapshot(position)
        data?.let {
            holder.bind(it)
        }

        // Create render view by RtcEngine
        val surfaceView = RtcEngine.CreateRendererView(context)
        // A surface returned by CreateRendererView is detached from any parent before it is added
        // to the tile below.
        if (surfaceView.parent != null) {
            (surfaceView.parent as ViewManager).removeView(surfaceView)
        }

        // The video fills the item container on both axes.
        surfaceView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Add to the item container, dropping any surface left in this recycled holder by an earlier bind
        for (i in holder.root.childCount - 1 downTo 0) {
            // Walking from the last child down keeps the lower indices valid while views are
            // removed.
            if (holder.root.getChildAt(i) is SurfaceView) holder.root.removeViewAt(i)
        }
        holder.root.addView(surfaceView)

        // The uid is narrowed to Int; one above the signed range wraps, as the engine's unsigned
        // uids do, and a missing uid is 0.
        val user = data.getLong("uid")?.toInt() ?: 0


        // Setup video stream
        if (mRtcEngine != null) {
            // The row whose phone equals specialUid gets the local preview canvas, and every other
            // row gets a remote canvas for its uid. RENDER_MODE_HIDDEN scales the video to fill
            // the surface and crops the overflow.
            if (data.getString("phone") == specialUid) {
                mRtcEngine!!.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, user))
            }else{
                mRtcEngine!!.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, user))
            }
        }

        val adminparam = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val resources = context.getResources()
        val metrics = DisplayMetrics()

        // Layout is adjusted only when the document has a cat field. The admin_line strip shows
        // only for cat "a", and the tile height depends on the row count.
        if (data.getString("cat") != null) {
            if (data.getString("cat") == "a") {
                holder.admin_line.setVisibility(View.VISIBLE)

            } else {
                holder.admin_line.setVisibility(View.GONE)
            }
            // Fewer than three rows get tall 220dp tiles; otherwise tiles are 140dp.
            // applyDimension multiplies by the screen density and toInt truncates, so at a density
            // of 2.75 a 140dp tile is 385px and a 220dp tile is 605px. Reading itemCount here also
            // reports the count to the host through counter.
            if (itemCount < 3) {
                val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220f, resources.displayMetrics).toInt()
                holder.content.getLayoutParams().height = pixels
                holder.content.requestLayout()
            }else{
                val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, resources.displayMetrics).toInt()
                holder.content.getLayoutParams().height = pixels
                holder.content.requestLayout()
            }
        }
        // For documents with a name, plc is hidden only when video is exactly the string "true". A
        // missing or any other value shows it.
        if (data.getString("name") != null) {
            if (data.getString("video") == "true") {
                holder.plc.setVisibility(View.GONE)
            } else {
                holder.plc.setVisibility(View.VISIBLE)
            }
            // Places this surface above ordinary SurfaceViews in the window, while the window's
            // own views still draw over it.
            surfaceView.setZOrderMediaOverlay(true)
        }


        // Returning true consumes every touch, so the gesture detector receives complete event
        // sequences.
        holder.cardView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(motionEvent)
                return true
            }

            /* Detects double tap and long press on the user's card. */
            private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Passes the phone and name shown in the tile, the uid (0 when missing) and the
                // raw video field to the host's Enlarge.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    val user = data.getLong("uid")?.toInt() ?: 0
                    // findViewById on a view that carries the requested id returns that view
                    // itself, so these are the holder's own TextViews.
                    val phone = holder.phone.findViewById<TextView>(R.id.phone)

                    val name = holder.name.findViewById<TextView>(R.id.name)
                    enlargeUserView.Enlarge(phone.text.toString(), user, name.text.toString(),data.getString("video"))
                    return super.onDoubleTap(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    val phone = holder.phone.findViewById<TextView>(R.id.phone)
                    val pres = holder.presenter.findViewById<TextView>(R.id.presenter)
                    val name = holder.name.findViewById<TextView>(R.id.name)
                    // If uid is missing, uidCode becomes the text "null", because toString on a
                    // null Long yields that string. Phone, presenter and name come from the tile's
                    // current texts.
                    val uidCode= data.getLong("uid").toString()
                    val user = data.getLong("uid")?.toInt() ?: 0

                    makePresenter.Presenter(phone.text.toString(), pres.text.toString(), name.text.toString(),uidCode)

                }
            })


        })

        holder.chat.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                val email = holder.email.findViewById<TextView>(R.id.email)
                val name = holder.name.findViewById<TextView>(R.id.name)


                // Sends the name and email currently shown in the tile to the host's Response.
                sendChat.Response(name.text.toString(), email.text.toString())

            }
        })



        holder.mic.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                val name = holder.name.findViewById<TextView>(R.id.name)

            }
        })

    }

    /**
     * Sets the engine up for live broadcasting in the audience role, with video, dual streams and
     * 320x240 encoding at 15 fps. It then joins channel with a null token and uidPhone as the uid.
     * Any exception is printed and swallowed, so a failure partway skips the remaining steps and
     * can leave mRtcEngine set but only partly configured.
     */
    private fun initEngine() {
        try {
            // cdn is passed as the engine's app id argument.
            mRtcEngine = RtcEngine.create(context, cdn, mRtcEngineEventHandler)
            mRtcEngine!!.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) //Setup the channel configuration for live broadcasting
            mRtcEngine!!.setClientRole(Constants.CLIENT_ROLE_AUDIENCE) //Set the current user role in the live broadcast as audience.
            mRtcEngine!!.enableVideo()

            mRtcEngine!!.enableWebSdkInteroperability(true)

            mRtcEngine!!.enableDualStreamMode(true)

            mRtcEngine!!.setVideoProfile(40, true)

            mRtcEngine!!.setVideoEncoderConfiguration(VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE))

            mRtcEngine!!.joinChannel(null, channel, "", uidPhone)

            initTranscoding(480,640,1800)

            //Enable face auto-focusing.

            mRtcEngine!!.setCameraAutoFocusFaceModeEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initTranscoding(w: Int, h: Int, kbps: Int) {


    }


    /**
     * RecyclerView calls this often, so the host's Counter receives the current row count on every
     * call, not only when rows change.
     */
    override fun getItemCount(): Int {
        counter.Counter(snapshots.size)
        return snapshots.size
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside snapshots.
     */
    protected fun getSnapshot(index: Int): DocumentSnapshot {
        return snapshots[index]
    }

    /**
     * Registers the listener only if none is held, so repeated calls do not stack listeners. Each
     * event applies its document changes in the order given. An event carrying an exception is
     * dropped without touching the rows.
     */
    fun startListening() {
        if (registration == null) {
            registration = query.addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(value: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    if (e != null) {

                        return
                    }

                    value?.let { querySnapshot ->
                        for (change in querySnapshot.documentChanges) {

                            val name=change.document.getString("name")

                            if (change.type == DocumentChange.Type.ADDED) {
                                onDocumentAdded(change)

                            } else if (change.type == DocumentChange.Type.MODIFIED) {
                                onDocumentModified(change)
                            } else if (change.type == DocumentChange.Type.REMOVED) {
                                onDocumentRemoved(change)
                            }

                        }


                    }
                }
            })
        }
    }


    /**
     * Removes the listener and resets registration so startListening can register again. It then
     * empties the rows and redraws the whole list.
     */
    fun stopListening() {
        registration?.let {
            it.remove()
            registration = null
        }

        snapshots.clear()
        notifyDataSetChanged()
    }


    /**
     * Inserts the document at newIndex and records its phone; that index assumes snapshots already
     * matches the query's earlier results. A message naming the user is shown for every row except
     * the specialUid one, and a null name appears as "null".
     */
    protected fun onDocumentAdded(change: DocumentChange) {
        val bl=change.document.getString("bl")
        val date=change.document.getString("date")
        val name=change.document.getString("name")
        val phone=change.document.getString("phone")
        snapshots.add(change.newIndex, change.document)
        notifyItemInserted(change.newIndex)
        arrayList.add(phone)

        if(phone!=specialUid){
            Message.message(context,name +" turned on video")
        }


    }


    /**
     * Example with three rows: a change with oldIndex 1 and newIndex 1 overwrites row 1 and swaps
     * its phone in arrayList. A change with oldIndex 0 and newIndex 2 removes row 0, inserts the
     * document at 2 and notifies a move. When the phone is unknown and oldIndex lies past the end,
     * the document is inserted instead.
     */
    protected fun onDocumentModified(change: DocumentChange) {
        val bl=change.document.getString("bl")
        val name=change.document.getString("name")
        val phone=change.document.getString("phone")

        // arrayList records which phones are already in snapshots. A modified document replaces the
        // row at its old index, and its phone that row's phone.
        if (change.oldIndex == change.newIndex) {
            // Item changed but remained in same position
            if(arrayList.contains(phone) || change.oldIndex < snapshots.size){
                // The old row's phone is read before the row is overwritten, so arrayList drops
                // that phone and then gains the new one.
                arrayList.remove(snapshots[change.oldIndex].getString("phone"))
                arrayList.add(phone)
                snapshots[change.oldIndex] = change.document
                notifyItemChanged(change.oldIndex)
            }
            else {
                snapshots.add(change.newIndex, change.document)
                notifyItemInserted(change.newIndex)
                arrayList.add(phone)
            }
        } else {
            // Item changed and changed position
            if(arrayList.contains(phone) || change.oldIndex < snapshots.size){
                // ArrayList.remove drops only the first matching entry. The row's phone is removed
                // and the new one added below, so only the row moves.
                arrayList.remove(snapshots[change.oldIndex].getString("phone"))
                // Removing first and then adding at newIndex places the row at its final position,
                // which is what notifyItemMoved expects.
                snapshots.removeAt(change.oldIndex)
                snapshots.add(change.newIndex, change.document)
                notifyItemMoved(change.oldIndex, change.newIndex)
                arrayList.add(phone)
            }
            else {
                snapshots.add(change.newIndex, change.document)
                notifyItemInserted(change.newIndex)
                arrayList.add(phone)
            }

        }
    }

    /**
     * Removes the row at oldIndex only when its phone is tracked. A removal for an untracked phone
     * leaves snapshots unchanged.
     */
    protected fun onDocumentRemoved(change: DocumentChange) {
        val phone=change.document.getString("phone")

        if(arrayList.contains(phone)){
            snapshots.removeAt(change.oldIndex)
            notifyItemRemoved(change.oldIndex)
            arrayList.remove(phone)

        }
        }


    /**
     * Looks up every child view once per holder. bind fills the text fields, while root, plc,
     * admin_line and content are set from onBindViewHolder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {



        val root = view.findViewById<FrameLayout>(R.id.rt)
        val plc = view.findViewById<RelativeLayout>(R.id.plc)
        val name = view.findViewById<TextView>(R.id.name)
        val mic = view.findViewById<ImageButton>(R.id.mic)
        val phone = view.findViewById<TextView>(R.id.phone)
        val presenter = view.findViewById<TextView>(R.id.presenter)
        val cardView = view.findViewById<CardView>(R.id.card_view)
        val rec = view.findViewById<RelativeLayout>(R.id.rec)
        val chat = view.findViewById<ImageButton>(R.id.chat)
        val email = view.findViewById<TextView>(R.id.email)
        val admin_line = view.findViewById<RelativeLayout>(R.id.admin_line)
        val content = view.findViewById<RelativeLayout>(R.id.content)
        val date = view.findViewById<TextView>(R.id.date)
        val cat = view.findViewById<TextView>(R.id.cat)
        val muid = view.findViewById<TextView>(R.id.muid)
        val uid = view.findViewById<TextView>(R.id.uid)
        val video = view.findViewById<TextView>(R.id.video)
        val bl = view.findViewById<TextView>(R.id.bl)


        internal var play: ImageButton? = null
        /**
         * Copies name, video, bl, date and phone from the document. A missing field sets null,
         * which clears that text.
         */
        fun bind(snapshot: DocumentSnapshot) {



            name.text= snapshot.getString("name")
            video.text = snapshot.getString("video")
            phone.text = snapshot.getString("cat")
            bl.text = snapshot.getString("bl")
            date.text = snapshot.getString("date")
            phone.text = snapshot.getString("phone")

        }

    }
}
