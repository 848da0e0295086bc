// Stand-in for Firebase Installations' InstallationTokenResult (firebase-installations is a server
// product that is not rebuilt): the type that app/installation/InstallationIdProvider names.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
