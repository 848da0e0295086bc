package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

import w9.l_2;

/**
 * Gives the Firebase installation id and installation token, each as an l_2 result.
 */
public interface InstallationIdProvider {
	l_2<String> getId();
	l_2<InstallationTokenResult> fetchToken(boolean forceRefresh);
}
