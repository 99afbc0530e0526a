package com.yandex.dalveto.androidapp.di;
import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule_ProvideFactory;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintPresenter;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue_ProvidePresenterFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletWthdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletWthdrawFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideNotificationsRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideRxPermissionFactory;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter;
import com.yandex.dalveto.androidapp.support.di.SupportComponent;
import com.yandex.dalveto.androidapp.support.di.SupportModule;
import com.yandex.dalveto.androidapp.support.di.SupportModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.support.di.SupportModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfigImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportPresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskCallbackCollection;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule_ProvideEmptyStatePresenterFactory;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStatePresenter;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import common.ConfigHelper_Factory;
import web.WebRouterImpl;

import java.util.Map;

/**
 * Each nested implementation keeps references to the application and worker components and pulls
 * its dependencies through their static provider getters.
 */
public final class DaggerDalvetoApplicationComponent {
    /**
     * Both listener accessors return the same callbackCollection object. Accept callbacks and
     * go-to-task-list callbacks therefore reach one object, which must implement both interfaces.
     */
    private static final class TaskComponentImpl implements TaskComponent {
        private final TaskCallbackCollection callbackCollection;

        @Override
        public void inject(TaskWorkspacePresenter taskWorkspacePresenter) {
            injectTaskWorkspacePresenter(taskWorkspacePresenter);
        }

        @Override
        public void inject(TaskWorkspaceModelImpl taskWorkspaceModelImpl) {
            injectTaskWorkspaceModelImpl(taskWorkspaceModelImpl);
        }

        @Override
        public void inject(WorkspaceInitializer workspaceInitializer) {
            injectWorkspaceInitializer(workspaceInitializer);
        }

        @Override
        public OnAcceptListener acceptListener() {
            // This returns the stored collection itself rather than a wrapper, so whatever is
            // registered on it is shared with every caller of either accessor.
            return callbackCollection;
        }

        @Override
        public OnGoToTaskListListener goToTaskListListener() {
            return callbackCollection;
        }
    }

    private static final class EmptyStateComponentImpl implements EmptyStateComponent {
        private final EmptyStateComponentImpl emptyStateComponentImpl = this;

        private final EmptyStateModule emptyStateModule;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private zg.a_2 provideEmptyStatePresenterProvider;

        private EmptyStateComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EmptyStateModule emptyStateModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.emptyStateModule = emptyStateModuleParam;
            // The parent component fields are assigned before initialize runs, because the
            // provider wiring reads them through the static getters; calling it earlier would pass
            // nulls into the factories.
            initialize(emptyStateModuleParam);
        }

        private void initialize(final EmptyStateModule emptyStateModuleParam) {
            // The presenter factory gets its interactors and worker manager from the worker
            // component and its web URLs from the application component. It is stored as created,
            // not passed through sf.d_2.b.
            this.provideEmptyStatePresenterProvider = EmptyStateModule_ProvideEmptyStatePresenterFactory.create(emptyStateModuleParam, WorkerComponentImpl.getEmptyStateInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getFiscalInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(workerComponentImpl));
        }

        @Override
        public void inject(EmptyStateFragment emptyStateFragment) {
            injectEmptyStateFragment(emptyStateFragment);
        }

