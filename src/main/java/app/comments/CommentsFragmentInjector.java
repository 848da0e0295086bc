/*
 * Static setters that fill CommentsFragment's package-private injected fields. All four need to
 * run before onViewCreated, which uses viewModelFactory and schedulers; userSession and navigator
 * are read later, from the comment menu.
 */
package app.comments;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.util.AppPreferences;

public final class CommentsFragmentInjector {
  public static void injectUserSession(CommentsFragment commentsFragment,
      AppPreferences userSession) {
    commentsFragment.userSession = userSession;
  }

  public static void injectNavigator(CommentsFragment commentsFragment,
      CommentsNavigator navigator) {
    commentsFragment.navigator = navigator;
  }

  public static void injectSchedulers(CommentsFragment commentsFragment,
      ExecutorsModule schedulers) {
    commentsFragment.schedulers = schedulers;
  }

  public static void injectViewModelFactory(CommentsFragment commentsFragment,
      ViewModelProvider.Factory viewModelFactory) {
    commentsFragment.viewModelFactory = viewModelFactory;
  }
}
