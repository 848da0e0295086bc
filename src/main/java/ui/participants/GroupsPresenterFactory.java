/*
 * Dagger factory that builds an AddParticipantsViewModel from nine providers. get asks each
 * provider for an instance and hands them by position to newInstance, which calls the view model
 * constructor; create wraps the providers in a new factory. The provider field names do not follow
 * the types they hold, so which dependency lands where is fixed by position, not by name.
 */
package ui.participants;

import app.contacts2.GetParticipantsFromBook;
import app.contacts2.GetParticipantsFromFamily;
import app.di3.ExecutorsModule;
import app.event.usecase.AddFamilyMemberUseCase;
import app.event.usecase.AddManualParticipantShortUseCase;
import app.event.usecase.AddManualParticipantUseCase;
import app.event.usecase.AddPhoneBookContactShortUseCase;
import app.event.usecase.AddPhoneBookContactUseCase;
import app.user.usecase.FetchUserUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GroupsPresenterFactory implements Factory<AddParticipantsViewModel> {
    /**
     * groupProvider supplies the phone-book participants use case and cacheProvider the family
     * participants use case; the fields that follow keep the same order as the constructor
     * parameters.
     */
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<GetParticipantsFromBook> groupProvider;

    private final Provider<GetParticipantsFromFamily> cacheProvider;

    private final Provider<AddFamilyMemberUseCase> analyticsProvider;

    private final Provider<AddPhoneBookContactUseCase> sessionProvider;

    private final Provider<AddManualParticipantUseCase> networkProvider;

    private final Provider<AddManualParticipantShortUseCase> storageProvider;

    private final Provider<AddPhoneBookContactShortUseCase> permissionsProvider;

    private final Provider<FetchUserUseCase> loggerProvider;

    public GroupsPresenterFactory(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<GetParticipantsFromBook> groupProvider,
            Provider<GetParticipantsFromFamily> cacheProvider,
            Provider<AddFamilyMemberUseCase> analyticsProvider,
            Provider<AddPhoneBookContactUseCase> sessionProvider,
            Provider<AddManualParticipantUseCase> networkProvider,
            Provider<AddManualParticipantShortUseCase> storageProvider,
            Provider<AddPhoneBookContactShortUseCase> permissionsProvider,
            Provider<FetchUserUseCase> loggerProvider) {
        // Parameters are stored as given, and nothing is fetched until get runs.
        this.schedulersProvider = schedulersProvider;
        this.groupProvider = groupProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.permissionsProvider = permissionsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static GroupsPresenterFactory create(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<GetParticipantsFromBook> groupProvider,
            Provider<GetParticipantsFromFamily> cacheProvider,
            Provider<AddFamilyMemberUseCase> analyticsProvider,
            Provider<AddPhoneBookContactUseCase> sessionProvider,
            Provider<AddManualParticipantUseCase> networkProvider,
            Provider<AddManualParticipantShortUseCase> storageProvider,
            Provider<AddPhoneBookContactShortUseCase> permissionsProvider,
            Provider<FetchUserUseCase> loggerProvider) {
        return new GroupsPresenterFactory(
                schedulersProvider,
                groupProvider,
                cacheProvider,
                analyticsProvider,
                sessionProvider,
                networkProvider,
                storageProvider,
                permissionsProvider,
                loggerProvider);
    }

    /**
     * Builds the view model from resolved dependencies; the nine arguments pass through unchanged
     * and in order, schedulers first and the user fetch use case last.
     */
    public static AddParticipantsViewModel newInstance(
            ExecutorsModule schedulers,
            GetParticipantsFromBook getPhoneBookUseCase,
            GetParticipantsFromFamily getParticipantsUseCase,
            AddFamilyMemberUseCase addFamilyMemberUseCase,
            AddPhoneBookContactUseCase addPhoneBookContactUseCase,
            AddManualParticipantUseCase addManualParticipantUseCase,
            AddManualParticipantShortUseCase addManualParticipantShortUseCase,
            AddPhoneBookContactShortUseCase addPhoneBookContactShortUseCase,
            FetchUserUseCase getUserUseCase) {
        return new AddParticipantsViewModel(
                schedulers,
                getPhoneBookUseCase,
                getParticipantsUseCase,
                addFamilyMemberUseCase,
                addPhoneBookContactUseCase,
                addManualParticipantUseCase,
                addManualParticipantShortUseCase,
                addPhoneBookContactShortUseCase,
                getUserUseCase);
    }

    @Override
    public AddParticipantsViewModel get() {
        // A fresh view model per call: analyticsProvider supplies the fourth argument, the
        // add-family-member use case, and loggerProvider the ninth, the user fetch use case.
        return newInstance(
                schedulersProvider.get(),
                groupProvider.get(),
                cacheProvider.get(),
                analyticsProvider.get(),
                sessionProvider.get(),
                networkProvider.get(),
                storageProvider.get(),
                permissionsProvider.get(),
                loggerProvider.get());
    }
}
