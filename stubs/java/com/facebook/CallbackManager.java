// Stand-in for the Facebook SDK (not served by any registry): routes the activity results of
// the SDK's dialogs (e.g. ShareDialog) to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Returns true when requestCode belongs to a registered dialog, which then handled it. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
