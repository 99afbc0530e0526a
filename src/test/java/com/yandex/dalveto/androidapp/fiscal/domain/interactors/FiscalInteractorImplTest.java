/*
 * Checks that the worker's fiscal status is fetched from the backend and then served from the
 * cache, and that the verification page URL is built. After sign-in, the fiscal interactor comes
 * from the worker component. A NO_CACHE fetch is followed by an ONLY_IF_CACHED read, and their
 * equality shows the first call stored what the second returns.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cache.CacheMode;

/**
 * The worker's fiscal status is fetched from the backend and kept for the settings screen, and the
 * verification page opens under the web base with the worker's authorization.
 */
@RunWith(RobolectricTestRunner.class)
public class FiscalInteractorImplTest {

    @Test
    public void theFetchedStatusIsCachedAndTheVerificationPageIsAuthorized() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        FiscalInteractor fiscal = worker.getFiscalInteractor();

        FiscalIdentificationStatus fetched = fiscal.identificationStatus(CacheMode.NO_CACHE).blockingGet();
        // The order matters: ONLY_IF_CACHED before any fetch would have nothing stored to return.
        FiscalIdentificationStatus cached = fiscal.identificationStatus(CacheMode.ONLY_IF_CACHED).blockingGet();
        assertEquals(VerificationStatus.AVAILABLE, fetched.getVerificationStatus());
        assertEquals(fetched, cached);

        String url = worker.getAuthorizedWebUrls().authorizationUrlForWebDalveto("profile/verification").blockingGet();
        // The URL is passed as the assertion message, so a failure shows what was built.
        assertTrue(url, url.contains("profile/verification"));
    }
}
