/*
 * Backs the tax-confirmation screen with two operations. One submits acceptance of the tax EULA at
 * the revision Env reports and then calls TaxesHandler; the other resolves the taxes web URL. All
 * four fields are set by workerComponent.inject in the constructor, so they are ready once
 * construction returns.
 */
package com.yandex.dalveto.androidapp.tasks.available.taxes;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class ConfirmTaxesModel {
    AuthorizedWebUrls authorizedWebUrls;
    WorkerManager workerManager;
    Env env;
    TaxesHandler taxesHandler;

    public ConfirmTaxesModel(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    /**
     * The Consumer<JSONObject> ignores the response body and only calls handleEulaAcception.
     */
    public Completable acceptTaxesEula() {
        return workerManager
                .submitAcceptedTaxEula(env.getTaxEulaRevision())
                .b((Consumer<JSONObject>) responseBody -> taxesHandler.handleEulaAcception())
                .c();

    }

    public Single<String> resolveTaxesUrl() {
        return authorizedWebUrls.resolveTaxesUrl();
    }
}
