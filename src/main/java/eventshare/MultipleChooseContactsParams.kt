/*
 * Input to the contact chooser contract: the event id and the isSeria flag.
 */
package eventshare

data class MultipleChooseContactsParams(val eventId: String, val isSeria: Boolean)
