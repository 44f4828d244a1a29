// Stand-in for firebase-perf, which no registry here serves: the one member the app calls. It adds no
// measurement and hands the connection back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
