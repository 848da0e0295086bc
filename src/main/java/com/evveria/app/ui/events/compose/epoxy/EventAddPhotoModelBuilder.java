/*
 * Declares the chainable setters for the photo row: its id and its click callback.
 */
package com.evveria.app.ui.events.compose.epoxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface EventAddPhotoModelBuilder {
    EventAddPhotoModelBuilder id(long id);

    EventAddPhotoModelBuilder onPhotoClick(Function0<Unit> listener);
}
