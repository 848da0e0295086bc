package app.di2;

import com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersActivity;

/**
 * Subcomponent for EditLanvoRaMembersActivity; Builder must keep the same type argument.
 */
public interface EditLanvoRaMembersActivitySubcomponent extends uk.b_2<EditLanvoRaMembersActivity> {

    interface Builder extends uk.b_2.a_2<EditLanvoRaMembersActivity> {
    }
}
