package alnolin.lib.onecode.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;

/**
 * Base of the JSON beans, with fastjson parsing that never throws.
 */
public class BaseModule {

    /**
     * Parses a JSON array. Null, empty, "null" or malformed text gives an empty list, never null.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<T>();
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list != null ? list : new ArrayList<T>();
        } catch (RuntimeException e) {
            Clog.e("parseArray " + clazz.getSimpleName() + ": " + e);
            return new ArrayList<T>();
        }
    }

    /**
     * Parses a JSON object. Null, empty, "null" or malformed text gives null.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            Clog.e("parseObject " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }

    /**
     * Parses a JSON object into fastjson's JSONObject. Null, empty, "null" or malformed text gives
     * null.
     */
    public static JSONObject parseObject(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            Clog.e("parseObject: " + e);
            return null;
        }
    }
}
