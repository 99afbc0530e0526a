package com.yandex.dalveto.androidapp;

import android.content.Context;
import android.support.v4.a.e_2;

import b.a.d_2;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls_Factory;
import com.yandex.dalveto.androidapp.auth.PassportApiManager;
import com.yandex.dalveto.androidapp.auth.PassportApiManager_Factory;
import com.yandex.dalveto.androidapp.auth.PassportPropertiesFactory;
import com.yandex.dalveto.androidapp.auth.PassportPropertiesFactory_Factory;
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests;
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests_Factory;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager_Factory;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel_MembersInjector;
import com.yandex.dalveto.androidapp.captcha.model.SafeCaptchaModel;
import com.yandex.dalveto.androidapp.common.IntentFilterActivity;
import com.yandex.dalveto.androidapp.common.IntentFilterActivity_MembersInjector;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache_Factory;
import com.yandex.dalveto.androidapp.dialogs.agreements.AgreementsDialog;
import com.yandex.dalveto.androidapp.dialogs.agreements.AgreementsDialog_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.agreements.NotWorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.NotWorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.agreements.WorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.WorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager_Factory;
import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesGeolocationManager_Factory;
import com.yandex.dalveto.androidapp.geolocation.internal.InternalGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.internal.InternalGeolocationManager_Factory;
import com.yandex.dalveto.androidapp.messages.UnreadMessagesCountView;
import com.yandex.dalveto.androidapp.messages.UnreadMessagesCountView_MembersInjector;
import com.yandex.dalveto.androidapp.messages.overview.MessagesFolderFragment;
import com.yandex.dalveto.androidapp.messages.overview.MessagesFolderFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.overview.MessagesMainFragment;
import com.yandex.dalveto.androidapp.messages.overview.MessagesMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.task.MessagesTaskWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.messages.thread.MessagesThreadActivity;
import com.yandex.dalveto.androidapp.messages.thread.MessagesThreadActivity_MembersInjector;
import com.yandex.dalveto.androidapp.messages.thread.MessagesThreadWriteActivity;
import com.yandex.dalveto.androidapp.messages.thread.MessagesThreadWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable_Factory;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyMobileAttentionTipDot;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyMobileAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable_Factory;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyIncomeFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneySmsConfirmationActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneySmsConfirmationActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager_Factory;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests_Factory;
import com.yandex.dalveto.androidapp.money.income.MoneyIncomeModelImpl;
import com.yandex.dalveto.androidapp.money.income.MoneyIncomeModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequests;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionManager_Factory;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable_Factory;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.nav.MainNavigationView_MembersInjector;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequest_Companion_RequestContext_MembersInjector;
import com.yandex.dalveto.androidapp.network.InvalidTokenRecoveryHandler;
import com.yandex.dalveto.androidapp.network.InvalidTokenRecoveryHandler_Factory;
import com.yandex.dalveto.androidapp.network.NetworkRequestsProcessor;
import com.yandex.dalveto.androidapp.network.NetworkRequestsProcessor_Factory;
import com.yandex.dalveto.androidapp.network.NotLatestAgreementsRecoveryHandler;
import com.yandex.dalveto.androidapp.network.NotLatestAgreementsRecoveryHandler_Factory;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider_Factory;
import com.yandex.dalveto.androidapp.network.SslTrustManagerFactory;
import com.yandex.dalveto.androidapp.network.SslTrustManagerFactory_Factory;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor_Factory;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.backend.BackendNotificationWork;
import com.yandex.dalveto.androidapp.notifications.backend.BackendNotificationWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.subscriptions.PushSubscriptionApiRequests;
import com.yandex.dalveto.androidapp.notifications.subscriptions.PushSubscriptionApiRequests_Factory;
import com.yandex.dalveto.androidapp.notifications.subscriptions.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.subscriptions.PushSubscriptionsWork_MembersInjector;
import com.yandex.dalveto.androidapp.profile.ProfileEditActivity;
import com.yandex.dalveto.androidapp.profile.ProfileEditActivity_MembersInjector;
import com.yandex.dalveto.androidapp.rating.skills.RatingSkillsFragment;
import com.yandex.dalveto.androidapp.rating.skills.RatingSkillsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.registration.RegistrationErrorsHandler;
import com.yandex.dalveto.androidapp.registration.RegistrationErrorsHandler_MembersInjector;
import com.yandex.dalveto.androidapp.registration.RegistrationModel;
import com.yandex.dalveto.androidapp.registration.RegistrationModel_MembersInjector;
import com.yandex.dalveto.androidapp.registration.select.city.SelectCityModel;
import com.yandex.dalveto.androidapp.registration.select.city.SelectCityModel_MembersInjector;
import com.yandex.dalveto.androidapp.registration.select.country.SelectCountryModel;
import com.yandex.dalveto.androidapp.registration.select.country.SelectCountryModel_MembersInjector;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.EnvApiRequests;
import com.yandex.dalveto.androidapp.resources.EnvApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.Env_Factory;
import com.yandex.dalveto.androidapp.resources.MutableWorkerFields;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentManager_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionAPIRequests;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsAPIRequests;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsFactory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsFactory_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider_Factory;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsProvider;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsProvider_Factory;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider_Factory;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager_Factory;
import com.yandex.dalveto.androidapp.resources.messages.MessagesAPIRequests;
import com.yandex.dalveto.androidapp.resources.messages.MessagesAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.rating.RatingsAPIRequests;
import com.yandex.dalveto.androidapp.resources.rating.RatingsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.rating.RatingsChartManager;
import com.yandex.dalveto.androidapp.resources.rating.RatingsChartManager_Factory;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteAPIRequests;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.UserManager_Factory;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoFactory_Factory;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideWorkerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideWorkerManagerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoApiRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizer;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizer_Factory;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests_Factory;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider_Factory;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.Agreements;
import com.yandex.dalveto.androidapp.services.Agreements_MembersInjector;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService_MembersInjector;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.SilentPushReceiver;
import com.yandex.dalveto.androidapp.services.SilentPushReceiver_MembersInjector;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.sync.MessagesSyncWork;
import com.yandex.dalveto.androidapp.services.sync.MessagesSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.LogoutPreference;
import com.yandex.dalveto.androidapp.settings.LogoutPreference_MembersInjector;
import com.yandex.dalveto.androidapp.settings.SettingsMainFragment;
import com.yandex.dalveto.androidapp.settings.SettingsMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.SettingsPrefsFragment;
import com.yandex.dalveto.androidapp.settings.SettingsPrefsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.UserPreference;
import com.yandex.dalveto.androidapp.settings.UserPreference_MembersInjector;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationTipsManager_Factory;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests_Factory;
import com.yandex.dalveto.androidapp.settings.notifications.main.NotificationsModelImpl;
import com.yandex.dalveto.androidapp.settings.notifications.main.NotificationsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.notifications.transport.NotificationTransportsModelImpl;
import com.yandex.dalveto.androidapp.settings.notifications.transport.NotificationTransportsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.storage.IncomeTable;
import com.yandex.dalveto.androidapp.storage.IncomeTable_Factory;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable_Factory;
import com.yandex.dalveto.androidapp.storage.ReferralTable;
import com.yandex.dalveto.androidapp.storage.ReferralTable_Factory;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper_Factory;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable_Factory;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable_Factory;
import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable;
import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable_Factory;
import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable;
import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable_Factory;
import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;
import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable_Factory;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadItemsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadsRepository;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingMessageThreadsInfoRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.PendingReadEventsRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingReadEventsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.RatingsChartRepository;
import com.yandex.dalveto.androidapp.storage.repository.RatingsChartRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository;
import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository_Factory;
import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;
import com.yandex.dalveto.androidapp.storage.skill.SkillsTable_Factory;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions_Factory;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable_Factory;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackModel;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackModel_MembersInjector;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager_Factory;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationsChecker;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationsChecker_Factory;
import com.yandex.dalveto.androidapp.support.main.SupportModel;
import com.yandex.dalveto.androidapp.support.main.SupportModel_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser_Factory;
import com.yandex.dalveto.androidapp.support.structure.view.activities.about.AboutActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.contact.SupportContactDevelopersActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.contact.SupportContactDevelopersActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.TaskActivity;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy_Factory;
import com.yandex.dalveto.androidapp.task.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.task.WorkspaceRequestInterceptor_Factory;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.ProjectGatherChecker;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.ProjectGatherChecker_Factory;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.TaskWorkspaceModelImpl;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.TaskWorkspaceModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.WorkspaceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.WorkspaceInitializer_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.InstructionsActivity;
import com.yandex.dalveto.androidapp.tasks.InstructionsActivity_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.AvailableTasksFragment;
import com.yandex.dalveto.androidapp.tasks.available.AvailableTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksListModel;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksListModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.taxes.ConfirmTaxesModel;
import com.yandex.dalveto.androidapp.tasks.available.taxes.ConfirmTaxesModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.done.DoneTasksFragment;
import com.yandex.dalveto.androidapp.tasks.done.DoneTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.done.donetaskslist.DoneTasksListModel;
import com.yandex.dalveto.androidapp.tasks.done.donetaskslist.DoneTasksListModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorViewImpl;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorViewImpl_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModel;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.taskselector.MapReservedSelectorViewImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.taskselector.MapReservedSelectorViewImpl_MembersInjector;
import com.yandex.dalveto.androidapp.utils.SendMailUtils;
import com.yandex.dalveto.androidapp.utils.SendMailUtils_Factory;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler_Factory;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests_Factory;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker_Factory;
import com.yandex.dalveto.androidapp.welcome.login.BaseLoginModelImpl;
import com.yandex.dalveto.androidapp.welcome.login.BaseLoginModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.workspace.services.bigBrother.BigBrotherService_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.file.AttachmentFileManager;
import com.yandex.dalveto.androidapp.workspace.services.file.AttachmentFileManager_Factory;
import com.yandex.dalveto.androidapp.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceCoordinatesPreparer;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceCoordinatesPreparer_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceModel_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.file.FileService_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.workspace.services.geolocation.GeolocationService_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.workspace.services.network.NetworkWorkspaceService_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.workspace.services.proxy.ProxyWorkspaceService_MembersInjector;
import com.yandex.dalveto.androidapp.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.workspace.services.tracks.PositionTrackService_MembersInjector;

import javax.a.a_2;

/**
 * The application-level object graph. It keeps one provider field per dependency, creates them all
 * in initialize() during construction, and fills the members of each injected type through the
 * matching injectX method. Worker-scoped dependencies live in WorkerComponentImpl, which plus()
 * creates.
 */
