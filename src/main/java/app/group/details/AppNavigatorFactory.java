package app.group.details;

import wk.d_2;

/**
 * Provider that returns a new AppNavigator on every get(), never a shared one.
 */
public final class AppNavigatorFactory implements d_2<AppNavigator> {
    @Override
    public AppNavigator get() {
        return newInstance();
    }

    public static AppNavigator newInstance() {
        return new AppNavigator();
    }
}
