/*
 * Converts between JSON text and model objects through one shared Gson instance whose number
 * adapters read int and double fields leniently. jsonToObject, parseJsonToBean and
 * jsonToObjectList all return null for blank input and turn parse failures into a logged null, so
 * callers test for null rather than catch exceptions. objectToJson writes through the same
 * instance. LenientNumberAdapter turns JSON null, booleans, quoted numbers and blank strings into
 * numbers, and throws JsonParseException for any other text, which the readers then catch.
 */
package com.galremex.automobile.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * JSON与对象之间的转换（Gson）。The server answers are parsed into the APIM_* / M_* models by
 * field name.
 */
public class JsonUtil {

    private static final String TAG = JsonUtil.class.getSimpleName();

    /**
     * Numbers may arrive as "" or as quoted text ("12.5"); both are read, "" and null as 0, so one
     * odd field does not make the whole answer unreadable.
     */
    private static final TypeAdapter<Number> LENIENT_DOUBLE = new LenientNumberAdapter(false);
    /**
     * These adapters must be declared above GSON: static fields initialise in textual order, so a
     * GSON declared first would see them still null.
     */
    private static final TypeAdapter<Number> LENIENT_INT = new LenientNumberAdapter(true);

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(double.class, LENIENT_DOUBLE)
            .registerTypeAdapter(Double.class, LENIENT_DOUBLE)
            .registerTypeAdapter(int.class, LENIENT_INT)
            .registerTypeAdapter(Integer.class, LENIENT_INT)
            .create();

    /**
     * JSON转对象；JSON为空或格式不对时返回 null。
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            Log.e(TAG, "jsonToObject " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Same as jsonToObject; used for the parts catalogue answers.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return jsonToObject(json, clazz);
    }

    /**
     * JSON数组转列表；JSON为空或格式不对时返回 null。
     */
    public static <T> List<T> jsonToObjectList(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            // TypeToken.getParameterized builds List<clazz> at runtime, so the elements come back
            // as clazz instances rather than Gson's default maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException | IllegalStateException e) {
            Log.e(TAG, "jsonToObjectList " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * 对象转JSON
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The integer flag picks the boxed result: true yields Integer for int fields, false yields
     * Double. The adapter is registered without nullSafe, so it also receives JSON null and
     * answers 0 rather than leaving an Integer or Double field null.
     */
    private static class LenientNumberAdapter extends TypeAdapter<Number> {
        private final boolean integer;

        LenientNumberAdapter(boolean integer) {
            this.integer = integer;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            // A NUMBER token also goes through nextString, which returns its text, so 12 and "12"
            // take the same path.
            JsonToken token = in.peek();
            double value;
            if (token == JsonToken.NULL) {
                in.nextNull();
                value = 0;
            } else if (token == JsonToken.BOOLEAN) {
                // true reads as 1 and false as 0.
                value = in.nextBoolean() ? 1 : 0;
            } else {
                String text = in.nextString().trim();
                value = text.length() == 0 ? 0 : parse(text);
            }
            // For int targets the double is narrowed with a cast, which drops the fraction: "12.7"
            // gives 12. Values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN
            // gives 0.
            return integer ? (Number) Integer.valueOf((int) value) : (Number) Double.valueOf(value);
        }

        private double parse(String text) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                // Text such as "abc" becomes a JsonParseException, which jsonToObject and
                // jsonToObjectList turn into null for the whole answer.
                throw new JsonParseException("not a number: " + text);
            }
        }
    }
}
