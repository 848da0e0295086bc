/*
 * Injector type for app.comments.CommentsFragment; Builder is the Dagger Android factory that
 * creates it.
 */
package app.di2;

public interface CommentsFragmentSubcomponent extends dagger.android.AndroidInjector<app.comments.CommentsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.comments.CommentsFragment> {
    }
}
