package app.di3;

import app.observers.r_2;

/**
 * Holds no state; every call makes the static factory call again.
 */
public class ExecutorsModule {
    public r_2 provideIoScheduler() {
        return sl.a_2.a();
    }

    public r_2 provideMainScheduler() {
        return sl.a_2.c();
    }

    public r_2 provideComputationScheduler() {
        return al.b_2.c();
    }
}
