/*
 * Sets the four package-private fields of ConfirmTaxesModel from Providers, under Dagger's
 * MembersInjector contract. injectMembers pulls one value from each Provider and assigns it
 * through a static per-field method. Those static methods can also be called directly with a ready
 * value, without an injector instance.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;
import javax.inject.Provider;

public final class ConfirmTaxesModel_MembersInjector
    implements MembersInjector<ConfirmTaxesModel> {
    /**
     * Providers are stored instead of values. get is called again on every injectMembers call, so
     * whether instances are shared depends on how each Provider is scoped.
     */
    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;
    private final Provider<WorkerManager> workerManagerProvider;
    private final Provider<Env> envProvider;
    private final Provider<TaxesHandler> taxesHandlerProvider;

    public ConfirmTaxesModel_MembersInjector(Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
                                             Provider<WorkerManager> workerManagerProvider,
                                             Provider<Env> envProvider,
                                             Provider<TaxesHandler> taxesHandlerProvider) {
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.envProvider = envProvider;
        this.taxesHandlerProvider = taxesHandlerProvider;
    }

    public static MembersInjector<ConfirmTaxesModel> create(Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
                                                Provider<WorkerManager> workerManagerProvider,
                                                Provider<Env> envProvider,
                                                Provider<TaxesHandler> taxesHandlerProvider) {
        return new ConfirmTaxesModel_MembersInjector(
            authorizedWebUrlsProvider, workerManagerProvider, envProvider, taxesHandlerProvider);
    }

    /**
     * Writes the field directly, which works only because the model's fields are package-private
     * and this class is in the same package.
     */
    public static void injectAuthorizedWebUrls(ConfirmTaxesModel instance,
                                               AuthorizedWebUrls authorizedWebUrls) {
        instance.authorizedWebUrls = authorizedWebUrls;
    }

    public static void injectWorkerManager(ConfirmTaxesModel instance,
                                           WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    public static void injectEnv(ConfirmTaxesModel instance, Env env) {
        instance.env = env;
    }

    public static void injectTaxesHandler(ConfirmTaxesModel instance, TaxesHandler taxesHandler) {
        instance.taxesHandler = taxesHandler;
    }

    @Override
    public void injectMembers(ConfirmTaxesModel instance) {
        // Fields are set in declaration order, with one get per Provider for each call.
        injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
        injectWorkerManager(instance, workerManagerProvider.get());
        injectEnv(instance, envProvider.get());
        injectTaxesHandler(instance, taxesHandlerProvider.get());
    }

}
