/*
 * Implements Dagger's Factory and returns a new AppNavigator on every get, through the
 * package-private constructor.
 */
package app.group.details;

import dagger.internal.Factory;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
    @Override
    public AppNavigator get() {
        return newInstance();
    }

    public static AppNavigator newInstance() {
        return new AppNavigator();
    }
}
