package app.news2;

import app.di3.ExecutorsModule;

import news.usecase.NewsUseCase;
import news.usecase.UserUseCase;

import family.SendActionFamilyInvitation;

import newstime.usecase.EditNewsTimeUseCase;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import cm.a_2;

import wk.d_2;

/**
 * Provider-backed factory for NewsViewModel. Each get() call reads all seven providers and builds
 * a new view model, so nothing is cached here.
 */
public final class NewsViewModelFactory implements d_2<NewsViewModel> {
  private final a_2<ExecutorsModule> schedulers;

  private final a_2<NewsUseCase> newsUseCase;

  private final a_2<UserUseCase> userUseCase;

  private final a_2<EditNewsTimeUseCase> editNewsTimeUseCase;

  private final a_2<FetchUserUseCase> familyUseCase;

  private final a_2<GetUserUseCase> actionInvitationUseCase;

  private final a_2<SendActionFamilyInvitation> sendInvitationUseCase;

  public NewsViewModelFactory(a_2<ExecutorsModule> schedulers,
      a_2<NewsUseCase> newsUseCase, a_2<UserUseCase> userUseCase,
      a_2<EditNewsTimeUseCase> editNewsTimeUseCase,
      a_2<FetchUserUseCase> familyUseCase,
      a_2<GetUserUseCase> actionInvitationUseCase,
      a_2<SendActionFamilyInvitation> sendInvitationUseCase) {
    this.schedulers = schedulers;
    this.newsUseCase = newsUseCase;
    this.userUseCase = userUseCase;
    this.editNewsTimeUseCase = editNewsTimeUseCase;
    this.familyUseCase = familyUseCase;
    this.actionInvitationUseCase = actionInvitationUseCase;
    this.sendInvitationUseCase = sendInvitationUseCase;
  }

  @Override
  public NewsViewModel get() {
    // The argument order follows the NewsViewModel constructor. Each slot has a distinct type, so
    // a misordered argument fails to compile instead of silently swapping use cases.
    return newInstance(schedulers.get(), newsUseCase.get(), userUseCase.get(), editNewsTimeUseCase.get(), familyUseCase.get(), actionInvitationUseCase.get(), sendInvitationUseCase.get());
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order.
   */
  public static NewsViewModelFactory create(a_2<ExecutorsModule> schedulers,
      a_2<NewsUseCase> newsUseCase, a_2<UserUseCase> userUseCase,
      a_2<EditNewsTimeUseCase> editNewsTimeUseCase,
      a_2<FetchUserUseCase> familyUseCase,
      a_2<GetUserUseCase> actionInvitationUseCase,
      a_2<SendActionFamilyInvitation> sendInvitationUseCase) {
    return new NewsViewModelFactory(schedulers, newsUseCase, userUseCase, editNewsTimeUseCase, familyUseCase, actionInvitationUseCase, sendInvitationUseCase);
  }

  /**
   * Must stay in this package, because the NewsViewModel constructor is package-private.
   */
  public static NewsViewModel newInstance(ExecutorsModule schedulers, NewsUseCase newsUseCase,
      UserUseCase userUseCase, EditNewsTimeUseCase editNewsTimeUseCase,
      FetchUserUseCase familyUseCase, GetUserUseCase actionInvitationUseCase, SendActionFamilyInvitation sendInvitationUseCase) {
    return new NewsViewModel(schedulers, newsUseCase, userUseCase, editNewsTimeUseCase, familyUseCase, actionInvitationUseCase, sendInvitationUseCase);
  }
}
