/*
 * Dagger Android injector for FamilyActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.family.FamilyActivity;

public interface FamilyActivitySubcomponent extends dagger.android.AndroidInjector<FamilyActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<FamilyActivity> {}
}
