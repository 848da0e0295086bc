/*
 * Dagger Android injector for TermsActivity; Builder is the factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.terms.TermsActivity;

public interface TermsActivitySubcomponent extends dagger.android.AndroidInjector<TermsActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<TermsActivity> {
    }
}
