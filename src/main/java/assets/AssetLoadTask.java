package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import wo.c_2;
import wo.h_2;
import wo.i_2;

/**
 * Opens the named asset, builds a c_2 from its stream and passes the result to i_2.f.
 */
final class AssetLoadTask extends h_2 {
    private final Context context;
    private final String assetName;

    AssetLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void b() {
        InputStream x509InputStream = null;
        c_2 loaded;
        try {
            x509InputStream = this.context.getAssets().open(assetName);
            loaded = new c_2(x509InputStream);
        } catch (IOException ioe) {
            // A missing or unreadable asset is fatal. The IOException is rethrown unchecked, with
            // the asset name added.
            throw new IllegalStateException(assetName + " missing from assets", ioe);
        } finally {
            // The stream is closed whether or not building succeeded. A close failure is ignored,
            // so it never hides the original error.
            if (x509InputStream != null) {
                try {
                    x509InputStream.close();
                } catch (IOException ignored) {

                }
            }
        }
        i_2.f(loaded);
    }
}
