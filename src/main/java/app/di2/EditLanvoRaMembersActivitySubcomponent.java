package app.di2;

import com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersActivity;

/**
 * Subcomponent for EditLanvoRaMembersActivity; Builder must keep the same type argument.
 */
public interface EditLanvoRaMembersActivitySubcomponent extends dagger.android.AndroidInjector<EditLanvoRaMembersActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EditLanvoRaMembersActivity> {
    }
}
