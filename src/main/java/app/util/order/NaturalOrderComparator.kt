/*
 * Ascending singleton using `compareTo`; `reversed()` returns the descending singleton, not a new
 * wrapper.
 */
package app.util.order

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
