// Stand-in for Firebase Firestore (not served by any registry here): an in-memory store for the app process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The documents of one collection, filtered by equal fields, ordered by fields (a document without
 * an ordering field is left out, as in Firestore; ties and unordered queries go by document id)
 * and cut to a limit. A query object never changes: each method returns a new one.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;   // {field, stored value}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath,
                  List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Values.toStored(value)});
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        return firestore.succeeded(new QuerySnapshot(documents, changes(new ArrayList<>(), documents)));
    }

    /**
     * The listener hears the current result at once (posted), then the result after each change
     * that alters it, with the changes in an order that can be applied one after another.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(listener);
        firestore.registrations.add(registration);
        firestore.post(registration::deliver);
        return registration;
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.documentsIn(collectionPath)) {
            if (matches(document.fields)) {
                result.add(document);
            }
        }
        if (!orders.isEmpty()) {
            Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    for (Object[] order : orders) {
                        String field = (String) order[0];
                        int c = Values.compare(Values.getField(a.fields, field), Values.getField(b.fields, field));
                        if (c != 0) {
                            return order[1] == Direction.DESCENDING ? -c : c;
                        }
                    }
                    return a.getId().compareTo(b.getId());
                }
            });
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    private boolean matches(Map<String, Object> fields) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            if (!Values.hasField(fields, field) || !Values.same(Values.getField(fields, field), filter[1])) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!Values.hasField(fields, (String) order[0])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The changes from one result to the next, each index valid for the list as the changes before
     * it left it: first the removals, then the changed documents moved to their new places, then
     * the additions in ascending order.
     */
    static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> beforeById = new HashMap<>();
        for (QueryDocumentSnapshot document : before) {
            beforeById.put(document.getId(), document);
        }
        Map<String, Integer> newIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) {
            newIndex.put(after.get(i).getId(), i);
        }
        List<String> current = new ArrayList<>();
        for (QueryDocumentSnapshot document : before) {
            current.add(document.getId());
        }
        for (QueryDocumentSnapshot document : before) {
            if (!newIndex.containsKey(document.getId())) {
                int index = current.indexOf(document.getId());
                current.remove(index);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, index, -1));
            }
        }
        // Documents whose fields did not change keep their order among themselves.
        Set<String> settled = new HashSet<>();
        for (QueryDocumentSnapshot document : after) {
            QueryDocumentSnapshot old = beforeById.get(document.getId());
            if (old != null && old.fields.equals(document.fields)) {
                settled.add(document.getId());
            }
        }
        for (QueryDocumentSnapshot document : after) {
            String id = document.getId();
            if (!beforeById.containsKey(id) || settled.contains(id)) {
                continue;
            }
            int from = current.indexOf(id);
            current.remove(from);
            int to = 0;
            for (int k = 0; k < current.size(); k++) {
                String other = current.get(k);
                if (settled.contains(other) && newIndex.get(other) < newIndex.get(id)) {
                    to = k + 1;
                }
            }
            current.add(to, id);
            settled.add(id);
            changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document, from, to));
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot document = after.get(i);
            if (!beforeById.containsKey(document.getId())) {
                current.add(i, document.getId());
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document, -1, i));
            }
        }
        return changes;
    }

    /** One snapshot listener: it remembers the result it last reported. */
    class Registration implements ListenerRegistration {
        private final EventListener<QuerySnapshot> listener;
        private List<QueryDocumentSnapshot> last = new ArrayList<>();
        private boolean reported;
        private volatile boolean active = true;

        Registration(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        /** Runs on the main thread. */
        void deliver() {
            if (!active) {
                return;
            }
            List<QueryDocumentSnapshot> now = run();
            List<DocumentChange> changes = changes(last, now);
            if (reported && changes.isEmpty()) {
                return;
            }
            reported = true;
            last = now;
            listener.onEvent(new QuerySnapshot(now, changes), null);
        }

        @Override
        public void remove() {
            active = false;
            firestore.registrations.remove(this);
        }
    }
}
