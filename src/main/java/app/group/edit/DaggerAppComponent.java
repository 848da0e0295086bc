/*
 * Builds every object the app injects, starting from one Application. The constructor registers a
 * provider for each view-model class and a field-filling injector for each screen class, then
 * wraps them in a ViewModelFactory and a DispatchingAndroidInjector. The providers are lambdas, so
 * they call the binding methods later, when a screen or view model is actually requested, not
 * while the graph is being built. Each binding method either memoises its result through single(),
 * keyed by class or by string, or builds a new object on every call; use cases, navigators and
 * view models are built per call. Builder supplies the Application, and inject(ShubiApplication)
 * gives the application the dispatching injector and shared services.
 */
package app.group.edit;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModel;

import com.evveria.app.ShubiApplication;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.base.BaseActivityAccessor;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.ApplicationComponent;
import app.di.BottomSheetInjector;
import app.di.InjectableBottomSheet;
import app.di3.ApplicationInjector;
import app.di3.ErrorHandler;
import app.di3.ErrorReporterFactory;
import app.di3.ExecutorsModule;
import app.di3.NetworkResultWrapper;
import app.tour.ShowcaseFragment;
import app.tour.ShowcaseFragmentAccess;
import app.tour.ViewModelFactory;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;
import app.util.ConnectivityLiveData;
import app.util.ImageHelper;
import app.util.NotificationHelper;
import app.util.ShortcutHelper;
import app.util.TooltipPreferences;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// part: start
import app.di2.ApplicationProviderFactory;
import app.di2.ApplicationProviderFactoryB;
import app.di2.ApplicationSharedPreferencesFactory;
import app.di2.AuthInterceptorProviderFactory;
import app.di2.ContentResolverFactory;
import app.di2.ConverterFactoryProviderFactory;
import app.di2.CrashReporterFactory;
import app.di2.CrashlyticsFactory;
import app.di2.EncryptedRealmFactory;
import app.di2.GlobalRealmFactory;
import app.di2.GsonProviderFactory;
import app.di2.LoggingConfigProviderFactory;
import app.di2.OkHttpClientProviderFactory;
import app.di2.RetrofitProviderFactory;
import app.di2.ServiceProviderFactory;
import app.di2.SessionStoreFactory;
import app.di2.SharedPreferencesProviderFactory;
import app.di2.TelephonyManagerProviderFactory;
import app.di2.UserApiFactory;
import app.di2.UserLocalSourceFactory;
import app.di2.UserRepositoryFactory;
import app.contacts2.SyncPhoneBook;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.ui2.DeepLinkNavigator;
import app.ui2.SyncViewModel;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.UserRepositoryCoroutines;
import com.evveria.app.data.user.local.UserLocalSourceCoroutines;
import com.evveria.app.data.user.local.UserLocalStore;
import com.evveria.app.data.user.remote.UserApi;
import com.evveria.app.data.user.remote.UserRemoteStore;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.evveria.app.ui.splash.SplashActivity;
import com.evveria.app.ui.tutorial.TutorialActivity;
import usecases.TrackEventUseCase;
// part: data
import com.evveria.app.data.calendar.CalendarRepository;
import com.evveria.app.data.calendar.CalendarRepository_Factory;
import com.evveria.app.data.calendar.remote.CalendarRemoteStore_Factory;
import com.evveria.app.data.comments.CommentsRepository;
import com.evveria.app.data.comments.CommentsRepository_Factory;
import com.evveria.app.data.comments.local.CommentsLocalStore_Factory;
import com.evveria.app.data.comments.remote.CommentsRemoteStore_Factory;
import com.evveria.app.data.contest.ContestRepository;
import com.evveria.app.data.contest.ContestRepository_Factory;
import com.evveria.app.data.contest.local.ContestLocalStore_Factory;
import com.evveria.app.data.contest.remote.ContestRemoteStore_Factory;
import com.evveria.app.data.devices.DeviceRepository;
import com.evveria.app.data.devices.DeviceRepository_Factory;
import com.evveria.app.data.devices.remote.DevicesRemoteStore_Factory;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataRepository_Factory;
import com.evveria.app.data.document.local.DocumentLocalStore_Factory;
import com.evveria.app.data.document.remote.DocumentRemoteStore_Factory;
import com.evveria.app.data.emoji.EmojiRepository;
import com.evveria.app.data.emoji.EmojiRepository_Factory;
import com.evveria.app.data.emoji.local.EmojiLocalStore_Factory;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.local.EventLocalStore;
import com.evveria.app.data.event.remote.EventRemoteStore_Factory;
import com.evveria.app.data.family.FamilyLocalStore;
import com.evveria.app.data.family.FamilyLocalStore_Factory;
import com.evveria.app.data.group.GroupRepository;
import com.evveria.app.data.group.GroupRepository_Factory;
import com.evveria.app.data.group.local.GroupLocalStore_Factory;
import com.evveria.app.data.group.remote.GroupRemoteStore_Factory;
import com.evveria.app.data.news.NewsRepository;
import com.evveria.app.data.news.NewsRepository_Factory;
import com.evveria.app.data.news.local.NewsLocalStore_Factory;
import com.evveria.app.data.news.remote.NewsRemoteStore_Factory;
import app.contacts2.GetParticipantContacts;
import app.contacts2.GetParticipantContactsFactory;
import app.di2.CalendarApiFactory;
import app.di2.CommentsApiFactory;
import app.di2.ContestApiFactory;
import app.di2.DevicesApiFactory;
import app.di2.DocumentApiFactory;
import app.di2.EventApiFactory;
import app.di2.GroupApiFactory;
import app.di2.NewsApiFactory;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.DeleteEventUseCaseFactory;
import app.event.usecase.GetAgendaListUseCase;
import app.event.usecase.GetAgendaListUseCaseFactory;
import app.group.GetCacheListUseCase;
import app.group.GetCacheListUseCaseFactory;
import app.group.LoadFullGroupListUseCase;
import app.group.LoadFullGroupListUseCaseFactory;
import app.group.LoadListUseCase;
import app.group.LoadListUseCaseFactory;
import family.GetFamily;
import family.GetFamilyFactory;
// part: onboarding
import app.user.usecase.SignOutUseCaseFactory;
import app.user.usecase.UpdateUserProfileUseCase;
import com.evveria.app.ui.terms.TermsActivity;
import com.evveria.app.ui.tutorial.OnboardingPaywallActivity;
import confirmation.ConfirmationFragment;
import confirmation.ConfirmationFragmentInjector;
import confirmation.ConfirmationViewModel;
import confirmation.ConfirmationViewModelFactory;
import family.GetFamilyInvitationFactory;
import group.GroupJoiner;
import profile2.ProfileFragmentInjector;
import registration.RegistrationFragment;
import registration.RegistrationFragmentInjector;
import registration.RegistrationViewModel;
import registration.RegistrationViewModelFactory;
import user.usecase.ConfirmationUseCaseFactory;
import user.usecase.RegistrationUseCaseFactory;
import usecases.UpdateUserUseCaseFactory;
// part: main-agenda
import agenda.AgendaFragment;
import agenda.AgendaFragmentInjector;
import agenda.AgendaPresenterFactory;
import agenda.AgendaViewModel;
import agenda.AgendaViewModelFactory;
import agenda.FamilyFragment;
import agenda.FamilyFragmentInjector;
import app.di2.AppSettingsFactory;
import app.di4.MainFragmentFactory;
import app.navigation2.NavigatorInjector;
import app.news2.NewsFragment;
import app.news2.NewsFragmentInjector;
import app.news2.NewsNavigator;
import app.news2.NewsViewModel;
import app.news2.NewsViewModelFactory;
import com.evveria.app.ui.events.search.SearchEventsActivity;
import com.evveria.app.ui.events.search.SearchEventsActivityInjector;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.main.MainActivityInjector;
import com.evveria.app.ui.main.MainNavigator;
import com.evveria.app.ui.main.MainNavigatorInjector;
import com.evveria.app.ui.main.MainViewModel;
import ui.CalendarViewModel;
import ui.CalendarViewModelFactory;
import ui.CalendarViewModelMembersInjector;
import ui.EventsFragment;
import ui.FragmentFieldSetter;
// part: events
import app.comments.CommentsFragment;
import app.comments.CommentsFragmentInjector;
import app.comments.CommentsNavigator;
import app.comments.CommentsViewModel;
import app.comments.DependencyProvider;
import app.contacts2.GetParticipantContactsExceptFamily;
import app.contacts2.GetParticipantsFromBook;
import app.contacts2.GetParticipantsFromFamily;
import app.contacts2.GetUserContacts;
import app.di2.GeoDataClientProviderFactory;
import app.emoji.picker.EmojiNavigator;
import app.emoji.picker.EmojiSearchFragment;
import app.emoji.picker.EmojiSearchFragmentInjector;
import app.emoji.picker.EmojiSearchViewModel;
import app.emoji.picker.EmojiSearchViewModelFactory;
import app.emoji.usecase.GetEmojiListUseCase;
import app.emoji.usecase.SearchEmojiListUseCase;
import app.event.EditEventFragment;
import app.event.EventEditViewModel;
import app.event.RepositoryFactory;
import app.event.compose.ComposeEventViewModel;
import app.event.compose.EventEditFragment;
import app.event.compose.SessionFactory;
import app.event.detail.EventDetailFragment;
import app.event.detail.EventDetailViewModel;
import app.event.participants.EventParticipantsFragment;
import app.event.participants.EventParticipantsInjector;
import app.event.participants.EventParticipantsViewModel;
import app.event.participants.EventParticipantsViewModelFactory;
import app.event.upload.DeleteEventFilesService;
import app.event.upload.DeleteEventFilesServiceFactory;
import app.event.upload.DeleteEventFilesServiceInjector;
import app.event.upload.UploadEventFilesService;
import app.event.upload.UploadEventFilesServiceFactory;
import app.event.upload.UploadEventFilesServiceInjector;
import app.event.usecase.AddFamilyMemberUseCase;
import app.event.usecase.AddManualParticipantShortUseCase;
import app.event.usecase.AddManualParticipantUseCase;
import app.event.usecase.AddPhoneBookContactShortUseCase;
import app.event.usecase.AddPhoneBookContactUseCase;
import app.event.usecase.CreateEventShareUseCase;
import app.event.usecase.CreateEventUseCase;
import app.event.usecase.DeleteEventShareUseCase;
import app.event.usecase.DeleteParticipantUseCase;
import app.event.usecase.GetEventDetailsUseCase;
import app.event.usecase.GetParticipantsUseCase;
import app.event.usecase.UpdateEventUseCase;
import app.eventshare.ShareGroupsFragment;
import app.eventshare.ShareGroupsInjector;
import app.eventshare.ShareGroupsNavigator;
import app.eventshare.ShareGroupsViewModel;
import app.eventshare.ShareGroupsViewModelFactory;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.UntagMyselfUseCase;
import app.group.models.ShareWithGroupsSheet;
import app.navigation.event.EventComposeBinder;
import app.navigation.event.EventNavigator;
import app.participants2.EventParticipantsNavigator;
import app.places.PlacePickerActivity;
import app.places.PlacesPresenterFactory;
import app.recurrence.RecurrenceEditFragment;
import app.recurrence.RecurrenceEditorInjector;
import app.recurrence.RecurrencePickerFragment;
import com.evveria.app.ui.emoji.EmojiActivity;
import com.evveria.app.ui.emoji.EmojiActivityInjector;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.events.comments.EventCommentsActivity;
import com.evveria.app.ui.events.comments.EventCommentsInjector;
import com.evveria.app.ui.events.participants.EventParticipantsActivity;
import com.evveria.app.ui.events.participants.EventParticipantsActivityInjector;
import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivity;
import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivityInjector;
import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity;
import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivityBinder;
import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivity;
import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivityBinder;
import com.evveria.app.ui.places.PlacesActivity;
import com.evveria.app.ui.places.PlacesActivityInjector;
import com.evveria.app.ui.places.PlacesViewModel;
import comments.usecases.CreateCommentUseCase;
import comments.usecases.DeleteCommentUseCase;
import comments.usecases.FetchCommentsUseCase;
import comments.usecases.GetCommentsUseCase;
import comments.usecases.UpdateCommentUseCase;
import eventshare.ContactsNavigator;
import eventshare.ShareContactFragment;
import eventshare.ShareContactFragmentInjector;
import eventshare.ShareContactViewModel;
import eventshare.ShareContactViewModelFactory;
import ui.participants.AddParticipantsFragment;
import ui.participants.AddParticipantsFragmentBinder;
import ui.participants.AddParticipantsViewModel;
import ui.participants.GroupsPresenterFactory;
import uploads.UploadEventFilesUseCase;
import app.event.usecase.CreateEventUseCaseFactory;
import app.event.usecase.UpdateEventUseCaseFactory;
import app.event.usecase.GetEventDetailsUseCaseFactory;
import app.event.usecase.DeleteEventShareUseCaseFactory;
import app.event.usecase.CreateEventShareUseCaseFactory;
import app.group.UntagMyselfUseCaseFactory;
import comments.usecases.GetCommentsUseCaseFactory;
import comments.usecases.CreateCommentUseCaseFactory;
import comments.usecases.UpdateCommentUseCaseFactory;
import comments.usecases.DeleteCommentUseCaseFactory;
import comments.usecases.FetchCommentsUseCaseFactory;
import app.event.usecase.GetParticipantsUseCaseFactory;
import app.event.usecase.DeleteParticipantUseCaseFactory;
import app.contacts2.GetParticipantsFromBookFactory;
import app.contacts2.GetParticipantsFromFamilyFactory;
import app.event.usecase.AddFamilyMemberUseCaseFactory;
import app.event.usecase.AddPhoneBookContactUseCaseFactory;
import app.event.usecase.AddManualParticipantUseCaseFactory;
import app.event.usecase.AddManualParticipantShortUseCaseFactory;
import app.event.usecase.AddPhoneBookContactShortUseCaseFactory;
import app.emoji.usecase.GetEmojiListUseCaseFactory;
import app.emoji.usecase.SearchEmojiListUseCaseFactory;
import app.contacts2.GetParticipantContactsExceptFamilyFactory;
// part: groups
import app.contacts2.GetUserContacts;
import app.event.usecase.TagMemberGroupUseCaseFactory;
import app.group.ChangeNewStateUseCaseFactory;
import app.group.CreateGroupUseCase;
import app.group.CreateGroupUseCaseFactory;
import app.group.DeleteAvatarUseCaseFactory;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheGroupDetailsUseCaseFactory;
import app.group.GetCacheParticipantListUseCaseFactory;
import app.group.GetParticipantListUseCaseFactory;
import app.group.InviteGroupUseCase;
import app.group.InviteGroupUseCaseFactory;
import app.group.JoinGroupUseCase;
import app.group.JoinGroupUseCaseFactory;
import app.group.JoinPublicGroupUseCaseFactory;
import app.group.LeaveGroupUseCaseFactory;
import app.group.LoadGroupDetailsUseCase;
import app.group.LoadGroupDetailsUseCaseFactory;
import app.group.RemoveGroupMemberUseCase;
import app.group.RemoveGroupMemberUseCaseFactory;
import app.group.SaveGroupUseCaseFactory;
import app.group.SearchGroupsUseCaseFactory;
import app.group.SendPdfInviteUseCaseFactory;
import app.group.SubscribeGroupUseCaseFactory;
import app.group.UpdateGroupNoteUseCaseFactory;
import app.group.UpdateGroupUseCase;
import app.group.UpdateGroupUseCaseFactory;
import app.group.UpdateTaggedMembersGroupUseCase;
import app.group.UpdateTaggedMembersGroupUseCaseFactory;
import app.group.UpdateUserRoleUseCase;
import app.group.UpdateUserRoleUseCaseFactory;
import app.group2.GroupRouter;
import app.news.NewsContainerNavigator;
import app.user.UserRepository2;
import app.util.DistanceFormatter;
// part: family
// part: account
import account.ProfileUpdater;
import app.account.ChangePhoneUseCase;
import app.account.UserProfileUseCase;
import app.calendarsync.GoogleCalendarFragment;
import app.calendarsync.GoogleCalendarFragmentInjector;
import app.calendarsync.GoogleCalendarViewModel;
import app.calendarsync.GoogleCalendarViewModelFactory;
import app.confirmation.ConfirmationCodeFragment;
import app.confirmation.ConfirmationCodeFragment_MembersInjector;
import app.confirmation.ConfirmationCodeViewModel;
import app.confirmation.ConfirmationCodeViewModel_Factory;
import app.devices.usecase.LogoutUseCase;
import app.injection.CalendarSyncViewModel;
import app.injection.SynchronizationActivityInjector;
import app.injection.SynchronizationRouter;
import app.injection.TutorialFragment;
import app.profile.ProfileNavigator;
import app.profile.ProfileViewModelFactory;
import app.recommend.RecommendAppNavigator;
import app.user.usecase.RefreshUserUseCase;
import app.user.usecase.SignOutUseCase;
import calendar.CalendarsPresenter;
import calendar.GoogleAuthService;
import calendar.UnauthorizeService;
import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivity;
import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivityInjector;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivityInjector;
import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;
import com.evveria.app.ui.main.preferences.synchronization.calendars.CalendarsActivity;
import com.evveria.app.ui.main.preferences.synchronization.calendars.CalendarsActivityInjector;
import profile.PreferencesFragment;
import profile.PreferencesFragmentInjector;
import profile.UserSessionViewModel;
// part: money
import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.credits.CreditsViewModel;
import app.partner.PartnerCodeNavigator;
import app.partner.PartnerCodeViewModel;
import app.partner.PartnerCodeViewModel_Factory;
import app.partner.repository.PartnerCodeRepository;
import app.partner2.PartnerFragment;
import app.partner2.PartnerViewModel;
import app.partner2.PartnerViewModelFactory;
import app.ui.premium.PaywallActivityInjector;
import app.ui.premium.PremiumNavigator;
import app.ui.premium.PremiumPresenterFactory;
import app.user.GetPartnerProductsUseCase;
import com.android.billingclient.api.BillingClient;
import com.evveria.app.ui.documents.welcome.WelcomeScanActivity;
import com.evveria.app.ui.documents.welcome.WelcomeScanInjector;
import com.evveria.app.ui.documents.welcome.WelcomeScanViewModel;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;
import com.evveria.app.ui.main.preferences.contest.ContestActivityInjector;
import com.evveria.app.ui.main.preferences.contest.ContestFragment;
import com.evveria.app.ui.main.preferences.contest.ContestFragmentInjector;
import com.evveria.app.ui.main.preferences.contest.ContestViewModel;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.evveria.app.ui.main.preferences.credits.CreditsActivityInjector;
import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;
import com.evveria.app.ui.main.preferences.premium.PremiumFeaturesActivity;
import com.evveria.app.ui.main.preferences.premium.PremiumFeaturesInjector;
import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionActivity;
import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionInjector;
import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumActivity;
import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumInjector;
import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumViewModel;
import contest.ContestInfoFragment;
import contest.ContestNavigator;
import contest.ContestViewModelFactory;
import fragments.AddEventsFragment;
import fragments.AddEventsFragmentInjector;
import fragments.FragmentNavigator;
import fragments.PremiumFragmentInjector;
import fragments.WelcomePresenterFactory;
import partner.PartnerService;
import plans.PremiumPlansFragment;
import presentation.ManagePremiumPresenter;
import purchase.PurchaseRepository;
// part: documents
import app.crop.CropFragment;
import app.crop.CropFragmentInjector;
import app.crop.CropViewModel;
import app.crop.CropViewModel_Factory;
import app.di2.DocumentJobProviderFactory;
import app.di2.JobManagerFactory;
import app.di2.JobManagerProviderFactory;
import app.di2.JobModule;
import app.document.ControllerFactory;
import app.document.DocumentEventsFragment;
import app.document.DocumentViewModel;
import app.document.EventSharingViewModel;
import app.document.FieldInjector;
import app.document.FragmentInjector;
import app.document.Navigator;
import app.document.PresenterFactory;
import app.document.ShareWithGroupsDialog;
import app.document.ui.DocumentDetailFragment;
import app.document.ui.DocumentDetailFragmentMembersInjector;
import app.document.usecase.CommitEventsToGroupUseCase;
import app.document.usecase.FetchFirstStructuredDocumentUseCase;
import app.document.usecase.ObtainDocumentEventsUseCase;
import app.document.usecase.ObtainDocumentUseCase;
import app.event.usecase.ShareEventUseCaseFactory;
import app.feedback.FeedbackFragment;
import app.feedback.FeedbackFragment_MembersInjector;
import app.feedback.FeedbackViewModel;
import app.feedback.FeedbackViewModel_Factory;
import app.group.drawing.DocumentDrawFragment;
import app.group.drawing.DocumentDrawFragmentMembersInjector;
import app.group.drawing.DrawViewModel;
import app.group.drawing.DrawViewModelFactory;
import app.scanning.CameraFragment;
import app.scanning.CameraFragmentInjector;
import app.ui.navigation.AppNavigator;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;
import com.evveria.app.ui.documents.preview.DocumentPreviewInjector;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.documents.scanning.ScanningDocumentInjector;
import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;
import com.evveria.app.ui.documents.tutorial.TutorialMagicInjector;
import com.evveria.app.ui.group.choosegroup.ChooseGroupActivity;
import com.evveria.app.ui.group.choosegroup.ChooseGroupActivityBinder;
import resources.ScanActivityProvider;
import document.DocumentJobScheduler;
import documentdetails.DocumentDetailsFragment;
import documentdetails.DocumentDetailsFragmentMembersInjector;
import documentdetails.DocumentDetailsViewModel;
import documentdetails.DocumentDetailsViewModelFactory;
import group2.GroupFragmentInjector;
import group2.GroupListFragment;
import group2.GroupNavigator;
import group2.GroupViewModelFactory;
import tutorialnavigation.TutorialMagicPresenter;
// part: push
// part: binding

