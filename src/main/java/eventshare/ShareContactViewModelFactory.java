/*
 * Dagger-style factory that builds a ShareContactViewModel from four providers. Each get() asks
 * every provider for a value and calls the constructor, so every call returns a new view model.
 * newInstance allows the same construction without providers.
 */
package eventshare;

import app.contacts2.GetParticipantContactsExceptFamily;
import app.contacts2.SyncPhoneBook;
import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ShareContactViewModelFactory implements Factory<ShareContactViewModel> {

    private final Provider<ExecutorsModule> schedulersProvider;
    private final Provider<CreateEventShareUseCase> eventShareRepoProvider;
    private final Provider<SyncPhoneBook> phoneBookRepoProvider;
    private final Provider<GetParticipantContactsExceptFamily> syncRepoProvider;

    /**
     * Parameters follow the view model constructor's order, which differs from the order the
     * fields are declared in. Keep the two orders matched when adding a dependency.
     */
    public ShareContactViewModelFactory(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<SyncPhoneBook> phoneBookRepoProvider,
            Provider<CreateEventShareUseCase> eventShareRepoProvider,
            Provider<GetParticipantContactsExceptFamily> syncRepoProvider) {
        this.schedulersProvider = schedulersProvider;
        this.phoneBookRepoProvider = phoneBookRepoProvider;
        this.eventShareRepoProvider = eventShareRepoProvider;
        this.syncRepoProvider = syncRepoProvider;
    }

    public static ShareContactViewModelFactory create(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<SyncPhoneBook> phoneBookRepoProvider,
            Provider<CreateEventShareUseCase> eventShareRepoProvider,
            Provider<GetParticipantContactsExceptFamily> syncRepoProvider) {
        return new ShareContactViewModelFactory(schedulersProvider, phoneBookRepoProvider, eventShareRepoProvider, syncRepoProvider);
    }

    public static ShareContactViewModel newInstance(
            ExecutorsModule schedulers,
            SyncPhoneBook phoneBookRepo,
            CreateEventShareUseCase eventShareRepo,
            GetParticipantContactsExceptFamily syncRepo) {
        return new ShareContactViewModel(schedulers, phoneBookRepo, eventShareRepo, syncRepo);
    }

    @Override
    public ShareContactViewModel get() {
        // Arguments are passed in newInstance's order: schedulers, phone book, event share,
        // contacts sync. The providers are asked again on every call, not cached here.
        return newInstance(schedulersProvider.get(), phoneBookRepoProvider.get(), eventShareRepoProvider.get(), syncRepoProvider.get());
    }
}
