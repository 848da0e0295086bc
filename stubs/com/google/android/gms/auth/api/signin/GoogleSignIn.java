// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served here, and sign-in is
// a service that is not rebuilt): sign-in is not available. No account is ever signed in, and the
// result of a sign-in intent is a failed Task (ApiException SIGN_IN_REQUIRED), so the app's failure
// path runs.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Always null, where the real SDK returns the account of an earlier sign-in on this device.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Google Sign-In is not available")));
    }
}
