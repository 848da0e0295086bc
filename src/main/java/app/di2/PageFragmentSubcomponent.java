package app.di2;

/**
 * Subcomponent for PageFragment; Builder must keep the same type argument.
 */
public interface PageFragmentSubcomponent extends uk.b_2<page.PageFragment> {

    interface Builder extends uk.b_2.a_2<page.PageFragment> {
    }
}
