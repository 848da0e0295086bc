/*
 * An immutable value for one calendar cell. As a data class it gets equality, hashCode and copy
 * over all twelve constructor values, the private pattern flag included.
 */
package app.feed

/**
 * One event as a cell of the family calendar grid, made by ui.EmberRowFiller: its colour (shown
 * as a swatch when the event has its own line), name or emoji, the time text, and a pattern over
 * events that concern the whole family.
 */
data class EventRow(
    val id: String?,
    val color: Int,
    val isColorVisible: Boolean,
    val lineColor: Int,
    val name: String,
    val emoji: String,
    val hasEmoji: Boolean,
    val time: String,
    private val pattern: Boolean,
    val userIds: List<String>?,
    val position: Int,
    val timeFormat: Int
) {
    /** The grid keys its cells by the event they show. */
    val entryId: String?
        get() = id

    /**
     * pattern stays private and can only be read through this method.
     */
    fun hasPattern(): Boolean = pattern
}
