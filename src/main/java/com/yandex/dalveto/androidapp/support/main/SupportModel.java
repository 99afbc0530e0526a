/*
 * Supplies the presenter's data: it parses a support structure template into a SupportItem on the
 * IO scheduler, and it resolves the forum's authorized web URL.
 */
package com.yandex.dalveto.androidapp.support.main;

import android.content.Context;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class SupportModel {

    /**
     * These fields are package-private so SupportModel_MembersInjector, in the same package, can
     * assign them. They are null until injection runs.
     */
    StructureParser structureParser;

    AuthorizedWebUrls authorizedWebUrls;

    Context context;

    public SupportModel(WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    public Single<SupportItem> parse(final int templateId) {
        // fromCallable defers parsing until subscription, so each subscription parses the template
        // again.
        return Single.fromCallable(() -> structureParser.parse(templateId)).subscribeOn(Schedulers.io());
    }

    public Single<String> resolveForumUrl() {
        return authorizedWebUrls.authorizationUrlForWebDalveto(AuthorizedWebUrls.WebEndpoints.FORUM);
    }

}
