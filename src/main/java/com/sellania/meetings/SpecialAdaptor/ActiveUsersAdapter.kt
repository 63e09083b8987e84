/*
 * Shows the live result of a Firestore query as a list of meeting participants and turns gestures
 * on each row into host actions. A snapshot listener started by startListening passes each
 * document change to the add, modify and remove handlers, which keep the snapshots list in query
 * order and notify RecyclerView of the exact row touched. Alongside the rows, arrayList records
 * the phones of shown documents, and the modify and remove handlers check it before editing a row.
 * Each bound row's text fields are read back by the mic, chat, double-tap and long-press handlers,
 * which call interfaces the hosting context implements.
 */
package com.sellania.meetings.SpecialAdaptor

import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.sellania.meetings.R
import com.sellania.meetings.gogo.EjectUser
import com.sellania.meetings.gogo.MakeAdminNew
import com.sellania.meetings.gogo.MuteByAdmin
import com.sellania.meetings.gogo.SendChat
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import java.util.Locale

open class ActiveUsersAdapter(
        val context: Context,
        private val query: Query) :
        RecyclerView.Adapter<ActiveUsersAdapter.ViewHolder>() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The context must implement MakeAdminNew, MuteByAdmin, SendChat and EjectUser; each cast runs
     * at construction, so a context lacking any of them throws ClassCastException when the adapter
     * is created.
     */
    val makeAdmin: MakeAdminNew = context as MakeAdminNew
    val muteByAdmin: MuteByAdmin = context as MuteByAdmin
    val sendChat:SendChat = context as SendChat
    val ejectUser: EjectUser = context as EjectUser
    /** Listener System  */
    private var registration: ListenerRegistration? = null
    /**
     * Documents in query order; a row's adapter position is its index here, so each handler edits
     * this list with Firestore's indices before notifying.
     */
    private val snapshots = ArrayList<DocumentSnapshot>()

     open fun startListening() {
        // A second call while registered does nothing, so only one listener is attached at a time.
        if (registration == null) {
            registration = query.addSnapshotListener(object : EventListener<QuerySnapshot> { override fun onEvent(snapShots: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    // On a listener error the event is dropped and the rows stay as they were.
                    if ((e != null))
                        return
                    // Changes are handled in delivery order, because each change's indices refer
                    // to the list as left by the changes before it.
                    for (change in snapShots!!.documentChanges) {
                       val bl = change.document.getString("bl")
                        if(change.getType() == DocumentChange.Type.ADDED){
                            onDocumentAdded(change)
                        }else if (change.getType() == DocumentChange.Type.MODIFIED) {
                            onDocumentModified(change)
                        }else if(change.getType() == DocumentChange.Type.REMOVED){
                            onDocumentRemoved(change)
                        }
                    }
                }
            })
        }
    }

    open fun stopListening() {
        if (registration != null) {
            registration!!.remove()
            registration = null
        }
        // Only the rows are cleared here; arrayList keeps its phones across a stop and a later
        // start.
        snapshots.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Phone numbers of the rows now shown. Null phones are stored too, so all documents without a
     * phone share one entry.
     */
    val arrayList = ArrayList<String?>()

    /**
     * Inserts the document where Firestore places it and records its phone, possibly null, in
     * arrayList; a phone already present is added again, so arrayList can hold duplicates.
     */
    protected open fun onDocumentAdded(change: DocumentChange) {
        val bl = change.document.getString("bl")
        val date = change.document.getString("date")
        val name = change.document.getString("name")
        val email = change.document.getString("email")
        val phone = change.document.getString("phone")
        snapshots.add(change.newIndex, change.document)
        notifyItemInserted(change.newIndex)
        arrayList.add(phone)
        if(bl == "true"){
        }
    }


    /**
     * A row is replaced in place, moved, or inserted as new when neither the phone is recorded nor
     * the old index is in range. Either condition alone passes the check, e.g. with 3 rows an
     * oldIndex of 1 passes even for a phone not yet recorded.
     */
    protected open fun onDocumentModified(change: DocumentChange) {

        val phone = change.document.getString("phone")
        // Same-position change: replace in place if the row is present, otherwise insert as a
        // new row.
        if (change.oldIndex == change.newIndex) {
            // Item changed but remained in same position
            val bl = change.document.getString("bl")
            val name = change.document.getString("name")
            val email = change.document.getString("email")
            if (arrayList.contains(phone) || change.oldIndex < snapshots.size) {
                // The replaced document's phone is dropped before the new one is recorded, so a
                // changed phone does not leave its old value in arrayList; ArrayList.remove drops
                // only the first match.
                arrayList.remove(snapshots[change.oldIndex].getString("phone"))
                snapshots[change.oldIndex] = change.document
                notifyItemChanged(change.oldIndex)
                arrayList.add(phone)
            }else{
                snapshots.add(change.newIndex, change.document)
                notifyItemInserted(change.newIndex)
                arrayList.add(phone)
            }

        } else if (arrayList.contains(phone) || change.oldIndex < snapshots.size) {
            // Item changed and changed position
            // Only membership in arrayList matters, not its order, so the row's phone is removed
            // and the new one appended.
            arrayList.remove(snapshots[change.oldIndex].getString("phone"))
            // Removing before inserting matters: with oldIndex 0 and newIndex 2 on three rows,
            // removal leaves two rows and the document lands last, matching notifyItemMoved(0, 2).
            snapshots.removeAt(change.oldIndex)
            snapshots.add(change.newIndex, change.document)
            arrayList.add(phone)
            notifyItemMoved(change.oldIndex, change.newIndex)
        } else {
            // A moved document with no row at its old index is inserted at its new index.
            snapshots.add(change.newIndex, change.document)
            notifyItemInserted(change.newIndex)
            arrayList.add(phone)
        }
    }

    /**
     * A row is removed only when the document's phone is in arrayList; otherwise both lists stay
     * unchanged. One occurrence of the phone is dropped per removal.
     */
    protected open fun onDocumentRemoved(change: DocumentChange) {
        val email = change.document.getString("email")
        val phone = change.document.getString("phone")
        if (arrayList.contains(phone)) {
            snapshots.removeAt(change.oldIndex)
            notifyItemRemoved(change.oldIndex)
            arrayList.remove(phone)
        }
    }

    override fun getItemCount(): Int {
        return snapshots.size
    }

    /** Listener System End  */

    protected open fun getSnapshot(index: Int): DocumentSnapshot {
        return snapshots[index]
    }

    /**
     * Holds the row views; muted, phone, role, email and name also serve as the values the click
     * handlers read back, so they carry whatever bind last wrote.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.iMtitle)
        val comment: TextView = itemView.findViewById(R.id.iMdesc)
        var date: TextView? = null
        val mic: ImageButton = itemView.findViewById(R.id.mic)
        var play: ImageButton? = null
        val online: ImageButton = itemView.findViewById(R.id.active)
        val email: TextView = itemView.findViewById(R.id.email)
        var uid: TextView? = null

        val puid: TextView = itemView.findViewById(R.id.puid)
        val image: android.widget.ImageView = itemView.findViewById(R.id.iMimg)
        val country: TextView = itemView.findViewById(R.id.iMCountry)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val muted: TextView = itemView.findViewById(R.id.muted)
        val btnimg: Button = itemView.findViewById(R.id.btnimg)
        val superuser: ImageView = itemView.findViewById(R.id.superuser)
        val phone: TextView = itemView.findViewById(R.id.phone)
        val role: TextView = itemView.findViewById(R.id.role)
        val bi: CardView = itemView.findViewById(R.id.bi)
        val chat:ImageButton = itemView.findViewById(R.id.chat)


        /**
         * Copies string fields straight into the views; a missing field yields null, which a
         * TextView shows as empty text.
         */
        fun bind(snapshot: DocumentSnapshot) {
                name.text = snapshot.getString("name")
                comment.text = snapshot.getString("comment")
                muted.text = snapshot.getString("muted")
                email.text = snapshot.getString("email")
                country.text = snapshot.getString("country")
                phone.text = snapshot.getString("phone")
                role.text = snapshot.getString("role")

        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.list_all_users, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Binds text first, then styles the row from name, role, online and muted; listeners are set
     * again on each bind, replacing those left from the holder's previous row.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val snapshot = getSnapshot(position)

        if (snapshot != null) {
            viewHolder.bind(snapshot)
        }
        // Styling runs only for documents with a name; rows without one get just the text from
        // bind.
        if(snapshot.getString("name") != null){
            val name = snapshot.getString("name")
            // The avatar button shows the name's first character upper-cased, e.g. "room" gives
            // "R"; an empty name gives empty text.
            var img_value = name!!.take(1).uppercase(Locale.getDefault())
            viewHolder.btnimg.text = img_value
            viewHolder.image.visibility = View.GONE
            viewHolder.btnimg.visibility = View.VISIBLE
            val role = snapshot.getString("role")
            if(role == "admin"){
                viewHolder.superuser.visibility = View.VISIBLE
            }else{
                viewHolder.superuser.visibility = View.GONE
            }


            viewHolder.online.visibility = View.GONE
            val online = snapshot.getString("online")

            // Only the string "true" counts as online; any other value, null included, dims the
            // card with #AARRGGBB colors whose alpha makes it translucent, and shows the status
            // icon.
            if(online == "true"){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#eeeeee"))
            viewHolder.bi.setCardBackgroundColor(Color.parseColor("#ffffff"))
            viewHolder.online.visibility = View.GONE
            viewHolder.name.setTextColor(Color.parseColor("#000000"))
            viewHolder.country.setTextColor(Color.parseColor("#0288D1"))
                viewHolder.btnimg.setTextColor(Color.parseColor("#0288D1"))

            }else{
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#4Deeeeee"))
            viewHolder.bi.setCardBackgroundColor(Color.parseColor("#4Deeeeee"))
            viewHolder.online.visibility = View.VISIBLE
            viewHolder.name.setTextColor(Color.parseColor("#cccccc"))
            viewHolder.country.setTextColor(Color.parseColor("#eeeeee"))
                viewHolder.btnimg.setTextColor(Color.parseColor("#cccccc"))
            }
            val muted = snapshot.getString("muted")

            // The mic icon follows the muted field; only the exact string "true" counts as muted.
            if(muted == "true"){
                viewHolder.mic.setImageResource(R.drawable.mic6)
                viewHolder.mic.setBackgroundResource(R.drawable.round_bg_red)
            }else{
                viewHolder.mic.setImageResource(R.drawable.icon_mute_off)
                viewHolder.mic.setBackgroundResource(R.drawable.round_bg2)
            }



        }

        viewHolder.mic.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // View.findViewById returns the view itself when its id matches, so these lookups
                // yield the holder's own fields.
                val phone = viewHolder.phone.findViewById<TextView>(R.id.phone)
                val role = viewHolder.role.findViewById<TextView>(R.id.role)
                val name = viewHolder.name.findViewById<TextView>(R.id.iMtitle)
                val muted = viewHolder.muted.findViewById<TextView>(R.id.muted)
                val mute = muted.text.toString()
                // The row's current muted text becomes the flag: a muted row sends true, any other
                // sends false.
                if(mute == "true"){
                    muteByAdmin.Mute(phone.text.toString(),role.text.toString(),name.text.toString(),true)
                }else{
                    muteByAdmin.Mute(phone.text.toString(),role.text.toString(),name.text.toString(),false)
                }

            }
        })

        viewHolder.chat.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val name = viewHolder.name.findViewById<TextView>(R.id.iMtitle)
                val email = viewHolder.email.findViewById<TextView>(R.id.email)
                sendChat.Response(name.text.toString(),email.text.toString())
            }
        })

        // The card consumes every touch so the GestureDetector receives the full event stream it
        // needs to spot double taps and long presses.
        viewHolder.cardView.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // Double tap ejects the user
                        val phone = viewHolder.phone.findViewById<TextView>(R.id.phone)
                        val role = viewHolder.role.findViewById<TextView>(R.id.role)
                        val name = viewHolder.name.findViewById<TextView>(R.id.iMtitle)
                        ejectUser.Ejectuser(phone.text.toString(),role.text.toString(),name.text.toString())
                        return super.onDoubleTap(e)
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                        // Long press toggles the user's admin role
                        val phone = viewHolder.phone.findViewById<TextView>(R.id.phone)
                        val role = viewHolder.role.findViewById<TextView>(R.id.role)
                        val name = viewHolder.name.findViewById<TextView>(R.id.iMtitle)
                        // The role shown decides the request: an admin row asks for "join", any
                        // other row for "admin".
                        if(role.text.toString() == "admin"){
                            makeAdmin.Response(phone.text.toString(),"join",name.text.toString(),"")
                        }else{
                            makeAdmin.Response(phone.text.toString(),"admin",name.text.toString(),"")
                        }
                    }
                })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        })
    }

}
