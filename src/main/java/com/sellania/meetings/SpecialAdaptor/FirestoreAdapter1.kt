/*
 * Abstract base that mirrors a Firestore query into a RecyclerView, with the adapter itself acting
 * as the snapshot listener; subclasses supply view holders and read rows through getSnapshot.
 * startListening attaches it once, onEvent routes each document change to the add, modify and
 * remove handlers, which edit the snapshots list and notify the exact rows, and stopListening
 * detaches and empties the list.
 */
package com.sellania.meetings.SpecialAdaptor

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

abstract class FirestoreAdapter1<VH : RecyclerView.ViewHolder>
/** Constructor with a firestore query. The listener is added in startListening.  */(
        private val query: Query) : RecyclerView.Adapter<VH>(), EventListener<QuerySnapshot> {
    private var registration: ListenerRegistration? = null
    private val snapshots = ArrayList<DocumentSnapshot>()

    open fun startListening() {
        if (registration == null) {
            registration = query.addSnapshotListener(this)
        }
    }

    /**
     * Clearing and notifying empties the visible list, so a later start rebuilds it from ADDED
     * changes.
     */
    open fun stopListening() {
        if (registration != null) {
            registration!!.remove()
            registration = null
        }
        snapshots.clear()
        notifyDataSetChanged()
    }


    /**
     * On error the exception is logged and the rows stay as they were; otherwise changes are
     * applied in delivery order, since each index refers to the list left by the previous change.
     */
    override fun onEvent(documentSnapshots: QuerySnapshot?, exception: FirebaseFirestoreException?) {
        if (exception != null) {
            Log.e("onEvent:error", exception.toString())
            return
        }

        for (change in documentSnapshots!!.documentChanges) {
            when (change.type) {
                DocumentChange.Type.ADDED -> onDocumentAdded(change)
                DocumentChange.Type.MODIFIED -> onDocumentModified(change)
                DocumentChange.Type.REMOVED -> onDocumentRemoved(change)
            }
        }
    }

    protected open fun onDocumentAdded(change: DocumentChange) {
        snapshots.add(change.newIndex, change.document)
        notifyItemInserted(change.newIndex)
    }

    protected open fun onDocumentModified(change: DocumentChange) {
        if (change.oldIndex == change.newIndex) {
            // Item changed but remained in same position
            snapshots[change.oldIndex] = change.document
            notifyItemChanged(change.oldIndex)
        } else {
            // Item changed and changed position
            snapshots.removeAt(change.oldIndex)
            snapshots.add(change.newIndex, change.document)
            notifyItemMoved(change.oldIndex, change.newIndex)
        }
    }

    protected open fun onDocumentRemoved(change: DocumentChange) {
        snapshots.removeAt(change.oldIndex)
        notifyItemRemoved(change.oldIndex)
    }

    override fun getItemCount(): Int {
        return snapshots.size
    }

    protected open fun getSnapshot(index: Int): DocumentSnapshot {
        return snapshots[index]
    }
}
