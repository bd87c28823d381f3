// Stand-in for Firebase Cloud Messaging (not served by any registry): records the topics it is
// subscribed to in the log (tag "FirebaseMessaging"); no messages arrive.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribeToTopic " + topic);
        return Task.forResult(null);
    }
}
