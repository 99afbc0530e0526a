package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabase;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideGeofenceDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.fiscal.data.network.FiscalApiImpl;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractorImpl;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsGeofenceReceiverDelegate;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeoNotificationsRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.PoolIdsPreferences;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractorImpl;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import checks.NullChecks;
import geofencing.GeofencingService;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import platform.PlatformServices;
import providers.Provider2;

/**
 * Holds the component implementations; everything reachable in this file lives in the nested
 * WorkerComponentImpl.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Builds worker-scoped objects. Each private factory method below constructs new instances on
     * every call, while the Provider2 fields are the shared bindings the methods draw from.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Provider2 is used raw, so get() returns Object and every read below casts it. A provider
         * bound to the wrong type fails at that cast with a ClassCastException, not when it is
         * wired.
         */
        private Provider2 provideWorkerDatabaseProvider;

        private Provider2 provideInvalidationTrackerProvider;

        private Provider2 provideWorkerManagerProvider;

        private Provider2 geoNotificationTipsManagerProvider;

        private Provider2 attestableSkillsInteractorImplProvider;

        private Provider2 bindAssignmentUpdatesRepositoryProvider;

        private Provider2 bindAttachmentManagerProvider;

        /**
         * Reads the same database and invalidation tracker providers as geofenceDao and
         * geofenceRepositoryImpl, so whatever instance sharing those providers give applies to all
         * three.
         */
        private FiscalIdentificationStatusRepository fiscalIdentificationStatusRepository() {
            return WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory.provideFiscalIdentificationStatusRepository((WorkerDatabase) this.provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        /**
         * Returns a new interactor with a new FiscalApiImpl each call; callers holding the result
         * keep their own copy.
         */
        private FiscalInteractorImpl fiscalInteractorImpl() {
            return new FiscalInteractorImpl(new FiscalApiImpl(), fiscalIdentificationStatusRepository(), verificationInfoRepository());
        }

        /**
         * These static accessors return the field as it stands. The fields are not final, so a
         * read before assignment yields null.
         */
        static Provider2 getAttestableSkillsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.attestableSkillsInteractorImplProvider;
        }

        static MapTaskSuggestInteractorImpl getMapTaskSuggestInteractorImpl(WorkerComponentImpl impl) {
            return impl.mapTaskSuggestInteractorImpl();
        }

        /**
         * Arguments are positional and must follow the GeoNotificationsInteractorImpl constructor
         * order exactly. Several share a type family, so a swap may still compile. Every call also
         * builds fresh repositories and a fresh step map.
         */
        private GeoNotificationsInteractorImpl geoNotificationsInteractorImpl() {
            return new GeoNotificationsInteractorImpl(DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(this.dalvetoApplicationComponentImpl), (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(this.dalvetoApplicationComponentImpl).get(), geofenceRepositoryImpl(), (Permissions) DalvetoApplicationComponentImpl.getProvidePermissionsProvider(this.dalvetoApplicationComponentImpl).get(), geoNotificationsRepositoryImpl(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(this.dalvetoApplicationComponentImpl).get(), shownGeoNotificationsRepositoryImpl(), (AppSettingsRepository) DalvetoApplicationComponentImpl.getAppSettingsRepositoryProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getNotificationService(this.dalvetoApplicationComponentImpl), projectsStatusRepositoryImpl(), (ApplicationStateWatcher) DalvetoApplicationComponentImpl.getApplicationStateWatcherProvider(this.dalvetoApplicationComponentImpl).get(), (GeoNotificationTipsManager) this.geoNotificationTipsManagerProvider.get(), mapOfClassOfAndStep(), (PlatformServices) NullChecks.requireNonNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).platformServices()), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
        }

        private GeoNotificationsRepositoryImpl geoNotificationsRepositoryImpl() {
            return new GeoNotificationsRepositoryImpl((PoolIdsPreferences) DalvetoApplicationComponentImpl.getProvidePoolIdsPrefsProvider(this.dalvetoApplicationComponentImpl).get(), (WorkerManager) this.provideWorkerManagerProvider.get());
        }

        private GeofenceDao geofenceDao() {
            return WorkerDatabaseModule_ProvideGeofenceDaoFactory.provideGeofenceDao((WorkerDatabase) this.provideWorkerDatabaseProvider.get());
        }

        private GeofenceRepositoryImpl geofenceRepositoryImpl() {
            // The geofencing service is passed through NullChecks.requireNonNullFromComponent
            // before use, as in groupBalloonsByDistanceToUserStep.
            return new GeofenceRepositoryImpl((GeofencingService) NullChecks.requireNonNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).geofencingService()), geofenceDao(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        /**
         * Each delegate gets its own interactor graph, so two delegates do not share interactor
         * state.
         */
        private GeoNotificationsGeofenceReceiverDelegate geoNotificationsGeofenceReceiverDelegate() {
            return new GeoNotificationsGeofenceReceiverDelegate(geoNotificationsInteractorImpl());
        }

        /**
         * Reads the geolocation manager through the application component's provider, the same one
         * geoNotificationsInteractorImpl uses.
         */
        private GetLocationStep getLocationStep() {
            return new GetLocationStep((GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private GroupBalloonsByDistanceToUserStep groupBalloonsByDistanceToUserStep() {
            return new GroupBalloonsByDistanceToUserStep((GeofencingService) NullChecks.requireNonNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).geofencingService()));
        }

        static Provider2 getBindAssignmentUpdatesRepositoryProvider(WorkerComponentImpl impl) {
            return impl.bindAssignmentUpdatesRepositoryProvider;
        }

        static MarkGDPRDisclaimerShownUseCaseImpl getMarkGDPRDisclaimerShownUseCaseImpl(WorkerComponentImpl impl) {
            return impl.markGDPRDisclaimerShownUseCaseImpl();
        }

        static Provider2 getBindAttachmentManagerProvider(WorkerComponentImpl impl) {
            return impl.bindAttachmentManagerProvider;
        }

        static ProjectComplaintsInteractorImpl getProjectComplaintsInteractorImpl(WorkerComponentImpl impl) {
            return impl.projectComplaintsInteractorImpl();
        }
    }
}
