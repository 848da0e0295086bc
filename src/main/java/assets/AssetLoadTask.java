/*
 * Loads time-zone rules from a named app asset into a TzdbZoneRulesProvider and hands it to
 * ZoneRulesProvider.f when the inherited b() runs. The asset stream is closed whether or not
 * parsing succeeds, and any IOException is rethrown as an IllegalStateException that names the
 * asset.
 */
package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetLoadTask extends ZoneRulesInitializer {
    private final Context context;
    private final String assetName;

    AssetLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void b() {
        InputStream x509InputStream = null;
        TzdbZoneRulesProvider loaded;
        try {
            x509InputStream = this.context.getAssets().open(assetName);
            loaded = new TzdbZoneRulesProvider(x509InputStream);
        } catch (IOException ioe) {
            throw new IllegalStateException(assetName + " missing from assets", ioe);
        } finally {
            if (x509InputStream != null) {
                try {
                    x509InputStream.close();
                } catch (IOException ignored) {

                }
            }
        }
        // Reached only when the provider was built and the stream already closed, since every read
        // failure above throws.
        ZoneRulesProvider.f(loaded);
    }
}
