package net.taltaria.lottery.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
