package app.di2;

import app.document.DocumentEventsFragment;

/**
 * Subcomponent for DocumentEventsFragment; its Builder must name the same type argument.
 */
public interface DocumentEventsFragmentSubcomponent extends uk.b_2<DocumentEventsFragment> {
    interface Builder extends uk.b_2.a_2<DocumentEventsFragment> { }
}