public final class DaggerDalvetoApplicationComponent implements DalvetoApplicationComponent {
  /**
   * Every provider field stays null until initialize() runs in the constructor. Only initialize()
   * assigns them, and it runs once per instance.
   */
  private a_2<Context> provideContextProvider;

  private a_2<ActualActivityHolder> provideActualActivityHolderProvider;

  private a_2<KeyManagerProvider> keyManagerProvider;

  private a_2<SslTrustManagerFactory> sslTrustManagerFactoryProvider;

  private a_2<OkHttpClientProvider> okHttpClientProvider;

  private a_2<NetworkRequestsProcessor> networkRequestsProcessorProvider;

  private a_2<EnvApiRequests> envApiRequestsProvider;

  private a_2<Env> envProvider;

  private a_2<UserAPIRequests> userAPIRequestsProvider;

  private a_2<PassportPropertiesFactory> passportPropertiesFactoryProvider;

  private a_2<PassportApiManager> passportApiManagerProvider;

  private a_2<UserManager> userManagerProvider;

  private a_2<InvalidTokenRecoveryHandler> invalidTokenRecoveryHandlerProvider;

  private a_2<NotLatestAgreementsRecoveryHandler> notLatestAgreementsRecoveryHandlerProvider;

  private a_2<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider;

  private a_2<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

  private a_2<CityRegionFactory> cityRegionFactoryProvider;

  private a_2<CityRegionAPIRequests> cityRegionAPIRequestsProvider;

  private a_2<CityRegionProvider> cityRegionProvider;

  private a_2<CityRegionsFactory> cityRegionsFactoryProvider;

  private a_2<CityRegionsAPIRequests> cityRegionsAPIRequestsProvider;

  private a_2<CityRegionsProvider> cityRegionsProvider;

  /**
   * Declared without a type argument, so nothing here checks the type of what get() returns. The
   * same holds for passportInfoApiRequestsProvider below and for the worker component's
   * feedbackApiRequestsProvider.
   */
  private a_2 passportInfoFactoryProvider;

  private a_2 passportInfoApiRequestsProvider;

  private a_2<PassportInfoProvider> passportInfoProvider;

  private a_2<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider;

  private a_2<NotificationTipsManager> notificationTipsManagerProvider;

  private a_2<MoneyMobileTipsManager> moneyMobileTipsManagerProvider;

  private a_2<AuthorizedWebUrls> authorizedWebUrlsProvider;

  private a_2<FeedbackNotificationManager> feedbackNotificationManagerProvider;

  private a_2<MasterVersionHandler> masterVersionHandlerProvider;

  private a_2<StructureParser> structureParserProvider;

  private a_2<e_2> provideLocalBroadcastManagerProvider;

  private a_2<GoogleServicesGeolocationManager> googleServicesGeolocationManagerProvider;

  private a_2<InternalGeolocationManager> internalGeolocationManagerProvider;

  private a_2<CompositeGeolocationManager> compositeGeolocationManagerProvider;

  private a_2<AppEnv> provideAppEnvProvider;

  /**
   * Instances come only from Builder.build(), which has already rejected a missing module. That is
   * why initialize() can read builder.dalvetoApplicationModule without checking it.
   */
  private DaggerDalvetoApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to construct this component. A DalvetoApplicationModule must be set on the
   * returned builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every application-level provider field. Order matters here. Each factory gets the
   * current value of the provider fields it is passed, so a field must be assigned above any line
   * that passes it. Moving a line above one of its dependencies would hand that factory null. The
   * builder is read only for its module and is not kept.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because nearly every later factory, including most in the worker component,
    // takes the context provider.
    this.provideContextProvider =
        b.a.a_2.a(DalvetoApplicationModule_ProvideContextFactory.create(builder.dalvetoApplicationModule));

    // Must precede keyManagerProvider (next) and invalidTokenRecoveryHandlerProvider, which both
    // take it.
    this.provideActualActivityHolderProvider =
        b.a.a_2.a(
            DalvetoApplicationModule_ProvideActualActivityHolderFactory.create(
                builder.dalvetoApplicationModule));

    this.keyManagerProvider = b.a.a_2.a(KeyManagerProvider_Factory.create(provideActualActivityHolderProvider));

    this.sslTrustManagerFactoryProvider = b.a.a_2.a(SslTrustManagerFactory_Factory.create(provideContextProvider));

    // Depends on the three providers assigned just above: key manager, SSL trust manager factory
    // and context. The network processor and DalvetoGlideModule injection in turn depend on this
    // one.
    this.okHttpClientProvider =
        b.a.a_2.a(
            OkHttpClientProvider_Factory.create(
                keyManagerProvider, sslTrustManagerFactoryProvider, provideContextProvider));

    this.networkRequestsProcessorProvider =
        b.a.a_2.a(NetworkRequestsProcessor_Factory.create(okHttpClientProvider, provideContextProvider));

    this.envApiRequestsProvider = b.a.a_2.a(EnvApiRequests_Factory.create(provideContextProvider));

    // envApiRequestsProvider, assigned just above, must stay ahead of this line.
    this.envProvider = b.a.a_2.a(Env_Factory.create(provideContextProvider, envApiRequestsProvider));

    this.userAPIRequestsProvider = b.a.a_2.a(UserAPIRequests_Factory.create(provideContextProvider));

    this.passportPropertiesFactoryProvider = b.a.a_2.a(PassportPropertiesFactory_Factory.create());

    this.passportApiManagerProvider =
        b.a.a_2.a(PassportApiManager_Factory.create(provideContextProvider, passportPropertiesFactoryProvider));

    // Needs env, the user API requests and the passport API manager, all assigned above.
    // Invalid-token recovery, authorized web URLs and the worker component's request interceptor
    // read this field afterwards.
    this.userManagerProvider =
        b.a.a_2.a(
            UserManager_Factory.create(
                provideContextProvider, envProvider, userAPIRequestsProvider, passportApiManagerProvider));

    // Takes userManagerProvider, so it sits after that field. The request processor below takes
    // this handler.
    this.invalidTokenRecoveryHandlerProvider =
        b.a.a_2.a(
            InvalidTokenRecoveryHandler_Factory.create(
                userManagerProvider, provideActualActivityHolderProvider, provideContextProvider));

    this.notLatestAgreementsRecoveryHandlerProvider =
        b.a.a_2.a(NotLatestAgreementsRecoveryHandler_Factory.create());

    // The last link of the network chain, which runs key manager and SSL trust, then the OkHttp
    // client, then the network processor. Here that processor is combined with the user manager
    // and both recovery handlers. RequestContext and ProxyWorkspaceService injection read this
    // field.
    this.dalvetoApiRequestsProcessorProvider =
        b.a.a_2.a(
            DalvetoApiRequestsProcessor_Factory.create(
                networkRequestsProcessorProvider,
                userManagerProvider,
                invalidTokenRecoveryHandlerProvider,
                notLatestAgreementsRecoveryHandlerProvider,
                provideContextProvider));

    this.feedbackNotificationsCheckerProvider =
        b.a.a_2.a(FeedbackNotificationsChecker_Factory.create(provideContextProvider));

    // cityRegionFactoryProvider is passed to two factories below, the single-region API requests
    // and the regions factory, so both receive this same field.
    this.cityRegionFactoryProvider = b.a.a_2.a(CityRegionFactory_Factory.create());

    this.cityRegionAPIRequestsProvider =
        b.a.a_2.a(CityRegionAPIRequests_Factory.create(provideContextProvider, cityRegionFactoryProvider));

    this.cityRegionProvider = b.a.a_2.a(CityRegionProvider_Factory.create(cityRegionAPIRequestsProvider));

    // Built from cityRegionFactoryProvider, not from the single-region API requests. The plural
    // chain runs from the factory to the regions factory, then the regions API requests, then the
    // regions provider.
    this.cityRegionsFactoryProvider = b.a.a_2.a(CityRegionsFactory_Factory.create(cityRegionFactoryProvider));

    this.cityRegionsAPIRequestsProvider = b.a.a_2.a(CityRegionsAPIRequests_Factory.create(cityRegionsFactoryProvider));

    this.cityRegionsProvider = b.a.a_2.a(CityRegionsProvider_Factory.create(cityRegionsAPIRequestsProvider));

    // Must stay ahead of passportInfoApiRequestsProvider, which takes it.
    this.passportInfoFactoryProvider = b.a.a_2.a(PassportInfoFactory_Factory.create());

    this.passportInfoApiRequestsProvider =
        b.a.a_2.a(PassportInfoApiRequests_Factory.create(provideContextProvider, passportInfoFactoryProvider));

    this.passportInfoProvider = b.a.a_2.a(PassportInfoProvider_Factory.create(passportInfoApiRequestsProvider));

    this.referralCodeValidationApiRequestsProvider =
        b.a.a_2.a(ReferralCodeValidationApiRequests_Factory.create());

    this.notificationTipsManagerProvider =
        b.a.a_2.a(NotificationTipsManager_Factory.create(provideContextProvider));

    this.moneyMobileTipsManagerProvider =
        b.a.a_2.a(MoneyMobileTipsManager_Factory.create(provideContextProvider));

    // Takes passportApiManagerProvider and userManagerProvider, so it must stay below both.
    this.authorizedWebUrlsProvider =
        b.a.a_2.a(
            AuthorizedWebUrls_Factory.create(
                provideContextProvider, passportApiManagerProvider, userManagerProvider));

    // feedbackNotificationsCheckerProvider is assigned earlier in this method. SilentPushReceiver
    // and FeedbackModel are injected with that checker directly, while the money activities
    // receive this manager.
    this.feedbackNotificationManagerProvider =
        b.a.a_2.a(FeedbackNotificationManager_Factory.create(provideContextProvider, feedbackNotificationsCheckerProvider));

    // Placed after both tips managers it takes. The worker component's SupportedVersionChecker
    // reads this field, and it is always set before plus() can run.
    this.masterVersionHandlerProvider =
        b.a.a_2.a(MasterVersionHandler_Factory.create(notificationTipsManagerProvider, moneyMobileTipsManagerProvider));

    this.structureParserProvider = b.a.a_2.a(StructureParser_Factory.create(provideContextProvider));

    // Reads the module from the builder in addition to the context provider. FileService injection
    // is what reads this field.
    this.provideLocalBroadcastManagerProvider =
        b.a.a_2.a(DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory.create(
                builder.dalvetoApplicationModule, provideContextProvider));

