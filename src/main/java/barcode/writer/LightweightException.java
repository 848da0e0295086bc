package barcode.writer;

/**
 * Base for exceptions that never record a stack trace.
 */
public abstract class LightweightException extends Exception {

    // True when running under the maven-surefire-plugin.
    protected static final boolean testRunning =
            System.getProperty("surefire.test.class.path") != null;
    /**
     * One shared empty array, so subclasses can clear their trace without allocating.
     */
    protected static final StackTraceElement[] EMPTY_STACK_TRACE = {};

    /**
     * Package-private, so only classes in barcode.writer can extend this base.
     */
    LightweightException() {
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Stack traces are never filled in.
        return null;
    }

}
