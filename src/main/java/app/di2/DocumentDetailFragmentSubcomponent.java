package app.di2;

/**
 * Subcomponent for DocumentDetailFragment; Builder must keep the same type argument.
 */
public interface DocumentDetailFragmentSubcomponent extends uk.b_2<app.document.ui.DocumentDetailFragment> {

    interface Builder extends uk.b_2.a_2<app.document.ui.DocumentDetailFragment> {
    }
}
