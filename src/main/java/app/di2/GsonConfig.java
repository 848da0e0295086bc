/*
 * Builds the app's Gson instance. It sets a date pattern and adds two exclusion strategies, one
 * for writing and one for reading, that honor the serialize and deserialize flags of @Expose.
 * Fields without @Expose are never skipped.
 */
package app.di2;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonConfig {

    static Gson createGson() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        // Skips a field on output only when it carries @Expose(serialize = false).
                        // For example, @Expose(serialize = false) String token is still read from
                        // JSON but never written.
                        com.google.gson.annotations.Expose annotation = attributes.getAnnotation(com.google.gson.annotations.Expose.class);
                        return annotation != null && !annotation.serialize();
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        com.google.gson.annotations.Expose annotation = attributes.getAnnotation(com.google.gson.annotations.Expose.class);
                        // The mirror rule for input: @Expose(deserialize = false) leaves the field
                        // untouched when parsing, while it can still be written out.
                        return annotation != null && !annotation.deserialize();
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .i()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }
}
