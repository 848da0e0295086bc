/*
 * Dependency-free Dagger factory for DistanceFormatter. create hands out one shared factory, and
 * each get() returns a new DistanceFormatter from AppModule after a null check.
 */
package app.di2;

import app.util.DistanceFormatter;

public final class DeviceInfoFactory implements dagger.internal.Factory<DistanceFormatter> {
    @Override
    public DistanceFormatter get() {
        return provideDeviceInfo();
    }

    public static DeviceInfoFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DistanceFormatter provideDeviceInfo() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDeviceInfo());
    }

    /**
     * Holder class: the JVM initializes INSTANCE once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();
    }
}
