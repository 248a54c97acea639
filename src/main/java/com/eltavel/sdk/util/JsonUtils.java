/*
 * Fluent wrapper over a fastjson tree: create converts any object, getObjectValue steps into one
 * key, and getJson or getList casts the current node.
 */
package com.eltavel.sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtils {

    private final Object value;

    private JsonUtils(Object value) {
        this.value = value;
    }

    public static JsonUtils create(Object value) {
        return new JsonUtils(JSON.toJSON(value));
    }

    /**
     * A missing key wraps null, and getJson on that wrapper then returns null.
     */
    public JsonUtils getObjectValue(String key) {
        return new JsonUtils(getJson().get(key));
    }

    /**
     * Returns the same wrapper without converting, like toJsonObject.
     */
    public JsonUtils getArrayValue() {
        return this;
    }

    /**
     * Unchecked cast, so a node that is not a List fails with ClassCastException.
     */
    public List<JSONObject> getList() {
        return (List<JSONObject>) value;
    }

    public JsonUtils toJsonObject() {
        return this;
    }

    public JSONObject getJson() {
        return (JSONObject) value;
    }
}
