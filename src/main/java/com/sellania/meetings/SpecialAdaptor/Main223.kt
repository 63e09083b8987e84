/*
 * Shows the whole "sports" collection in a RecyclerView through NewUsersAdaptor, which is built in
 * onCreate, started in onStart and stopped in onStop, so its listening follows the activity's
 * visible lifetime.
 */
package com.sellania.meetings.SpecialAdaptor

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.sellania.meetings.R
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class Main223 : AppCompatActivity() {

    /**
     * Assigned in onCreate, which runs before onStart and onStop use it.
     */
    private lateinit var adapter: NewUsersAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.access_meeting_layout)

        val collectionReference: CollectionReference = FirebaseFirestore.getInstance()
            .collection("sports")

        // CollectionReference extends Query, so the whole "sports" collection is queried.
        val query: Query = collectionReference

        val recyclerView: RecyclerView = findViewById(R.id.reactions)

        adapter = NewUsersAdaptor(query)

        recyclerView.setAdapter(adapter)
    }


    override fun onStart() {
        super.onStart()

        adapter.startListening()
    }

    override fun onStop() {
        super.onStop()
        adapter.stopListening()
    }


}
