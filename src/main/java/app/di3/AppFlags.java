package app.di3;

public class AppFlags {
    /**
     * Public, static and mutable: any code can change it at runtime.
     */
    public static boolean FAKE_CALLS = true;
    public static String DEFAULT_FILTER = "all";
    /** Turns the feature checks on: features then follow the user's feature list (groups part). */
    public static boolean enabled = true;
}
