package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator_Factory;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionComponent;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule_BindViewModelFactory;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_InteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_MobilePhoneTextHelperFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_PresenterFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_SavedStateHandlerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.ProfileEditPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.phone.ChangePhonePresenter;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity;
import com.yandex.dalveto.androidapp.support.di.SupportComponent;
import com.yandex.dalveto.androidapp.support.di.SupportModule;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskCallbackCollection;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Holds the subcomponent implementations and their builders; each one keeps references to the
 * parent components it was created with, so its bindings can draw on application, worker or
 * profile level providers.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Collects the callback collection for a task component, which is created under the
     * application and worker components given here.
     */
    private static final class TaskComponentBuilder implements TaskComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private TaskCallbackCollection callbackCollection;

        private TaskComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public TaskComponentBuilder callbackCollection(TaskCallbackCollection callbackCollection) {
            // The setter keeps whatever sf.i_2.b returns and returns the builder so calls can be
            // chained. Calling it again replaces the earlier collection.
            this.callbackCollection = (TaskCallbackCollection) sf.i_2.b(callbackCollection);
            return this;
        }

        @Override
        public TaskComponent build() {
            // If callbackCollection was never set, it is still null here. It is handed to sf.i_2.a
            // together with its class before the component is created.
            sf.i_2.a(
                    callbackCollection, TaskCallbackCollection.class);
            // The builder keeps its state after build, so a second build call creates another
            // TaskComponentImpl around the same callback collection.
            return new TaskComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, callbackCollection);
        }
    }

    /**
     * Change-phone subcomponent. It wires the payload parser, secure phone status checker,
     * validator, interactor and presenter from its own module plus the profile and application
     * components it was created under.
     */
    private static final class ChangePhoneComponentImpl implements ChangePhoneComponent {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final ChangePhoneComponentImpl changePhoneComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final ChangePhoneModule changePhoneModule;

        private zg.a_2 mobilePhoneTextHelperProvider;

        private zg.a_2 securePhoneDuplicationPayloadParserProvider;

        private zg.a_2 securePhoneStatusCheckerProvider;

        private zg.a_2 phoneValidatorProvider;

        private zg.a_2 interactorProvider;

        private zg.a_2 savedStateHandlerProvider;

        private zg.a_2 presenterProvider;

        private ChangePhoneComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            ChangePhoneModule changePhoneModuleParam
        ) {
            // The parent references are stored before initialize runs because initialize reads the
            // dalvetoApplicationComponentImpl and profileComponentImpl fields, not constructor
            // parameters. Calling it first would hand null parents to the factories.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.changePhoneModule = changePhoneModuleParam;
            initialize(changePhoneModuleParam);
        }

        /**
         * Assignment order matters here. Each provider is built from fields set on earlier lines:
         * securePhoneStatusCheckerProvider needs securePhoneDuplicationPayloadParserProvider,
         * phoneValidatorProvider needs mobilePhoneTextHelperProvider, and interactorProvider and
         * presenterProvider need those in turn. Moving a line above one it reads would pass a
         * still-null field into the factory.
         */
        private void initialize(final ChangePhoneModule changePhoneModuleParam) {
            this.mobilePhoneTextHelperProvider = ChangePhoneModule_MobilePhoneTextHelperFactory.create(changePhoneModuleParam);
            this.securePhoneDuplicationPayloadParserProvider = SecurePhoneDuplicationPayloadParser_Factory.create(DalvetoApplicationComponentImpl.payloadParserDependencyProvider(dalvetoApplicationComponentImpl));
            this.securePhoneStatusCheckerProvider = SecurePhoneStatusChecker_Factory.create(SecurePhoneStatusApi_Factory.create(), this.securePhoneDuplicationPayloadParserProvider, SmsDataParser_Factory.create());
            this.phoneValidatorProvider = PhoneValidator_Factory.create(this.mobilePhoneTextHelperProvider);
            this.interactorProvider = ChangePhoneModule_InteractorFactory.create(changePhoneModuleParam, ProfileComponentImpl.changePhoneDependencyProvider(profileComponentImpl), this.securePhoneStatusCheckerProvider, this.phoneValidatorProvider);
            this.savedStateHandlerProvider = ChangePhoneModule_SavedStateHandlerFactory.create(changePhoneModuleParam);
            // The presenter reuses the mobilePhoneTextHelperProvider field that
            // phoneValidatorProvider was built from. It also gets the change-phone dependency
            // provider that the interactor receives, so both draw on the same sources.
            this.presenterProvider = ChangePhoneModule_PresenterFactory.create(changePhoneModuleParam, this.mobilePhoneTextHelperProvider, this.interactorProvider, this.savedStateHandlerProvider, ProfileComponentImpl.changePhoneDependencyProvider(profileComponentImpl), DalvetoApplicationComponentImpl.stringsProviderProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.changePhonePresenterDependencyProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.changePhonePresenterExtraDependencyProvider(dalvetoApplicationComponentImpl));
        }

        @Override
        public MobilePhoneTextHelper getPhoneTextHelper() {
            // This getter goes straight to the module method with the stored changePhoneModule
            // instead of through mobilePhoneTextHelperProvider. Its callers and the validator and
            // presenter wired in initialize therefore each reach the module separately.
            return ChangePhoneModule_MobilePhoneTextHelperFactory.mobilePhoneTextHelper(this.changePhoneModule);
        }

        @Override
        public SavedStateHandler getSavedStateHandler() {
            // Like getPhoneTextHelper, this bypasses savedStateHandlerProvider and asks the stored
            // module directly.
            return ChangePhoneModule_SavedStateHandlerFactory.savedStateHandler(this.changePhoneModule);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // The map passed here carries only ChangePhonePresenter with presenterProvider, so
            // this component's factory is given no other view model class.
            return ChangePhoneModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.changePhoneModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
        ) {
            return h7.o_2.i(ChangePhonePresenter.class, this.presenterProvider);
        }
    }

    /**
     * Profile subcomponent. It exposes listeners and the editing repository from its providers and
     * passes itself as parent to the child components it builds.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final ProfileComponentImpl profileComponentImpl = this;

        private final ProfileModule profileModule;

        private zg.a_2 provideProfileEditingRepositoryProvider;

        private zg.a_2 changePhoneResultListenerProvider;

        private zg.a_2 changePhoneFlowInteractorProvider;

        private zg.a_2 changePhoneSmsVerificationResultListenerProvider;

        private ProfileComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileModule profileModuleParam
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileModule = profileModuleParam;
            initialize(profileModuleParam);
        }

        @Override
        public IdentityProviderParser getIdentityProviderParser() {
            // Delegates to the application component; in this class the profile component keeps no
            // parser binding of its own.
            return this.dalvetoApplicationComponentImpl.getIdentityProviderParser();
        }

        @Override
        public PhoneResultListener getInputPhoneResultListener() {
            // The cast is the only type check on the provider's result. A binding of the wrong
            // type fails here with ClassCastException, not when the component is built.
            return (PhoneResultListener) this.changePhoneResultListenerProvider.get();
        }

        @Override
        public AuthErrorResultListener.PhoneDuplication getPhoneDuplicationResultListener() {
            // Both this getter and getSomethingWentWrongResultListener wrap the object from
            // changePhoneFlowInteractorProvider. Phone-duplication and something-went-wrong
            // outcomes therefore feed the same change-phone flow interactor binding.
            return ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory.phoneDuplicationListener((ChangePhoneFlowInteractor) this.changePhoneFlowInteractorProvider.get());
        }

        @Override
        public ProfileEditingRepository getProfileEditingRepository() {
            return (ProfileEditingRepository) this.provideProfileEditingRepositoryProvider.get();
        }

        @Override
        public SmsVerificationResultListener getSmsVerificationResultListener() {
            return (SmsVerificationResultListener) this.changePhoneSmsVerificationResultListenerProvider.get();
        }

        @Override
        public AuthErrorResultListener.SomethingWentWrong getSomethingWentWrongResultListener() {
            return ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory.somethingWentWrongListener((ChangePhoneFlowInteractor) this.changePhoneFlowInteractorProvider.get());
        }

        @Override
        public StringsProvider getStringsProvider() {
            // Reads the application-level strings provider, so profile screens use the same
            // binding as the rest of the application graph rather than one of their own.
            return (StringsProvider) DalvetoApplicationComponentImpl.stringsProviderProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public void inject(ProfileRouterActivity profileRouterActivity) {
            injectProfileRouterActivity(profileRouterActivity);
        }

        @Override
        public ProfileEditComponent.Builder profileEditComponentBuilder() {
            // Passes this profile component as the parent, so every edit component built from it
            // resolves profile-level dependencies against this instance.
            return new ProfileEditComponentBuilder(
                    this.dalvetoApplicationComponentImpl, this.profileComponentImpl);
        }
    }

    /**
     * Profile-edit subcomponent. It has a single view model binding for ProfileEditPresenter.
     */
    private static final class ProfileEditComponentImpl implements ProfileEditComponent {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final ProfileEditComponentImpl profileEditComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final ProfileEditModule profileEditModule;

        private zg.a_2 provideViewModelProvider;

        private ProfileEditComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            ProfileEditModule profileEditModule
        ) {
            // Fields are set before initialize, which reads the profileComponentImpl and
            // dalvetoApplicationComponentImpl fields. Swapping the order would give the view model
            // factory null parents.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.profileEditModule = profileEditModule;
            initialize(profileEditModule);
        }

        private void initialize(final ProfileEditModule profileEditModuleParam) {
            // Combines two profile-level dependency providers, taken from the parent passed in,
            // with two application-level ones.
            this.provideViewModelProvider = ProfileEditModule_ProvideViewModelFactory.create(profileEditModuleParam, ProfileComponentImpl.profileEditDependencyProvider(profileComponentImpl), ProfileComponentImpl.sharedProfileDependencyProvider(profileComponentImpl), DalvetoApplicationComponentImpl.profileEditViewModelDependencyProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.profileEditViewModelExtraDependencyProvider(dalvetoApplicationComponentImpl));
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return ProfileEditModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.profileEditModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
         ) {
            return h7.o_2.i(ProfileEditPresenter.class, this.provideViewModelProvider);
        }
    }

    /**
     * Area-selection subcomponent. It has a single view model binding for AreaSelectionPresenter.
     */
    private static final class AreaSelectionComponentImpl implements AreaSelectionComponent {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final AreaSelectionComponentImpl areaSelectionComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final AreaSelectionModule areaSelectionModule;

        private zg.a_2 bindViewModelProvider;

        private AreaSelectionComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            AreaSelectionModule areaSelectionModule
        ) {
            // Same ordering rule as the other subcomponents: initialize reads the parent fields,
            // so they must be assigned first.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.areaSelectionModule = areaSelectionModule;
            initialize(areaSelectionModule);
        }

        private void initialize(final AreaSelectionModule areaSelectionModuleParam) {
            // Only profile-level providers are used here. Unlike the edit screen, no
            // application-level dependency provider is passed.
            this.bindViewModelProvider = AreaSelectionModule_BindViewModelFactory.create(areaSelectionModuleParam, ProfileComponentImpl.areaSelectionDependencyProvider(profileComponentImpl), ProfileComponentImpl.sharedProfileDependencyProvider(profileComponentImpl));
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return AreaSelectionModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.areaSelectionModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel(
         ) {
            return h7.o_2.i(AreaSelectionPresenter.class, this.bindViewModelProvider);
        }
    }

    private static final class EmptyStateComponentBuilder implements EmptyStateComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private EmptyStateModule emptyStateModule;

        private EmptyStateComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public EmptyStateComponentBuilder emptyStateModule(EmptyStateModule emptyStateModule) {
            this.emptyStateModule = (EmptyStateModule) sf.i_2.b(emptyStateModule);
            return this;
        }

        @Override
        public EmptyStateComponent build() {
            // emptyStateModule is still null here if the setter was not called. It goes to
            // sf.i_2.a with its class before construction.
            sf.i_2.a(
                    emptyStateModule, EmptyStateModule.class);
            return new EmptyStateComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, emptyStateModule);
        }
    }

    private static final class SupportComponentBuilder implements SupportComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private SupportModule supportModule;

        private SupportComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public SupportComponentBuilder module(SupportModule supportModule) {
            this.supportModule = (SupportModule) sf.i_2.b(supportModule);
            return this;
        }

        @Override
        public SupportComponent build() {
            // supportModule is null here if module() was never called. It is passed to sf.i_2.a
            // with its class first.
            sf.i_2.a(
                    supportModule, SupportModule.class);
            return new SupportComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, supportModule);
        }
    }

    private static final class RequesterComplaintsComponentBuilder implements RequesterComplaintsComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private RequesterComplaintsModule requesterComplaintsModule;

        private RequesterComplaintsComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public RequesterComplaintsComponentBuilder module(RequesterComplaintsModule requesterComplaintsModule) {
            this.requesterComplaintsModule = (RequesterComplaintsModule) sf.i_2.b(requesterComplaintsModule);
            return this;
        }

        @Override
        public RequesterComplaintsComponent build() {
            // requesterComplaintsModule is null at this point unless module() was called earlier
            // on this builder.
            sf.i_2.a(
                    requesterComplaintsModule, RequesterComplaintsModule.class);
            return new RequesterComplaintsComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, requesterComplaintsModule);
        }
    }

    private static final class MapGeoNotificationsComponentBuilder implements MapGeoNotificationsComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private MapGeoNotificationsModule mapGeoNotificationsModule;

        private MapGeoNotificationsComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public MapGeoNotificationsComponentBuilder plus(MapGeoNotificationsModule mapGeoNotificationsModule) {
            this.mapGeoNotificationsModule = (MapGeoNotificationsModule) sf.i_2.b(mapGeoNotificationsModule);
            return this;
        }

        @Override
        public MapGeoNotificationsComponent build() {
            // mapGeoNotificationsModule is null here unless plus() was called first.
            sf.i_2.a(
                    mapGeoNotificationsModule, MapGeoNotificationsModule.class);
            return new MapGeoNotificationsComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, mapGeoNotificationsModule);
        }
    }

    private static final class CreateEarningsGoalComponentBuilder implements CreateEarningsGoalComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private CreateEarningsGoalComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public CreateEarningsGoalComponent build() {
            // A fresh CreateEarningsGoalModule is created on every build, so no two components
            // from this builder share a module instance.
            return new CreateEarningsGoalComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, new CreateEarningsGoalModule());
        }
    }

    private static final class EarningsGoalComponentFactory implements EarningsGoalComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

    }

    private static final class ComplexWalletComponentBuilder implements ComplexWalletComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private ComplexWalletModue complexWalletModue;

        private ComplexWalletComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public ComplexWalletComponentBuilder module(ComplexWalletModue complexWalletModue) {
            this.complexWalletModue = (ComplexWalletModue) sf.i_2.b(complexWalletModue);
            return this;
        }

        @Override
        public ComplexWalletComponent build() {
            // complexWalletModue is null here unless module() was called on this builder.
            sf.i_2.a(
                    complexWalletModue, ComplexWalletModue.class);
            // The wallet module comes from the setter and is shared by every component this
            // builder builds. A new ComplexWalletRoutingModule is created on each build.
            return new ComplexWalletComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, complexWalletModue, new ComplexWalletRoutingModule());
        }
    }
}
