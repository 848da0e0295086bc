package app.di2;

import com.evveria.app.ui.family.FamilyActivity;

/**
 * Subcomponent for FamilyActivity; its Builder must name the same type argument.
 */
public interface FamilyActivitySubcomponent extends uk.b_2<FamilyActivity> {

    interface Builder extends uk.b_2.a_2<FamilyActivity> {}
}
