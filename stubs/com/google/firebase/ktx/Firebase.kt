// Stand-in for firebase-common-ktx's Firebase entry point (Firebase is not served here): the
// object that the Firebase Kotlin extensions hang off.
package com.google.firebase.ktx

object Firebase
