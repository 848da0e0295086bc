package com.evveria.app.ui.events.compose.epoxy;

import fm.k0_2;

import qm.a_2;

/**
 * Each call returns the builder, so id and onPhotoClick can be chained.
 */
public interface EventAddPhotoModelBuilder {
    EventAddPhotoModelBuilder id(long id);

    EventAddPhotoModelBuilder onPhotoClick(a_2<k0_2> listener);
}
