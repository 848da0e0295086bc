/*
 * Sets the GroupRouter field on ParentFragment by direct assignment.
 */
package app.group2;

public final class ParentFieldInjector {
    public static void injectRouter(ParentFragment instance, GroupRouter router) {
        instance.router = router;
    }
}
