package com.belrelia.sdk.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** A JSON object as a map (numbers as Double, objects as maps). */
    public static HashMap<String, Object> jsontoHashMap(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() { }.getType());
    }
}
