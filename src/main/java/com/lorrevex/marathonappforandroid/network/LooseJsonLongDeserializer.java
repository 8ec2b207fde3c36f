/*
 * Reads a JSON long from the element's string form, so 12 and "12" both give 12.
 */
package com.lorrevex.marathonappforandroid.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import logging.Logger;

public class LooseJsonLongDeserializer implements JsonDeserializer<Long> {
    @Override
    public Long deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        try {
            return Long.parseLong(json.getAsString());
        } catch (NullPointerException | NumberFormatException | JsonParseException e) {
            Logger.logError("loose long deserializer", e);
        }
        // Reached when parsing fails, as with "12.5" or "abc"; the error is logged and 0 is
        // returned.
        return 0L;
    }
}
