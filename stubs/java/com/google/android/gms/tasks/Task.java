// Stand-in for Play services Tasks (used by the Firebase stand-ins): the result of an
// asynchronous call. The stand-ins' calls finish at once; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    /** A task that has finished successfully. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(null);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
