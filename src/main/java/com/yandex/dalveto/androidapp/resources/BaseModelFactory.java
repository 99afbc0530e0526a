/*
 * Holds a shared JSON object parser, built from BaseModel's constructor, for use by API requests.
 */
package com.yandex.dalveto.androidapp.resources;

import com.yandex.dalveto.androidapp.network.APIRequest;

import org.json.JSONObject;

public class BaseModelFactory {

    public static class ApiRequestStrategy {
        protected static APIRequest.Parser<JSONObject> OBJECT_PARSER = BaseModel::new;
    }
}
