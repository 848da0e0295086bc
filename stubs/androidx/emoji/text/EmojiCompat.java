// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji is not served here): emoji are left to
// the platform's font, so text passes through unchanged. init succeeds at once and tells the
// config's callbacks so.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public final class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            instance = new EmojiCompat();
            for (InitCallback callback : config.initCallbacks) {
                callback.onInitialized();
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        private final List<InitCallback> initCallbacks = new ArrayList<>();
        private boolean replaceAll;

        protected Config() {
        }

        /**
         * Stored but never read here; in androidx.emoji it makes EmojiCompat draw every emoji, not
         * only those the platform font lacks.
         */
        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            initCallbacks.add(initCallback);
            return this;
        }
    }
}
