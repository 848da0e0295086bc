/*
 * The event id and series flag passed to MultipleChooseGroupContract.
 */
package app.eventshare

data class MultipleChooseGroupParams(val eventId: String, val isSeria: Boolean)
