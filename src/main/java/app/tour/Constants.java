/*
 * All four values are 20, so a first page and every following page ask for the same count.
 */
package app.tour;

/** Paging sizes of the lists that load page by page. */
public final class Constants {
    public static final int PAGE_SIZE = 20;
    public static final int INITIAL_PAGE_SIZE = 20;
    public static final int PAGE_LIMIT = 20;
    public static final int INITIAL_PAGE_LIMIT = 20;

    private Constants() {
    }
}
