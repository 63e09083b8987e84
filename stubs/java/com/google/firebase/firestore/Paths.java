// Stand-in for Firebase Firestore (not served by any registry here): path checks of the in-memory store.
package com.google.firebase.firestore;

/** Paths are slash-separated; a collection has an odd number of segments, a document an even one. */
final class Paths {
    private Paths() {
    }

    static String collection(String path) {
        String clean = check(path);
        if (clean.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference: " + path);
        }
        return clean;
    }

    static String document(String path) {
        String clean = check(path);
        if (clean.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference: " + path);
        }
        return clean;
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String check(String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/")
                || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: '" + path + "'");
        }
        return path;
    }
}
