package app.di2;

import documentdetails.DocumentDetailsFragment;

/**
 * Subcomponent for DocumentDetailsFragment; its Builder must name the same type argument.
 */
public interface DocumentDetailsFragmentSubcomponent extends uk.b_2<DocumentDetailsFragment> {
    interface Builder extends uk.b_2.a_2<DocumentDetailsFragment> { }
}
