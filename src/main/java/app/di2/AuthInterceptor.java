package app.di2;

import java.io.IOException;

import errors.NoConnectivityException;
import app.util.ConnectivityLiveData;

public class AuthInterceptor implements wn.w_2  {

    private final ConnectivityLiveData connectivity;

    public AuthInterceptor(ConnectivityLiveData connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public wn.d0_2 a(wn.w_2.a_2 chain) throws IOException {
        // Fails before proceeding down the chain, so nothing is sent while offline. The message
        // comes from ConnectivityLiveData.
        if (!connectivity.isConnected()) {
            throw new NoConnectivityException(connectivity.getInternetConnectionMessage());
        }
        final wn.b0_2 inRequest = chain.e();
        wn.b0_2 outRequest = inRequest.h().b();
        return chain.b(outRequest);
    }
}
