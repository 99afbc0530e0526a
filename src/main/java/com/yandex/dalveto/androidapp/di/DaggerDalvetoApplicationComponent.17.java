package com.yandex.dalveto.androidapp.di;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import auth.AuthSupportInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationDependencies;
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvidePhoneScenarioFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileCiceroneWrapperFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileEditingRepositoryFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileInteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileNavigatiorHolderFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileRouterFactory;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileNavigatorHolder;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity_MembersInjector;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsPresenter;
import com.yandex.dalveto.androidapp.support.di.OtherComponent;
import com.yandex.dalveto.androidapp.support.di.OtherModule;
import com.yandex.dalveto.androidapp.support.di.OtherModule_ProvideOtherPresenterFactory;
import com.yandex.dalveto.androidapp.support.di.OtherModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherPresenter;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModelImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.FetchAvailableTasksBehaviorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites.BookmarkedTasksPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenter;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewComponent;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule_ProvideStatusViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule_ProvideStatusViewPresenterFactory;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import dependencies.AppDependencies;

import java.util.Map;

/**
 * Holds the Dagger component implementations. Each nested component keeps references to its parent
 * components and wires its providers in initialize, which its constructor calls last.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Task list component built for one AvailableItemsType, plus a bookmarks callback and a count
     * manager supplied by the caller. It draws shared providers from both the application and the
     * worker component.
     */
    private static final class AvailableTasksListComponentImpl implements AvailableTasksListComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final AvailableItemsType availableItemsType;

        private final AvailableTasksListComponentImpl availableTasksListComponentImpl = this;

        private zg.a_2 availableTasksListModelImplProvider;

        private zg.a_2 fetchAvailableTasksBehaviorImplProvider;

        private zg.a_2 availableTasksListPresenterImplProvider;

        private zg.a_2 bookmarkedTasksPresenterImplProvider;

        private zg.a_2 availableItemsTypeProvider;

        private zg.a_2 onBookmarksUpdatedProvider;

        private zg.a_2 bookmarkedTasksCountManagerProvider;

        @Override
        public AvailableTasksListPresenter getPresenter() {
            // Both the regular and the bookmarked presenter sources are handed over together with
            // the item type fixed at construction.
            return AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory.provideAvailableTasksListPresenter(sf.d_2.a(availableTasksListPresenterImplProvider), sf.d_2.a(bookmarkedTasksPresenterImplProvider), availableItemsType);
        }

        /**
         * Order matters: each factory receives the current value of the provider fields it is
         * given. The three parameter providers must be set before the model provider, and the
         * model and fetch behavior providers before the presenters. Otherwise a still-null field
         * is handed over.
         */
        private void initialize(final AvailableItemsType availableItemsTypeParam,
                final Runnable onBookmarksUpdatedParam,
                final BookmarkedTasksCountManager bookmarkedTasksCountManagerParam) {
            this.availableItemsTypeProvider = sf.f_2.a(availableItemsTypeParam);
            this.onBookmarksUpdatedProvider = sf.f_2.a(onBookmarksUpdatedParam);
            this.bookmarkedTasksCountManagerProvider = sf.f_2.a(bookmarkedTasksCountManagerParam);
            // Arguments are positional and must follow the exact parameter order of
            // AvailableTasksListModelImpl_Factory.create. The pool selection context repository
            // getter is passed twice, and the main router also feeds both presenters. Reordering
            // or dropping an entry wires a dependency into the wrong slot.
            this.availableTasksListModelImplProvider = AvailableTasksListModelImpl_Factory.create(DalvetoApplicationComponentImpl.getTasksListSourceProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getDynamicPricingDataProvider(workerComponentImpl), WorkerComponentImpl.getTaskSuitePoolsManagerProvider(workerComponentImpl), WorkerComponentImpl.getProvideAssignmentExecutionRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideAssignmentPendingStatesRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvidePoolSelectionContextRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideTaskSuitePoolProvider(workerComponentImpl), WorkerComponentImpl.getProvideIgnoredSnippetsRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvidePoolSelectionContextRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(workerComponentImpl), WorkerComponentImpl.getFiscalInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListStateProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getBookmarksInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getPoolsInAreaInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListOptionsProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTooltipsInteractorImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getAssignmentManagerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideSubmitPossibilityCheckerProvider(workerComponentImpl), WorkerComponentImpl.getAvailableFiltersSortInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getContactUsInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getFeedbackTrackerImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListEventsProvider(dalvetoApplicationComponentImpl), availableItemsTypeProvider, onBookmarksUpdatedProvider, bookmarkedTasksCountManagerProvider, WorkerComponentImpl.getProjectComplaintsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideRemoteAnnouncementInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTasksListResourcesProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTasksListServicesProvider(dalvetoApplicationComponentImpl));
            // The fetch behavior depends only on the application's date-time source.
            this.fetchAvailableTasksBehaviorImplProvider = FetchAvailableTasksBehaviorImpl_Factory.create(DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl));
            this.availableTasksListPresenterImplProvider = AvailableTasksListPresenterImpl_Factory.create(availableTasksListModelImplProvider, WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl), fetchAvailableTasksBehaviorImplProvider);
            // Shares availableTasksListModelImplProvider and the main router with the regular
            // presenter.
            this.bookmarkedTasksPresenterImplProvider = BookmarkedTasksPresenterImpl_Factory.create(availableTasksListModelImplProvider, WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl));
        }

        /**
         * The parent components must be stored before initialize runs, because initialize reads
         * its shared providers through them.
         */
        private AvailableTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, AvailableItemsType availableItemsTypeParam,
                Runnable onBookmarksUpdatedParam, BookmarkedTasksCountManager bookmarkedTasksCountManagerParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            // Kept as a plain field as well as a provider, because getPresenter passes the type
            // directly while the model receives it through availableItemsTypeProvider.
            this.availableItemsType = availableItemsTypeParam;

            initialize(availableItemsTypeParam, onBookmarksUpdatedParam, bookmarkedTasksCountManagerParam);

        }

    }

    /**
     * Status view component. The module is only needed while wiring, so it is not stored.
     */
    private static final class StatusViewComponentImpl implements StatusViewComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final StatusViewComponentImpl statusViewComponentImpl = this;

        private zg.a_2 provideStatusViewModelProvider;

        private zg.a_2 provideStatusViewPresenterProvider;

        @Override
        public StatusViewPresenter getPresenter() {
            // Returns whatever provideStatusViewPresenterProvider yields, cast to
            // StatusViewPresenter.
            return (StatusViewPresenter) provideStatusViewPresenterProvider.get();
        }

        /**
         * The view model provider must be assigned first, because the presenter factory receives
         * it as an argument.
         */
        private void initialize(final StatusViewModule statusViewModuleParam) {
            this.provideStatusViewModelProvider = sf.d_2.b(StatusViewModule_ProvideStatusViewModelFactory.create(statusViewModuleParam, WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideTaskSuitePoolProvider(workerComponentImpl), WorkerComponentImpl.getAssignmentManagerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvidePendingAttachmentsRepositoryProvider(workerComponentImpl)));
            this.provideStatusViewPresenterProvider = sf.d_2.b(StatusViewModule_ProvideStatusViewPresenterFactory.create(statusViewModuleParam, provideStatusViewModelProvider));
        }

        private StatusViewComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, StatusViewModule statusViewModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;

            initialize(statusViewModuleParam);

        }

    }

    /**
     * Component for OtherFragment. The module is stored because the view model factory is rebuilt
     * from it on each injection.
     */
    private static final class OtherComponentImpl implements OtherComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final OtherModule otherModule;

        private final OtherComponentImpl otherComponentImpl = this;

        private zg.a_2 provideOtherPresenterProvider;

        @Override
        public void inject(final OtherFragment otherFragment) {
            injectOtherFragment(otherFragment);
        }

        private OtherFragment injectOtherFragment(OtherFragment instance) {
            // A view model factory is built for every injected fragment. Nothing here caches it.
            OtherFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            OtherFragment_MembersInjector.injectNavigatorHolder(instance, WorkerComponentImpl.getSupportNavigatorHolder(workerComponentImpl));
            return instance;
        }

        private void initialize(final OtherModule otherModuleParam) {
            // OtherInteractorImpl_Factory.create takes no arguments, so the interactor needs
            // nothing from either parent component.
            this.provideOtherPresenterProvider = OtherModule_ProvideOtherPresenterFactory.create(otherModuleParam, OtherInteractorImpl_Factory.create(), WorkerComponentImpl.getReferralInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideSupportRouterProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
                ) {
            // Only OtherPresenter is registered, so the factory built from this map gets a
            // provider for that one class.
            return h7.o_2.i(OtherPresenter.class, provideOtherPresenterProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return OtherModule_ProvideViewModelFactoryFactory.provideViewModelFactory(otherModule, mapOfClassOfAndProviderOfViewModel());
        }

        private OtherComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, OtherModule otherModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.otherModule = otherModuleParam;

            initialize(otherModuleParam);

        }

    }

    /**
     * Pin view type settings component. The module is stored because viewModelFactory calls into
     * it on every invocation.
     */
    private static final class PinViewTypeSettingsComponentImpl implements PinViewTypeSettingsComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final PinViewTypeSettingsComponentImpl pinViewTypeSettingsComponentImpl = this;

        private final PinViewTypeSettingsModule pinViewTypeSettingsModule;

        private zg.a_2 provideViewModelProvider;

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // The map and the module call run again on each call. No result is kept in this
            // component.
            return PinViewTypeSettingsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(pinViewTypeSettingsModule, mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final PinViewTypeSettingsModule pinViewTypeSettingsModuleParam) {
            this.provideViewModelProvider = PinViewTypeSettingsModule_ProvideViewModelFactory.create(pinViewTypeSettingsModuleParam, WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
                ) {
            // PinViewTypeSettingsPresenter is the only class registered, backed by the provider
            // set in initialize.
            return h7.o_2.i(PinViewTypeSettingsPresenter.class, provideViewModelProvider);
        }

        private PinViewTypeSettingsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                PinViewTypeSettingsModule pinViewTypeSettingsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.pinViewTypeSettingsModule = pinViewTypeSettingsModuleParam;

            initialize(pinViewTypeSettingsModuleParam);

        }

    }

    /**
     * Profile component. It depends only on the application component, not on a worker component.
     * It also serves as the parent for the area selection and change phone components.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Passed to the child builders so they can read this component's providers through the
         * static accessors below.
         */
        private final ProfileComponentImpl profileComponentImpl = this;

        private final ProfileModule profileModule;

        private zg.a_2 profileComponentProvider;

        private zg.a_2 provideProfileCiceroneWrapperProvider;

        private zg.a_2 provideProfileRouterProvider;

        private zg.a_2 providePhoneScenarioProvider;

        private zg.a_2 changePhoneFlowInteractorProvider;

        private zg.a_2 changePhoneResultListenerProvider;

        private zg.a_2 changePhoneSmsVerificationResultListenerProvider;

        private zg.a_2 provideProfileEditingRepositoryProvider;

        private zg.a_2 phoneDependenciesProvider;

        private zg.a_2 smsVerificationDependenciesProvider;

        private zg.a_2 provideProfileInteractorProvider;

        private zg.a_2 provideProfileAreaSelectionDependenciesFactoryProvider;

        // Accessors for the providers used by the nested profile subcomponents.
        static zg.a_2 getChangePhoneResultListenerProvider(ProfileComponentImpl impl) {
            return impl.changePhoneResultListenerProvider;
        }

        static zg.a_2 getProvideProfileAreaSelectionDependenciesFactoryProvider(ProfileComponentImpl impl) {
            return impl.provideProfileAreaSelectionDependenciesFactoryProvider;
        }

        static zg.a_2 getProvideProfileInteractorProvider(ProfileComponentImpl impl) {
            return impl.provideProfileInteractorProvider;
        }

        static zg.a_2 getProvideProfileRouterProvider(ProfileComponentImpl impl) {
            return impl.provideProfileRouterProvider;
        }

        @Override
        public AreaSelectionComponent.Builder areaSelectionComponentBuilder() {
            return new AreaSelectionComponentBuilder(dalvetoApplicationComponentImpl, profileComponentImpl);
        }

        @Override
        public ChangePhoneComponent.Builder changePhoneComponentBuilder() {
            return new ChangePhoneComponentBuilder(dalvetoApplicationComponentImpl, profileComponentImpl);
        }

        @Override
        public AuthErrorResultListener.AccountWasBanned getAccountWasBannedResultListener() {
            // The ban listener, the change phone result listener and the SMS verification listener
            // all draw on changePhoneFlowInteractorProvider.
            return ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory.accountWasBannedListener((ChangePhoneFlowInteractor) changePhoneFlowInteractorProvider.get());
        }

        @Override
        public AuthSupportInteractor getAuthSupportInteractor() {
            return (AuthSupportInteractor) DalvetoApplicationComponentImpl.getAuthSupportInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DateTimeProvider getDateTimeProvider() {
            return (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public EnvInteractor getEnvInteractor() {
            return (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        /**
         * Order matters: the router needs the cicerone wrapper provider, and the change phone flow
         * interactor needs the router and phone scenario providers. Both result listeners need
         * that interactor, and the area selection factory needs the profile interactor. A provider
         * passed before it is assigned is passed as null.
         */
        private void initialize(final ProfileModule profileModuleParam) {
            // Built from this component itself. The phone and SMS verification dependency
            // providers below both derive from it.
            this.profileComponentProvider = sf.f_2.a(profileComponentImpl);
            this.provideProfileCiceroneWrapperProvider = sf.d_2.b(ProfileModule_ProvideProfileCiceroneWrapperFactory.create(profileModuleParam));
            this.provideProfileRouterProvider = ProfileModule_ProvideProfileRouterFactory.create(profileModuleParam, provideProfileCiceroneWrapperProvider);
            this.providePhoneScenarioProvider = ProfileModule_ProvidePhoneScenarioFactory.create(profileModuleParam);
            this.changePhoneFlowInteractorProvider = sf.d_2.b(ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory.create(provideProfileRouterProvider, providePhoneScenarioProvider));
            this.changePhoneResultListenerProvider = sf.d_2.b(ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory.create(changePhoneFlowInteractorProvider));
            this.changePhoneSmsVerificationResultListenerProvider = sf.d_2.b(ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory.create(changePhoneFlowInteractorProvider));
            this.provideProfileEditingRepositoryProvider = sf.d_2.b(ProfileModule_ProvideProfileEditingRepositoryFactory.create(profileModuleParam));
            // Both dependency entries come from profileComponentProvider, so this component itself
            // acts as both PhoneDependencies and SmsVerificationDependencies.
            this.phoneDependenciesProvider = sf.d_2.b(profileComponentProvider);
            this.smsVerificationDependenciesProvider = sf.d_2.b(profileComponentProvider);
            // The profile interactor combines the editing repository provider with the
            // application's profile dependency provider. The area selection factory below reuses
            // both.
            this.provideProfileInteractorProvider = sf.d_2.b(ProfileModule_ProvideProfileInteractorFactory.create(profileModuleParam, provideProfileEditingRepositoryProvider, DalvetoApplicationComponentImpl.getProfileDependencyProvider(dalvetoApplicationComponentImpl)));
            this.provideProfileAreaSelectionDependenciesFactoryProvider = sf.d_2.b(ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory.create(profileModuleParam, provideProfileInteractorProvider, DalvetoApplicationComponentImpl.getProfileDependencyProvider(dalvetoApplicationComponentImpl)));
        }

        private ProfileRouterActivity injectProfileRouterActivity(ProfileRouterActivity instance) {
            // The editing repository injected here comes from the same provider the profile
            // interactor uses.
            ProfileRouterActivity_MembersInjector.injectProfileEditingRepository(instance, (ProfileEditingRepository) provideProfileEditingRepositoryProvider.get());
            ProfileRouterActivity_MembersInjector.injectProfileNavigatorHolder(instance, profileNavigatorHolder());
            ProfileRouterActivity_MembersInjector.injectDependencies(instance, mapOfClassOfAndDependencies());
            return instance;
        }

        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies(
                ) {
            // Two keys map to values drawn from the same underlying component. Each get call
            // happens when the map is built, which happens at every activity injection.
            return h7.o_2.j(PhoneDependencies.class, (AppDependencies) phoneDependenciesProvider.get(), SmsVerificationDependencies.class, (AppDependencies) smsVerificationDependenciesProvider.get());
        }

        private ProfileNavigatorHolder profileNavigatorHolder() {
            // The navigator holder and the router both come from
            // provideProfileCiceroneWrapperProvider.
            return ProfileModule_ProvideProfileNavigatiorHolderFactory.provideProfileNavigatiorHolder(profileModule, (ProfileCiceroneWrapper) provideProfileCiceroneWrapperProvider.get());
        }

        private ProfileComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                ProfileModule profileModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            // The module must be stored before initialize. profileNavigatorHolder reads this
            // field, not the initialize parameter.
            this.profileModule = profileModuleParam;

            initialize(profileModuleParam);

        }

    }

}
