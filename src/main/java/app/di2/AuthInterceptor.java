/*
 * OkHttp interceptor that stops a call before it is sent when the device has no connectivity, and
 * otherwise passes the request down the chain.
 */
package app.di2;

import java.io.IOException;

import errors.NoConnectivityException;
import app.util.ConnectivityLiveData;

public class AuthInterceptor implements okhttp3.Interceptor  {

    private final ConnectivityLiveData connectivity;

    public AuthInterceptor(ConnectivityLiveData connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // Checked on every call, so going offline fails the next request at once, carrying the
        // message that ConnectivityLiveData supplies.
        if (!connectivity.isConnected()) {
            throw new NoConnectivityException(connectivity.getInternetConnectionMessage());
        }
        final okhttp3.Request inRequest = chain.request();
        okhttp3.Request outRequest = inRequest.newBuilder().build();
        return chain.proceed(outRequest);
    }
}
