package app.di2;

/**
 * Subcomponent for SheetFragment; Builder must keep the same type argument.
 */
public interface SheetFragmentSubcomponent extends uk.b_2<sheet.SheetFragment> {

    interface Builder extends uk.b_2.a_2<sheet.SheetFragment> {
    }
}
