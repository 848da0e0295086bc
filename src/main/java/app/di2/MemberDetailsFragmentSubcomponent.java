/*
 * Dagger Android injector for app.member.MemberDetailsFragment, with a matching Builder factory.
 */
package app.di2;

import app.member.MemberDetailsFragment;

public interface MemberDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<MemberDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MemberDetailsFragment> {}
}
