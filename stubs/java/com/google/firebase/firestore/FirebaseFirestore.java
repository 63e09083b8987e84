// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One store per process. Documents are kept by their full path ("col/doc/sub/doc2") with their
 * fields as a map that is never changed in place (a write stores a new map). Writes apply at
 * once; their Tasks complete, and snapshot listeners hear of them, on the main thread.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Query.Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** For tests: empties the store and drops its listeners (no Firestore call clears a store). */
    public static synchronized void resetForTests() {
        FirebaseFirestore store = getInstance();
        for (Query.Registration registration : store.registrations) {
            registration.remove();
        }
        synchronized (store.documents) {
            store.documents.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.collection(collectionPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function and commits its writes with no other write between; fails as a whole. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        synchronized (documents) {
            Transaction transaction = new Transaction(this);
            try {
                final TResult result = function.apply(transaction);
                return transaction.writes.commit().continueWithTask(commit -> commit.isSuccessful()
                        ? Tasks.forResult(result) : Tasks.<TResult>forException(commit.getException()));
            } catch (Exception error) {
                return failed(error);
            }
        }
    }

    // ---- used by the other classes of this package ----

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    <T> Task<T> succeeded(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    <T> Task<T> failed(final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(error));
        return source.getTask();
    }

    Map<String, Object> read(String documentPath) {
        synchronized (documents) {
            return documents.get(documentPath);
        }
    }

    /** Tells every live snapshot listener to look again; each one reports only real changes. */
    void changed() {
        for (Query.Registration registration : registrations) {
            post(registration::deliver);
        }
    }

    /** The documents directly in a collection, ordered by id. */
    List<QueryDocumentSnapshot> documentsIn(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry
                    : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
                if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                    result.add(new QueryDocumentSnapshot(
                            new DocumentReference(this, entry.getKey()), entry.getValue()));
                }
            }
        }
        return result;
    }
}
