/*
 * Declares a settings provider that exposes a source, an enabled flag, a timeout and a suspending
 * reset.
 */
package app.config;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import settings.SettingsSource;

public interface SettingsProvider {
    SettingsSource getSource();
    Boolean isEnabled();
    Double getTimeout();

    Object reset(Continuation<? super Unit> continuation);

    public static final class SettingsProviderDefaults {
        /**
         * Ignores both arguments and completes at once with Unit.INSTANCE. It matches reset's
         * shape, with the provider passed first.
         */
        public static Object noOp(SettingsProvider settingsProvider,
                                  Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }
}
