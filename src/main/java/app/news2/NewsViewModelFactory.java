/*
 * Builds NewsViewModel instances for Dagger from seven Providers, one per constructor argument.
 * create wraps the providers in a factory, and get pulls a value from each provider and passes
 * them in constructor order to newInstance. newInstance calls the package-private NewsViewModel
 * constructor, which it can reach because both classes are in app.news2.
 */
package app.news2;

import app.di3.ExecutorsModule;

import news.usecase.NewsUseCase;
import news.usecase.UserUseCase;

import family.SendActionFamilyInvitation;

import newstime.usecase.EditNewsTimeUseCase;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NewsViewModelFactory implements Factory<NewsViewModel> {
  private final Provider<ExecutorsModule> schedulers;

  private final Provider<NewsUseCase> newsUseCase;

  private final Provider<UserUseCase> userUseCase;

  private final Provider<EditNewsTimeUseCase> editNewsTimeUseCase;

  private final Provider<FetchUserUseCase> familyUseCase;

  private final Provider<GetUserUseCase> actionInvitationUseCase;

  private final Provider<SendActionFamilyInvitation> sendInvitationUseCase;

  public NewsViewModelFactory(Provider<ExecutorsModule> schedulers,
      Provider<NewsUseCase> newsUseCase, Provider<UserUseCase> userUseCase,
      Provider<EditNewsTimeUseCase> editNewsTimeUseCase,
      Provider<FetchUserUseCase> familyUseCase,
      Provider<GetUserUseCase> actionInvitationUseCase,
      Provider<SendActionFamilyInvitation> sendInvitationUseCase) {
    this.schedulers = schedulers;
    this.newsUseCase = newsUseCase;
    this.userUseCase = userUseCase;
    this.editNewsTimeUseCase = editNewsTimeUseCase;
    this.familyUseCase = familyUseCase;
    this.actionInvitationUseCase = actionInvitationUseCase;
    this.sendInvitationUseCase = sendInvitationUseCase;
  }

  /**
   * Calls get on every provider each time, so whether dependencies are shared between view models
   * depends on how each provider is scoped.
   */
  @Override
  public NewsViewModel get() {
    return newInstance(schedulers.get(), newsUseCase.get(), userUseCase.get(), editNewsTimeUseCase.get(), familyUseCase.get(), actionInvitationUseCase.get(), sendInvitationUseCase.get());
  }

  /**
   * Static entry point that returns a factory keeping the providers; nothing is pulled from them
   * until get is called.
   */
  public static NewsViewModelFactory create(Provider<ExecutorsModule> schedulers,
      Provider<NewsUseCase> newsUseCase, Provider<UserUseCase> userUseCase,
      Provider<EditNewsTimeUseCase> editNewsTimeUseCase,
      Provider<FetchUserUseCase> familyUseCase,
      Provider<GetUserUseCase> actionInvitationUseCase,
      Provider<SendActionFamilyInvitation> sendInvitationUseCase) {
    return new NewsViewModelFactory(schedulers, newsUseCase, userUseCase, editNewsTimeUseCase, familyUseCase, actionInvitationUseCase, sendInvitationUseCase);
  }

  /**
   * Static, so code that already holds all seven dependencies can build the view model without
   * Providers.
   */
  public static NewsViewModel newInstance(ExecutorsModule schedulers, NewsUseCase newsUseCase,
      UserUseCase userUseCase, EditNewsTimeUseCase editNewsTimeUseCase,
      FetchUserUseCase familyUseCase, GetUserUseCase actionInvitationUseCase, SendActionFamilyInvitation sendInvitationUseCase) {
    return new NewsViewModel(schedulers, newsUseCase, userUseCase, editNewsTimeUseCase, familyUseCase, actionInvitationUseCase, sendInvitationUseCase);
  }
}
