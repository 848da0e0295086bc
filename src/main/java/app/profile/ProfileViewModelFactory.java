package app.profile;

import cm.a_2;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.account.ChangePhoneUseCase;
import app.account.UserProfileUseCase;

import wk.d_2;

/**
 * Each get() call asks every a_2 for its value and builds a new ProfileViewModel, so instances are
 * never shared.
 */
public final class ProfileViewModelFactory implements d_2<ProfileViewModel> {

    private final a_2<UserProfileUseCase> profileUseCaseProvider;

    private final a_2<GetUserUseCase> userUseCaseProvider;

    /**
     * Supplies the FetchUserUseCase that ProfileViewModel receives as parametersUseCase.
     */
    private final a_2<FetchUserUseCase> repositoryProvider;

    private final a_2<ChangePhoneUseCase> changePhoneUseCaseProvider;

    public ProfileViewModelFactory(a_2<UserProfileUseCase> profileUseCaseProvider,
                                   a_2<GetUserUseCase> userUseCaseProvider,
                                   a_2<FetchUserUseCase> repositoryProvider,
                                   a_2<ChangePhoneUseCase> changePhoneUseCase) {
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.changePhoneUseCaseProvider = changePhoneUseCase;
    }

    public static ProfileViewModelFactory create(
            a_2<UserProfileUseCase> profileUseCaseProvider,
            a_2<GetUserUseCase> userUseCaseProvider,
            a_2<FetchUserUseCase> repositoryProvider,
            a_2<ChangePhoneUseCase> changePhoneUseCase) {
        return new ProfileViewModelFactory(profileUseCaseProvider, userUseCaseProvider, repositoryProvider, changePhoneUseCase);
    }

    /**
     * Builds the view model from ready instances without going through the a_2 fields.
     */
    public static ProfileViewModel newInstance(UserProfileUseCase profileUseCase,
                                               GetUserUseCase userUseCase,
                                               FetchUserUseCase parametersUseCase,
                                               ChangePhoneUseCase changePhoneUseCase) {
        return new ProfileViewModel(profileUseCase, userUseCase, parametersUseCase, changePhoneUseCase);
    }

    @Override
    public ProfileViewModel get() {
        // The argument order must follow ProfileViewModel's constructor; all four types differ, so
        // a swap fails to compile.
        return newInstance(
                profileUseCaseProvider.get(),
                userUseCaseProvider.get(),
                repositoryProvider.get(),
                changePhoneUseCaseProvider.get()
        );
    }
}