    this.googleServicesGeolocationManagerProvider =
        b.a.a_2.a(GoogleServicesGeolocationManager_Factory.create(provideContextProvider));

    this.internalGeolocationManagerProvider =
        b.a.a_2.a(InternalGeolocationManager_Factory.create(provideContextProvider));

    // Combines the two geolocation managers assigned just above. FileServiceCoordinatesPreparer
    // and GeolocationService both receive this composite rather than either underlying manager.
    this.compositeGeolocationManagerProvider =
        b.a.a_2.a(CompositeGeolocationManager_Factory.create(
            provideContextProvider,
            googleServicesGeolocationManagerProvider,
            internalGeolocationManagerProvider));

    // Module-provided like the context. FileServiceModel injection reads it.
    this.provideAppEnvProvider =
        b.a.a_2.a(DalvetoApplicationModule_ProvideAppEnvFactory.create(
                builder.dalvetoApplicationModule, provideContextProvider));
  }

  /**
   * Each call returns a new WorkerComponentImpl with its own provider fields. The database helper,
   * tables, repositories and managers wired there therefore belong to the given WorkerModule, and
   * two calls never share those fields. Application-level providers are read through the enclosing
   * instance and are the same for all of them.
   */
  @Override
  public WorkerComponent plus(
      WorkerModule workerModule) {
    return new WorkerComponentImpl(workerModule);
  }

  /**
   * Exposes the application-level UserManager through the same field that feeds every injector
   * here taking a UserManager.
   */
  @Override
  public UserManager userManager() {
    return userManagerProvider.get();
  }

  /**
   * Application-level injections work before any worker component exists, because they use only
   * providers assigned in initialize().
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(DalvetoGlideModule dalvetoGlideModule) {
    injectDalvetoGlideModule(dalvetoGlideModule);
  }

  @Override
  public void inject(IntentFilterActivity intentFilterActivity) {
    injectIntentFilterActivity(intentFilterActivity);
  }

  /**
   * Sets no members on the argument. Inside this method the parameter shadows the
   * keyManagerProvider field.
   */
  @Override
  public void inject(KeyManagerProvider keyManagerProvider) {
  }

  @Override
  public void inject(AgreementsDialog agreementsDialog) {
    injectAgreementsDialog(agreementsDialog);
  }

  @Override
  public void inject(NotWorkerHandler notWorkerHandler) {
    injectNotWorkerHandler(notWorkerHandler);
  }

  @Override
  public void inject(GoToProfileModelImpl goToProfileModelImpl) {
    injectGoToProfileModelImpl(goToProfileModelImpl);
  }

  @Override
  public void inject(MoneyMobileAttentionTipDot moneyMobileAttentionTipDot) {
    injectMoneyMobileAttentionTipDot(moneyMobileAttentionTipDot);
  }

  @Override
  public void inject(APIRequest.Companion.RequestContext requestContext) {
    injectRequestContext(requestContext);
  }

  @Override
  public void inject(NotificationsPrefsAttentionTipDot notificationsPrefsAttentionTipDot) {
    injectNotificationsPrefsAttentionTipDot(notificationsPrefsAttentionTipDot);
  }

  @Override
  public void inject(RegistrationErrorsHandler registrationErrorsHandler) {
    injectRegistrationErrorsHandler(registrationErrorsHandler);
  }

  @Override
  public void inject(RegistrationModel registrationModel) {
    injectRegistrationModel(registrationModel);
  }

  @Override
  public void inject(SelectCityModel selectCityModel) {
    injectSelectCityModel(selectCityModel);
  }

  @Override
  public void inject(SelectCountryModel selectCountryModel) {
    injectSelectCountryModel(selectCountryModel);
  }

  @Override
  public void inject(SilentPushReceiver silentPushReceiver) {
    injectSilentPushReceiver(silentPushReceiver);
  }

  @Override
  public void inject(UpdateUserInfoWork updateUserInfoWork) {
    injectUpdateUserInfoWork(updateUserInfoWork);
  }

  @Override
  public void inject(BaseLoginModelImpl baseLoginModelImpl) {
    injectBaseLoginModelImpl(baseLoginModelImpl);
  }

  @Override
  public void inject(OnboardingModelImpl onboardingModelImpl) {
    injectOnboardingModelImpl(onboardingModelImpl);
  }

  private AgreementsDialog injectAgreementsDialog(AgreementsDialog instance) {
    AgreementsDialog_MembersInjector.injectMActualActivityHolder(
        instance, provideActualActivityHolderProvider.get());
    return instance;
  }

  private BaseLoginModelImpl injectBaseLoginModelImpl(BaseLoginModelImpl instance) {
    BaseLoginModelImpl_MembersInjector.injectContext(instance, provideContextProvider.get());
    BaseLoginModelImpl_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseLoginModelImpl_MembersInjector.injectPassportApiManager(
        instance, passportApiManagerProvider.get());
    BaseLoginModelImpl_MembersInjector.injectEnv(instance, envProvider.get());
    return instance;
  }

  private GoToProfileModelImpl injectGoToProfileModelImpl(GoToProfileModelImpl instance) {
    GoToProfileModelImpl_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    GoToProfileModelImpl_MembersInjector.injectEnv(instance, envProvider.get());
    GoToProfileModelImpl_MembersInjector.injectAuthorizedWebUrls(
        instance, authorizedWebUrlsProvider.get());
    return instance;
  }

  private IntentFilterActivity injectIntentFilterActivity(IntentFilterActivity instance) {
    IntentFilterActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  private MoneyMobileAttentionTipDot injectMoneyMobileAttentionTipDot(
      MoneyMobileAttentionTipDot instance) {
    MoneyMobileAttentionTipDot_MembersInjector.injectMoneyMobileTipsManager(
        instance, moneyMobileTipsManagerProvider.get());
    return instance;
  }

  private NotWorkerHandler injectNotWorkerHandler(NotWorkerHandler instance) {
    NotWorkerHandler_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    return instance;
  }

  private NotificationsPrefsAttentionTipDot injectNotificationsPrefsAttentionTipDot(
      NotificationsPrefsAttentionTipDot instance) {
    NotificationsPrefsAttentionTipDot_MembersInjector.injectNotificationTipsManager(
        instance, notificationTipsManagerProvider.get());
    return instance;
  }

  private OnboardingModelImpl injectOnboardingModelImpl(OnboardingModelImpl instance) {
    OnboardingModelImpl_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private RegistrationErrorsHandler injectRegistrationErrorsHandler(
      RegistrationErrorsHandler instance) {
    RegistrationErrorsHandler_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private RegistrationModel injectRegistrationModel(RegistrationModel instance) {
    RegistrationModel_MembersInjector.injectCityRegionProvider(instance, cityRegionProvider.get());
    RegistrationModel_MembersInjector.injectCityRegionsProvider(instance, cityRegionsProvider.get());
    RegistrationModel_MembersInjector.injectPassportInfoProvider(instance, passportInfoProvider.get());
    RegistrationModel_MembersInjector.injectReferralCodeValidationApiRequests(
        instance, referralCodeValidationApiRequestsProvider.get());
    RegistrationModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RegistrationModel_MembersInjector.injectEnv(instance, envProvider.get());
    RegistrationModel_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Gives each request context the processor assembled at the end of the network chain in
   * initialize().
   */
  private APIRequest.Companion.RequestContext injectRequestContext(APIRequest.Companion.RequestContext instance) {
    APIRequest_Companion_RequestContext_MembersInjector.injectContext(instance, provideContextProvider.get());
    APIRequest_Companion_RequestContext_MembersInjector.injectApiRequestsProcessor(
        instance, dalvetoApiRequestsProcessorProvider.get());
    return instance;
  }

  private SelectCityModel injectSelectCityModel(SelectCityModel instance) {
    SelectCityModel_MembersInjector.injectCityRegionsProvider(instance, cityRegionsProvider.get());
    return instance;
  }

  private SelectCountryModel injectSelectCountryModel(SelectCountryModel instance) {
    SelectCountryModel_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private SilentPushReceiver injectSilentPushReceiver(SilentPushReceiver instance) {
    SilentPushReceiver_MembersInjector.injectFeedbackNotificationsChecker(
        instance, feedbackNotificationsCheckerProvider.get());
    return instance;
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplashScreenActivity_MembersInjector.injectEnv(instance, envProvider.get());
    return instance;
  }

  private DalvetoGlideModule injectDalvetoGlideModule(DalvetoGlideModule instance) {
    DalvetoGlideModule_MembersInjector.injectOkHttpClientProvider(
        instance, okHttpClientProvider.get());
    return instance;
  }

  private UpdateUserInfoWork injectUpdateUserInfoWork(UpdateUserInfoWork instance) {
    UpdateUserInfoWork_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    UpdateUserInfoWork_MembersInjector.injectEnv(instance, envProvider.get());
    return instance;
  }

  /**
   * The worker-level graph created by plus(WorkerModule). It holds the providers that need the
   * worker module, the database helper built from the worker manager, and everything built on top
   * of those. Application-level dependencies such as context, env, the user manager, tips
   * managers, authorized web URLs and geolocation are read from the enclosing instance through
   * DaggerDalvetoApplicationComponent.this.
   */
  private final class WorkerComponentImpl implements WorkerComponent {
    /**
     * Kept for the worker-manager and worker factories created in initialize(). It is final and
     * never reassigned.
     */
    private final WorkerModule workerModule;

    /**
     * Like the outer fields, these stay null until the constructor's initialize() and are set only
     * there.
     */
    private a_2<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider;

    private a_2<AssignmentAPIRequests> assignmentAPIRequestsProvider;

    private a_2<WorkerManager> provideWorkerManagerProvider;

    private a_2<WorkerDBHelper> workerDBHelperProvider;

    private a_2<AssignmentExecutionTable> assignmentExecutionTableProvider;

    private a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

    private a_2<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider;

    private a_2<DbTransactions> dbTransactionsProvider;

    private a_2<OldAssignmentsActualizer> oldAssignmentsActualizerProvider;

    private a_2<TaskSuitePoolsTable> taskSuitePoolsTableProvider;

    private a_2<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private a_2<AttachmentAPIRequests> attachmentAPIRequestsProvider;

    private a_2<PendingAttachmentsTable> pendingAttachmentsTableProvider;

    private a_2<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

    private a_2<AttachmentManager> attachmentManagerProvider;

    private a_2<AssignmentManager> assignmentManagerProvider;

    private a_2<Worker> provideWorkerProvider;

    private a_2<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider;

    private a_2<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider;

    private a_2<ExtTecAPIRequests> extTecAPIRequestsProvider;

    private a_2<TaskSuitePoolProvider> taskSuitePoolProvider;

    private a_2<ProjectQuotaLeftAPIRequests> projectQuotaLeftAPIRequestsProvider;

    private a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private a_2<TaxesHandler> taxesHandlerProvider;

    private a_2<AccountsAPIRequests> accountsAPIRequestsProvider;

    private a_2<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider;

    private a_2<AccountsTable> accountsTableProvider;

    private a_2<AccountsRepository> accountsRepositoryProvider;

    private a_2<WithdrawalInfoTable> withdrawalInfoTableProvider;

    private a_2<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider;

    private a_2<MoneyAccountsManager> moneyAccountsManagerProvider;

    private a_2<WithdrawTransactionAPIRequests> withdrawTransactionAPIRequestsProvider;

    private a_2<WithdrawTransactionsTable> withdrawTransactionsTableProvider;

    private a_2<WithdrawTransactionsRepository> withdrawTransactionsRepositoryProvider;

    private a_2<WithdrawTransactionManager> withdrawTransactionManagerProvider;

    private a_2<TaxesInfoApiRequests> taxesInfoApiRequestsProvider;

    private a_2<TaxesInfoUpdater> taxesInfoUpdaterProvider;

    private a_2<ConfirmPayPalRequest> confirmPayPalRequestProvider;

    private a_2<SkillsAPIRequests> skillsAPIRequestsProvider;

    private a_2<SkillsTable> skillsTableProvider;

    private a_2<SkillsRepository> skillsRepositoryProvider;

    private a_2<SkillsProvider> skillsProvider;

    private a_2<RatingsAPIRequests> ratingsAPIRequestsProvider;

    private a_2<RatingsChartTable> ratingsChartTableProvider;

    private a_2<RatingsChartRepository> ratingsChartRepositoryProvider;

    private a_2<RatingsChartManager> ratingsChartManagerProvider;

    private a_2<PlatformVersionApiRequests> platformVersionApiRequestsProvider;

    private a_2<SupportedVersionChecker> supportedVersionCheckerProvider;

    private a_2<MessagesAPIRequests> messagesAPIRequestsProvider;

    private a_2<MessageThreadsTable> messageThreadsTableProvider;

    private a_2<MessageThreadsRepository> messageThreadsRepositoryProvider;

    private a_2<PendingReadEventsTable> pendingReadEventsTableProvider;

    private a_2<PendingReadEventsRepository> pendingReadEventsRepositoryProvider;

    private a_2<MessageThreadItemsTable> messageThreadItemsTableProvider;

    private a_2<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider;

    private a_2<PendingMessageThreadsInfoTable> pendingMessageThreadsInfoTableProvider;

    private a_2<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider;

    private a_2<MessageThreadsManager> messageThreadsManagerProvider;

    private a_2<DynamicPricingDataProvider> dynamicPricingDataProvider;

    private a_2<AssignmentProvider> assignmentProvider;

    private a_2<SendMailUtils> sendMailUtilsProvider;

    private a_2 feedbackApiRequestsProvider;

    private a_2<MapBalloonApiRequests> mapBalloonApiRequestsProvider;

    private a_2<TaskSuiteAPIRequests> taskSuiteAPIRequestsProvider;

    private a_2<RatingGatherAPIRequests> ratingGatherAPIRequestsProvider;

    private a_2<ThumbnailsCache> thumbnailsCacheProvider;

    private a_2<WorkspaceRequestInterceptor> workspaceRequestInterceptorProvider;

    private a_2<ProjectGatherChecker> projectGatherCheckerProvider;

    private a_2<TracksTable> tracksTableProvider;

    private a_2<TracksRepository> tracksRepositoryProvider;

    private a_2<WorkspaceClientRequestStrategy> workspaceClientRequestStrategyProvider;

    private a_2<AttachmentFileManager> attachmentFileManagerProvider;

    private a_2<CaptchaAPIRequests> captchaAPIRequestsProvider;

    private a_2<CaptchaManager> captchaManagerProvider;

    private a_2<IncomeApiRequests> incomeApiRequestsProvider;

    private a_2<IncomeTable> incomeTableProvider;

    private a_2<IncomeRepository> incomeRepositoryProvider;

    private a_2<NotificationsApiRequests> notificationsApiRequestsProvider;

    private a_2<PushSubscriptionApiRequests> pushSubscriptionApiRequestsProvider;

    private a_2<ReferralApiRequests> referralApiRequestsProvider;

    private a_2<ReferralTable> referralTableProvider;

    private a_2<ReferralRepository> referralRepositoryProvider;

    private WorkerComponentImpl(WorkerModule workerModuleParam) {
      // workerModule must be assigned before initialize() runs. The worker-manager and worker
      // factories are created from this field, and reading it any earlier would give them null.
      this.workerModule = d_2.a(workerModuleParam);
      // Runs once per worker component. After it returns, no provider field in this instance is
      // reassigned.
      initialize();
    }

    /**
     * This builds a new MutableWorkerFields on every call instead of keeping one in a field, so
     * each ProfileEditActivity injection gets its own instance. Only its TaxesHandler comes from
     * taxesHandlerProvider. It must not run before initialize(), because taxesHandlerProvider is
     * null until then.
     */
    private MutableWorkerFields getMutableWorkerFields() {
      return new MutableWorkerFields(taxesHandlerProvider.get());
    }

    /**
     * This follows the same ordering rule as the outer initialize(): a provider field must be
     * assigned above any line that passes it to a factory. Fields of the enclosing component can
     * be used anywhere in this method. The enclosing constructor has finished its own initialize()
     * before plus() can be called.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.assignmentLightweightAPIRequestsProvider =
          b.a.a_2.a(
              AssignmentLightweightAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.assignmentAPIRequestsProvider =
          b.a.a_2.a(
              AssignmentAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      // This is the first read of workerModule. The database helper below takes this provider, and
      // through it every table depends on the module passed to plus().
      this.provideWorkerManagerProvider =
          b.a.a_2.a(WorkerModule_ProvideWorkerManagerFactory.create(workerModule));

      // Every table provider in this method takes workerDBHelperProvider, so this line must stay
      // above the first table, the assignment execution table that follows.
      this.workerDBHelperProvider =
          b.a.a_2.a(
              WorkerDBHelper_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider, provideWorkerManagerProvider));

      this.assignmentExecutionTableProvider =
          b.a.a_2.a(AssignmentExecutionTable_Factory.create(workerDBHelperProvider));

      this.assignmentExecutionRepositoryProvider =
          b.a.a_2.a(AssignmentExecutionRepository_Factory.create(assignmentExecutionTableProvider));

      this.assignmentsToUpdateTableProvider =
          b.a.a_2.a(AssignmentsToUpdateTable_Factory.create(workerDBHelperProvider));

      // dbTransactionsProvider is passed to OldAssignmentsActualizer, AssignmentManager and
      // MessageThreadsManager, so all three receive this same field.
      this.dbTransactionsProvider = b.a.a_2.a(DbTransactions_Factory.create(workerDBHelperProvider));

      // Needs the update table, the execution table, the lightweight API requests and the
      // transactions provider, all assigned above.
      this.oldAssignmentsActualizerProvider =
          b.a.a_2.a(
              OldAssignmentsActualizer_Factory.create(
                  assignmentsToUpdateTableProvider,
                  assignmentExecutionTableProvider,
                  assignmentLightweightAPIRequestsProvider,
                  dbTransactionsProvider));

      // Takes the assignment execution table in addition to the database helper, so it stays below
      // both.
      this.taskSuitePoolsTableProvider =
          b.a.a_2.a(
              TaskSuitePoolsTable_Factory.create(
                  workerDBHelperProvider, assignmentExecutionTableProvider));

      this.taskSuitePoolRepositoryProvider =
          b.a.a_2.a(TaskSuitePoolRepository_Factory.create(taskSuitePoolsTableProvider));

      this.attachmentAPIRequestsProvider =
          b.a.a_2.a(
              AttachmentAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.pendingAttachmentsTableProvider =
          b.a.a_2.a(PendingAttachmentsTable_Factory.create(workerDBHelperProvider));

      this.pendingAttachmentsRepositoryProvider =
          b.a.a_2.a(PendingAttachmentsRepository_Factory.create(pendingAttachmentsTableProvider));

      // Must come before assignmentManagerProvider, which takes it. The request interceptor and
      // the client request strategy also take it.
      this.attachmentManagerProvider =
          b.a.a_2.a(
              AttachmentManager_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider,
                  attachmentAPIRequestsProvider,
                  pendingAttachmentsRepositoryProvider));

      // This has the largest dependency set in this method: eight providers, from the context to
      // the attachment manager, all assigned above. TaskSuitePoolsManager, the client request
      // strategy and many injectors read it afterwards.
      this.assignmentManagerProvider =
          b.a.a_2.a(
              AssignmentManager_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider,
                  assignmentLightweightAPIRequestsProvider,
                  assignmentAPIRequestsProvider,
                  assignmentExecutionRepositoryProvider,
                  oldAssignmentsActualizerProvider,
                  taskSuitePoolRepositoryProvider,
                  dbTransactionsProvider,
                  attachmentManagerProvider));

      // The second read of workerModule. It must precede moneyAccountsManagerProvider,
      // thumbnailsCacheProvider and sendMailUtilsProvider, which take it.
      this.provideWorkerProvider = b.a.a_2.a(WorkerModule_ProvideWorkerFactory.create(workerModule));

      this.taskSuitePoolsGroupApiRequestsProvider =
          b.a.a_2.a(
              TaskSuitePoolsGroupApiRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.taskSuitePoolAPIRequestsProvider =
          b.a.a_2.a(
              TaskSuitePoolAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.extTecAPIRequestsProvider =
          b.a.a_2.a(
              ExtTecAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      // Combines the pool repository with two API request providers. assignmentProvider,
      // projectGatherCheckerProvider and taskSuitePoolsManagerProvider depend on it.
      this.taskSuitePoolProvider =
          b.a.a_2.a(
              TaskSuitePoolProvider_Factory.create(
                  taskSuitePoolRepositoryProvider,
                  taskSuitePoolAPIRequestsProvider,
                  extTecAPIRequestsProvider));

      this.projectQuotaLeftAPIRequestsProvider =
          b.a.a_2.a(
              ProjectQuotaLeftAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      // Needs both assignmentManagerProvider and taskSuitePoolProvider, so it must come after
      // both.
      this.taskSuitePoolsManagerProvider =
          b.a.a_2.a(
              TaskSuitePoolsManager_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider,
                  taskSuitePoolsGroupApiRequestsProvider,
                  assignmentExecutionRepositoryProvider,
                  assignmentAPIRequestsProvider,
                  assignmentManagerProvider,
                  taskSuitePoolRepositoryProvider,
                  taskSuitePoolProvider,
                  projectQuotaLeftAPIRequestsProvider));

      // getMutableWorkerFields(), TaxesInfoUpdater and several injectors also read this, so it
      // must be assigned before any of them runs.
      this.taxesHandlerProvider =
          b.a.a_2.a(TaxesHandler_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.accountsAPIRequestsProvider =
          b.a.a_2.a(AccountsAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.withdrawalAccountsAPIRequestsProvider =
          b.a.a_2.a(
              WithdrawalAccountsAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.accountsTableProvider = b.a.a_2.a(AccountsTable_Factory.create(workerDBHelperProvider));

      this.accountsRepositoryProvider = b.a.a_2.a(AccountsRepository_Factory.create(accountsTableProvider));

      this.withdrawalInfoTableProvider =
          b.a.a_2.a(WithdrawalInfoTable_Factory.create(workerDBHelperProvider));

      this.withdrawalInfoRepositoryProvider =
          b.a.a_2.a(WithdrawalInfoRepository_Factory.create(withdrawalInfoTableProvider));

      // Combines two API request providers, two repositories and the worker provider, all assigned
      // above.
      this.moneyAccountsManagerProvider =
          b.a.a_2.a(
              MoneyAccountsManager_Factory.create(
                  accountsAPIRequestsProvider,
                  withdrawalAccountsAPIRequestsProvider,
                  accountsRepositoryProvider,
                  withdrawalInfoRepositoryProvider,
                  provideWorkerProvider));

      this.withdrawTransactionAPIRequestsProvider =
          b.a.a_2.a(
              WithdrawTransactionAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.withdrawTransactionsTableProvider =
          b.a.a_2.a(WithdrawTransactionsTable_Factory.create(workerDBHelperProvider));

      this.withdrawTransactionsRepositoryProvider =
          b.a.a_2.a(WithdrawTransactionsRepository_Factory.create(withdrawTransactionsTableProvider));

      this.withdrawTransactionManagerProvider =
          b.a.a_2.a(
              WithdrawTransactionManager_Factory.create(
                  withdrawTransactionAPIRequestsProvider, withdrawTransactionsRepositoryProvider));

      this.taxesInfoApiRequestsProvider =
          b.a.a_2.a(TaxesInfoApiRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      // Takes the worker manager from the worker module alongside the taxes handler.
      this.taxesInfoUpdaterProvider =
          b.a.a_2.a(
              TaxesInfoUpdater_Factory.create(
                  taxesInfoApiRequestsProvider, taxesHandlerProvider, provideWorkerManagerProvider));

      this.confirmPayPalRequestProvider = b.a.a_2.a(ConfirmPayPalRequest_Factory.create());

      this.skillsAPIRequestsProvider =
          b.a.a_2.a(SkillsAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.skillsTableProvider = b.a.a_2.a(SkillsTable_Factory.create(workerDBHelperProvider));

      this.skillsRepositoryProvider = b.a.a_2.a(SkillsRepository_Factory.create(skillsTableProvider));

      this.skillsProvider =
          b.a.a_2.a(SkillsProvider_Factory.create(skillsAPIRequestsProvider, skillsRepositoryProvider));

      this.ratingsAPIRequestsProvider =
          b.a.a_2.a(RatingsAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.ratingsChartTableProvider = b.a.a_2.a(RatingsChartTable_Factory.create(workerDBHelperProvider));

      this.ratingsChartRepositoryProvider =
          b.a.a_2.a(RatingsChartRepository_Factory.create(ratingsChartTableProvider));

      this.ratingsChartManagerProvider =
          b.a.a_2.a(
              RatingsChartManager_Factory.create(
                  ratingsAPIRequestsProvider, ratingsChartRepositoryProvider));

      this.platformVersionApiRequestsProvider = b.a.a_2.a(PlatformVersionApiRequests_Factory.create());

      // Mixes scopes: the platform version requests are worker-level, while
      // masterVersionHandlerProvider belongs to the enclosing component.
      this.supportedVersionCheckerProvider =
          b.a.a_2.a(
              SupportedVersionChecker_Factory.create(
                  platformVersionApiRequestsProvider, masterVersionHandlerProvider));

      this.messagesAPIRequestsProvider =
          b.a.a_2.a(MessagesAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.messageThreadsTableProvider =
          b.a.a_2.a(MessageThreadsTable_Factory.create(workerDBHelperProvider));

      this.messageThreadsRepositoryProvider =
          b.a.a_2.a(MessageThreadsRepository_Factory.create(messageThreadsTableProvider));

      // Takes the message threads table as well as the database helper, so it sits after that
      // table.
      this.pendingReadEventsTableProvider =
          b.a.a_2.a(PendingReadEventsTable_Factory.create(workerDBHelperProvider, messageThreadsTableProvider));

      this.pendingReadEventsRepositoryProvider =
          b.a.a_2.a(PendingReadEventsRepository_Factory.create(pendingReadEventsTableProvider));

      this.messageThreadItemsTableProvider =
          b.a.a_2.a(MessageThreadItemsTable_Factory.create(workerDBHelperProvider));

      this.messageThreadItemsRepositoryProvider =
          b.a.a_2.a(MessageThreadItemsRepository_Factory.create(messageThreadItemsTableProvider));

      this.pendingMessageThreadsInfoTableProvider =
          b.a.a_2.a(PendingMessageThreadsInfoTable_Factory.create(workerDBHelperProvider));

      this.pendingMessageThreadsInfoRepositoryProvider =
          b.a.a_2.a(
              PendingMessageThreadsInfoRepository_Factory.create(
                  pendingMessageThreadsInfoTableProvider));

      // Takes four message repositories and the shared transactions provider, so it stays below
      // all of them.
      this.messageThreadsManagerProvider =
          b.a.a_2.a(
              MessageThreadsManager_Factory.create(
                  messagesAPIRequestsProvider,
                  messageThreadsRepositoryProvider,
                  pendingReadEventsRepositoryProvider,
                  messageThreadItemsRepositoryProvider,
                  pendingMessageThreadsInfoRepositoryProvider,
                  dbTransactionsProvider));

      // Depends on skillsProvider, assigned earlier.
      this.dynamicPricingDataProvider =
          b.a.a_2.a(DynamicPricingDataProvider_Factory.create(skillsProvider));

      // Must follow taskSuitePoolProvider. The client request strategy, task preview and
      // done-tasks list read this provider afterwards.
      this.assignmentProvider =
          b.a.a_2.a(
              AssignmentProvider_Factory.create(
                  assignmentExecutionRepositoryProvider,
                  assignmentAPIRequestsProvider,
                  taskSuitePoolProvider));

      this.sendMailUtilsProvider = b.a.a_2.a(SendMailUtils_Factory.create(provideWorkerProvider));

      this.feedbackApiRequestsProvider =
          b.a.a_2.a(
              FeedbackApiRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.mapBalloonApiRequestsProvider =
          b.a.a_2.a(
              MapBalloonApiRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.taskSuiteAPIRequestsProvider =
          b.a.a_2.a(
              TaskSuiteAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.ratingGatherAPIRequestsProvider =
          b.a.a_2.a(
              RatingGatherAPIRequests_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider));

      // Built from the enclosing context and the worker provider. The request interceptor below
      // takes it.
      this.thumbnailsCacheProvider =
          b.a.a_2.a(
              ThumbnailsCache_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider, provideWorkerProvider));

      // Combines the enclosing component's userManagerProvider with the worker-level thumbnails
      // cache and attachment manager, so it must follow both of those.
      this.workspaceRequestInterceptorProvider =
          b.a.a_2.a(
              WorkspaceRequestInterceptor_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider,
                  thumbnailsCacheProvider,
                  DaggerDalvetoApplicationComponent.this.userManagerProvider,
                  attachmentManagerProvider));

      this.projectGatherCheckerProvider =
          b.a.a_2.a(
              ProjectGatherChecker_Factory.create(
                  DaggerDalvetoApplicationComponent.this.provideContextProvider, taskSuitePoolProvider));

      this.tracksTableProvider = b.a.a_2.a(TracksTable_Factory.create(workerDBHelperProvider));

      this.tracksRepositoryProvider = b.a.a_2.a(TracksRepository_Factory.create(tracksTableProvider));

      // Assigned after tracksRepositoryProvider (just above) and after the assignment provider,
      // assignment manager, pools manager and attachment manager it also takes. FileServiceModel,
      // WorkspaceInitializer and PositionTrackService all receive it.
      this.workspaceClientRequestStrategyProvider =
          b.a.a_2.a(
              WorkspaceClientRequestStrategy_Factory.create(
                  assignmentProvider,
                  assignmentManagerProvider,
                  taskSuitePoolsManagerProvider,
                  attachmentManagerProvider,
                  tracksRepositoryProvider));

      this.attachmentFileManagerProvider =
          b.a.a_2.a(
              AttachmentFileManager_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.captchaAPIRequestsProvider =
          b.a.a_2.a(CaptchaAPIRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.captchaManagerProvider = b.a.a_2.a(CaptchaManager_Factory.create(captchaAPIRequestsProvider));

      this.incomeApiRequestsProvider =
          b.a.a_2.a(IncomeApiRequests_Factory.create(DaggerDalvetoApplicationComponent.this.provideContextProvider));

      this.incomeTableProvider = b.a.a_2.a(IncomeTable_Factory.create(workerDBHelperProvider));

      this.incomeRepositoryProvider = b.a.a_2.a(IncomeRepository_Factory.create(incomeTableProvider));

      // These factories take no arguments, so their position in this method does not matter.
      this.notificationsApiRequestsProvider = b.a.a_2.a(NotificationsApiRequests_Factory.create());

      this.pushSubscriptionApiRequestsProvider = b.a.a_2.a(PushSubscriptionApiRequests_Factory.create());

      this.referralApiRequestsProvider = b.a.a_2.a(ReferralApiRequests_Factory.create());

      this.referralTableProvider = b.a.a_2.a(ReferralTable_Factory.create(workerDBHelperProvider));

      this.referralRepositoryProvider = b.a.a_2.a(ReferralRepository_Factory.create(referralTableProvider));
    }

    /**
     * Everything injected through this class needs plus() to have been called first, since it
     * reads worker-level providers.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets no fields on the argument; it is left exactly as passed.
     */
    @Override
    public void inject(CaptchaDialog captchaDialog) {
    }

    @Override
    public void inject(InitializedCaptchaModel initializedCaptchaModel) {
      injectInitializedCaptchaModel(initializedCaptchaModel);
    }

    /**
     * Sets no fields on the argument.
     */
    @Override
    public void inject(SafeCaptchaModel safeCaptchaModel) {
    }

    @Override
    public void inject(WorkerHandler workerHandler) {
      injectWorkerHandler(workerHandler);
    }

    /**
     * Sets no fields on the argument.
     */
    @Override
    public void inject(GoToProfileDialog goToProfileDialog) {
    }

    /**
     * Sets no fields on the argument.
     */
    @Override
    public void inject(RatingGatherDialog ratingGatherDialog) {
    }

    @Override
    public void inject(RatingGatherModelImpl ratingGatherModelImpl) {
      injectRatingGatherModelImpl(ratingGatherModelImpl);
    }

    @Override
    public void inject(UnreadMessagesCountView unreadMessagesCountView) {
      injectUnreadMessagesCountView(unreadMessagesCountView);
    }

    @Override
    public void inject(MessagesFolderFragment messagesFolderFragment) {
      injectMessagesFolderFragment(messagesFolderFragment);
    }

    @Override
    public void inject(MessagesMainFragment messagesMainFragment) {
      injectMessagesMainFragment(messagesMainFragment);
    }

    @Override
    public void inject(MessagesTaskWriteActivity messagesTaskWriteActivity) {
      injectMessagesTaskWriteActivity(messagesTaskWriteActivity);
    }

    @Override
    public void inject(MessagesThreadActivity messagesThreadActivity) {
      injectMessagesThreadActivity(messagesThreadActivity);
    }

    @Override
    public void inject(MessagesThreadWriteActivity messagesThreadWriteActivity) {
      injectMessagesThreadWriteActivity(messagesThreadWriteActivity);
    }

    @Override
    public void inject(MoneyEditableWalletActivity moneyEditableWalletActivity) {
      injectMoneyEditableWalletActivity(moneyEditableWalletActivity);
    }

    /**
     * Sets no fields on the argument. The income data is injected into MoneyIncomeModelImpl
     * instead.
     */
    @Override
    public void inject(MoneyIncomeFragment moneyIncomeFragment) {
    }

    @Override
    public void inject(MoneyMainFragment moneyMainFragment) {
      injectMoneyMainFragment(moneyMainFragment);
    }

    @Override
    public void inject(MoneySmsConfirmationActivity moneySmsConfirmationActivity) {
      injectMoneySmsConfirmationActivity(moneySmsConfirmationActivity);
    }

    @Override
    public void inject(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity) {
      injectMoneyWithdrawAmountActivity(moneyWithdrawAmountActivity);
    }

    @Override
    public void inject(MoneyWithdrawFragment moneyWithdrawFragment) {
      injectMoneyWithdrawFragment(moneyWithdrawFragment);
    }

    @Override
    public void inject(PayPalWalletActivity payPalWalletActivity) {
      injectPayPalWalletActivity(payPalWalletActivity);
    }

    @Override
    public void inject(MoneyIncomeModelImpl moneyIncomeModelImpl) {
      injectMoneyIncomeModelImpl(moneyIncomeModelImpl);
    }

    @Override
    public void inject(MainNavigationView mainNavigationView) {
      injectMainNavigationView(mainNavigationView);
    }

    @Override
    public void inject(BackendNotificationWork backendNotificationWork) {
      injectBackendNotificationWork(backendNotificationWork);
    }

    @Override
    public void inject(PushSubscriptionsWork pushSubscriptionsWork) {
      injectPushSubscriptionsWork(pushSubscriptionsWork);
    }

    @Override
    public void inject(ProfileEditActivity profileEditActivity) {
      injectProfileEditActivity(profileEditActivity);
    }

    @Override
    public void inject(RatingSkillsFragment ratingSkillsFragment) {
      injectRatingSkillsFragment(ratingSkillsFragment);
    }

    @Override
    public void inject(ActualizeAssignmentsWork actualizeAssignmentsWork) {
      injectActualizeAssignmentsWork(actualizeAssignmentsWork);
    }

    @Override
    public void inject(Agreements agreements) {
      injectAgreements(agreements);
    }

    @Override
    public void inject(AssignmentManagerService assignmentManagerService) {
      injectAssignmentManagerService(assignmentManagerService);
    }

    @Override
    public void inject(ProcessedAttachmentsWork processedAttachmentsWork) {
      injectProcessedAttachmentsWork(processedAttachmentsWork);
    }

    @Override
    public void inject(MessagesSyncWork messagesSyncWork) {
      injectMessagesSyncWork(messagesSyncWork);
    }

    @Override
    public void inject(LogoutPreference logoutPreference) {
      injectLogoutPreference(logoutPreference);
    }

    @Override
    public void inject(SettingsMainFragment settingsMainFragment) {
      injectSettingsMainFragment(settingsMainFragment);
    }

    @Override
    public void inject(SettingsPrefsFragment settingsPrefsFragment) {
      injectSettingsPrefsFragment(settingsPrefsFragment);
    }

    @Override
    public void inject(UserPreference userPreference) {
      injectUserPreference(userPreference);
    }

    @Override
    public void inject(NotificationsModelImpl notificationsModelImpl) {
      injectNotificationsModelImpl(notificationsModelImpl);
    }

    @Override
    public void inject(NotificationTransportsModelImpl notificationTransportsModelImpl) {
      injectNotificationTransportsModelImpl(notificationTransportsModelImpl);
    }

    @Override
    public void inject(FeedbackModel feedbackModel) {
      injectFeedbackModel(feedbackModel);
    }

    @Override
    public void inject(SupportModel supportModel) {
      injectSupportModel(supportModel);
    }

    @Override
    public void inject(ReferralBonusesModelImpl referralBonusesModelImpl) {
      injectReferralBonusesModelImpl(referralBonusesModelImpl);
    }

    /**
     * Sets no fields on the argument.
     */
    @Override
    public void inject(AboutActivity aboutActivity) {
    }

    @Override
    public void inject(SupportContactDevelopersActivity supportContactDevelopersActivity) {
      injectSupportContactDevelopersActivity(supportContactDevelopersActivity);
    }

    /**
     * Sets no fields on the argument.
     */
    @Override
    public void inject(TaskActivity taskActivity) {
    }

    @Override
    public void inject(TaskPreviewModelImpl taskPreviewModelImpl) {
      injectTaskPreviewModelImpl(taskPreviewModelImpl);
    }

    /**
     * Sets no fields on the argument. The preview's dependencies go to TaskPreviewModelImpl.
     */
    @Override
    public void inject(TaskPreviewActivity taskPreviewActivity) {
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
    public void inject(InstructionsActivity instructionsActivity) {
      injectInstructionsActivity(instructionsActivity);
    }

    @Override
    public void inject(AvailableTasksFragment availableTasksFragment) {
      injectAvailableTasksFragment(availableTasksFragment);
    }

    @Override
    public void inject(AvailableTasksListModel availableTasksListModel) {
      injectAvailableTasksListModel(availableTasksListModel);
    }

    @Override
    public void inject(ConfirmTaxesModel confirmTaxesModel) {
      injectConfirmTaxesModel(confirmTaxesModel);
    }

    @Override
    public void inject(DoneTasksFragment doneTasksFragment) {
      injectDoneTasksFragment(doneTasksFragment);
    }

    @Override
    public void inject(DoneTasksListModel doneTasksListModel) {
      injectDoneTasksListModel(doneTasksListModel);
    }

    @Override
    public void inject(MapAvailableSelectorModel mapAvailableSelectorModel) {
      injectMapAvailableSelectorModel(mapAvailableSelectorModel);
    }

    @Override
    public void inject(MapAvailableSelectorViewImpl mapAvailableSelectorViewImpl) {
      injectMapAvailableSelectorViewImpl(mapAvailableSelectorViewImpl);
    }

    @Override
    public void inject(MapAvailableTasksFetcher mapAvailableTasksFetcher) {
      injectMapAvailableTasksFetcher(mapAvailableTasksFetcher);
    }

    @Override
    public void inject(MapTasksReservedFetcher mapTasksReservedFetcher) {
      injectMapTasksReservedFetcher(mapTasksReservedFetcher);
    }

    @Override
    public void inject(ReservedTasksCountView reservedTasksCountView) {
      injectReservedTasksCountView(reservedTasksCountView);
    }

    @Override
    public void inject(ReservedTasksFragment reservedTasksFragment) {
      injectReservedTasksFragment(reservedTasksFragment);
    }

    @Override
    public void inject(ReservedTasksListModel reservedTasksListModel) {
      injectReservedTasksListModel(reservedTasksListModel);
    }

    @Override
    public void inject(MapReservedSelectorViewImpl mapReservedSelectorViewImpl) {
      injectMapReservedSelectorViewImpl(mapReservedSelectorViewImpl);
    }

    @Override
    public void inject(BigBrotherService bigBrotherService) {
      injectBigBrotherService(bigBrotherService);
    }

    @Override
    public void inject(FileService fileService) {
      injectFileService(fileService);
    }

    @Override
    public void inject(FileServiceCoordinatesPreparer fileServiceCoordinatesPreparer) {
      injectFileServiceCoordinatesPreparer(fileServiceCoordinatesPreparer);
    }

    @Override
    public void inject(FileServiceModel fileServiceModel) {
      injectFileServiceModel(fileServiceModel);
    }

    @Override
    public void inject(GeolocationService geolocationService) {
      injectGeolocationService(geolocationService);
    }

    @Override
    public void inject(NetworkWorkspaceService networkWorkspaceService) {
      injectNetworkWorkspaceService(networkWorkspaceService);
    }

    @Override
    public void inject(ProxyWorkspaceService proxyWorkspaceService) {
      injectProxyWorkspaceService(proxyWorkspaceService);
    }

    @Override
    public void inject(PositionTrackService positionTrackService) {
      injectPositionTrackService(positionTrackService);
    }

    /**
     * Both fields come from this worker component, so MainActivity can only be injected once a
     * worker component exists.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectVersionChecker(
          instance, supportedVersionCheckerProvider.get());
      MainActivity_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private InitializedCaptchaModel injectInitializedCaptchaModel(
        InitializedCaptchaModel instance) {
      InitializedCaptchaModel_MembersInjector.injectCaptchaManager(
          instance, captchaManagerProvider.get());
      InitializedCaptchaModel_MembersInjector.injectAppContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      InitializedCaptchaModel_MembersInjector.injectEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      return instance;
    }

    private WorkerHandler injectWorkerHandler(WorkerHandler instance) {
      WorkerHandler_MembersInjector.injectEnv(instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      WorkerHandler_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private RatingGatherModelImpl injectRatingGatherModelImpl(RatingGatherModelImpl instance) {
      RatingGatherModelImpl_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      RatingGatherModelImpl_MembersInjector.injectRatingGatherAPIRequests(
          instance, ratingGatherAPIRequestsProvider.get());
      return instance;
    }

    private UnreadMessagesCountView injectUnreadMessagesCountView(
        UnreadMessagesCountView instance) {
      UnreadMessagesCountView_MembersInjector.injectMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MessagesFolderFragment injectMessagesFolderFragment(MessagesFolderFragment instance) {
      MessagesFolderFragment_MembersInjector.injectMMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MessagesMainFragment injectMessagesMainFragment(MessagesMainFragment instance) {
      MessagesMainFragment_MembersInjector.injectMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MessagesTaskWriteActivity injectMessagesTaskWriteActivity(
        MessagesTaskWriteActivity instance) {
      MessagesTaskWriteActivity_MembersInjector.injectMMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MessagesThreadActivity injectMessagesThreadActivity(MessagesThreadActivity instance) {
      MessagesThreadActivity_MembersInjector.injectMMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MessagesThreadWriteActivity injectMessagesThreadWriteActivity(
        MessagesThreadWriteActivity instance) {
      MessagesThreadWriteActivity_MembersInjector.injectMMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    private MoneyEditableWalletActivity injectMoneyEditableWalletActivity(
        MoneyEditableWalletActivity instance) {
      MoneyEditableWalletActivity_MembersInjector.injectMWorkerManager(
          instance, provideWorkerManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectMWithdrawTransactionManager(
          instance, withdrawTransactionManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectMFeedbackNotificationManager(
          instance, DaggerDalvetoApplicationComponent.this.feedbackNotificationManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      return instance;
    }

    private MoneyMainFragment injectMoneyMainFragment(MoneyMainFragment instance) {
      MoneyMainFragment_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private MoneySmsConfirmationActivity injectMoneySmsConfirmationActivity(
        MoneySmsConfirmationActivity instance) {
      MoneySmsConfirmationActivity_MembersInjector.injectMAccountManager(
          instance, moneyAccountsManagerProvider.get());
      MoneySmsConfirmationActivity_MembersInjector.injectMWorkerManager(
          instance, provideWorkerManagerProvider.get());
      MoneySmsConfirmationActivity_MembersInjector.injectMWithdrawTransactionManager(
          instance, withdrawTransactionManagerProvider.get());
      MoneySmsConfirmationActivity_MembersInjector.injectMEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      MoneySmsConfirmationActivity_MembersInjector.injectMFeedbackNotificationManager(
          instance, DaggerDalvetoApplicationComponent.this.feedbackNotificationManagerProvider.get());
      return instance;
    }

    private MoneyWithdrawAmountActivity injectMoneyWithdrawAmountActivity(
        MoneyWithdrawAmountActivity instance) {
      MoneyWithdrawAmountActivity_MembersInjector.injectMWorkerManager(
          instance, provideWorkerManagerProvider.get());
      MoneyWithdrawAmountActivity_MembersInjector.injectMFeedbackNotificationManager(
          instance, DaggerDalvetoApplicationComponent.this.feedbackNotificationManagerProvider.get());
      MoneyWithdrawAmountActivity_MembersInjector.injectMWithdrawTransactionManager(
          instance, withdrawTransactionManagerProvider.get());
      return instance;
    }

    /**
     * The largest money injection. It combines worker-level managers, the worker and tax objects
     * with the enclosing component's env, authorized web URLs and mobile tips manager.
     */
    private MoneyWithdrawFragment injectMoneyWithdrawFragment(MoneyWithdrawFragment instance) {
      MoneyWithdrawFragment_MembersInjector.injectMoneyAccountsManager(
          instance, moneyAccountsManagerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectTransactionManager(
          instance, withdrawTransactionManagerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectTaxesInfoUpdater(
          instance, taxesInfoUpdaterProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectTaxesHandler(instance, taxesHandlerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectMoneyMobileTipsManager(
          instance, DaggerDalvetoApplicationComponent.this.moneyMobileTipsManagerProvider.get());
      return instance;
    }

    /**
     * This sets the same four fields as injectMoneyEditableWalletActivity, through that class's
     * injector, and then adds the PayPal confirmation request. A field added to the
     * editable-wallet injection has to be added here too, or PayPal wallet screens will not
     * receive it.
     */
    private PayPalWalletActivity injectPayPalWalletActivity(PayPalWalletActivity instance) {
      MoneyEditableWalletActivity_MembersInjector.injectMWorkerManager(
          instance, provideWorkerManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectMWithdrawTransactionManager(
          instance, withdrawTransactionManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectMFeedbackNotificationManager(
          instance, DaggerDalvetoApplicationComponent.this.feedbackNotificationManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      PayPalWalletActivity_MembersInjector.injectConfirmPayPalRequest(
          instance, confirmPayPalRequestProvider.get());
      return instance;
    }

    private MoneyIncomeModelImpl injectMoneyIncomeModelImpl(MoneyIncomeModelImpl instance) {
      MoneyIncomeModelImpl_MembersInjector.injectIncomeApiRequests(
          instance, incomeApiRequestsProvider.get());
      MoneyIncomeModelImpl_MembersInjector.injectIncomeRepository(
          instance, incomeRepositoryProvider.get());
      return instance;
    }

    private MainNavigationView injectMainNavigationView(MainNavigationView instance) {
      MainNavigationView_MembersInjector.injectMWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private BackendNotificationWork injectBackendNotificationWork(BackendNotificationWork instance) {
      BackendNotificationWork_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private PushSubscriptionsWork injectPushSubscriptionsWork(PushSubscriptionsWork instance) {
      PushSubscriptionsWork_MembersInjector.injectPushSubscriptionApiRequests(
          instance, pushSubscriptionApiRequestsProvider.get());
      PushSubscriptionsWork_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      PushSubscriptionsWork_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
      ProfileEditActivity_MembersInjector.injectCityRegionProvider(
          instance, DaggerDalvetoApplicationComponent.this.cityRegionProvider.get());
      ProfileEditActivity_MembersInjector.injectCityRegionsProvider(
          instance, DaggerDalvetoApplicationComponent.this.cityRegionsProvider.get());
      ProfileEditActivity_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      ProfileEditActivity_MembersInjector.injectEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      // Each injection receives a new MutableWorkerFields, not a cached one.
      ProfileEditActivity_MembersInjector.injectMutableWorkerFields(
          instance, getMutableWorkerFields());
      ProfileEditActivity_MembersInjector.injectTaxesHandler(instance, taxesHandlerProvider.get());
      return instance;
    }

    private RatingSkillsFragment injectRatingSkillsFragment(RatingSkillsFragment instance) {
      RatingSkillsFragment_MembersInjector.injectSkillsProvider(
          instance, skillsProvider.get());
      RatingSkillsFragment_MembersInjector.injectRatingsChartManager(
          instance, ratingsChartManagerProvider.get());
      RatingSkillsFragment_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private ActualizeAssignmentsWork injectActualizeAssignmentsWork(
        ActualizeAssignmentsWork instance) {
      ActualizeAssignmentsWork_MembersInjector.injectAssignmentManager(
          instance, assignmentManagerProvider.get());
      ActualizeAssignmentsWork_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private Agreements injectAgreements(Agreements instance) {
      Agreements_MembersInjector.injectEnv(instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      Agreements_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private AssignmentManagerService injectAssignmentManagerService(
        AssignmentManagerService instance) {
      AssignmentManagerService_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      AssignmentManagerService_MembersInjector.injectAssignmentLightweightAPIRequests(
          instance, assignmentLightweightAPIRequestsProvider.get());
      AssignmentManagerService_MembersInjector.injectAssignmentManager(
          instance, assignmentManagerProvider.get());
      AssignmentManagerService_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      AssignmentManagerService_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private ProcessedAttachmentsWork injectProcessedAttachmentsWork(
        ProcessedAttachmentsWork instance) {
      ProcessedAttachmentsWork_MembersInjector.injectAttachmentManager(
          instance, attachmentManagerProvider.get());
      return instance;
    }

    private MessagesSyncWork injectMessagesSyncWork(MessagesSyncWork instance) {
      MessagesSyncWork_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      MessagesSyncWork_MembersInjector.injectMessageThreadsManager(
          instance, messageThreadsManagerProvider.get());
      return instance;
    }

    /**
     * userManagerProvider here resolves to the enclosing component's field, because this class
     * declares none of its own.
     */
    private LogoutPreference injectLogoutPreference(LogoutPreference instance) {
      LogoutPreference_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      return instance;
    }

    private SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
      SettingsMainFragment_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      SettingsMainFragment_MembersInjector.injectTaxesInfoUpdater(
          instance, taxesInfoUpdaterProvider.get());
      return instance;
    }

    private SettingsPrefsFragment injectSettingsPrefsFragment(SettingsPrefsFragment instance) {
      SettingsPrefsFragment_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      SettingsPrefsFragment_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      SettingsPrefsFragment_MembersInjector.injectNotificationTipsManager(
          instance, DaggerDalvetoApplicationComponent.this.notificationTipsManagerProvider.get());
      return instance;
    }

    /**
     * The worker manager and taxes handler are worker-level, while authorized web URLs come from
     * the enclosing component.
     */
    private UserPreference injectUserPreference(UserPreference instance) {
      UserPreference_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      UserPreference_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      UserPreference_MembersInjector.injectTaxesHandler(instance, taxesHandlerProvider.get());
      return instance;
    }

    private NotificationsModelImpl injectNotificationsModelImpl(NotificationsModelImpl instance) {
      NotificationsModelImpl_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      NotificationsModelImpl_MembersInjector.injectNotificationsApiRequests(
          instance, notificationsApiRequestsProvider.get());
      return instance;
    }

    private NotificationTransportsModelImpl injectNotificationTransportsModelImpl(
        NotificationTransportsModelImpl instance) {
      NotificationTransportsModelImpl_MembersInjector.injectNotificationsApiRequests(
          instance, notificationsApiRequestsProvider.get());
      return instance;
    }

    private FeedbackModel injectFeedbackModel(FeedbackModel instance) {
      FeedbackModel_MembersInjector.injectFeedbackApiRequests(
          instance, feedbackApiRequestsProvider.get());
      FeedbackModel_MembersInjector.injectFeedbackNotificationsChecker(
          instance, DaggerDalvetoApplicationComponent.this.feedbackNotificationsCheckerProvider.get());
      return instance;
    }

    private SupportModel injectSupportModel(SupportModel instance) {
      SupportModel_MembersInjector.injectStructureParser(
          instance, DaggerDalvetoApplicationComponent.this.structureParserProvider.get());
      SupportModel_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      SupportModel_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private ReferralBonusesModelImpl injectReferralBonusesModelImpl(
        ReferralBonusesModelImpl instance) {
      ReferralBonusesModelImpl_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectWorker(
          instance, provideWorkerProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralApiRequests(
          instance, referralApiRequestsProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralRepository(
          instance, referralRepositoryProvider.get());
      return instance;
    }

    private SupportContactDevelopersActivity injectSupportContactDevelopersActivity(
        SupportContactDevelopersActivity instance) {
      SupportContactDevelopersActivity_MembersInjector.injectSendMailUtils(
          instance, sendMailUtilsProvider.get());
      return instance;
    }

    private TaskPreviewModelImpl injectTaskPreviewModelImpl(TaskPreviewModelImpl instance) {
      TaskPreviewModelImpl_MembersInjector.injectTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      TaskPreviewModelImpl_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      TaskPreviewModelImpl_MembersInjector.injectDynamicPricingDataProvider(
          instance, dynamicPricingDataProvider.get());
      TaskPreviewModelImpl_MembersInjector.injectAssignmentProvider(
          instance, assignmentProvider.get());
      TaskPreviewModelImpl_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets ten fields: eight from this worker component and two, env and app context, from the
     * enclosing one.
     */
    private TaskWorkspaceModelImpl injectTaskWorkspaceModelImpl(TaskWorkspaceModelImpl instance) {
      TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMRatingGatherAPIRequests(
          instance, ratingGatherAPIRequestsProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMWorker(
          instance, provideWorkerProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMRequestInterceptor(
          instance, workspaceRequestInterceptorProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMProjectGatherChecker(
          instance, projectGatherCheckerProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentManager(
          instance, assignmentManagerProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectAppContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private WorkspaceInitializer injectWorkspaceInitializer(WorkspaceInitializer instance) {
      WorkspaceInitializer_MembersInjector.injectMRequestStrategy(
          instance, workspaceClientRequestStrategyProvider.get());
      WorkspaceInitializer_MembersInjector.injectMAppContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      WorkspaceInitializer_MembersInjector.injectMTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      return instance;
    }

    private InstructionsActivity injectInstructionsActivity(InstructionsActivity instance) {
      InstructionsActivity_MembersInjector.injectMTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      return instance;
    }

    private AvailableTasksFragment injectAvailableTasksFragment(AvailableTasksFragment instance) {
      AvailableTasksFragment_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      AvailableTasksFragment_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      AvailableTasksFragment_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    /**
     * Sets seven fields: five worker-level ones plus env and context from the enclosing component.
     */
    private AvailableTasksListModel injectAvailableTasksListModel(
        AvailableTasksListModel instance) {
      AvailableTasksListModel_MembersInjector.injectPricingDataProvider(
          instance, dynamicPricingDataProvider.get());
      AvailableTasksListModel_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      AvailableTasksListModel_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      AvailableTasksListModel_MembersInjector.injectWorker(
          instance, provideWorkerProvider.get());
      AvailableTasksListModel_MembersInjector.injectEnv(
          instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      AvailableTasksListModel_MembersInjector.injectTaskSuitePoolsGroupApiRequests(
          instance, taskSuitePoolsGroupApiRequestsProvider.get());
      AvailableTasksListModel_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private ConfirmTaxesModel injectConfirmTaxesModel(ConfirmTaxesModel instance) {
      ConfirmTaxesModel_MembersInjector.injectAuthorizedWebUrls(
          instance, DaggerDalvetoApplicationComponent.this.authorizedWebUrlsProvider.get());
      ConfirmTaxesModel_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      ConfirmTaxesModel_MembersInjector.injectEnv(instance, DaggerDalvetoApplicationComponent.this.envProvider.get());
      ConfirmTaxesModel_MembersInjector.injectTaxesHandler(instance, taxesHandlerProvider.get());
      return instance;
    }

    private DoneTasksFragment injectDoneTasksFragment(DoneTasksFragment instance) {
      DoneTasksFragment_MembersInjector.injectTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      return instance;
    }

    private DoneTasksListModel injectDoneTasksListModel(DoneTasksListModel instance) {
      DoneTasksListModel_MembersInjector.injectAssignmentProvider(
          instance, assignmentProvider.get());
      DoneTasksListModel_MembersInjector.injectAssignmentManager(
          instance, assignmentManagerProvider.get());
      DoneTasksListModel_MembersInjector.injectWorkerManager(
          instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private MapAvailableSelectorModel injectMapAvailableSelectorModel(
        MapAvailableSelectorModel instance) {
      MapAvailableSelectorModel_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      MapAvailableSelectorModel_MembersInjector.injectContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private MapAvailableSelectorViewImpl injectMapAvailableSelectorViewImpl(
        MapAvailableSelectorViewImpl instance) {
      MapAvailableSelectorViewImpl_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      MapAvailableSelectorViewImpl_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      return instance;
    }

    private MapAvailableTasksFetcher injectMapAvailableTasksFetcher(
        MapAvailableTasksFetcher instance) {
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuitePoolAPIRequests(
          instance, taskSuitePoolAPIRequestsProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectDynamicPricingDataProvider(
          instance, dynamicPricingDataProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectAssignmentManager(
          instance, assignmentManagerProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectMapBalloonApiRequests(
          instance, mapBalloonApiRequestsProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuiteAPIRequests(
          instance, taskSuiteAPIRequestsProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private MapTasksReservedFetcher injectMapTasksReservedFetcher(
        MapTasksReservedFetcher instance) {
      MapTasksReservedFetcher_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolRepository(
          instance, taskSuitePoolRepositoryProvider.get());
      MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      return instance;
    }

    private ReservedTasksCountView injectReservedTasksCountView(
        ReservedTasksCountView instance) {
      ReservedTasksCountView_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      return instance;
    }

    private ReservedTasksFragment injectReservedTasksFragment(ReservedTasksFragment instance) {
      ReservedTasksFragment_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      ReservedTasksFragment_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      return instance;
    }

    private ReservedTasksListModel injectReservedTasksListModel(
        ReservedTasksListModel instance) {
      ReservedTasksListModel_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      ReservedTasksListModel_MembersInjector.injectTaskSuitePoolRepository(
          instance, taskSuitePoolRepositoryProvider.get());
      ReservedTasksListModel_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      ReservedTasksListModel_MembersInjector.injectWorker(instance, provideWorkerProvider.get());
      return instance;
    }

    private MapReservedSelectorViewImpl injectMapReservedSelectorViewImpl(
        MapReservedSelectorViewImpl instance) {
      MapReservedSelectorViewImpl_MembersInjector.injectTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      MapReservedSelectorViewImpl_MembersInjector.injectAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      return instance;
    }

    private BigBrotherService injectBigBrotherService(BigBrotherService instance) {
      BigBrotherService_MembersInjector.injectApplicationContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    /**
     * Both fields come from the enclosing component. This service still has to be injected through
     * a worker component, because this inject overload is declared there.
     */
    private FileService injectFileService(FileService instance) {
      FileService_MembersInjector.injectLocalBroadcastManager(
          instance, DaggerDalvetoApplicationComponent.this.provideLocalBroadcastManagerProvider.get());
      FileService_MembersInjector.injectApplicationContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    private FileServiceCoordinatesPreparer injectFileServiceCoordinatesPreparer(
        FileServiceCoordinatesPreparer instance) {
      FileServiceCoordinatesPreparer_MembersInjector.injectGeolocationManager(
          instance, DaggerDalvetoApplicationComponent.this.compositeGeolocationManagerProvider.get());
      return instance;
    }

    private FileServiceModel injectFileServiceModel(FileServiceModel instance) {
      FileServiceModel_MembersInjector.injectAppEnv(
          instance, DaggerDalvetoApplicationComponent.this.provideAppEnvProvider.get());
      FileServiceModel_MembersInjector.injectRequestStrategy(
          instance, workspaceClientRequestStrategyProvider.get());
      FileServiceModel_MembersInjector.injectAttachmentFileManager(
          instance, attachmentFileManagerProvider.get());
      return instance;
    }

    private GeolocationService injectGeolocationService(GeolocationService instance) {
      GeolocationService_MembersInjector.injectGeolocationManager(
          instance, DaggerDalvetoApplicationComponent.this.compositeGeolocationManagerProvider.get());
      return instance;
    }

    private NetworkWorkspaceService injectNetworkWorkspaceService(
        NetworkWorkspaceService instance) {
      NetworkWorkspaceService_MembersInjector.injectApplicationContext(
          instance, DaggerDalvetoApplicationComponent.this.provideContextProvider.get());
      return instance;
    }

    /**
     * Receives the fully assembled request processor from the enclosing component's network chain.
     */
    private ProxyWorkspaceService injectProxyWorkspaceService(ProxyWorkspaceService instance) {
      ProxyWorkspaceService_MembersInjector.injectDalvetoApiRequestsProcessor(
          instance, DaggerDalvetoApplicationComponent.this.dalvetoApiRequestsProcessorProvider.get());
      return instance;
    }

    private PositionTrackService injectPositionTrackService(PositionTrackService instance) {
      PositionTrackService_MembersInjector.injectRequestStrategy(
          instance, workspaceClientRequestStrategyProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    /**
     * Null until dalvetoApplicationModule(...) is called. build() refuses to proceed while it is
     * still null.
     */
    private DalvetoApplicationModule dalvetoApplicationModule;

    /**
     * Obtain a builder through DaggerDalvetoApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * This fails with an IllegalStateException naming the module class if
     * dalvetoApplicationModule(...) was never called, before any provider is created. Each call
     * constructs a separate component with its own provider fields, so building twice gives two
     * independent graphs.
     */
    public DalvetoApplicationComponent build() {
      if (dalvetoApplicationModule == null) {
        throw new IllegalStateException(DalvetoApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDalvetoApplicationComponent(this);
    }

    /**
     * Calling this again replaces the earlier module; only the value held when build() runs is
     * used. Returns the same builder for chaining.
     */
    public Builder dalvetoApplicationModule(
        DalvetoApplicationModule dalvetoApplicationModule) {
      this.dalvetoApplicationModule = d_2.a(dalvetoApplicationModule);
      return this;
    }
  }
}
