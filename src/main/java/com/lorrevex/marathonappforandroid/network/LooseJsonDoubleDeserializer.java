package com.lorrevex.marathonappforandroid.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import android.util.Log;

/**
 * Numbers and numeric strings parse. Text is logged and becomes 0.0, so one bad field does not
 * fail the whole response.
 */
public class LooseJsonDoubleDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        try {
            return Double.parseDouble(json.getAsString());
        } catch (NullPointerException | NumberFormatException | JsonParseException e) {
            Log.w("LooseJsonDouble", "loose double deserializer", e);
        }
        return 0.0;
    }
}
