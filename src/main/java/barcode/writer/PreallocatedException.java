package barcode.writer;

public final class PreallocatedException extends LightweightException {
    private static final PreallocatedException PREALLOCATED = new PreallocatedException();

    static {
        // Set once at class load, so the shared instance reports an empty stack trace every time
        // it is thrown.
        PREALLOCATED.setStackTrace(EMPTY_STACK_TRACE);
    }

    private PreallocatedException() {
        super();
    }

    // Tests get a fresh instance; otherwise the shared one is returned.
    public static PreallocatedException getInstance() {
        if (testRunning) {
            return new PreallocatedException();
        }
        return PREALLOCATED;
    }
}
