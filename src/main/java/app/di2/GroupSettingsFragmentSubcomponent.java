package app.di2;

import group.GroupSettingsFragment;

/**
 * Subcomponent for GroupSettingsFragment; its Builder must name the same type argument.
 */
public interface GroupSettingsFragmentSubcomponent extends uk.b_2<GroupSettingsFragment> {
    interface Builder extends uk.b_2.a_2<GroupSettingsFragment> {}
}
