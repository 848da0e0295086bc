package app.di2;

import com.evveria.app.ui.terms.TermsActivity;

/**
 * Subcomponent for TermsActivity; Builder must keep the same type argument.
 */
public interface TermsActivitySubcomponent extends uk.b_2<TermsActivity> {

        interface Builder extends uk.b_2.a_2<TermsActivity> {
    }
}
