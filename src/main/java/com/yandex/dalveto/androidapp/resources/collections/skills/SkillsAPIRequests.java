/*
 * Fetches the current worker's skills from the server, either a single skill by id or the whole
 * list page by page. The list fetch requests page 0 first and reads its "totalPages" value. It
 * then builds one Single per page, reusing the page already loaded, concatenates them in page
 * order, parses each page's "content" array into Skill objects and flattens the per-page lists
 * into one list. Each request's error is replaced through the matching ApiRequestError wrapper, so
 * callers see that error rather than the raw network failure.
 */
package com.yandex.dalveto.androidapp.resources.collections.skills;

import android.annotation.SuppressLint;
import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@WorkerScope
public class SkillsAPIRequests {

    /**
     * The %s placeholder is filled with the remote skill id passed to fetch(String).
     */
    private static final String PATH_ONE = "/api/users/current/worker/skills/%s";
    private static final String PATH_MULTIPLE = "/api/users/current/worker/skills";

    /**
     * The same size is sent for every page, including page 0, so totalPages from the first
     * response describes the pages the later requests ask for.
     */
    private static final int FETCH_PAGE_SIZE = 100;

    private final Context context;

    public SkillsAPIRequests(Context context) {
        this.context = context;
    }

    @SuppressLint("DefaultLocale")
    private Single<JSONObject> fetchPage(int page, int size) {
        return new APIRequest.Builder<JSONObject>()
                .withPath(PATH_MULTIPLE)
                .withGetParam("page", page)
                .withGetParam("size", size)
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_SKILLS_PAGE_ERROR.wrapSingle());
    }

    /**
     * Example: totalPages 3 gives [just(page 0), fetchPage(1), fetchPage(2)]. A totalPages of 0 or
     * 1 keeps the loop from running, so only the already-fetched first page is used and no extra
     * request is made.
     */
    private Iterable<Single<JSONObject>> getPageSingles(final JSONObject pageData, long totalPages) {
        final List<Single<JSONObject>> list = new ArrayList<>();
        // Page 0 is wrapped as it is instead of being requested a second time.
        list.add(Single.just(pageData));
        for (int i = 1; i < totalPages; i++) {
            list.add(fetchPage(i, FETCH_PAGE_SIZE));
        }
        return list;
    }

    private List<Skill> parseContent(final JSONObject pageData) {
        final List<Skill> result = new ArrayList<>();
        // Each element of the array becomes one Skill, in array order.
        final JSONArray content = pageData.optJSONArray("content");
        for (int i = 0; i < content.length(); i++) {
            result.add(Skill.fromJson(content.optJSONObject(i)));
        }
        return result;
    }

    public Single<List<Skill>> fetch() {
        // subscribeOn(Schedulers.io()) moves the first request and the chain built on it off the
        // caller's thread.
        return fetchPage(0, FETCH_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<JSONObject, SingleSource<? extends List<Skill>>>)
                        data -> Single.concat(getPageSingles(data, data.optLong("totalPages")))
                                .map(this::parseContent)
                                .toList()
                                .map(CollectionUtils::flatten));
    }

    public Single<Skill> fetch(String remoteItemId) {
        return new APIRequest.Builder<Skill>()
                .withPath(String.format(PATH_ONE, remoteItemId))
                .build(Skill::fromJson)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_SKILL_ERROR.wrapSingle());
    }
}
