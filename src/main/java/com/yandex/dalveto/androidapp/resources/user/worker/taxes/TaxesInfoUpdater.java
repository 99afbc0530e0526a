/*
 * Refreshes the tax status from the server and hands it to TaxesHandler, either for a given Worker
 * or for one loaded through WorkerManager.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Completable;

@WorkerScope
public class TaxesInfoUpdater {

    private final TaxesInfoApiRequests requests;
    private final TaxesHandler taxesHandler;
    private final WorkerManager workerManager;

    TaxesInfoUpdater(final TaxesInfoApiRequests requests, final TaxesHandler taxesHandler, final WorkerManager workerManager) {
        this.requests = requests;
        this.taxesHandler = taxesHandler;
        this.workerManager = workerManager;
    }

    public Completable updateTaxesInfo(Worker w) {
        // Status is fetched only for a worker with a tax EULA who is not identified yet
        if (w.getAcceptedSelfEmployedEula() != Integer.MAX_VALUE && taxesHandler.isNotIdentified()) {
            // The stored status changes as a side effect in doOnSuccess; ignoreElement then drops
            // the TaxesInfo, while request errors still fail the Completable.
            return requests.fetchRx()
                    .doOnSuccess(taxesHandler::consumeNewStatus)
                    .ignoreElement();
        }

        // Skipped workers complete at once with no network call.
        return Completable.complete();
    }

    public Completable updateWorkerTaxesInfo() {
        // The worker from fetch() goes through updateTaxesInfo, and a failed fetch fails the
        // result.
        return workerManager.fetch().flatMapCompletable(this::updateTaxesInfo);
    }
}
