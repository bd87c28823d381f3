// Stand-in for Firebase's Kotlin extensions (not served by any registry): the Firebase
// receiver that the service extensions (e.g. Firebase.messaging) hang on.
package com.google.firebase.ktx

object Firebase
