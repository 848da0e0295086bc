package app.event

import app.ui.binding.ContentProgressBinding

/** The loading overlay of the event screens, as they call it. */
internal val ContentProgressBinding.content get() = root
