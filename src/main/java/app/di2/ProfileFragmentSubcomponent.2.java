package app.di2;

/**
 * Subcomponent for ProfileFragment; Builder must keep the same type argument.
 */
public interface ProfileFragmentSubcomponent extends dagger.android.AndroidInjector<profile2.ProfileFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<profile2.ProfileFragment> {
    }
}
