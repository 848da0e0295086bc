// Stand-in client for android-reactive-location2's ApiClientObservable (pl.charmas, not served
// here): there are no Play services to connect to, so the client is connected from the start and
// only gives the context whose platform location the stand-in LocationServices read.
package observables;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * Reports itself connected to every API from the start, while connect, disconnect and reconnect do
 * nothing.
 */
class LocalApiClient extends GoogleApiClient {
    private final Context context;

    LocalApiClient(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public ConnectionResult blockingConnect() {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @NonNull
    @Override
    public ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit unit) {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @NonNull
    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void dump(@NonNull String prefix, FileDescriptor fd, @NonNull PrintWriter writer, String[] args) {
    }

    @NonNull
    @Override
    public ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public boolean hasConnectedApi(@NonNull Api<?> api) {
        return true;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks listener) {
        // Always false, even after registering, since listeners are not kept.
        return false;
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        return false;
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void registerConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
    }

    @Override
    public void registerConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
    }

    @Override
    public void stopAutoManage(@NonNull FragmentActivity activity) {
    }

    @Override
    public void unregisterConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
    }

    @Override
    public void unregisterConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
    }
}
