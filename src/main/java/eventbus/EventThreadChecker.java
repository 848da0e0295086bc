package eventbus;

import android.os.Looper;

import com.hwangjr.rxbus.Bus;

/**
 * Guards event bus access by thread; NO_OP skips the check and MAIN_THREAD_CHECKER requires the
 * main looper.
 */
public interface EventThreadChecker{

    /**
     * Checks whether the given event bus is accessed from an allowed thread.
     *
     * @param eventBusId the event bus being accessed
     */
    void check(Bus eventBusId);


    /**
     * Class implementing behaviour of not using any thread checking.
     */
    EventThreadChecker NO_OP = new EventThreadChecker() {
        @Override
        public void check(Bus eventBusId) {
            // DO NOTHING
        }
    };


    /**
     * Class implementing main thread checking behavior. Does throw {@link IllegalStateException} when not in UI (Main)
     * Thread.
     */
    EventThreadChecker MAIN_THREAD_CHECKER = new EventThreadChecker() {
        @Override
        public void check(Bus eventBusId) {
            // Compares loopers, not threads; a thread without a looper gets null here and
            // therefore always fails.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException(
                        "Event bus " + eventBusId + " accessed from non-main thread " + Looper.myLooper());
            }
        }
    };
}
