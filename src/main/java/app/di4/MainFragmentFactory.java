/*
 * Dagger Factory that returns a new MainNavigator on every get(), with no dependencies to resolve.
 */
package app.di4;

import com.evveria.app.ui.main.MainNavigator;

import dagger.internal.Factory;

public final class MainFragmentFactory implements Factory<MainNavigator> {
    @Override
    public MainNavigator get() {
        return create();
    }

    public static MainNavigator create() {
        return new MainNavigator();
    }
}
