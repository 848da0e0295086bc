/*
 * Injection factory for ExecutorsModule. create always returns one shared factory, built on first
 * use through the holder class. get and newInstance build a new module on every call.
 */
package app.di3;

public final class ExecutorsModule_Factory implements dagger.internal.Factory<ExecutorsModule> {

    @Override
    public ExecutorsModule get() {
        return newInstance();
    }

    public static ExecutorsModule_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ExecutorsModule newInstance() {
        return new ExecutorsModule();
    }

    private static final class InstanceHolder {
        private static final ExecutorsModule_Factory INSTANCE = new ExecutorsModule_Factory();
    }
}
