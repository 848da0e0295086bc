/*
 * Supplies the Firebase installation id and auth token as asynchronous Play services Tasks.
 */
package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {
	Task<String> getId();
	Task<InstallationTokenResult> fetchToken(boolean forceRefresh);
}
