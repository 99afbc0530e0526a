package com.yandex.dalveto.androidapp.workspace.services.map;

import io.reactivex.Single;

import org.json.JSONObject;

/**
 * Callbacks through which the map pushes geo object edits; each returns a Single with the affected
 * object id.
 */
public interface MapServiceGeoObjectListener {
    /**
     * Creates a geo object.
     *
     * @param geoObject geo object description
     * @return Single emitting the id of the created geo object
     */
    Single<String> onCreateGeoObject(JSONObject geoObject);

    /**
     * Deletes a geo object.
     *
     * @param objectId id of geo object to be deleted
     * @return Single emitting the id of the deleted geo object
     */
    Single<String> onDeleteGeoObject(String objectId);

    /**
     * Updates a geo object.
     *
     * @param objectId  id of geo object to be updated
     * @param geoObject geo object description
     * @return Single emitting the id of the updated geo object
     */
    Single<String> onUpdateGeoObject(String objectId, JSONObject geoObject);

    /**
     * COMPANION.empty() gives a listener that fails every call.
     */
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Each Single fails at once with a RuntimeException that has no message; nothing is sent
         * anywhere.
         */
        public final MapServiceGeoObjectListener empty() {
            return new MapServiceGeoObjectListener() {
                public Single<String> onCreateGeoObject(JSONObject geoObject) {
                    Single<String> single = Single.error( new RuntimeException());
                    return single;
                }

                public Single<String> onDeleteGeoObject(String geoObjectId) {
                    Single<String> single = Single.error( new RuntimeException());
                    return single;
                }

                public Single<String> onUpdateGeoObject(String geoObjectId, JSONObject geoObject) {
                    Single<String> single = Single.error( new RuntimeException());
                    return single;
                }
            };
        }
    }
}