/**
 * The application's dependency graph, written by hand in the shape Dagger generates: one flat
 * component built around the Application. Each binding is a method (memoised through single() where
 * the app keeps one instance); view models are registered in the view-model map, and every injected
 * activity, fragment, sheet and service in the injector map with the method that fills its fields.
 * Each part of the app has its own block in the imports, in the two maps and among the bindings.
 */
public final class DaggerAppComponent implements ApplicationComponent {

    /**
     * The only outside input, set once by Builder.build. Every binding that needs a Context gets
     * this Application rather than an activity, so memoised objects built from it do not hold on
     * to any screen.
     */
    private final Application application;
    /**
     * The memo table behind single(), with one entry per key. Most keys are the bound class; two
     * string keys keep the two RealmConfiguration bindings apart. Entries are never removed, so a
     * memoised instance lives as long as the component.
     */
    private final Map<Object, Object> singletons = new HashMap<>();
    /**
     * Final, but assigned only near the end of the constructor. The providers and injectors
     * registered before that read it through viewModelFactory() when they run, which is after
     * construction, so they always see the finished factory.
     */
    private final ViewModelFactory viewModelFactory;
    /**
     * Handed to the Application in inject, to every activity by injectBase, to every fragment by
     * injectShowcase and to sheets by injectSheet. All of them inject their children through this
     * one instance and its map.
     */
    private final DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Private: Builder.build is the only caller, and it runs only after checking that an
     * Application was set.
     */
    private DaggerAppComponent(Application application) {
        this.application = application;
        // Keyed by view-model class. Each provider builds a new view model per call. The
        // ViewModelFactory made from this map is what screens pass to ViewModelProvider, which
        // keeps one instance per owner, as FamilyDetailsFragment does.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        // Keyed by the concrete screen class; a screen class with no entry here has no injector in
        // the dispatching injector.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

        // ---- view-model map: viewModel(viewModels, Class, this::provider), a block per part
        // part: start
        viewModel(viewModels, SyncViewModel.class, this::syncViewModel);
        // part: data
        // part: onboarding
        viewModel(viewModels, RegistrationViewModel.class, () -> RegistrationViewModelFactory.newInstance(executorsModule(),
                RegistrationUseCaseFactory.newInstance(userRepository()), SignOutUseCaseFactory.newInstance(userRepository())));
        // Each call to this provider creates new ConfirmationUseCase and UpdateUserUseCase
        // objects. Both wrap the single UserRepository, so whatever the repository holds is shared
        // with every other screen.
        viewModel(viewModels, ConfirmationViewModel.class, () -> ConfirmationViewModelFactory.newInstance(executorsModule(),
                ConfirmationUseCaseFactory.newInstance(userRepository()), UpdateUserUseCaseFactory.newInstance(userRepository()), analyticsHelper(), appPreferences()));
        // The key and the result are profile2.ProfileViewModel, written out in full because
        // app.profile.ProfileViewModel is also registered further down. The map keeps the two
        // apart because its keys are Class objects, not simple names.
        viewModel(viewModels, profile2.ProfileViewModel.class, () -> new profile2.ProfileViewModel(new UpdateUserProfileUseCase(userRepository()),
                fetchUserUseCase(), getFamily(), GetFamilyInvitationFactory.newInstance(userRepository())));
        // part: main-agenda
        viewModel(viewModels, MainViewModel.class, this::mainViewModel);
        // Like the other short entries, this is a method reference: the binding method below runs
        // on each request, which keeps the building of view models out of the constructor.
        viewModel(viewModels, CalendarViewModel.class, this::calendarViewModel);
        // This is agenda.FamilyViewModel, not the family screen's app.family2.FamilyViewModel
        // registered in the family block. Both can be registered because the keys are different
        // classes.
        viewModel(viewModels, agenda.FamilyViewModel.class, this::agendaFamilyViewModel);
        viewModel(viewModels, AgendaViewModel.class, this::agendaViewModel);
        viewModel(viewModels, NewsViewModel.class, this::newsViewModel);
        // part: events
        viewModel(viewModels, ComposeEventViewModel.class, this::composeEventViewModel);
        viewModel(viewModels, EventEditViewModel.class, this::eventEditViewModel);
        viewModel(viewModels, EventDetailViewModel.class, this::eventDetailViewModel);
        viewModel(viewModels, CommentsViewModel.class, this::commentsViewModel);
        viewModel(viewModels, EventParticipantsViewModel.class, this::eventParticipantsViewModel);
        viewModel(viewModels, AddParticipantsViewModel.class, this::addParticipantsViewModel);
        viewModel(viewModels, EmojiSearchViewModel.class, this::emojiSearchViewModel);
        viewModel(viewModels, ShareGroupsViewModel.class, this::shareGroupsViewModel);
        viewModel(viewModels, ShareContactViewModel.class, this::shareContactViewModel);
        viewModel(viewModels, PlacesViewModel.class, this::placesViewModel);
        // part: groups
        viewModel(viewModels, app.group.inject.GroupViewModel.class, this::groupAgendaViewModel);
        // Three group view models with clashing simple names, one per screen: the group calendar
        // just above, the group info and settings screen here, and the participant list below. The
        // binding method names tell them apart.
        viewModel(viewModels, app.group.viewmodel.GroupViewModel.class, this::groupInfoViewModel);
        viewModel(viewModels, app.group.details.GroupDetailsViewModel.class, this::groupParticipantsViewModel);
        // Built through this package's factory class with the per-call UpdateGroupUseCase from
        // updateGroupUseCase(), while its executors are the shared ExecutorsModule.
        viewModel(viewModels, app.group.edit.EditGroupViewModel.class, () -> app.group.edit.EditGroupViewModel_Factory.newInstance(executorsModule(), updateGroupUseCase()));
        viewModel(viewModels, app.group.invite.InviteViewModel.class, () -> app.group.invite.InviteViewModelFactory.newInstance(executorsModule(),
                SendPdfInviteUseCaseFactory.newInstance(groupRepository()), getUserUseCase()));
        viewModel(viewModels, app.group.list.GroupsViewModel.class, () -> app.group.list.GroupsViewModelFactory.newInstance(executorsModule(),
                loadListUseCase(), getCacheListUseCase(), fetchUserUseCase(), getCacheGroupDetailsUseCase()));
        viewModel(viewModels, app.group.members.GroupMembersViewModel.class, () -> app.group.members.GroupMembersViewModel_Factory.newInstance(
                executorsModule(), loadGroupDetailsUseCase(), getCacheGroupDetailsUseCase()));
        // The key CreateGroupViewModel is built by app.group2.PlaceProvider.newInstance. The
        // generic bound in viewModel() makes the compiler check that the result is a
        // CreateGroupViewModel, whatever the factory is called.
        viewModel(viewModels, app.group2.CreateGroupViewModel.class, () -> app.group2.PlaceProvider.newInstance(executorsModule(),
                createGroupUseCase(), getFamily(), fetchUserUseCase()));
        viewModel(viewModels, app.group2.CreateGroupViewModel2.class, () -> app.group2.CreateGroupViewModelProvider.newInstance(executorsModule(),
                createGroupUseCase(), getFamily(), getUserUseCase(), fetchUserUseCase()));
        viewModel(viewModels, app.groupdetails.GroupDetailsViewModel.class, () -> new app.groupdetails.GroupDetailsViewModel(loadGroupDetailsUseCase(),
                getCacheGroupDetailsUseCase(), getFamily(), fetchUserUseCase(), updateTaggedMembersGroupUseCase(), appPreferences()));
        viewModel(viewModels, app.groupinvite.GroupViewModel.class, () -> app.groupinvite.GroupViewModelFactory.newInstance(executorsModule(),
                getCacheGroupDetailsUseCase()));
        // withInviteToApp is chained after newInstance inside the lambda, so every
        // ContactInviteViewModel this map hands out already carries an InviteToAppUseCase. The
        // chained call still has to return a ContactInviteViewModel for viewModel() to accept the
        // lambda.
        viewModel(viewModels, app.invite3.ContactInviteViewModel.class, () -> app.invite3.ContactInviteViewModel_Factory.newInstance(executorsModule(),
                getParticipantContacts(), syncPhoneBook(), inviteGroupUseCase(), new UserRepository2(userRepository()))
                .withInviteToApp(new app.user.usecase.InviteToAppUseCase(userRepository())));
        viewModel(viewModels, app.joingroup.JoinGroupViewModel.class, () -> app.joingroup.JoinGroupViewModelFactory.newInstance(executorsModule(),
                joinGroupUseCase()));
        // The TagMemberGroup use case here is built on the event repository, while the other group
        // use cases in this block are built on the group repository.
        viewModel(viewModels, app.lanvora.LanvoRaViewModel.class, () -> app.lanvora.LanvoRaViewModel_Factory.newInstance(executorsModule(),
                updateTaggedMembersGroupUseCase(), TagMemberGroupUseCaseFactory.newInstance(eventRepository()), getFamily(), fetchUserUseCase()));
        viewModel(viewModels, groupedit.GroupEditViewModel.class, () -> groupedit.GroupEditViewModelFactory.newInstance(executorsModule(),
                UpdateGroupNoteUseCaseFactory.newInstance(groupRepository())));
        // Each view model gets a new DistanceFormatter of its own; the search fragment's injector
        // passes it a separate one through setRepository.
        viewModel(viewModels, groupsearch.SearchPublicGroupsViewModel.class, () -> groupsearch.SearchPublicGroupsViewModelFactory.newInstance(
                executorsModule(), SearchGroupsUseCaseFactory.newInstance(groupRepository()), new DistanceFormatter(),
                SaveGroupUseCaseFactory.newInstance(groupRepository())));
        // part: family
        viewModel(viewModels, app.family2.FamilyViewModel.class, this::familyDetailsViewModel);
        // The family details view model above comes from familyDetailsViewModel, which also writes
        // the tracker and job-holder fields after construction; FamilyDetailsFragment reads the
        // family id through that tracker. The contacts provider here builds its own
        // AssociateMemberFamilyPhone use case, separate from the one the member details provider
        // makes.
        viewModel(viewModels, app.contacts.ContactsViewModel.class, () -> app.contacts.ContactsViewModel_Factory.newInstance(executorsModule(),
                getParticipantContacts(), syncPhoneBook(), family.AssociateMemberFamilyPhoneFactory.newInstance(userRepository())));
        // There are two AddFamilyMemberViewModel classes, in app.family3 and family.add, and each
        // has its own injector entry below. Both providers build an AddToFamily use case on the
        // same UserRepository.
        viewModel(viewModels, app.family3.AddFamilyMemberViewModel.class, () -> app.family3.AddFamilyMemberViewModel_Factory.newInstance(
                executorsModule(), getUserUseCase(), family.AddToFamilyFactory.newInstance(userRepository())));
        viewModel(viewModels, family.add.AddFamilyMemberViewModel.class, () -> family.add.AddFamilyMemberViewModelFactory.newInstance(
                executorsModule(), getUserUseCase(), family.AddToFamilyFactory.newInstance(userRepository())));
        // Member details gets five family use cases. Each is created new on this call, and all of
        // them share the one UserRepository.
        viewModel(viewModels, app.member.MemberDetailsViewModel.class, () -> app.member.MemberDetailsViewModel_Factory.newInstance(executorsModule(),
                family.FetchFamilyMemberFactory.newInstance(userRepository()), family.GetFamilyMemberFactory.newInstance(userRepository()),
                family.RemoveFromFamilyFactory.newInstance(userRepository()), family.AssociateMemberFamilyPhoneFactory.newInstance(userRepository()),
                family.RevokeFamilyInvitationFactory.newInstance(userRepository())));
        viewModel(viewModels, familymember.FamilyMemberViewModel.class, () -> familymember.FamilyMemberViewModelFactory.newInstance(executorsModule(),
                new member.SaveFamilyMember(userRepository()), family.FetchFamilyMemberFactory.newInstance(userRepository())));
        // (onboarding's invitations screen, which FamilyActivity hosts for router_to 340)
        viewModel(viewModels, app.family.ui.FamilyInvitationsViewModel.class, () -> app.family.ui.FamilyInvitationsViewModelFactory.newFamilyInvitationsViewModel(
                executorsModule(), new family.GetFamilyInvitation(userRepository()), new family.AcceptFamilyInvite(userRepository())));
        // part: account
        viewModel(viewModels, UserSessionViewModel.class, this::userSessionViewModel);
        // app.profile.ProfileViewModel is the profile editor, a different class from onboarding's
        // profile2.ProfileViewModel.
        viewModel(viewModels, app.profile.ProfileViewModel.class, this::editProfileViewModel);
        // The single UserRepository instance fills both constructor parameters.
        viewModel(viewModels, ConfirmationCodeViewModel.class, () -> ConfirmationCodeViewModel_Factory.newInstance(userRepository(), userRepository()));
        viewModel(viewModels, GoogleCalendarViewModel.class, this::googleCalendarViewModel);
        // CalendarSyncViewModel is constructed directly, without a factory class.
        viewModel(viewModels, CalendarSyncViewModel.class, () -> new CalendarSyncViewModel(executorsModule(), getUserUseCase()));
        // part: money
        viewModel(viewModels, ContestViewModel.class, this::contestViewModel);
        // This block has two PremiumViewModel classes: the paywall's here, built by
        // paywallViewModel, and app.ui.premium's two lines down.
        viewModel(viewModels, com.evveria.app.ui.main.preferences.premium.PremiumViewModel.class, this::paywallViewModel);
        viewModel(viewModels, ManagePremiumViewModel.class, this::managePremiumViewModel);
        viewModel(viewModels, app.ui.premium.PremiumViewModel.class, this::premiumViewModel);
        viewModel(viewModels, PartnerViewModel.class, this::partnerViewModel);
        viewModel(viewModels, PartnerCodeViewModel.class, this::partnerCodeViewModel);
        viewModel(viewModels, partner.code.PartnerCodeViewModel.class, this::partnerCodesViewModel);
        // Three CreditsViewModel classes share a simple name. The binding methods
        // creditsViewModel, creditPackViewModel and creditHistoryViewModel keep them apart.
        viewModel(viewModels, CreditsViewModel.class, this::creditsViewModel);
        viewModel(viewModels, app.credits2.CreditsViewModel.class, this::creditPackViewModel);
        viewModel(viewModels, app.credits.history.CreditsViewModel.class, this::creditHistoryViewModel);
        viewModel(viewModels, WelcomeScanViewModel.class, this::welcomeScanViewModel);
        // part: documents
        viewModel(viewModels, CropViewModel.class, () -> CropViewModel_Factory.provideViewModel(executorsModule(), imageHelper(), ScanActivityProvider.createActivity()));
        // DrawViewModel and the CropViewModel registered just above both get the ImageHelper
        // singleton. The crop provider also calls ScanActivityProvider.createActivity() on every
        // request, so each new CropViewModel gets a fresh value from it.
        viewModel(viewModels, DrawViewModel.class, () -> DrawViewModelFactory.newInstance(executorsModule(), imageHelper()));
        viewModel(viewModels, DocumentDetailsViewModel.class, () -> DocumentDetailsViewModelFactory.newInstance(executorsModule(), documentDataRepository(), imageHelper()));
        // The documents part's group list view model, keyed by group2.GroupViewModel. It uses the
        // same kinds of list and cache use cases as the groups part, each newly created.
        viewModel(viewModels, group2.GroupViewModel.class, () -> GroupViewModelFactory.provide(executorsModule(), loadListUseCase(), getCacheListUseCase(), fetchUserUseCase(), getFamily()));
        viewModel(viewModels, DocumentViewModel.class, this::documentViewModel);
        // EventSharingViewModel is produced by ControllerFactory; the generic bound on viewModel()
        // ensures the returned object is an EventSharingViewModel.
        viewModel(viewModels, EventSharingViewModel.class, () -> ControllerFactory.newInstance(loadFullGroupListUseCase(),
                ShareEventUseCaseFactory.newInstance(eventRepository()), appPreferences()));
        // app.eventshare.CreateEventShareUseCase is written in full because
        // app.event.usecase.CreateEventShareUseCase is imported. This one is built on the document
        // repository.
        viewModel(viewModels, FeedbackViewModel.class, () -> FeedbackViewModel_Factory.newInstance(executorsModule(), new app.eventshare.CreateEventShareUseCase(documentDataRepository())));
        // part: push
        // part: binding

        // ---- injector map: screen(injectors, Class, instance -> { ...fill its fields... }), a block per part
        // part: start
        screen(injectors, SplashActivity.class, this::injectSplashActivity);
        // Activities get the BaseActivity fields from injectBase before their own fields. Here the
        // one extra field is written directly, so it has to be visible from this package.
        screen(injectors, TutorialActivity.class, activity -> {
            injectBase(activity);
            activity.preferences = appPreferences();
        });
        screen(injectors, RegistrationActivity.class, a -> {
            injectBase(a);
            // A new app.navigation3.Navigator is created for each injected instance, so the
            // registration screens share no navigator.
            a.navigator = new app.navigation3.Navigator();
        });
        // part: data
        // part: onboarding
        screen(injectors, RegistrationFragment.class, f -> {
            // Fragments start with injectShowcase for the ShowcaseFragment fields, and the
            // fragment's own injector class then writes the rest.
            injectShowcase(f);
            RegistrationFragmentInjector.injectNavigator(f, new app.navigation3.Navigator());
            // The one ConnectivityLiveData instance serves as network checker here, as network
            // monitor in ConfirmationFragment, and as a base field of every activity and fragment.
            RegistrationFragmentInjector.injectNetworkChecker(f, connectivityLiveData());
            // The AppPreferences singleton fills parameters under many names across this map:
            // progress controller, session manager, result handler, repository, router, presenter
            // and more. The value, not the setter's name, decides what each screen receives, and
            // all of them share one preferences store.
            RegistrationFragmentInjector.injectProgressController(f, appPreferences());
            RegistrationFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, ConfirmationFragment.class, f -> {
            injectShowcase(f);
            ConfirmationFragmentInjector.injectDialogHelper(f, new app.navigation3.Navigator());
            ConfirmationFragmentInjector.injectNetworkMonitor(f, connectivityLiveData());
            ConfirmationFragmentInjector.injectSessionManager(f, appPreferences());
            ConfirmationFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        // profile2.ProfileFragment gets the ImageHelper singleton as its file helper and the
        // shared ExecutorsModule as its schedulers.
        screen(injectors, profile2.ProfileFragment.class, f -> {
            injectShowcase(f);
            ProfileFragmentInjector.setSchedulers(f, executorsModule());
            ProfileFragmentInjector.setViewModelFactory(f, viewModelFactory());
            ProfileFragmentInjector.setNavigator(f, new app.navigation3.Navigator());
            ProfileFragmentInjector.setResultHandler(f, appPreferences());
            ProfileFragmentInjector.setFileHelper(f, imageHelper());
        });
        screen(injectors, TermsActivity.class, a -> {
            injectBase(a);
            // TermsActivity's router is a new GroupJoiner, and its preference helper is the shared
            // AppPreferences.
            a.router = new GroupJoiner();
            a.preferenceHelper = appPreferences();
        });
        // OnboardingPaywallActivity gets only the BaseActivity fields, so injectBase itself serves
        // as its injector.
        screen(injectors, OnboardingPaywallActivity.class, this::injectBase);
        // part: main-agenda
        screen(injectors, MainActivity.class, a -> {
            injectBase(a);
            MainActivityInjector.injectPreferences(a, appPreferences());
            // A new MainNavigator from mainNavigator(), with its session already set.
            MainActivityInjector.injectNavigator(a, mainNavigator());
            MainActivityInjector.injectShortcutHelper(a, shortcutHelper());
            MainActivityInjector.injectFactory(a, viewModelFactory());
        });
        screen(injectors, SearchEventsActivity.class, a -> {
            injectBase(a);
            // agendaNavigator() runs on every injection, so this activity and the three agenda
            // fragments below each get their own navigator over the shared preferences.
            SearchEventsActivityInjector.injectPresenter(a, agendaNavigator());
            SearchEventsActivityInjector.injectSchedulers(a, executorsModule());
        });
        screen(injectors, EventsFragment.class, f -> {
            injectShowcase(f);
            // The values here are AppPreferences as the event repository and AnalyticsHelper as
            // the root router.
            FragmentFieldSetter.setEventRepository(f, appPreferences());
            FragmentFieldSetter.setNavigator(f, agendaNavigator());
            FragmentFieldSetter.setRootRouter(f, analyticsHelper());
            FragmentFieldSetter.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, FamilyFragment.class, f -> {
            injectShowcase(f);
            FamilyFragmentInjector.injectMemberSelector(f, appPreferences());
            FamilyFragmentInjector.injectNavigator(f, agendaNavigator());
            FamilyFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, AgendaFragment.class, f -> {
            injectShowcase(f);
            AgendaFragmentInjector.injectRepository(f, appPreferences());
            AgendaFragmentInjector.injectNavigator(f, agendaNavigator());
            AgendaFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, NewsFragment.class, f -> {
            injectShowcase(f);
            // NewsFragment receives a ContentResolver through contentResolver(), which is not
            // memoised and asks the Application each time.
            NewsFragmentInjector.injectContentResolver(f, contentResolver());
            NewsFragmentInjector.injectPreferences(f, appPreferences());
            NewsFragmentInjector.injectNavigator(f, new NewsNavigator());
            NewsFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        // part: events
        screen(injectors, EventComposeActivity.class, a -> {
            injectBase(a);
            // EventComposeActivity gets a new EventNavigator; each event screen below creates its
            // own.
            EventComposeBinder.bindNavigator(a, new EventNavigator());
        });
        screen(injectors, EventEditFragment.class, f -> {
            injectShowcase(f);
            app.event.compose.FragmentInjector.injectSession(f, new EventNavigator());
            app.event.compose.FragmentInjector.injectFactory(f, viewModelFactory());
        });
        screen(injectors, EditEventFragment.class, f -> {
            injectShowcase(f);
            // Each time an EditEventFragment is injected, it gets an EventNavigator, the
            // view-model factory, and a newly built upload service and delete service.
            app.event.FieldInjector.injectReporter(f, new EventNavigator());
            app.event.FieldInjector.injectViewModelFactory(f, viewModelFactory());
            app.event.FieldInjector.injectFlow(f, uploadEventFilesService());
            app.event.FieldInjector.injectDispatcher(f, deleteEventFilesService());
        });
        screen(injectors, EventDetailFragment.class, f -> {
            injectShowcase(f);
            // EventDetailFragment's fields are written directly: a new EventNavigator, the
            // factory, and AppPreferences.
            f.router = new EventNavigator();
            f.factory = viewModelFactory();
            f.preferenceHelper = appPreferences();
        });
        screen(injectors, ShareWithGroupsSheet.class, s -> {
            // Sheets are not ShowcaseFragments, so injectSheet sets only the android injector
            // before the view-model factory is written.
            injectSheet(s);
            s.viewModelFactory = viewModelFactory();
        });
        screen(injectors, EventCommentsActivity.class, a -> {
            injectBase(a);
            EventCommentsInjector.injectPresenter(a, new CommentsNavigator());
        });
        screen(injectors, CommentsFragment.class, f -> {
            injectShowcase(f);
            CommentsFragmentInjector.injectUserSession(f, appPreferences());
            CommentsFragmentInjector.injectNavigator(f, new CommentsNavigator());
            CommentsFragmentInjector.injectSchedulers(f, executorsModule());
            CommentsFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, EventParticipantsActivity.class, a -> {
            injectBase(a);
            EventParticipantsActivityInjector.injectPresenter(a, new EventParticipantsNavigator());
        });
        screen(injectors, EventParticipantsFragment.class, f -> {
            injectShowcase(f);
            EventParticipantsInjector.setNavigator(f, new EventParticipantsNavigator());
            EventParticipantsInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, AddParticipantsFragment.class, f -> {
            injectShowcase(f);
            AddParticipantsFragmentBinder.setNavigator(f, new EventParticipantsNavigator());
            AddParticipantsFragmentBinder.setSchedulers(f, executorsModule());
            AddParticipantsFragmentBinder.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, CustomRecurrenceActivity.class, a -> {
            injectBase(a);
            // A new RecurrencePickerFragment object is passed as the presenter. It is only
            // constructed here; this code neither attaches nor injects it.
            CustomRecurrenceActivityInjector.injectPresenter(a, new RecurrencePickerFragment());
        });
        screen(injectors, RecurrenceEditFragment.class, f -> {
            injectShowcase(f);
            RecurrenceEditorInjector.injectPicker(f, new RecurrencePickerFragment());
        });
        screen(injectors, EmojiActivity.class, a -> {
            injectBase(a);
            EmojiActivityInjector.injectPresenter(a, new EmojiNavigator());
        });
        screen(injectors, EmojiSearchFragment.class, f -> {
            injectShowcase(f);
            EmojiSearchFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            EmojiSearchFragmentInjector.injectNavigator(f, new EmojiNavigator());
            EmojiSearchFragmentInjector.injectSchedulers(f, executorsModule());
        });
        screen(injectors, PlacesActivity.class, a -> {
            injectBase(a);
            PlacesActivityInjector.injectViewModelFactory(a, viewModelFactory());
            // geoDataClient() is memoised, so this activity and PlacesViewModel share one
            // GeoDataClient.
            PlacesActivityInjector.injectGeoDataClient(a, geoDataClient());
            PlacesActivityInjector.injectSchedulers(a, executorsModule());
            // A new PlacePickerActivity object serves as the presenter; it is only constructed
            // here.
            PlacesActivityInjector.injectPresenter(a, new PlacePickerActivity());
        });
        screen(injectors, MultipleChooseGroupActivity.class, a -> {
            injectBase(a);
            MultipleChooseGroupActivityBinder.injectPresenter(a, new ShareGroupsNavigator());
        });
        screen(injectors, ShareGroupsFragment.class, f -> {
            injectShowcase(f);
            ShareGroupsInjector.injectUserSession(f, appPreferences());
            ShareGroupsInjector.injectNavigator(f, new ShareGroupsNavigator());
            ShareGroupsInjector.injectSchedulers(f, executorsModule());
            ShareGroupsInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, MultipleChooseContactActivity.class, a -> {
            injectBase(a);
            MultipleChooseContactActivityBinder.injectPresenter(a, new ContactsNavigator());
        });
        screen(injectors, ShareContactFragment.class, f -> {
            injectShowcase(f);
            ShareContactFragmentInjector.setComponent(f, appPreferences());
            ShareContactFragmentInjector.setNavigator(f, new ContactsNavigator());
            ShareContactFragmentInjector.setSchedulers(f, executorsModule());
            ShareContactFragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        // part: groups
        screen(injectors, com.evveria.app.ui.group.GroupActivityV2.class, a -> {
            injectBase(a);
            // A new ActivityNavigator per injection. GroupFragment and GroupViewActivity also get
            // ActivityNavigators, each its own.
            app.group.inject.GroupActivityInjector.injectRouter(a, new app.group.inject.ActivityNavigator());
            app.group.inject.GroupActivityInjector.injectPreferenceHelper(a, appPreferences());
        });
        screen(injectors, app.group.inject.GroupFragment.class, f -> {
            injectShowcase(f);
            app.group.inject.GroupFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            app.group.inject.GroupFragmentInjector.injectRouter(f, new app.group.inject.ActivityNavigator());
            app.group.inject.GroupFragmentInjector.injectPreferenceHelper(f, appPreferences());
        });
        screen(injectors, com.evveria.app.ui.group.details.GroupActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.details.GroupActivityBinder.injectPresenter(a, new app.group.viewmodel.AppNavigator());
            com.evveria.app.ui.group.details.GroupActivityBinder.injectSchedulers(a, executorsModule());
        });
        screen(injectors, app.group.viewmodel.GroupDetailsFragment.class, f -> {
            injectShowcase(f);
            app.group.viewmodel.GroupDetailsInjector.setAgendaManager(f, appPreferences());
            app.group.viewmodel.GroupDetailsInjector.setViewModelFactory(f, viewModelFactory());
            app.group.viewmodel.GroupDetailsInjector.setNavigator(f, new app.group.viewmodel.AppNavigator());
        });
        screen(injectors, group.GroupSettingsFragment.class, f -> {
            injectShowcase(f);
            // GroupSettingsFragment's field gets its own GetCacheGroupDetails use case, created on
            // each injection over the shared GroupRepository.
            f.getGroupDetails = getCacheGroupDetailsUseCase();
        });
        screen(injectors, app.group.edit.EditGroupFragment.class, f -> {
            injectShowcase(f);
            app.group.edit.EditGroupFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            app.group.edit.EditGroupFragmentInjector.injectNavigator(f, new app.group.viewmodel.AppNavigator());
        });
        screen(injectors, groupedit.GroupEditFragment.class, f -> {
            injectShowcase(f);
            groupedit.GroupEditFragmentInjector.injectNavigator(f, new app.group.viewmodel.AppNavigator());
            groupedit.GroupEditFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, app.group.invite.InviteFragment.class, f -> {
            injectShowcase(f);
            app.group.invite.InviteFragmentInjector.injectNavigator(f, new app.group.viewmodel.AppNavigator());
            app.group.invite.InviteFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.details.sections.participants.GroupParticipantListActivity.class, a -> {
            injectBase(a);
            // AppNavigatorFactory.newInstance is called per screen, so the participant list
            // activity and fragment do not share a navigator.
            com.evveria.app.ui.group.details.sections.participants.GroupParticipantListInjector.injectPresenter(a,
                    app.group.details.AppNavigatorFactory.newInstance());
        });
        screen(injectors, app.group.details.GroupDetailsFragment.class, f -> {
            injectShowcase(f);
            app.group.details.NavigationFragmentInjector.injectSchedulers(f, executorsModule());
            app.group.details.NavigationFragmentInjector.injectNavigator(f, app.group.details.AppNavigatorFactory.newInstance());
            app.group.details.NavigationFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.details.sections.history.HistoryGroupActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.details.sections.history.HistoryGroupInjector.injectPresenter(a, new NewsContainerNavigator());
        });
        screen(injectors, com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersInjector.injectPresenter(a, app.lanvora.LanvoRaNavigator_Factory.newInstance());
        });
        screen(injectors, app.lanvora.LanvoRaFragment.class, f -> {
            injectShowcase(f);
            app.lanvora.LanvoRaFragment_MembersInjector.injectSession(f, appPreferences());
            app.lanvora.LanvoRaFragment_MembersInjector.injectNavigator(f, app.lanvora.LanvoRaNavigator_Factory.newInstance());
            app.lanvora.LanvoRaFragment_MembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.members.GroupMembersActivity.class, a -> {
            injectBase(a);
            // GroupMembersActivity and GroupMembersFragment each get a new GroupActions.
            com.evveria.app.ui.group.members.GroupMembersInjector.injectCoordinator(a, new app.group.members.GroupActions());
            com.evveria.app.ui.group.members.GroupMembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(injectors, app.group.members.GroupMembersFragment.class, f -> {
            injectShowcase(f);
            app.group.members.GroupMembersFragmentInjector.injectRouter(f, appPreferences());
            app.group.members.GroupMembersFragmentInjector.injectGroupActions(f, new app.group.members.GroupActions());
            app.group.members.GroupMembersFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.members.invite.AddMembersActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.members.invite.AddMembersInjector.injectPresenter(a, new group.invite.GroupInviteNavigator());
            com.evveria.app.ui.group.members.invite.AddMembersInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(injectors, app.invite3.InviteContactsFragment.class, f -> {
            injectShowcase(f);
            app.invite3.InviteContactsInjector.setNavigator(f, new group.invite.GroupInviteNavigator());
            app.invite3.InviteContactsInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivityInjector.injectNavigator(a, new app.groupinvite.GroupInviteNavigator());
        });
        screen(injectors, app.groupinvite.GroupInviteFragment.class, f -> {
            injectShowcase(f);
            app.groupinvite.GroupInviteFragmentInjector.injectNavigator(f, new app.groupinvite.GroupInviteNavigator());
            app.groupinvite.GroupInviteFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.view.GroupViewActivity.class, a -> {
            injectBase(a);
            a.router = new app.group.inject.ActivityNavigator();
        });
        screen(injectors, app.groupdetails.GroupDetailsFragment.class, f -> {
            injectShowcase(f);
            f.router = new EventNavigator();
            f.factory = viewModelFactory();
        });
        screen(injectors, com.evveria.app.ui.group.add.AddGroupActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.add.AddGroupActivityBinder.injectPresenter(a, new app.group.options.GroupNavigator());
        });
        screen(injectors, app.group.options.GroupOptionsFragment.class, f -> {
            injectShowcase(f);
            app.group.options.GroupOptionsBinder.bindNavigator(f, new app.group.options.GroupNavigator());
        });
        screen(injectors, com.evveria.app.ui.group.add.create.CreateGroupActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.add.create.CreateGroupActivityBinder.injectPresenter(a, new app.group2.GroupNavigator());
        });
        screen(injectors, app.group2.CreateGroupFragment2.class, f -> {
            injectShowcase(f);
            app.group2.CreateGroupFragmentInjector.injectFileHelper(f, imageHelper());
            app.group2.CreateGroupFragmentInjector.injectNavigator(f, new app.group2.GroupNavigator());
            app.group2.CreateGroupFragmentInjector.injectLifecycleViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.add.create.CreateGroupActivityV2.class, a -> {
            injectBase(a);
            app.group2.CreateGroupActivityInjector.injectFactory(a, viewModelFactory());
            // The routers of CreateGroupActivityV2 and of the group2 fragments below are separate
            // GroupRouter instances.
            app.group2.CreateGroupActivityInjector.injectRouter(a, new GroupRouter());
        });
        screen(injectors, app.group2.NewGroupFragment.class, f -> {
            injectShowcase(f);
            f.router = new GroupRouter();
        });
        screen(injectors, app.group2.GroupEditFragment.class, f -> {
            injectShowcase(f);
            app.group2.ReceiverFieldInjector.injectViewModelFactory(f, viewModelFactory());
            app.group2.ReceiverFieldInjector.injectFileUtil(f, imageHelper());
            app.group2.ReceiverFieldInjector.injectRouter(f, new GroupRouter());
        });
        screen(injectors, app.group2.CreateGroupFragment.class, f -> {
            injectShowcase(f);
            app.group2.ArgsFieldInjector.injectFactory(f, viewModelFactory());
            app.group2.ArgsFieldInjector.injectFileUtils(f, imageHelper());
            app.group2.ArgsFieldInjector.injectRouter(f, new GroupRouter());
        });
        screen(injectors, app.group2.GroupShareFragment.class, f -> {
            injectShowcase(f);
            f.router = new GroupRouter();
            f.factory = viewModelFactory();
        });
        screen(injectors, com.evveria.app.ui.group.add.join.JoinGroupActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.add.join.JoinGroupActivityBinder.injectPresenter(a, new app.joingroup.GroupNavigator());
        });
        screen(injectors, app.joingroup.JoinGroupFragment.class, f -> {
            injectShowcase(f);
            app.joingroup.JoinGroupFragmentInjector.injectNavigator(f, new app.joingroup.GroupNavigator());
            app.joingroup.JoinGroupFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity.class, a -> {
            injectBase(a);
            com.evveria.app.ui.group.search_public.SearchPublicGroupsActivityInjector.injectNavigator(a, new groupsearch.GroupNavigator());
        });
        screen(injectors, groupsearch.SearchPublicGroupsFragment.class, f -> {
            injectShowcase(f);
            groupsearch.SearchPublicGroupsFragmentInjector.setDataSource(f, analyticsHelper());
            groupsearch.SearchPublicGroupsFragmentInjector.setRepository(f, new DistanceFormatter());
            groupsearch.SearchPublicGroupsFragmentInjector.setBackgroundScheduler(f, executorsModule());
            // A new location provider is built on each injection from the Application and a
            // location config.
            groupsearch.SearchPublicGroupsFragmentInjector.setLocationProvider(f, app.di2.LocationClientFactory.provideLocationProvider(
                    application(), app.di2.LocationConfigFactory.provideLocationConfig()));
            // One LocationRequest object goes both to the fragment and into its
            // LocationSettingsRequest, so the settings check describes the same request the
            // fragment uses.
            com.google.android.gms.location.LocationRequest request = app.di2.LocationRequestFactory.provideLocationRequest();
            groupsearch.SearchPublicGroupsFragmentInjector.setLocationRequest(f, request);
            groupsearch.SearchPublicGroupsFragmentInjector.setLocationSettingsRequest(f, app.di2.LocationSettingsFactory.provideLocationSettingsRequest(request));
            groupsearch.SearchPublicGroupsFragmentInjector.setNavigator(f, new groupsearch.GroupNavigator());
            // The shared ExecutorsModule fills both the background and the UI scheduler.
            groupsearch.SearchPublicGroupsFragmentInjector.setUiScheduler(f, executorsModule());
            groupsearch.SearchPublicGroupsFragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, app.group.list.GroupsFragment.class, f -> {
            injectShowcase(f);
            app.group.list.GroupsFragmentInjector.injectNavigator(f, new app.group.list.GroupsNavigator());
            app.group.list.GroupsFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        // part: family
        screen(injectors, com.evveria.app.ui.family.FamilyActivity.class, activity -> {
            injectBase(activity);
            // FamilyActivity gets a new FamilyNavigator as its presenter, and each family fragment
            // below gets its own FamilyNavigator as well.
            com.evveria.app.ui.family.FamilyActivityInjector.injectPresenter(activity, new app.family.FamilyNavigator());
        });
        // FamilyDetailsFragment gets the ShowcaseFragment fields, then the factory and navigator
        // that its onViewCreated uses. Its viewModel.tracker is set by familyDetailsViewModel, not
        // here.
        screen(injectors, app.family2.FamilyDetailsFragment.class, fragment -> {
            injectShowcase(fragment);
            app.family2.FamilyDetailsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            app.family2.FamilyDetailsFragment_MembersInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
        });
        screen(injectors, app.participants.AddParticipantsFragment.class, fragment -> {
            injectShowcase(fragment);
            // This app.participants.AddParticipantsFragment is a different class from
            // ui.participants.AddParticipantsFragment in the events block.
            app.participants.AddParticipantsFragmentInjector.injectPresenter(fragment, new app.family.FamilyNavigator());
        });
        screen(injectors, app.contacts.ContactsFragment.class, fragment -> {
            injectShowcase(fragment);
            app.contacts.ContactsInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
            app.contacts.ContactsInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, app.family3.AddFamilyMemberFragment.class, fragment -> {
            injectShowcase(fragment);
            app.family3.AddFamilyMemberInjector.setNavigator(fragment, new app.family.FamilyNavigator());
            app.family3.AddFamilyMemberInjector.setFileHelper(fragment, imageHelper());
            app.family3.AddFamilyMemberInjector.setViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, family.add.AddFamilyMemberFragment.class, fragment -> {
            injectShowcase(fragment);
            family.add.AddFamilyMemberFragmentInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
            family.add.AddFamilyMemberFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, app.member.MemberDetailsFragment.class, fragment -> {
            injectShowcase(fragment);
            app.member.MemberDetailsFragment_MembersInjector.injectSessionManager(fragment, appPreferences());
            app.member.MemberDetailsFragment_MembersInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
            app.member.MemberDetailsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, familymember.FamilyMemberDetailsFragment.class, fragment -> {
            injectShowcase(fragment);
            familymember.FamilyMemberDetailsFragmentInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
            familymember.FamilyMemberDetailsFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, app.family.ui.FamilyInvitationsFragment.class, fragment -> {
            injectShowcase(fragment);
            app.family.ui.FamilyInvitationsFragmentMembersInjector.injectNavigator(fragment, new app.family.FamilyNavigator());
            app.family.ui.FamilyInvitationsFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        // part: account
        screen(injectors, PreferencesFragment.class, f -> {
            injectShowcase(f);
            PreferencesFragmentInjector.injectContentResolver(f, contentResolver());
            PreferencesFragmentInjector.injectSettings2(f, appPreferences());
            PreferencesFragmentInjector.injectNavigator(f, new profile.AppNavigator());
            // ShortcutHelper fills the parameter named analytics.
            PreferencesFragmentInjector.injectAnalytics(f, shortcutHelper());
            PreferencesFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, app.profile.ProfileFragment.class, f -> {
            injectShowcase(f);
            app.profile.FragmentInjector.setNavigator(f, new ProfileNavigator());
            app.profile.FragmentInjector.setSchedulers(f, executorsModule());
            app.profile.FragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, ConfirmChangePhoneActivity.class, a -> {
            injectBase(a);
            ConfirmChangePhoneActivityInjector.injectPresenter(a, new ProfileNavigator());
        });
        screen(injectors, ConfirmationCodeFragment.class, f -> {
            injectShowcase(f);
            ConfirmationCodeFragment_MembersInjector.injectPresenter(f, new ProfileNavigator());
            ConfirmationCodeFragment_MembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, SynchronizationActivityV2.class, a -> {
            injectBase(a);
            SynchronizationActivityInjector.injectDependency(a, new SynchronizationRouter());
        });
        screen(injectors, TutorialFragment.class, f -> {
            injectShowcase(f);
            // TutorialFragment's fields are written directly, and its presenter is AppPreferences.
            f.presenter = appPreferences();
            f.viewModelFactory = viewModelFactory();
            f.connectivityLiveData = connectivityLiveData();
            f.router = new SynchronizationRouter();
        });
        screen(injectors, CalendarsActivity.class, a -> {
            injectBase(a);
            CalendarsActivityInjector.injectPresenter(a, new CalendarsPresenter());
        });
        screen(injectors, GoogleCalendarFragment.class, f -> {
            injectShowcase(f);
            GoogleCalendarFragmentInjector.setAnalytics(f, analyticsHelper());
            GoogleCalendarFragmentInjector.setPreferences(f, appPreferences());
            // A new profile.AppNavigator fills the sync manager parameter.
            GoogleCalendarFragmentInjector.setSyncManager(f, new profile.AppNavigator());
            GoogleCalendarFragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, RecommendAppActivity.class, a -> {
            injectBase(a);
            RecommendAppActivityInjector.injectPresenter(a, new RecommendAppNavigator());
        });
        // part: money
        screen(injectors, ContestActivity.class, a -> {
            injectBase(a);
            ContestActivityInjector.injectViewModelFactory(a, viewModelFactory());
            ContestActivityInjector.injectPresenter(a, new ContestNavigator());
            ContestActivityInjector.injectContentResolver(a, contentResolver());
        });
        screen(injectors, ContestFragment.class, f -> {
            injectShowcase(f);
            ContestFragmentInjector.injectViewModelFactory(f, viewModelFactory());
            ContestFragmentInjector.injectPresenter(f, new ContestNavigator());
        });
        // ContestInfoFragment needs only the ShowcaseFragment fields, so injectShowcase itself is
        // its injector.
        screen(injectors, ContestInfoFragment.class, this::injectShowcase);
        screen(injectors, contest.ContestRankFragment.class, f -> {
            injectShowcase(f);
            contest.ContestRankFragmentInjector.setNavigator(f, new ContestNavigator());
            contest.ContestRankFragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, contest.ContestFinishFragment.class, f -> {
            injectShowcase(f);
            contest.ContestFinishFragmentInjector.setNavigator(f, new ContestNavigator());
            contest.ContestFinishFragmentInjector.setViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, PaywallActivityV2.class, a -> {
            injectBase(a);
            PaywallActivityInjector.injectViewModelFactory(a, viewModelFactory());
            // PaywallActivityV2 gets AppPreferences as its navigator and AnalyticsHelper as its
            // preference store.
            PaywallActivityInjector.injectNavigator(a, appPreferences());
            PaywallActivityInjector.injectPreferenceStore(a, analyticsHelper());
        });
        screen(injectors, PremiumFeaturesActivity.class, a -> {
            injectBase(a);
            PremiumFeaturesInjector.injectPresenter(a, new PremiumNavigator());
        });
        screen(injectors, app.ui.premium.PremiumFragment.class, f -> {
            injectShowcase(f);
            app.ui.premium.PremiumFragmentInjector.injectNavigator(f, new PremiumNavigator());
            app.ui.premium.PremiumFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, PremiumPlansFragment.class, f -> {
            injectShowcase(f);
            f.navigator = new PremiumNavigator();
        });
        screen(injectors, ManagePremiumActivity.class, a -> {
            injectBase(a);
            ManagePremiumInjector.injectRouter(a, appPreferences());
            ManagePremiumInjector.injectPresenter(a, new ManagePremiumPresenter());
            ManagePremiumInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(injectors, PartnerSubscriptionActivity.class, a -> {
            injectBase(a);
            PartnerSubscriptionInjector.injectPresenter(a, new PartnerCodeNavigator());
        });
        screen(injectors, PartnerFragment.class, f -> {
            injectShowcase(f);
            app.partner2.PartnerFragmentInjector.injectNavigator(f, new PartnerCodeNavigator());
            app.partner2.PartnerFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, partner.code.PartnerCodeFragment.class, f -> {
            injectShowcase(f);
            partner.code.PartnerCodeFragmentInjector.injectNavigator(f, new PartnerCodeNavigator());
            partner.code.PartnerCodeFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, app.partner.PartnerCodeFragment.class, f -> {
            injectShowcase(f);
            // CreditsNavigator_Factory.newInstance is called on each injection, here and for the
            // credits screens below.
            app.partner.PartnerCodeFragment_MembersInjector.injectNavigator(f, app.credits.CreditsNavigator_Factory.newInstance());
            app.partner.PartnerCodeFragment_MembersInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, CreditsActivity.class, a -> {
            injectBase(a);
            CreditsActivityInjector.injectViewModelFactory(a, viewModelFactory());
            CreditsActivityInjector.injectNavigator(a, app.credits.CreditsNavigator_Factory.newInstance());
        });
        screen(injectors, app.credits2.CreditsFragment.class, f -> {
            injectShowcase(f);
            app.credits2.CreditsFragmentInjector.injectRouter(f, app.credits.CreditsNavigator_Factory.newInstance());
            app.credits2.CreditsFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, app.credits.history.CreditsFragment.class, f -> {
            injectShowcase(f);
            app.credits.history.CreditsFragmentInjector.injectNavigator(f, app.credits.CreditsNavigator_Factory.newInstance());
            app.credits.history.CreditsFragmentInjector.injectViewModelFactory(f, viewModelFactory());
        });
        screen(injectors, WelcomeScanActivity.class, a -> {
            injectBase(a);
            WelcomeScanInjector.injectPresenter(a, new FragmentNavigator());
            WelcomeScanInjector.injectViewModelFactory(a, viewModelFactory());
        });
        screen(injectors, fragments.CreditsFragment.class, f -> {
            injectShowcase(f);
            fragments.CreditsFragmentInjector.injectNavigator(f, new FragmentNavigator());
        });
        screen(injectors, AddEventsFragment.class, f -> {
            injectShowcase(f);
            AddEventsFragmentInjector.injectNavigator(f, new FragmentNavigator());
        });
        screen(injectors, fragments.PremiumFragment.class, f -> {
            injectShowcase(f);
            PremiumFragmentInjector.injectNavigator(f, new FragmentNavigator());
        });
        // part: documents
        screen(injectors, ScanningDocumentActivity.class, activity -> {
            injectBase(activity);
            // AppNavigator here means the imported app.ui.navigation.AppNavigator; the group and
            // profile blocks write their other AppNavigator classes out in full.
            ScanningDocumentInjector.injectPresenter(activity, new AppNavigator());
            ScanningDocumentInjector.injectSetupHelper(activity, appPreferences());
        });
        screen(injectors, TutorialMagicActivity.class, activity -> {
            injectBase(activity);
            TutorialMagicInjector.injectPresenter(activity, new TutorialMagicPresenter());
        });
        screen(injectors, ChooseGroupActivity.class, activity -> {
            injectBase(activity);
            ChooseGroupActivityBinder.injectPresenter(activity, new GroupNavigator());
        });
        screen(injectors, DocumentPreviewActivity.class, activity -> {
            injectBase(activity);
            DocumentPreviewInjector.injectPresenter(activity, new Navigator());
        });
        screen(injectors, CameraFragment.class, fragment -> {
            injectShowcase(fragment);
            // CameraFragment's injector takes all four values in one call: a new AppNavigator,
            // ImageHelper, the UserRepository and the ExecutorsModule.
            CameraFragmentInjector.inject(fragment, new AppNavigator(), imageHelper(), userRepository(), executorsModule());
        });
        screen(injectors, CropFragment.class, fragment -> {
            injectShowcase(fragment);
            CropFragmentInjector.setRepository(fragment, imageHelper());
            CropFragmentInjector.setNavigator(fragment, new AppNavigator());
            CropFragmentInjector.setViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, DocumentDrawFragment.class, fragment -> {
            injectShowcase(fragment);
            DocumentDrawFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            DocumentDrawFragmentMembersInjector.injectNavigator(fragment, new AppNavigator());
        });
        screen(injectors, DocumentDetailsFragment.class, fragment -> {
            injectShowcase(fragment);
            // DocumentJobScheduler wraps the memoised JobManager. If no earlier binding has asked
            // for it, this injection builds the JobManager and registers the document job with it.
            DocumentDetailsFragmentMembersInjector.injectUploadUseCase(fragment, new DocumentJobScheduler(jobManager()));
            DocumentDetailsFragmentMembersInjector.injectNavigator(fragment, new AppNavigator());
            DocumentDetailsFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, DocumentDetailFragment.class, fragment -> {
            injectShowcase(fragment);
            DocumentDetailFragmentMembersInjector.injectPresenter(fragment, new AppNavigator());
        });
        screen(injectors, GroupListFragment.class, fragment -> {
            injectShowcase(fragment);
            GroupFragmentInjector.injectNavigator(fragment, new GroupNavigator());
            GroupFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, DocumentEventsFragment.class, fragment -> {
            injectShowcase(fragment);
            FragmentInjector.injectRepository(fragment, appPreferences());
            FragmentInjector.injectNavigator(fragment, new Navigator());
            FragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
        });
        screen(injectors, ShareWithGroupsDialog.class, sheet -> {
            injectSheet(sheet);
            // ShareWithGroupsDialog is a sheet like ShareWithGroupsSheet and gets the view-model
            // factory through FieldInjector.
            FieldInjector.injectField(sheet, viewModelFactory());
        });
        screen(injectors, FeedbackFragment.class, fragment -> {
            injectShowcase(fragment);
            FeedbackFragment_MembersInjector.setViewModelFactory(fragment, viewModelFactory());
            // FeedbackFragment gets a Navigator as its group router and AppPreferences as its
            // feedback tracker.
            FeedbackFragment_MembersInjector.setGroupRouter(fragment, new Navigator());
            FeedbackFragment_MembersInjector.setFeedbackTracker(fragment, appPreferences());
        });
        // part: push
        // part: binding

        viewModelFactory = new ViewModelFactory(viewModels);
        // Built last, once the injector map is complete. The second map, for bindings keyed by
        // string, is empty, so a screen is found by its class alone.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * The entry point for callers: set the Application on the builder, then build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ShubiApplication instance) {
        // Gives the Application the same dispatching injector the screens use. The next three
        // lines pass AppPreferences, AnalyticsHelper and the coroutine user repository under the
        // session, backend and user repository names.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ApplicationInjector.injectSession(instance, appPreferences());
        ApplicationInjector.injectBackend(instance, analyticsHelper());
        ApplicationInjector.injectUserRepository(instance, userRepositoryCoroutines());
    }

    // ---- helpers

    /** The one instance of a binding the app keeps (a Dagger @Singleton). */
    @SuppressWarnings("unchecked")
    private synchronized <T> T single(Object key, Provider<T> provider) {
        // Synchronized on the component, so two threads asking for the same key get the same
        // instance. A provider may itself call single() for other keys, as appPreferences does
        // through sharedPreferences; synchronized is reentrant, so the calls nest. Example: the
        // first appPreferences() finds no entry, its provider calls sharedPreferences(), which
        // stores the SharedPreferences, and then the AppPreferences is stored. Later calls return
        // it straight from the map.
        Object instance = singletons.get(key);
        // The lookup is a plain get followed by put, not HashMap.computeIfAbsent, whose mapping
        // function must not modify the map, which a nested single() would do. A provider that
        // returns null is not remembered and is called again on the next request.
        if (instance == null) {
            instance = provider.get();
            singletons.put(key, instance);
        }
        // Unchecked cast: each key must always be requested with the same type, or the cast fails
        // at the caller.
        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewModel> void viewModel(Map<Class<? extends ViewModel>, Provider<ViewModel>> map,
                                                        Class<T> key, Provider<? extends T> provider) {
        // The Provider<? extends T> bound lets the compiler check that each provider returns the
        // key's class. Widening it to Provider<ViewModel> is then sound, because a provider only
        // produces values. Registering the same class twice keeps only the later provider.
        map.put(key, (Provider<ViewModel>) provider);
    }

    private static <T> void screen(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> key,
                                   AndroidInjector<T> injector) {
        // The factory ignores the instance it is given and always returns the same injector, and
        // the map's provider always returns this one factory. So one lambda fills the fields of
        // every instance of the class.
        AndroidInjector.Factory<T> factory = instance -> injector;
        map.put(key, () -> factory);
    }

    /** The fields of BaseActivity, which every activity has. */
    private void injectBase(BaseActivity activity) {
        // The activity gets the component's dispatching injector, through which its fragments are
        // injected. The other three values are the AnalyticsHelper, ConnectivityLiveData and
        // TooltipPreferences singletons, under the names tour listener, tour controller and
        // tooltip manager.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector);
        BaseActivityAccessor.setTourListener(activity, analyticsHelper());
        BaseActivityAccessor.setTourController(activity, connectivityLiveData());
        BaseActivityAccessor.setTooltipManager(activity, tooltipPreferences());
    }

    /** The fields of ShowcaseFragment, which every fragment of the app extends. */
    private void injectShowcase(ShowcaseFragment fragment) {
        // The same three singletons as injectBase, under ShowcaseFragment's names tracker,
        // settings and tour state.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector);
        ShowcaseFragmentAccess.setTracker(fragment, analyticsHelper());
        ShowcaseFragmentAccess.setSettings(fragment, connectivityLiveData());
        ShowcaseFragmentAccess.setTourState(fragment, tooltipPreferences());
    }

    /** The field of InjectableBottomSheet, which the injectable sheets extend. */
    private void injectSheet(InjectableBottomSheet sheet) {
        // Sheets receive only the dispatching injector; any other fields are written by their own
        // entry in the injector map.
        BottomSheetInjector.injectAndroidInjector(sheet, androidInjector);
    }

    // ---- bindings, a block per part

    // part: start
    Application application() {
        // Exposed to the bindings, for example for the location provider built in the public group
        // search injector.
        return application;
    }

    ViewModelFactory viewModelFactory() {
        // Null until the last statements of the constructor have run. Every caller in this class
        // sits inside a provider or injector, and those only run after construction.
        return viewModelFactory;
    }

    SharedPreferences sharedPreferences() {
        // Memoised: AppPreferences and TooltipPreferences both wrap this one SharedPreferences
        // instance.
        return single(SharedPreferences.class, () -> ApplicationSharedPreferencesFactory.proxyProvideSharedPreferences(application));
    }

    AppPreferences appPreferences() {
        return single(AppPreferences.class, () -> SharedPreferencesProviderFactory.proxyProvidePreferences(sharedPreferences()));
    }

    TooltipPreferences tooltipPreferences() {
        // TooltipPreferences comes from ServiceProviderFactory.proxyProvideService over the same
        // SharedPreferences.
        return single(TooltipPreferences.class, () -> ServiceProviderFactory.proxyProvideService(sharedPreferences()));
    }

    AnalyticsHelper analyticsHelper() {
        // AnalyticsHelper is built by SessionStoreFactory from the Application and AppPreferences;
        // if AppPreferences does not exist yet, creating this creates it first.
        return single(AnalyticsHelper.class, () -> SessionStoreFactory.provideSessionStore(application, appPreferences()));
    }

    ConnectivityLiveData connectivityLiveData() {
        return single(ConnectivityLiveData.class, () -> app.util.ConnectivityLiveDataFactory.newInstance(application));
    }

    ImageHelper imageHelper() {
        // One ImageHelper is shared by every screen, view model and remote store that receives it.
        return single(ImageHelper.class, () -> app.util.ImageHelperFactory.newInstance(application));
    }

    NotificationHelper notificationHelper() {
        // NotificationHelper comes from ApplicationProviderFactory.proxyProvideAppInfo;
        // sendDocumentJob passes it to each document job.
        return single(NotificationHelper.class, () -> ApplicationProviderFactory.proxyProvideAppInfo(application));
    }

    ShortcutHelper shortcutHelper() {
        return single(ShortcutHelper.class, () -> ApplicationProviderFactoryB.proxyProvideService(application));
    }

    ContentResolver contentResolver() {
        // Not memoised: each call asks the factory again with the Application, and the result is
        // not stored in the singleton map.
        return ContentResolverFactory.provideContentResolver(application);
    }

    TelephonyManager telephonyManager() {
        // Also not memoised. Its caller userLocalStore is memoised, so that store asks for it only
        // once.
        return TelephonyManagerProviderFactory.proxyProvideTelephonyManager(application);
    }

    ExecutorsModule executorsModule() {
        // One ExecutorsModule for the whole app; every view model, service and repository that
        // takes executors gets this same instance.
        return single(ExecutorsModule.class, app.di3.ExecutorsModule_Factory::newInstance);
    }

    ErrorHandler errorHandler() {
        // The FirebaseCrashlytics instance is memoised under its own key inside the ErrorHandler
        // provider, so that nested single() runs on the first use of errorHandler().
        return single(ErrorHandler.class, () -> CrashReporterFactory.provideCrashReporter(single(FirebaseCrashlytics.class, CrashlyticsFactory::provideCrashlytics)));
    }

    NetworkResultWrapper networkResultWrapper() {
        // Wraps network results with the ErrorHandler; the coroutine user repository is built on
        // it.
        return single(NetworkResultWrapper.class, () -> ErrorReporterFactory.newInstance(errorHandler()));
    }

    Gson gson() {
        return single(Gson.class, GsonProviderFactory::proxyProvideGson);
    }

    OkHttpClient okHttpClient() {
        // The one HTTP client, with a logging configuration and an auth interceptor built from
        // ConnectivityLiveData. Every API below goes through it by way of retrofit().
        return single(OkHttpClient.class, () -> OkHttpClientProviderFactory.proxyProvideOkHttpClient(
                LoggingConfigProviderFactory.proxyProvideLoggingConfig(),
                AuthInterceptorProviderFactory.proxyProvideAuthInterceptor(connectivityLiveData())));
    }

    Retrofit retrofit() {
        // Built on the memoised client and on a converter factory from the shared Gson, so all API
        // interfaces share the client, its interceptor and the JSON settings.
        return single(Retrofit.class, () -> RetrofitProviderFactory.proxyProvideRetrofit(okHttpClient(),
                ConverterFactoryProviderFactory.proxyProvideConverterFactory(gson())));
    }

    /** The local (encrypted) Realm, which every store with one configuration uses. */
    RealmConfiguration realmConfiguration() {
        // The key is a string because realmConfigurationGlobal returns the same type. Keyed by
        // RealmConfiguration.class, both methods would hand out whichever configuration was built
        // first.
        return single("configuration", EncryptedRealmFactory::provideEncryptedRealm);
    }

    RealmConfiguration realmConfigurationGlobal() {
        // The second, global configuration; userLocalStore and familyLocalStore receive both
        // configurations.
        return single("configurationGlobal", GlobalRealmFactory::provideGlobalRealm);
    }

    UserLocalSourceCoroutines userLocalSourceCoroutines() {
        // The local source of the coroutine user repository, on the local configuration.
        return single(UserLocalSourceCoroutines.class, () -> UserLocalSourceFactory.provideUserLocalSource(realmConfiguration()));
    }

    UserRepositoryCoroutines userRepositoryCoroutines() {
        // A separate user repository from userRepository(). This one, built on
        // networkResultWrapper, goes to the Application in inject; the screens and use cases in
        // this class use UserRepository.
        return single(UserRepositoryCoroutines.class, () -> UserRepositoryFactory.provideUserRepository(
                networkResultWrapper(), userLocalSourceCoroutines(), appPreferences()));
    }

    // the user's data, which the start needs (the data part's classes; other parts use these methods)
    UserApi userApi() {
        // UserApi is created from the shared Retrofit.
        return single(UserApi.class, () -> UserApiFactory.provideUserApi(retrofit()));
    }

    UserRemoteStore userRemoteStore() {
        // Constructed directly with the API, the Gson and the ImageHelper.
        return single(UserRemoteStore.class, () -> new UserRemoteStore(userApi(), gson(), imageHelper()));
    }

    UserLocalStore userLocalStore() {
        // Uses both Realm configurations, the ContentResolver and the TelephonyManager; the last
        // two are requested only when this store is first built.
        return single(UserLocalStore.class, () -> com.evveria.app.data.user.local.UserLocalStore_Factory.newInstance(
                realmConfiguration(), realmConfigurationGlobal(), contentResolver(), telephonyManager()));
    }

    UserRepository userRepository() {
        // The hub of the graph: most use cases and several view models wrap this one instance. Its
        // first use builds the chain of remote store, UserApi, Retrofit and OkHttpClient, and the
        // local store with both Realm configurations, memoising each on the way.
        return single(UserRepository.class, () -> com.evveria.app.data.user.UserRepository_Factory.newInstance(
                userRemoteStore(), userLocalStore(), executorsModule(), appPreferences(), imageHelper(), connectivityLiveData()));
    }

    GetUserUseCase getUserUseCase() {
        // Not memoised: each call returns a new use case over the shared repository, as do the
        // other use-case methods in this class.
        return app.user.usecase.GetUserUseCaseFactory.newInstance(userRepository());
    }

    FetchUserUseCase fetchUserUseCase() {
        return app.user.usecase.FetchUserUseCaseFactory.newInstance(userRepository());
    }

    SyncPhoneBook syncPhoneBook() {
        return app.contacts2.SyncPhoneBookFactory.newInstance(userRepository());
    }

    TrackEventUseCase trackEventUseCase() {
        return usecases.TrackEventUseCaseFactory.newInstance(userRepository());
    }

    SyncViewModel syncViewModel() {
        // Constructed with its use cases, then two fields are written, so the view model is
        // complete before the factory hands it out.
        SyncViewModel viewModel = new SyncViewModel(executorsModule(), getUserUseCase(), syncPhoneBook(),
                fetchUserUseCase(), trackEventUseCase());
        viewModel.preferenceHelper = appPreferences();
        viewModel.analyticsHelper = analyticsHelper();
        return viewModel;
    }

    private void injectSplashActivity(SplashActivity activity) {
        // SplashActivity gets the base fields, then a router, preferences, the view-model factory,
        // connectivity, analytics and shortcuts, all written directly.
        injectBase(activity);
        activity.router = new DeepLinkNavigator();
        activity.preferenceHelper = appPreferences();
        activity.viewModelFactory = viewModelFactory();
        activity.connectionHelper = connectivityLiveData();
        activity.analyticsHelper = analyticsHelper();
        activity.shortcutHelper = shortcutHelper();
    }
    // part: data
    // The data layer's repositories and stores (one instance each) and the use cases several parts share.
    EventRepository eventRepository() {
        // The remote store and the event API are built inside this provider, so they exist only
        // inside the repository, while the local store has its own memoised binding.
        return single(EventRepository.class, () -> new EventRepository(
                EventRemoteStore_Factory.newInstance(gson(), EventApiFactory.provideEventApi(retrofit()), imageHelper()),
                eventLocalStore(), executorsModule(), appPreferences(), analyticsHelper()));
    }

    EventLocalStore eventLocalStore() {
        return single(EventLocalStore.class, () -> new EventLocalStore(realmConfiguration()));
    }

    GroupRepository groupRepository() {
        // The group repository's remote and local stores are created inside its provider; all the
        // group use cases further down wrap this one instance.
        return single(GroupRepository.class, () -> GroupRepository_Factory.newInstance(
                GroupRemoteStore_Factory.newInstance(GroupApiFactory.provideGroupApi(retrofit()), gson(), imageHelper()),
                GroupLocalStore_Factory.newInstance(realmConfiguration()), executorsModule(), appPreferences(), analyticsHelper()));
    }

    CommentsRepository commentsRepository() {
        return single(CommentsRepository.class, () -> CommentsRepository_Factory.newInstance(
                CommentsRemoteStore_Factory.newInstance(CommentsApiFactory.provideCommentsApi(retrofit()), gson(), imageHelper()),
                CommentsLocalStore_Factory.newInstance(realmConfiguration()), executorsModule(), appPreferences()));
    }

    NewsRepository newsRepository() {
        return single(NewsRepository.class, () -> NewsRepository_Factory.newInstance(
                NewsRemoteStore_Factory.newInstance(NewsApiFactory.provideNewsApi(retrofit()), gson()),
                NewsLocalStore_Factory.newInstance(realmConfiguration()), executorsModule(), appPreferences()));
    }

    DocumentDataRepository documentDataRepository() {
        return single(DocumentDataRepository.class, () -> DocumentDataRepository_Factory.newInstance(
                DocumentRemoteStore_Factory.newInstance(DocumentApiFactory.provideDocumentApi(retrofit())),
                DocumentLocalStore_Factory.newInstance(realmConfiguration()), executorsModule(), appPreferences(), analyticsHelper()));
    }

    ContestRepository contestRepository() {
        return single(ContestRepository.class, () -> ContestRepository_Factory.newInstance(
                ContestRemoteStore_Factory.newInstance(ContestApiFactory.provideContestApi(retrofit()), gson()),
                ContestLocalStore_Factory.newInstance(realmConfiguration()), executorsModule(), appPreferences()));
    }

    DeviceRepository deviceRepository() {
        // The device and calendar repositories have no local store; they take only a remote store,
        // the executors and the preferences.
        return single(DeviceRepository.class, () -> DeviceRepository_Factory.newInstance(
                DevicesRemoteStore_Factory.newInstance(DevicesApiFactory.provideDevicesApi(retrofit()), gson()),
                executorsModule(), appPreferences()));
    }

    CalendarRepository calendarRepository() {
        return single(CalendarRepository.class, () -> CalendarRepository_Factory.newInstance(
                CalendarRemoteStore_Factory.newInstance(CalendarApiFactory.provideCalendarApi(retrofit()), gson()),
                executorsModule(), appPreferences()));
    }

    EmojiRepository emojiRepository() {
        // The only repository here with neither a remote store nor a Realm configuration.
        return single(EmojiRepository.class, () -> EmojiRepository_Factory.newInstance(EmojiLocalStore_Factory.newInstance()));
    }

    FamilyLocalStore familyLocalStore() {
        return single(FamilyLocalStore.class, () -> FamilyLocalStore_Factory.newInstance(realmConfiguration(), realmConfigurationGlobal()));
    }

    GetFamily getFamily() {
        // GetFamily is built per call over UserRepository, so each view model that takes it gets
        // its own.
        return GetFamilyFactory.newInstance(userRepository());
    }

    GetParticipantContacts getParticipantContacts() {
        return GetParticipantContactsFactory.newInstance(userRepository());
    }

    DeleteEventUseCase deleteEventUseCase() {
        return DeleteEventUseCaseFactory.newInstance(eventRepository());
    }

    GetAgendaListUseCase getAgendaListUseCase() {
        return GetAgendaListUseCaseFactory.newInstance(eventRepository());
    }

    LoadListUseCase loadListUseCase() {
        return LoadListUseCaseFactory.newInstance(groupRepository());
    }

    GetCacheListUseCase getCacheListUseCase() {
        return GetCacheListUseCaseFactory.newInstance(groupRepository());
    }

    LoadFullGroupListUseCase loadFullGroupListUseCase() {
        return LoadFullGroupListUseCaseFactory.newInstance(groupRepository());
    }
    // part: onboarding
    // part: main-agenda
    MainNavigator mainNavigator() {
        // A new MainNavigator on each call, with its session set before it is returned.
        MainNavigator navigator = MainFragmentFactory.create();
        MainNavigatorInjector.injectSession(navigator, appPreferences());
        return navigator;
    }

    /** The agenda's navigator (app.navigation2.EventNavigator): grid, agenda per member, search. */
    app.navigation2.EventNavigator agendaNavigator() {
        app.navigation2.EventNavigator navigator = app.navigation2.EventNavigatorFactory.newInstance();
        NavigatorInjector.injectRouter(navigator, appPreferences());
        return navigator;
    }

    MainViewModel mainViewModel() {
        // MainViewModel takes UserRepository itself as well as use cases built on it, and it
        // reaches the device, group, event and document repositories through its other use cases.
        return new MainViewModel(executorsModule(),
                app.devices.usecase.SendFirebaseTokenUseCaseFactory.newInstance(deviceRepository()), userRepository(),
                getUserUseCase(), app.group.UnreadGroupsCountUseCaseFactory.newInstance(groupRepository()), appPreferences(),
                fetchUserUseCase(), app.event.usecase.ShareEventUseCaseFactory.newInstance(eventRepository()),
                new document.DocumentStructuredUseCase(documentDataRepository()),
                new document.UpdateDocumentStatusUseCase(documentDataRepository()));
    }

    CalendarViewModel calendarViewModel() {
        // Built in two steps: the factory creates the view model from use cases, the Realm
        // configuration and app settings, then the member injector writes its repository field
        // from AppPreferences.
        CalendarViewModel viewModel = CalendarViewModelFactory.newCalendarViewModel(executorsModule(),
                family.FetchFamilyMembersFactory.newInstance(userRepository()), family.FetchFamilyFactory.newInstance(userRepository()),
                fetchUserUseCase(), getUserUseCase(), family.GetFamilyMembersFactory.newInstance(userRepository()),
                realmConfiguration(), app.event.usecase.GetCalendarListUseCaseFactory.newInstance(eventRepository()),
                AppSettingsFactory.provideAppSettings(appPreferences(), application));
        CalendarViewModelMembersInjector.injectRepository(viewModel, appPreferences());
        return viewModel;
    }

    agenda.FamilyViewModel agendaFamilyViewModel() {
        // The same two steps for the agenda family view model: construction first, then the
        // repository field from AppPreferences.
        agenda.FamilyViewModel viewModel = AgendaPresenterFactory.provideInstance(executorsModule(),
                family.GetFamilyMembersFactory.newInstance(userRepository()), family.FetchFamilyMembersFactory.newInstance(userRepository()),
                fetchUserUseCase(), realmConfiguration());
        agenda.AgendaPresenterInjector.injectRepository(viewModel, appPreferences());
        return viewModel;
    }

    AgendaViewModel agendaViewModel() {
        return AgendaViewModelFactory.newInstance(executorsModule(), realmConfiguration(),
                app.event.usecase.GetEventsListUseCaseFactory.newInstance(eventRepository()),
                app.event.usecase.FetchEventDetailsUseCaseFactory.newInstance(eventRepository()), deleteEventUseCase(),
                app.event.usecase.SubscribeEventUseCaseFactory.newInstance(eventRepository()), fetchUserUseCase(),
                getAgendaListUseCase());
    }

    NewsViewModel newsViewModel() {
        // News uses the news repository for its news and user use cases, and UserRepository for
        // the news-time and family-invitation actions.
        return NewsViewModelFactory.newInstance(executorsModule(), new news.usecase.NewsUseCase(newsRepository()),
                new news.usecase.UserUseCase(newsRepository()), new newstime.usecase.EditNewsTimeUseCase(userRepository()),
                fetchUserUseCase(), getUserUseCase(), family.SendActionFamilyInvitationFactory.newInstance(userRepository()));
    }
    // part: events
    ComposeEventViewModel composeEventViewModel() {
        // ComposeEventViewModel comes from SessionFactory; UploadEventFilesUseCase is constructed
        // directly on the event repository.
        return SessionFactory.newInstance(getFamily(), fetchUserUseCase(), CreateEventUseCaseFactory.newInstance(eventRepository()),
                appPreferences(), new UploadEventFilesUseCase(eventRepository()));
    }

    EventEditViewModel eventEditViewModel() {
        // EventEditViewModel comes from RepositoryFactory.provide, with a new update use case and
        // a new details use case.
        return RepositoryFactory.provide(getFamily(), fetchUserUseCase(), UpdateEventUseCaseFactory.newInstance(eventRepository()),
                GetEventDetailsUseCaseFactory.newInstance(eventRepository()));
    }

    EventDetailViewModel eventDetailViewModel() {
        // Event detail combines event, group and user use cases. The group cache use case here is
        // constructed with new, not through getCacheGroupDetailsUseCase().
        return new EventDetailViewModel(GetEventDetailsUseCaseFactory.newInstance(eventRepository()), getFamily(), fetchUserUseCase(),
                DeleteEventShareUseCaseFactory.newInstance(eventRepository()), CreateEventShareUseCaseFactory.newInstance(eventRepository()),
                deleteEventUseCase(), UntagMyselfUseCaseFactory.newInstance(groupRepository()), new GetUserContacts(userRepository()),
                syncPhoneBook(), loadFullGroupListUseCase(), new GetCacheGroupDetailsUseCase(groupRepository()), appPreferences());
    }

    CommentsViewModel commentsViewModel() {
        // Five comment use cases, all on the one CommentsRepository.
        return DependencyProvider.newInstance(executorsModule(), GetCommentsUseCaseFactory.newInstance(commentsRepository()),
                CreateCommentUseCaseFactory.newInstance(commentsRepository()), UpdateCommentUseCaseFactory.newInstance(commentsRepository()),
                DeleteCommentUseCaseFactory.newInstance(commentsRepository()), FetchCommentsUseCaseFactory.newInstance(commentsRepository()));
    }

    EventParticipantsViewModel eventParticipantsViewModel() {
        return EventParticipantsViewModelFactory.newInstance(executorsModule(), GetParticipantsUseCaseFactory.newInstance(eventRepository()),
                DeleteParticipantUseCaseFactory.newInstance(eventRepository()));
    }

    AddParticipantsViewModel addParticipantsViewModel() {
        // The participant picker reads candidates from the phone book and from the family through
        // UserRepository, and adds participants through five event use cases.
        return GroupsPresenterFactory.newInstance(executorsModule(), GetParticipantsFromBookFactory.newInstance(userRepository()),
                GetParticipantsFromFamilyFactory.newInstance(userRepository()), AddFamilyMemberUseCaseFactory.newInstance(eventRepository()),
                AddPhoneBookContactUseCaseFactory.newInstance(eventRepository()), AddManualParticipantUseCaseFactory.newInstance(eventRepository()),
                AddManualParticipantShortUseCaseFactory.newInstance(eventRepository()), AddPhoneBookContactShortUseCaseFactory.newInstance(eventRepository()),
                fetchUserUseCase());
    }

    EmojiSearchViewModel emojiSearchViewModel() {
        return EmojiSearchViewModelFactory.newInstance(GetEmojiListUseCaseFactory.newInstance(emojiRepository()),
                SearchEmojiListUseCaseFactory.newInstance(emojiRepository()), executorsModule());
    }

    ShareGroupsViewModel shareGroupsViewModel() {
        return ShareGroupsViewModelFactory.newViewModel(executorsModule(), loadListUseCase(), getCacheListUseCase(),
                fetchUserUseCase(), getFamily(), CreateEventShareUseCaseFactory.newInstance(eventRepository()));
    }

    ShareContactViewModel shareContactViewModel() {
        return ShareContactViewModelFactory.newInstance(executorsModule(), syncPhoneBook(),
                CreateEventShareUseCaseFactory.newInstance(eventRepository()), GetParticipantContactsExceptFamilyFactory.newInstance(userRepository()));
    }

    PlacesViewModel placesViewModel() {
        // Shares the memoised GeoDataClient with PlacesActivity's injector.
        return PlacesPresenterFactory.newInstance(geoDataClient());
    }

    com.google.android.libraries.places.compat.GeoDataClient geoDataClient() {
        return single(com.google.android.libraries.places.compat.GeoDataClient.class,
                () -> GeoDataClientProviderFactory.proxyProvideGeoDataClient(application));
    }

    /** The photo upload and removal queues of the event editor (one per screen). */
    UploadEventFilesService uploadEventFilesService() {
        // Built on each call and completed with its repository and scheduler before it is
        // returned; EditEventFragment's injector receives it.
        UploadEventFilesService service = UploadEventFilesServiceFactory.create();
        UploadEventFilesServiceInjector.injectEventRepository(service, eventRepository());
        UploadEventFilesServiceInjector.injectScheduler(service, executorsModule());
        return service;
    }

    DeleteEventFilesService deleteEventFilesService() {
        // The removal counterpart, built and completed the same way.
        DeleteEventFilesService service = DeleteEventFilesServiceFactory.create();
        DeleteEventFilesServiceInjector.injectEventRepository(service, eventRepository());
        DeleteEventFilesServiceInjector.injectScheduler(service, executorsModule());
        return service;
    }
    // part: groups
    LoadGroupDetailsUseCase loadGroupDetailsUseCase() {
        // The group use cases in this block are not memoised; every caller gets a new one over the
        // shared GroupRepository.
        return LoadGroupDetailsUseCaseFactory.newInstance(groupRepository());
    }

    GetCacheGroupDetailsUseCase getCacheGroupDetailsUseCase() {
        return GetCacheGroupDetailsUseCaseFactory.newInstance(groupRepository());
    }

    InviteGroupUseCase inviteGroupUseCase() {
        return InviteGroupUseCaseFactory.newInstance(groupRepository());
    }

    JoinGroupUseCase joinGroupUseCase() {
        return JoinGroupUseCaseFactory.newInstance(groupRepository());
    }

    CreateGroupUseCase createGroupUseCase() {
        return CreateGroupUseCaseFactory.newInstance(groupRepository());
    }

    UpdateGroupUseCase updateGroupUseCase() {
        return UpdateGroupUseCaseFactory.newInstance(groupRepository());
    }

    UpdateTaggedMembersGroupUseCase updateTaggedMembersGroupUseCase() {
        return UpdateTaggedMembersGroupUseCaseFactory.newInstance(groupRepository());
    }

    RemoveGroupMemberUseCase removeGroupMemberUseCase() {
        return RemoveGroupMemberUseCaseFactory.newInstance(groupRepository());
    }

    UpdateUserRoleUseCase updateUserRoleUseCase() {
        return UpdateUserRoleUseCaseFactory.newInstance(groupRepository());
    }

    /** The group calendar's view model (GroupFragment). */
    app.group.inject.GroupViewModel groupAgendaViewModel() {
        // The group calendar's view model takes group, event, user and contacts use cases
        // together, with AppPreferences last.
        return app.group.inject.GroupViewModelFactory.newInstance(loadGroupDetailsUseCase(), getCacheGroupDetailsUseCase(),
                ChangeNewStateUseCaseFactory.newInstance(groupRepository()), joinGroupUseCase(),
                JoinPublicGroupUseCaseFactory.newInstance(groupRepository()), getAgendaListUseCase(), getFamily(), fetchUserUseCase(),
                updateTaggedMembersGroupUseCase(), deleteEventUseCase(), new GetUserContacts(userRepository()), syncPhoneBook(),
                inviteGroupUseCase(), appPreferences());
    }

    /** The group info and settings view model (app.group.viewmodel.GroupDetailsFragment). */
    app.group.viewmodel.GroupViewModel groupInfoViewModel() {
        // Built by ComponentProvider.build with ImageHelper first; the other arguments are group
        // and user use cases and AppPreferences.
        return app.group.viewmodel.ComponentProvider.build(imageHelper(), executorsModule(), loadGroupDetailsUseCase(),
                getCacheGroupDetailsUseCase(), LeaveGroupUseCaseFactory.newInstance(groupRepository()), inviteGroupUseCase(),
                removeGroupMemberUseCase(), SubscribeGroupUseCaseFactory.newInstance(groupRepository()), syncPhoneBook(),
                updateGroupUseCase(), DeleteAvatarUseCaseFactory.newInstance(groupRepository()), fetchUserUseCase(), appPreferences(),
                new GetUserContacts(userRepository()), updateUserRoleUseCase());
    }

    /** The participants list's view model (app.group.details.GroupDetailsFragment). */
    app.group.details.GroupDetailsViewModel groupParticipantsViewModel() {
        return app.group.details.GroupDetailsViewModel_Factory.newInstance(executorsModule(), appPreferences(), syncPhoneBook(),
                new GetUserContacts(userRepository()), inviteGroupUseCase(), loadGroupDetailsUseCase(), getCacheGroupDetailsUseCase(),
                GetParticipantListUseCaseFactory.newInstance(groupRepository()), removeGroupMemberUseCase(), updateUserRoleUseCase(),
                GetCacheParticipantListUseCaseFactory.newInstance(groupRepository()));
    }

    // part: family
    app.family2.FamilyViewModel familyDetailsViewModel() {
        // Built by the factory, then two fields are written. The tracker is AppPreferences, and
        // FamilyDetailsFragment calls viewModel.tracker.getFamily() for the current family id.
        app.family2.FamilyViewModel viewModel = app.family2.FamilyViewModel_Factory.newInstance(executorsModule(),
                family.CreateFamilyFactory.newInstance(userRepository()), fetchUserUseCase(), getFamily(), getUserUseCase(),
                family.UpdateFamilyFactory.newInstance(userRepository()), family.LeaveFamilyFactory.newInstance(userRepository()),
                family.UpdateMembersOrderFactory.newInstance(userRepository()), family.SendMembersOrderFactory.newInstance(userRepository()));
        app.family2.FamilyViewModel_MembersInjector.injectTracker(viewModel, appPreferences());
        // The job holder from DocumentJobHolderFactory wraps the memoised JobManager; the first
        // family details view model can be what creates it.
        app.family2.FamilyViewModel_MembersInjector.injectRepository(viewModel, document.DocumentJobHolderFactory.provide(jobManager()));
        return viewModel;
    }
    // part: account
    // Preferences tab, profile editing, phone change, calendar subscription and Google sync, sign out.
    UserSessionViewModel userSessionViewModel() {
        // profile.ProfileViewModelFactory is written in full because the imported
        // ProfileViewModelFactory is app.profile's, which editProfileViewModel uses.
        return profile.ProfileViewModelFactory.newInstance(executorsModule(), getUserUseCase(),
                new SignOutUseCase(userRepository()), new LogoutUseCase(deviceRepository()),
                new GetContestStatusUseCase(contestRepository()), new FetchContestStatusUseCase(contestRepository()),
                fetchUserUseCase());
    }

    app.profile.ProfileViewModel editProfileViewModel() {
        return ProfileViewModelFactory.newInstance(new UserProfileUseCase(userRepository()), getUserUseCase(),
                fetchUserUseCase(), new ChangePhoneUseCase(userRepository()));
    }

    GoogleCalendarViewModel googleCalendarViewModel() {
        // Google calendar sync authorises and unauthorises through CalendarRepository, and
        // refreshes, fetches and updates the user through UserRepository.
        return GoogleCalendarViewModelFactory.newInstance(executorsModule(), new GoogleAuthService(calendarRepository()),
                new UnauthorizeService(calendarRepository()), new RefreshUserUseCase(userRepository()), fetchUserUseCase(),
                new ProfileUpdater(userRepository()));
    }
    // part: money
    // Contest, paywall and premium, partner codes and offers, scan credits, the scanner welcome.
    ContestViewModel contestViewModel() {
        return ContestViewModelFactory.newInstance(executorsModule(),
                new GetContestStatusUseCase(contestRepository()), new FetchContestStatusUseCase(contestRepository()));
    }

    /** The Play Billing client the subscription view models hold (they never call it). */
    BillingClient billingClient() {
        // Memoised, so the paywall and manage-premium view models share one client. The Play
        // Billing builder requires a purchases listener, so an empty lambda is set, and updates
        // delivered to it are ignored.
        return single(BillingClient.class, () -> BillingClient.newBuilder(application).enablePendingPurchases()
                .setListener((result, purchases) -> { }).build());
    }

    com.evveria.app.ui.main.preferences.premium.PremiumViewModel paywallViewModel() {
        // The same UserRepository fills the second parameter and the last one.
        return PremiumPresenterFactory.newInstance(executorsModule(), userRepository(), billingClient(),
                getUserUseCase(), userRepository());
    }

    ManagePremiumViewModel managePremiumViewModel() {
        return new ManagePremiumViewModel(executorsModule(), userRepository(), billingClient(),
                getUserUseCase(), userRepository());
    }

    app.ui.premium.PremiumViewModel premiumViewModel() {
        return app.ui.premium.PremiumViewModelFactory.newInstance(executorsModule(), getUserUseCase(), fetchUserUseCase());
    }

    PartnerViewModel partnerViewModel() {
        return PartnerViewModelFactory.newInstance(executorsModule(), new GetPartnerProductsUseCase(userRepository()));
    }

    PartnerCodeViewModel partnerCodeViewModel() {
        return PartnerCodeViewModel_Factory.newInstance(executorsModule(), new PartnerService(userRepository()), getUserUseCase());
    }

    partner.code.PartnerCodeViewModel partnerCodesViewModel() {
        return partner.code.PartnerCodeViewModelFactory.newInstance(executorsModule(), getUserUseCase(), fetchUserUseCase(),
                new PartnerCodeRepository(userRepository()));
    }

    CreditsViewModel creditsViewModel() {
        // CreditsViewModel takes UserRepository directly and also through a new
        // PurchaseRepository.
        return new CreditsViewModel(executorsModule(), new PurchaseRepository(userRepository()), userRepository());
    }

    app.credits2.CreditsViewModel creditPackViewModel() {
        return app.credits2.CreditsViewModelFactory.newInstance(executorsModule(), userRepository());
    }

    app.credits.history.CreditsViewModel creditHistoryViewModel() {
        return app.credits.history.CreditsViewModelFactory.newInstance(executorsModule(), userRepository());
    }

    WelcomeScanViewModel welcomeScanViewModel() {
        // The scanner welcome gets its own new PurchaseRepository over the same UserRepository.
        return WelcomePresenterFactory.newInstance(executorsModule(), fetchUserUseCase(), new PurchaseRepository(userRepository()));
    }

    // part: documents
    // The document upload job (android-job, tag "document"); JobModule registers the creator.
    JobManager jobManager() {
        // Memoised, so the job manager and its job creator are set up once. The map supplier is a
        // lambda whose only entry maps to the provider this::sendDocumentJob, so each request for
        // a "document" job builds a new Job through sendDocumentJob.
        return single(JobManager.class, () -> JobManagerProviderFactory.proxyProvideJobManager(new JobModule(), application,
                new JobManagerFactory(() -> Collections.<String, Provider<Job>>singletonMap("document", this::sendDocumentJob)).get()));
    }

    Job sendDocumentJob() {
        // A new JobModule and Job on each call, with the shared document repository, the executors
        // and the NotificationHelper.
        return DocumentJobProviderFactory.proxyProvideDocumentJob(new JobModule(), documentDataRepository(), executorsModule(), notificationHelper());
    }

    DocumentViewModel documentViewModel() {
        // The document screen's view model: four document use cases on the shared
        // DocumentDataRepository, plus GetFamily and FetchUserUseCase.
        return PresenterFactory.newInstance(new ObtainDocumentUseCase(documentDataRepository()), getFamily(), fetchUserUseCase(),
                new ObtainDocumentEventsUseCase(documentDataRepository()), new CommitEventsToGroupUseCase(documentDataRepository()),
                new FetchFirstStructuredDocumentUseCase(documentDataRepository()));
    }
    // part: push
    // part: binding

    public static final class Builder implements ApplicationComponent.ApplicationComponentBuilder {
        /**
         * Null until application() or setApplication() is called.
         */
        private Application application;

        public Builder application(Application application) {
            // A null Application fails here, at the setter, through Dagger's null check rather
            // than later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setApplication(Application application) {
            // The interface's setter delegates, so both names apply the same null check.
            return application(application);
        }

        @Override
        public DaggerAppComponent build() {
            // Throws if no Application was given; otherwise the component is created, and with it
            // both maps.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
