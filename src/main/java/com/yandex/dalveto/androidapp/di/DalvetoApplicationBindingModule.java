/*
 * Declares which implementation class the dependency graph supplies for each of nine interfaces:
 * authorized web URLs, experiments storage and tracking, id generation, environment data,
 * installed-application lookup, image downloading and work-request processing. Each abstract
 * method takes the implementation as its only parameter and returns it typed as the interface, so
 * a consumer that asks for the interface receives that class. The methods have no bodies. The
 * implementations and their own dependencies are built elsewhere in the graph, and nothing here
 * holds state or needs a call order.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.ImageDownloader;
import com.yandex.dalveto.androidapp.ImageDownloaderImpl;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrlsImpl;
import com.yandex.dalveto.androidapp.notificationtracking.android.AndroidApplicationsProvider;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.ApplicationsProvider;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsStateRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsStateRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import com.yandex.dalveto.androidapp.utils.IdGeneratorImpl;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessorImpl;

public abstract class DalvetoApplicationBindingModule {

    /**
     * With no body, the parameter type alone picks the class bound to AuthorizedWebUrls, so
     * swapping the implementation only means changing that parameter type; the same holds for
     * every method below.
     */
    public abstract AuthorizedWebUrls bindAuthorizedWebUrls(AuthorizedWebUrlsImpl authorizedWebUrlsImpl);

    public abstract LocalExperimentsRepository bindLocalExperimentsRepository(LocalExperimentsRepositoryImpl localExperimentsRepositoryImpl);

    public abstract ExperimentsTracker bindExperimentsTracker(ExperimentsTrackerImpl experimentsTrackerImpl);

    public abstract ExperimentsStateRepository bindExperimentsStateRepository(ExperimentsStateRepositoryImpl experimentsStateRepositoryImpl);

    public abstract IdGenerator bindIdGenerator(IdGeneratorImpl idGeneratorImpl);

    public abstract EnvInteractor bindEnvInteractor(EnvInteractorImpl envInteractorImpl);

    /**
     * The class bound here is AndroidApplicationsProvider from the notificationtracking.android
     * package, so the ApplicationsProvider gateway is served by an Android-side class rather than
     * an Impl-suffixed one.
     */
    public abstract ApplicationsProvider bindApplicationsProvider(AndroidApplicationsProvider applicationsProvider);

    public abstract ImageDownloader bindImageDownloader(ImageDownloaderImpl imageDownloader);

    public abstract WorkRequestsProcessor bindWorkRequestsProcessor(WorkRequestsProcessorImpl workRequestsProcessorImpl);
}
