/*
 * Binds each document from a Firestore query to a user card by mapping it through CommentModel.
 * onCreateViewHolder inflates list_all_users. onBindViewHolder fetches the row's snapshot from the
 * parent adapter, and SportsViewHolder.bind copies the model's text fields into the card.
 */
package com.sellania.meetings.SpecialAdaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.sellania.meetings.Models.CommentModel
import com.sellania.meetings.R
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

class NewUsersAdaptor(query: Query) : FirestoreAdapter1<NewUsersAdaptor.SportsViewHolder>(query) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_all_users, parent, false)

        return NewUsersAdaptor.SportsViewHolder(view)
    }

    /**
     * A null snapshot skips bind, so a recycled holder keeps whatever text its previous row set.
     */
    override fun onBindViewHolder(holder: SportsViewHolder, position: Int) {
        val snapshot = getSnapshot(position)
        snapshot?.let {
            holder.bind(it)
        }
    }

    /**
     * Looks up all card views once, when the holder is created. Bind fills only seven text fields;
     * the other views are exposed as public fields but not set here.
     */
    class SportsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.iMtitle)
        val comment: TextView = itemView.findViewById(R.id.iMdesc)
        val mic: ImageButton = itemView.findViewById(R.id.mic)
        val online: ImageButton = itemView.findViewById(R.id.active)
        val email: TextView = itemView.findViewById(R.id.email)
        val puid: TextView = itemView.findViewById(R.id.puid)
        val image: ImageView = itemView.findViewById(R.id.iMimg)
        val country: TextView = itemView.findViewById(R.id.iMCountry)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val muted: TextView = itemView.findViewById(R.id.muted)
        val btnimg: Button = itemView.findViewById(R.id.btnimg)
        val superuser: ImageView = itemView.findViewById(R.id.superuser)
        val phone: TextView = itemView.findViewById(R.id.phone)
        val role: TextView = itemView.findViewById(R.id.role)
        val bi: CardView= itemView.findViewById(R.id.bi)
        val chat: ImageButton = itemView.findViewById(R.id.chat)


        /**
         * When toObject returns null, every text is set to null, which a TextView shows as empty.
         * This clears the values a recycled row left behind.
         */
        fun bind(snapshot: DocumentSnapshot) {
            val model = snapshot.toObject(CommentModel::class.java)
            name.text = model?.name
            comment.text = model?.comment
            muted.text = model?.muted
            email.text = model?.email
            country.text = model?.country
            phone.text=model?.phone
            role.text=model?.role
        }
    }


}
