package com.yandex.toloka.androidapp.di;

import com.yandex.toloka.androidapp.ImageDownloader;
import com.yandex.toloka.androidapp.ImageDownloaderImpl;
import com.yandex.toloka.androidapp.auth.AuthorizedWebUrls;
import com.yandex.toloka.androidapp.auth.AuthorizedWebUrlsImpl;
import com.yandex.toloka.androidapp.notificationtracking.android.AndroidApplicationsProvider;
import com.yandex.toloka.androidapp.notificationtracking.domain.gateways.ApplicationsProvider;
import com.yandex.toloka.androidapp.resources.env.EnvInteractor;
import com.yandex.toloka.androidapp.resources.env.EnvInteractorImpl;
import com.yandex.toloka.androidapp.resources.experiments.data.ExperimentsStateRepositoryImpl;
import com.yandex.toloka.androidapp.resources.experiments.data.ExperimentsTrackerImpl;
import com.yandex.toloka.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl;
import com.yandex.toloka.androidapp.resources.experiments.domain.gateways.ExperimentsStateRepository;
import com.yandex.toloka.androidapp.resources.experiments.domain.gateways.ExperimentsTracker;
import com.yandex.toloka.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository;
import com.yandex.toloka.androidapp.utils.IdGenerator;
import com.yandex.toloka.androidapp.utils.IdGeneratorImpl;
import com.yandex.toloka.androidapp.utils.work.WorkRequestsProcessor;
import com.yandex.toloka.androidapp.utils.work.WorkRequestsProcessorImpl;

/**
 * Each abstract method pairs an interface, given as the return type, with the class that
 * implements it, given as the only parameter. There are no bodies; the declaration itself is the
 * whole mapping.
 */
public abstract class DalvetoApplicationBindingModule {

    /**
     * To swap an implementation, change the parameter type. The new class must implement the
     * return type or this will not compile.
     */
    public abstract AuthorizedWebUrls bindAuthorizedWebUrls(AuthorizedWebUrlsImpl authorizedWebUrlsImpl);

    public abstract LocalExperimentsRepository bindLocalExperimentsRepository(LocalExperimentsRepositoryImpl localExperimentsRepositoryImpl);

    public abstract ExperimentsTracker bindExperimentsTracker(ExperimentsTrackerImpl experimentsTrackerImpl);

    public abstract ExperimentsStateRepository bindExperimentsStateRepository(ExperimentsStateRepositoryImpl experimentsStateRepositoryImpl);

    public abstract IdGenerator bindIdGenerator(IdGeneratorImpl idGeneratorImpl);

    public abstract EnvInteractor bindEnvInteractor(EnvInteractorImpl envInteractorImpl);

    public abstract ApplicationsProvider bindApplicationsProvider(AndroidApplicationsProvider applicationsProvider);

    public abstract ImageDownloader bindImageDownloader(ImageDownloaderImpl imageDownloader);

    public abstract WorkRequestsProcessor bindWorkRequestsProcessor(WorkRequestsProcessorImpl workRequestsProcessorImpl);
}
