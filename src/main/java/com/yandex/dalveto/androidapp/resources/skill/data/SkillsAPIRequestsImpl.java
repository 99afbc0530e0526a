/*
 * Loads all of the current worker's skills from a paged endpoint and turns them into Skill
 * entities. fetch requests page 0 first to learn totalPages. getPageSingles then reuses that first
 * response and adds one fetchPage request for each remaining page. The pages are merged, their
 * "content" arrays are flattened, and each item is parsed with one shared load timestamp. Because
 * merge fails when any source fails, one failed page fails the whole result.
 */
package com.yandex.dalveto.androidapp.resources.skill.data;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill;
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

public class SkillsAPIRequestsImpl implements SkillsAPIRequests {

    private static final String PATH_MULTIPLE = "/api/users/current/worker/skills";
    /**
     * Every page request asks for this many items, sorted by lastModifiedDate with the newest
     * first.
     */
    private static final int FETCH_PAGE_SIZE = 100;

    @SuppressLint("DefaultLocale")
    private Single<JSONObject> fetchPage(int pageId) {
        return new APIRequest.Builder<JSONObject>()
                .withPath(PATH_MULTIPLE)
                .withGetParam("page", pageId)
                .withGetParam("size", (long) FETCH_PAGE_SIZE)
                .withGetParam("direction", "DESC")
                .withGetParam("properties", "lastModifiedDate")
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_SKILLS_PAGE_ERROR.wrapSingle());
    }

    /**
     * Page 0 is already loaded, so it is wrapped with Single.just instead of being fetched again,
     * and the loop starts at 1. With totalPages 3 the list is [page 0, fetch 1, fetch 2]. With
     * totalPages 0 or 1 it holds only the first page, and optLong yields 0 when the key is absent.
     */
    private Iterable<Single<JSONObject>> getPageSingles(JSONObject requesterPage, long totalPages) {
        List<Single<JSONObject>> singles = new ArrayList<>();

        singles.add(Single.just(requesterPage));

        for (int pageIndex = 1; pageIndex < totalPages; pageIndex++) {
            singles.add(fetchPage(pageIndex));
        }
        return singles;
    }

    @NonNull
    @Override
    public Single<List<Skill>> fetch() {
        return fetchPage(0)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonObject -> {
                    // Read once, so every skill from every page carries the same load time.
                    long currentTimestamp = System.currentTimeMillis();

                    // merge subscribes to all page requests together and emits each page as it
                    // completes. Page order, and so the server's sort order, may not be kept in
                    // the final list.
                    return Single.merge(
                            getPageSingles(jsonObject, jsonObject.optLong("totalPages"))
                    )
                            .map(page -> CollectionUtils.flatten(page.optJSONArray("content")))
                            .concatMap(Flowable::fromIterable)
                            .toObservable()
                            .map(jsonSkill -> Skill.fromJson(jsonSkill, currentTimestamp))
                            .toList();
                });
    }
}
