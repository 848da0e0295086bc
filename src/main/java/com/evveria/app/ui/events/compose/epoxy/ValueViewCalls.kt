/*
 * Wraps ValueView's properties as setter functions. Null text becomes an empty string before it is
 * assigned, and click lambdas are stored as given.
 */
package com.evveria.app.ui.events.compose.epoxy

import com.evveria.app.ui.custom.ValueView

// ValueView's properties under the setter names the event form rows call them by.
internal fun ValueView.setValue(text: String?) {
    // For example, setValue(null) sets value to "" and never to null.
    value = text.orEmpty()
}

internal fun ValueView.setValueSub(text: String?) {
    valueSub = text.orEmpty()
}

internal fun ValueView.setValueClick(listener: () -> Unit) {
    valueClick = listener
}

internal fun ValueView.setValueSubClick(listener: () -> Unit) {
    valueSubClick = listener
}
