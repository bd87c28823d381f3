// Stand-in for Firebase (not served by any registry): the app entry point. Keeps no
// connection; initializeApp records the app it was given in the log (tag "FirebaseApp").
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public final class FirebaseApp {
    private final String packageName;

    private FirebaseApp(String packageName) {
        this.packageName = packageName;
    }

    public static FirebaseApp initializeApp(Context context) {
        Log.i("FirebaseApp", "initializeApp " + context.getPackageName());
        return new FirebaseApp(context.getPackageName());
    }

    @Override
    public String toString() {
        return "FirebaseApp(" + packageName + ")";
    }
}
