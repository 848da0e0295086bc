package app.di2;

import app.group.drawing.DocumentDrawFragment;

/**
 * Subcomponent for DocumentDrawFragment; its Builder must name the same type argument.
 */
public interface DocumentDrawFragmentSubcomponent extends uk.b_2<DocumentDrawFragment> {
    interface Builder extends uk.b_2.a_2<DocumentDrawFragment> { }
}
