package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlanex.scientificgpscamera.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the app's one preferences file. Lists are stored as Gson JSON; a list getter's
 * def is the stored form used when the key is absent, and "" means an empty list.
 */
public class SP {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("ScientificGpsCamera", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBool(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBool(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getStr(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putStr(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static float getFloat(Context context, String key, float def) {
        return sp(context).getFloat(key, def);
    }

    public static void putFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    /**
     * Camera settings as JSON for CamConfig; "{}" (all CamConfig defaults) until one is stored.
     */
    public static String getCameraConfig(Context context) {
        return getStr(context, "CAM_CONFIG", "{}");
    }

    public static ArrayList<Integer> getArr(Context context, String key, String def) {
        return getList(context, key, def, new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static void putArr(Context context, String key, ArrayList<Integer> list) {
        putList(context, key, list);
    }

    /**
     * Recent notes; an empty list holds the one default note, so size() == 1 means "default only".
     */
    public static ArrayList<String> getSArr(Context context, String key, String def) {
        ArrayList<String> list = getList(context, key, def, new TypeToken<ArrayList<String>>() {}.getType());
        if (list.isEmpty()) {
            list.add(context.getString(R.string.def_note));
        }
        return list;
    }

    public static void putSArr(Context context, String key, ArrayList<String> list) {
        putList(context, key, list);
    }

    /**
     * Recent date (kind 1) or time (kind 2) formats; an empty list holds the one default format.
     */
    public static ArrayList<String> getDTArr(Context context, String key, String def, int kind) {
        ArrayList<String> list = getList(context, key, def, new TypeToken<ArrayList<String>>() {}.getType());
        if (list.isEmpty()) {
            list.add(context.getString(kind == 1 ? R.string.def_date : R.string.def_time));
        }
        return list;
    }

    public static void putDTArr(Context context, String key, ArrayList<String> list) {
        putList(context, key, list);
    }

    private static <T> ArrayList<T> getList(Context context, String key, String def, Type type) {
        String json = sp(context).getString(key, def);
        ArrayList<T> list = json == null || json.isEmpty() ? null : new Gson().<ArrayList<T>>fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    private static void putList(Context context, String key, List<?> list) {
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