        private EmptyStateFragment injectEmptyStateFragment(EmptyStateFragment instance) {
            EmptyStateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            // The router comes from the worker component's provider. The cast is required because
            // the returned provider is not typed with MainSmartRouter.
            EmptyStateFragment_MembersInjector.injectMainSmartRouter(instance, (MainSmartRouter) WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl).get());
            return instance;
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The map's only key is EmptyStatePresenter.class, so no other ViewModel class has a
            // provider entry here.
            return h7.o_2.i(EmptyStatePresenter.class, provideEmptyStatePresenterProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            // This builds a fresh map and asks the module for a new factory on each call, which
            // means on each injected fragment.
            return EmptyStateModule_ProvideViewModelFactoryFactory.provideViewModelFactory(emptyStateModule, mapOfClassOfAndProviderOfViewModel());
        }
    }

    private static final class MapGeoNotificationsComponentImpl implements MapGeoNotificationsComponent {
        private final MapGeoNotificationsComponentImpl mapGeoNotificationsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private zg.a_2 provideGeoNotificationsConfirmationRequesterProvider;

        private zg.a_2 provideGeoLocationEnabledRequesterProvider;

        private zg.a_2 provideGeoNotificationsInteractorProvider;

        private zg.a_2 provideRxPermissionProvider;

        private zg.a_2 provideGeoNotificationsPermissionRequesterProvider;

        private zg.a_2 provideGeoLocationPermissionRequesterProvider;

        private zg.a_2 provideNotificationsRequesterProvider;

        private zg.a_2 provideMapGeoNotificationsPresenterProvider;

        private MapGeoNotificationsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                MapGeoNotificationsModule mapGeoNotificationsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            // Both parent fields must be set before initialize, which reads the worker component
            // for the interactor, tips, repository and settings providers. The module itself is
            // used only during wiring and is not kept.
            initialize(mapGeoNotificationsModuleParam);
        }

        private void initialize(final MapGeoNotificationsModule mapGeoNotificationsModuleParam) {
            // The interactor provider is assigned inside this argument list, so the field is set
            // before any statement below reads it. Every later provider in this method except the
            // rx-permission and location-permission ones takes it as an input, so moving one of
            // those above this statement would hand its factory a null field.
            this.provideGeoNotificationsConfirmationRequesterProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory.create(mapGeoNotificationsModuleParam, WorkerComponentImpl.getGeoNotificationsInteractorImplProvider(workerComponentImpl)))));
            this.provideGeoLocationEnabledRequesterProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider));
            this.provideRxPermissionProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideRxPermissionFactory.create(mapGeoNotificationsModuleParam));
            // This depends on the rx-permission provider, so the statement assigning that provider
            // has to run first.
            this.provideGeoNotificationsPermissionRequesterProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider, provideRxPermissionProvider));
            // This factory takes only the module, so its position in the sequence does not matter.
            // Unlike its neighbours, it is stored as created rather than passed through sf.d_2.b.
            this.provideGeoLocationPermissionRequesterProvider = MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory.create(mapGeoNotificationsModuleParam);
            this.provideNotificationsRequesterProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideNotificationsRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider));
            // This must stay last, because it takes every requester provider assigned above; any
            // one still unassigned would reach the factory as null. Its other inputs come from the
            // worker and application components, not from this component's fields.
            this.provideMapGeoNotificationsPresenterProvider = sf.d_2.b(MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider, WorkerComponentImpl.getGeoNotificationTipsManagerProvider(workerComponentImpl), WorkerComponentImpl.getGeoNotificationsRepositoryImplProvider(workerComponentImpl), provideGeoNotificationsConfirmationRequesterProvider, provideGeoLocationEnabledRequesterProvider, provideGeoNotificationsPermissionRequesterProvider, provideGeoLocationPermissionRequesterProvider, provideNotificationsRequesterProvider, WorkerComponentImpl.getAppSettingsUseCaseImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getGeoPermissionsProvider(dalvetoApplicationComponentImpl)));
        }

        @Override
        public MapGeoNotificationsPresenter presenter() {
            // Each call goes through the stored provider. The cast is needed because the field is
            // not typed with the presenter class.
            return (MapGeoNotificationsPresenter) provideMapGeoNotificationsPresenterProvider.get();
        }
    }

    private static final class ComplexWalletComponentImpl implements ComplexWalletComponent {
        private final ComplexWalletComponentImpl complexWalletComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final ComplexWalletRoutingModule complexWalletRoutingModule;

        private final ComplexWalletModue complexWalletModue;

        private zg.a_2 provideCiceroneWrapperProvider;

        private zg.a_2 provideComplexWalletSelectedItemsUpdatesProvider;

        private ComplexWalletComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                ComplexWalletModue complexWalletModueParam,
                ComplexWalletRoutingModule complexWalletRoutingModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.complexWalletRoutingModule = complexWalletRoutingModuleParam;
            this.complexWalletModue = complexWalletModueParam;
            // Both modules are stored and also wired immediately. router(), the navigator holder
            // and getPresenter keep calling into them after construction.
            initialize(complexWalletModueParam, complexWalletRoutingModuleParam);
        }

        private void initialize(final ComplexWalletModue complexWalletModueParam,
                final ComplexWalletRoutingModule complexWalletRoutingModuleParam) {
            this.provideCiceroneWrapperProvider = sf.d_2.b(ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory.create(complexWalletRoutingModuleParam));
            this.provideComplexWalletSelectedItemsUpdatesProvider = sf.d_2.b(ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory.create(complexWalletModueParam));
        }

        private ComplexWalletNavigationHolder complexWalletNavigationHolder() {
            // Built on every call from the wrapper returned by provideCiceroneWrapperProvider. The
            // holder and router() both derive from that provider, which ties navigation in these
            // fragments to the same wrapper source.
            return ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory.provideComplexWalletNavigatorHolder(complexWalletRoutingModule, (ComplexWalletCiceroneWrapper) provideCiceroneWrapperProvider.get());
        }

        @Override
        public void inject(ComplexWalletWthdrawFragment complexWalletWthdrawFragment) {
            injectComplexWalletWthdrawFragment(complexWalletWthdrawFragment);
        }

        @Override
        public void inject(ComplexWalletItemsChoosingFragment complexWalletItemsChoosingFragment) {
            injectComplexWalletItemsChoosingFragment(complexWalletItemsChoosingFragment);
        }

        @Override
        public void inject(ComplexWalletEditFragment complexWalletEditFragment) {
            injectComplexWalletEditFragment(complexWalletEditFragment);
        }

        private ComplexWalletWthdrawFragment injectComplexWalletWthdrawFragment(
                ComplexWalletWthdrawFragment instance) {
            // The withdraw fragment gets both the navigator holder and a router, and both are
            // built from the cicerone wrapper provider.
            ComplexWalletWthdrawFragment_MembersInjector.injectNavigatorHolder(instance, complexWalletNavigationHolder());
            ComplexWalletWthdrawFragment_MembersInjector.injectRouter(instance, router());
            return instance;
        }

        private ComplexWalletItemsChoosingFragment injectComplexWalletItemsChoosingFragment(
                ComplexWalletItemsChoosingFragment instance) {
            ComplexWalletItemsChoosingFragment_MembersInjector.injectRouter(instance, router());
            // The choosing fragment and getPresenter read selected-item updates from the same
            // provider field, so both reach whatever that provider returns.
            ComplexWalletItemsChoosingFragment_MembersInjector.injectComplexWalletSelectedItemsUpdates(instance, (ComplexWalletSelectedItemsUpdates) provideComplexWalletSelectedItemsUpdatesProvider.get());
            return instance;
        }

        private Router router() {
            // Not cached. Each injection and each getPresenter call asks the module for a router
            // again from the current wrapper value.
            return ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory.provideComplexWalletRouter(complexWalletRoutingModule, (ComplexWalletCiceroneWrapper) provideCiceroneWrapperProvider.get());
        }

        private ComplexWalletEditFragment injectComplexWalletEditFragment(
                ComplexWalletEditFragment instance) {
            // Money formatting and version checking come from application-level providers, so they
            // are independent of the worker component.
            ComplexWalletEditFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            ComplexWalletEditFragment_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            // The feedback tracker is created for each injected fragment instead of being read
            // from a provider.
            ComplexWalletEditFragment_MembersInjector.injectFeedbackTracker(instance, WorkerComponentImpl.createFeedbackTrackerImpl(workerComponentImpl));
            // A new WebRouterImpl is constructed for every injection; nothing shares it between
            // fragments.
            ComplexWalletEditFragment_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        @Override
        public ComplexWalletEditPresenter<?, ?> getPresenter() {
            // Returns a newly provided presenter on each call; no presenter provider is stored for
            // this component. The contact-us interactor and country interactor are created per
            // call, while the other inputs come through stored providers.
            return ComplexWalletModue_ProvidePresenterFactory.providePresenter(complexWalletModue, (StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get(), WorkerComponentImpl.getWalletConfigProvider(workerComponentImpl), (ComplexWalletSelectedItemsUpdates) provideComplexWalletSelectedItemsUpdatesProvider.get(), WorkerComponentImpl.createContactUsInteractorImpl(workerComponentImpl), (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get(), (MoneyAccountsInteractor) WorkerComponentImpl.getMoneyAccountsInteractorImplProvider(workerComponentImpl).get(), DalvetoApplicationComponentImpl.getCountryInteractorImpl(dalvetoApplicationComponentImpl), router());
        }
    }

    private static final class SupportComponentImpl implements SupportComponent {
        private final SupportComponentImpl supportComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final SupportModule supportModule;

        private zg.a_2 provideViewModelProvider;

        private SupportComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, SupportModule supportModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.supportModule = supportModuleParam;
            // The module is kept because viewModelProviderFactory passes it to the factory again
            // on every injection.
            initialize(supportModuleParam);
        }

        private void initialize(final SupportModule supportModuleParam) {
            // The support config and config helper factories are created here, while all other
            // inputs come from the worker and application components.
            this.provideViewModelProvider = SupportModule_ProvideViewModelFactory.create(supportModuleParam, WorkerComponentImpl.getSupportInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getUserHappinessInteractorImplProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getContactUsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getFeedbackTrackerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideSupportRouterProvider(workerComponentImpl), SupportConfigImpl_Factory.create(), DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl), ConfigHelper_Factory.create());
        }

        @Override
        public void inject(SupportFragment supportFragment) {
            injectSupportFragment(supportFragment);
        }

        private SupportFragment injectSupportFragment(SupportFragment instance) {
            SupportFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The only key is SupportPresenter.class. The fragment's factory covers just that
            // ViewModel.
            return h7.o_2.i(SupportPresenter.class, provideViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            // A new map and factory are built for every injection; none is kept in a field.
            return SupportModule_ProvideViewModelFactoryFactory.provideViewModelFactory(supportModule, mapOfClassOfAndProviderOfViewModel());
        }
    }

    private static final class RequesterComplaintsComponentImpl implements RequesterComplaintsComponent {
        private final RequesterComplaintsComponentImpl requesterComplaintsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final RequesterComplaintsModule requesterComplaintsModule;

        private zg.a_2 provideProvider;

        private void initialize(final RequesterComplaintsModule requesterComplaintsModuleParam) {
            // Must run before viewModelFactory is used, since the map built there reads
            // provideProvider; before that the entry's value would be null.
            this.provideProvider = RequesterComplaintsModule_ProvideFactory.create(requesterComplaintsModuleParam, WorkerComponentImpl.getRequesterComplaintsProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The map holds one entry, keyed by RequesterComplaintPresenter.class.
            return h7.o_2.i(RequesterComplaintPresenter.class, provideProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Every call builds a new map and a new factory from the stored module.
            return RequesterComplaintsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(requesterComplaintsModule, mapOfClassOfAndProviderOfViewModel());
        }
    }
}
