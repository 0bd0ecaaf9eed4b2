package com.hk.pelderix.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns JSON answers into entity objects with Gson.
 */
public final class JsonParser {
    private static JsonParser instance;
    private final Gson gson = new Gson();

    public static JsonParser getInstance() {
        if (instance == null) {
            instance = new JsonParser();
        }
        return instance;
    }

    /** Null or empty bytes, or bytes that are not JSON of that shape, give null. */
    public <T> T parse(byte[] bytes, Class<T> type) {
        return parse(CommonUtils.bytesToString(bytes), type);
    }

    public <T> T parse(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.error("JsonParser", e.toString());
            return null;
        }
    }
}
