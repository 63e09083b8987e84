/*
 * Lists meetings from a Firestore query by extending FirestoreAdapter1, which keeps the rows in
 * step with the query, and binds each document to a title and a name.
 */
package com.sellania.meetings.SpecialAdaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sellania.meetings.Models.CommentModel
import com.sellania.meetings.R
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

class MeetingAdaptor(query: Query):FirestoreAdapter1<MeetingAdaptor.SportsViewHolder>(query){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_meetings, parent, false)
        return SportsViewHolder(itemView)
    }

    /**
     * Rows are read by position from the base class's list.
     */
    override fun onBindViewHolder(holder: SportsViewHolder, position: Int) {
        val snapshot = getSnapshot(position)
        if (snapshot != null) {
            holder.bind(snapshot)
        }
    }


    class SportsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.titleTextView)
        private val name: TextView = itemView.findViewById(R.id.name)


        fun bind(snapshot: DocumentSnapshot) {
            // Maps the document onto CommentModel; if toObject yields null, the safe calls set
            // null and both TextViews show empty text.
            val model = snapshot.toObject(CommentModel::class.java)
            title.text = model?.title
            name.text = model?.name

        }
    }
}
