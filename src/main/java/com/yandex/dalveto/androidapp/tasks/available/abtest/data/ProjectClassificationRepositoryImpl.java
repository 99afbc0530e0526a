/*
 * Keeps classification categories and their project links in a local database and refreshes them
 * from a network fetch. Each public update stream hands a ProjectClassificationChainContext to the
 * caller's CachePolicy, which takes the cache read, the network fetch, an emptiness test and the
 * save step from it. Saving clears and rewrites both tables in one transaction, then prunes
 * selected filter keys that the new response no longer contains. Cache reads re-query the tables
 * on the io scheduler each time the table observable emits, and an error in a built chain is
 * reported and replaced by the cache-only stream.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext;
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.network.ProjectClassificationApiRequests;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.network.ProjectClassificationResponse;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ClassificationCategoryDao;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ClassificationCategoryEntity;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ProjectClassificationCategoryJoinDao;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ProjectClassificationCategoryJoinEntity;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.ProjectClassificationRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository;

import common.errors.tracking.report.util.ErrorTracking;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class ProjectClassificationRepositoryImpl implements ProjectClassificationRepository {
    /**
     * Holds the user's selected category keys; saveResponse rewrites them only when a selected key
     * is missing from a new response.
     */
    private final AvailableFiltersRepository availableFiltersRepository;
    private final ClassificationCategoryDao classificationCategoryDao;
    /**
     * Supplies the table observables that drive both cache-only streams.
     */
    private final DataSourceInvalidationTracker invalidationTracker;
    private final ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao;
    private final ProjectClassificationApiRequests projectClassificationApiRequests;
    /**
     * Wraps the delete-and-insert block of saveResponse so both tables are replaced together.
     */
    private final TransactionManager transactionManager;

    public ProjectClassificationRepositoryImpl(AvailableFiltersRepository availableFiltersRepository, ProjectClassificationApiRequests projectClassificationApiRequests, ClassificationCategoryDao classificationCategoryDao, ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao, DataSourceInvalidationTracker invalidationTracker, TransactionManager transactionManager) {
        this.availableFiltersRepository = availableFiltersRepository;
        this.projectClassificationApiRequests = projectClassificationApiRequests;
        this.classificationCategoryDao = classificationCategoryDao;
        this.projectClassificationCategoryJoinDao = projectClassificationCategoryJoinDao;
        this.invalidationTracker = invalidationTracker;
        this.transactionManager = transactionManager;
    }

    /**
     * Context for the full category list: the cache side is the cache-only stream of every stored
     * category, and an empty list counts as no cached data.
     */
    private final ChainContext<ProjectClassificationResponse, List<ClassificationCategory>> categoriesChainContext() {
        return new ProjectClassificationChainContext<>(() -> categoriesUpdates(), CategoriesNotEmptyCheck.INSTANCE);
    }

    /**
     * Context for the per-project map; projectIds is captured, so every cache read rebuilds the
     * map for the same ids. The map has one key per distinct id, so it counts as empty only when
     * projectIds is empty.
     */
    private final ChainContext<ProjectClassificationResponse, Map<Long, List<ClassificationCategory>>> projectCategoriesChainContext(List<Long> projectIds) {
        return new ProjectClassificationChainContext<>(() -> projectCategoriesUpdates(projectIds), ProjectCategoriesNotEmptyCheck.INSTANCE);
    }

    /**
     * Both contexts share this one fetch, so either stream's network step yields the full response
     * with categories and project links alike.
     */
    private final Single<ProjectClassificationResponse> projectClassificationResponse() {
        return this.projectClassificationApiRequests.fetch();
    }

    // Replaces the stored categories and project links, then drops unknown keys from the selected filters.
    private final Completable saveResponse(final ProjectClassificationResponse data) {
        Completable doOnSuccess = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao;
                ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao2;
                ClassificationCategoryDao classificationCategoryDao;
                ClassificationCategoryDao classificationCategoryDao2;
                projectClassificationCategoryJoinDao = ProjectClassificationRepositoryImpl.this.projectClassificationCategoryJoinDao;
                // Both tables are emptied completely, so after the save nothing from earlier
                // responses remains.
                projectClassificationCategoryJoinDao.deleteAll();
                classificationCategoryDao = ProjectClassificationRepositoryImpl.this.classificationCategoryDao;
                classificationCategoryDao.deleteAll();
                // One entity object is reused, with its fields overwritten before each insert.
                ClassificationCategoryEntity classificationCategoryEntity = new ClassificationCategoryEntity();
                Iterator<ClassificationCategory> it = data.getCategories().iterator();
                while (it.hasNext()) {
                    ClassificationCategory classificationCategory = it.next();
                    classificationCategoryEntity.setKey(classificationCategory.getKey());
                    classificationCategoryEntity.setTitle(classificationCategory.getTitle());
                    classificationCategoryEntity.setHint(classificationCategory.getHint());
                    classificationCategoryDao2 = ProjectClassificationRepositoryImpl.this.classificationCategoryDao;
                    classificationCategoryDao2.insert(classificationCategoryEntity);
                }
                ProjectClassificationCategoryJoinEntity projectClassificationCategoryJoinEntity = new ProjectClassificationCategoryJoinEntity();
                // Each pair of project id and category key becomes one join row; a project with an
                // empty key list gets no rows, and reads later treat it like a project without
                // categories.
                for (Map.Entry<Long, List<String>> entry : data.getProjectCategories().entrySet()) {
                    long longValue = entry.getKey().longValue();
                    Iterator<String> it2 = entry.getValue().iterator();
                    while (it2.hasNext()) {
                        String str = it2.next();
                        projectClassificationCategoryJoinEntity.setProjectId(longValue);
                        projectClassificationCategoryJoinEntity.setCategoryKey(str);
                        projectClassificationCategoryJoinDao2 = ProjectClassificationRepositoryImpl.this.projectClassificationCategoryJoinDao;
                        projectClassificationCategoryJoinDao2.insert(projectClassificationCategoryJoinEntity);
                    }
                }
            }
        });
        // The transaction transformer wraps the block, and andThen starts filter pruning only
        // after the write completes, so a failed write leaves the selected filters untouched.
        // subscribeOn(io) moves the whole chain, database work included, off the subscribing
        // thread.
        Completable doOnSuccess2 = doOnSuccess.compose(this.transactionManager.asCompletableTransformer()).andThen(updateAvailableFilters(data.getCategories())).subscribeOn(Schedulers.io());
        return doOnSuccess2;
    }

    private final Completable updateAvailableFilters(final List<ClassificationCategory> categories) {
        // Reads the stored selection once; ignoreElement drops the list and passes on only
        // completion or an error from the read.
        Completable ignoreElement = this.availableFiltersRepository.selectedProjectCategories().doOnSuccess(new Consumer<List<String>>() {
            @Override
            public final void accept(List<String> selectedCategories) {
                // Known keys come from the fetched response, not from the database.
                Set<String> knownKeys = SequencesKt.toSet(SequencesKt.map(CollectionsKt.asSequence(categories), KnownKeySelector.INSTANCE));
                // Nothing is written when every selected key is still known, which includes an
                // empty selection.
                if (!knownKeys.containsAll(selectedCategories)) {
                    // Keeps selected keys in their order and drops unknown ones: selected [a, x,
                    // b] with known {a, b} saves [a, b]; repeated selected keys stay repeated.
                    ArrayList<String> arrayList = new ArrayList<>();
                    Iterator<String> iterator = selectedCategories.iterator();
                    while (iterator.hasNext()) {
                        String t = iterator.next();
                        if (knownKeys.contains(t)) {
                            arrayList.add(t);
                        }
                    }
                    ProjectClassificationRepositoryImpl.this.availableFiltersRepository.saveSelectedProjectCategories(arrayList);
                }
            }
        }).ignoreElement();
        return ignoreElement;
    }

    @Override
    public Observable<List<ClassificationCategory>> categoriesUpdates(CachePolicy cachePolicy) {
        // Any error from the built chain is cast to DalvetoAppException and reported, and the
        // stream then switches to the cache-only categoriesUpdates(), so callers get stored data
        // instead of an error.
        Observable<List<ClassificationCategory>> onErrorResumeNext = cachePolicy.buildChain(categoriesChainContext()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<ClassificationCategory>>>() {
            @Override
            public final ObservableSource<? extends List<ClassificationCategory>> apply(Throwable t) {
                ErrorTracking.track$default(DalvetoAppException.Companion.cast(t), null, null, 6, null);
                return ProjectClassificationRepositoryImpl.this.categoriesUpdates();
            }
        });
        return onErrorResumeNext;
    }

    @Override
    public Observable<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(final List<Long> projectIds, CachePolicy cachePolicy) {
        // Same fallback as for the category list: report the error, then continue with the
        // cache-only map for the same projectIds.
        Observable<Map<Long, List<ClassificationCategory>>> onErrorResumeNext = cachePolicy.buildChain(projectCategoriesChainContext(projectIds)).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Map<Long, List<ClassificationCategory>>>>() {
            @Override
            public final ObservableSource<? extends Map<Long, List<ClassificationCategory>>> apply(Throwable t) {
                ErrorTracking.track$default(DalvetoAppException.Companion.cast(t), null, null, 6, null);
                return ProjectClassificationRepositoryImpl.this.projectCategoriesUpdates(projectIds);
            }
        });
        return onErrorResumeNext;
    }

    private final Observable<List<ClassificationCategory>> categoriesUpdates() {
        // Each item from the table observable starts a full re-read of every stored category on
        // the io scheduler; the item itself is ignored.
        Observable<List<ClassificationCategory>> map = RxAdapter.createObservable(this.invalidationTracker, "classification_category").observeOn(Schedulers.io()).map(new Function<Object, List<ClassificationCategory>>() {
            @Override
            public final List<ClassificationCategory> apply(Object it) {
                ClassificationCategoryDao classificationCategoryDao;
                classificationCategoryDao = ProjectClassificationRepositoryImpl.this.classificationCategoryDao;
                List<ClassificationCategoryEntity> selectAll = classificationCategoryDao.selectAll();
                // collectionSizeOrDefault sizes the list to the row count up front.
                ArrayList<ClassificationCategory> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectAll, 10));
                Iterator<ClassificationCategoryEntity> it2 = selectAll.iterator();
                while (it2.hasNext()) {
                    arrayList.add(it2.next().toDomainModel());
                }
                return arrayList;
            }
        });
        return map;
    }

    @SuppressLint({"UseSparseArrays"})
    private final Observable<Map<Long, List<ClassificationCategory>>> projectCategoriesUpdates(final List<Long> projectIds) {
        // Only emissions for the join table start a rebuild; the category table is read here but
        // not watched.
        Observable<Map<Long, List<ClassificationCategory>>> map = RxAdapter.createObservable(this.invalidationTracker, "project_category_join").observeOn(Schedulers.io()).map(new Function<Object, Map<Long, List<ClassificationCategory>>>() {
            @Override
            public final Map<Long, List<ClassificationCategory>> apply(Object it) {
                ClassificationCategoryDao classificationCategoryDao;
                ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao;
                classificationCategoryDao = ProjectClassificationRepositoryImpl.this.classificationCategoryDao;
                // Categories for these ids are selected with the key "other" passed along, then
                // indexed by key; if a key repeats, the later entity replaces the earlier one.
                List<ClassificationCategoryEntity> selectByProjectIds = classificationCategoryDao.selectByProjectIds(projectIds, "other");
                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(selectByProjectIds, 10)), 16));
                Iterator<ClassificationCategoryEntity> it2 = selectByProjectIds.iterator();
                while (it2.hasNext()) {
                    ClassificationCategoryEntity entity = it2.next();
                    linkedHashMap.put(entity.getKey(), entity.toDomainModel());
                }
                projectClassificationCategoryJoinDao = ProjectClassificationRepositoryImpl.this.projectClassificationCategoryJoinDao;
                List<ProjectClassificationCategoryJoinEntity> selectByIds = projectClassificationCategoryJoinDao.selectByIds(projectIds);
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Groups join rows by project id in row order, resolving each category key through
                // the index built above.
                for (ProjectClassificationCategoryJoinEntity t : selectByIds) {
                    Long projectId = t.getProjectId();
                    Object obj = linkedHashMap2.get(projectId);
                    if (obj == null) {
                        obj = new ArrayList();
                        linkedHashMap2.put(projectId, obj);
                    }
                    ((List) obj).add((ClassificationCategory) MapsKt.getValue(linkedHashMap, t.getCategoryKey()));
                }
                // Projects without own categories fall back to the "other" category, if present.
                ClassificationCategory classificationCategory = (ClassificationCategory) linkedHashMap.get("other");
                // listOf holds just the "other" category, or becomes empty when the select
                // returned no such row.
                List<ClassificationCategory> listOf = classificationCategory != null ? CollectionsKt.listOf(classificationCategory) : null;
                if (listOf == null) {
                    listOf = CollectionsKt.emptyList();
                }
                Iterable iterable = projectIds;
                // Builds the result in projectIds order with one entry per distinct id. Example:
                // ids [1, 2], one join row (1, "a"), "other" present gives {1: [a], 2: [other]};
                // without "other", 2 maps to an empty list.
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
                for (Object obj2 : iterable) {
                    List obj3 = (List) linkedHashMap2.get(Long.valueOf(((Number) obj2).longValue()));
                    if (obj3 == null || obj3.isEmpty()) {
                        obj3 = listOf;
                    }
                    linkedHashMap3.put(obj2, obj3);
                }
                return linkedHashMap3;
            }
        });
        return map;
    }

    /**
     * Adapts the repository to ChainContext: only the cache source and the emptiness test depend
     * on R, while the fetch and the save are the same full-response steps for both streams.
     */
    private final class ProjectClassificationChainContext<R> implements ChainContext<ProjectClassificationResponse, R> {
        private final Function0<Observable<R>> cacheFunc;
        private final Function1<R, Boolean> checkFunc;

        public ProjectClassificationChainContext(Function0<? extends Observable<R>> cacheFunc, Function1<? super R, Boolean> checkFunc) {
            // Unchecked casts narrow the wildcard types so the fields can be invoked directly with
            // R.
            this.cacheFunc = (Function0<Observable<R>>) cacheFunc;
            this.checkFunc = (Function1<R, Boolean>) checkFunc;
        }

        @Override
        public Observable<R> getFromCache() {
            // Calls the supplier on every request, so each call returns a new table-backed
            // observable.
            return this.cacheFunc.invoke();
        }

        @Override
        public Single<ProjectClassificationResponse> getFromNetwork() {
            return ProjectClassificationRepositoryImpl.this.projectClassificationResponse();
        }

        @Override
        public boolean isNotEmpty(R r) {
            // Delegates to the singleton check and unboxes its Boolean result.
            return this.checkFunc.invoke(r).booleanValue();
        }

        @Override
        public Completable save(ProjectClassificationResponse data) {
            // Saves the whole response, so a fetch made for one stream also refreshes the data the
            // other stream reads.
            return ProjectClassificationRepositoryImpl.this.saveResponse(data);
        }
    }
}
