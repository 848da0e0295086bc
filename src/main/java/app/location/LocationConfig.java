/*
 * Settings for a Handler and an async flag, filled only through the nested Builder, whose fields
 * the private constructor copies once.
 */
package app.location;

import android.os.Handler;

public class LocationConfig {

    private final Handler handler;
    private final boolean async;

    private LocationConfig(Builder builder) {
        this.handler = builder.handler;
        this.async = builder.async;
    }

    /**
     * Returns a new {@link LocationConfig.Builder} instance
     * to help create a new instance of this class.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isAsync() {
        return async;
    }

    public static class Builder {

        /**
         * Defaults are a null handler and async false, and build() copies whatever the fields hold
         * at that moment.
         */
        private Handler handler = null;
        private boolean async = false;

        public LocationConfig build() {
            return new LocationConfig(this);
        }

        /**
         * Returns the same builder so the setter can be chained straight into build().
         */
        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }
    }
}
