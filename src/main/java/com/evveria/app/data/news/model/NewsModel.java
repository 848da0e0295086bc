/*
 * Represents one news feed item from the server: id, text, creation time, type string, icon,
 * optional event, group and user, plus a free-form params map. NewsDeserializer builds it field by
 * field from JSON, and getParamByKey turns params values into strings using the keys in
 * ParamsKeys. progress and isActionSent are client-side state changed only through setters, and
 * equality looks only at time, type and text.
 */
package com.evveria.app.data.news.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.model.GroupEvent;
import com.evveria.app.data.user.model.User;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.LinkedTreeMap;

public class NewsModel {


    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("type")
    private String type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("event")
    private Event event;

    @SerializedName("group")
    private GroupEvent group;

    @SerializedName("user")
    private User user;

    @Expose(serialize = false, deserialize = false)
    private int progress = -1;

    /**
     * Also never set by the deserializer, so every parsed item reads false until setActionSent.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isActionSent;

    /**
     * Raw parsed JSON object whose values are whatever Gson's default object parsing yields:
     * Strings, Doubles, Booleans, lists or nested maps.
     */
    private LinkedTreeMap params;


    public String getCreatedAt() {
        return createdAt;
    }


    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * Maps the raw type through TypeNews.enumOf, so a null, empty or unrecognised type yields NONE
     * rather than null or an exception.
     */
    public TypeNews getTypeEnum() {
        return TypeNews.enumOf(type);
    }

    public String getType() {
        return type;
    }

    public GroupEvent getGroup() {
        return group;
    }

    public Event getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isActionSent() {
        return isActionSent;
    }

    public LinkedTreeMap getParams() {
        return params;
    }

    /**
     * Returns null when params is null, the key is missing or its value is JSON null. Strings come
     * back unchanged and other objects use toString, e.g. a boolean true gives "true".
     */
    public String getParamByKey(String key) {
        if (params != null && params.containsKey(key)) {
            Object object = params.get(key);
            if (object == null) {
                return null;
            }
            if (object instanceof String) {
                return (String) object;
            } else if (object instanceof Integer) {
                return String.valueOf((int) object);
            } else if (object instanceof Double) {
                // numbers parsed from JSON arrive as Double; drop the fraction
                double res = (double) object;
                // The cast truncates toward zero: 42.0 gives "42" and 2.7 gives "2"; values beyond
                // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                return String.valueOf((int) res);
            }
            return object.toString();
        }
        return null;
    }

    public void setActionSent(boolean actionSent) {
        isActionSent = actionSent;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setGroup(GroupEvent group) {
        this.group = group;
    }

    public void setParams(LinkedTreeMap params) {
        this.params = params;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Combines time, type, event, group, user and text through Objects.hash, which accepts null
     * fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(createdAt, type, event, group, user, text);
    }

    /**
     * Two items are equal when created time, type and text all match, with null matching null; id,
     * event, group, user, params and client state are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsModel newsModel = (NewsModel) o;
        return Objects.equals(createdAt, newsModel.createdAt) &&
                Objects.equals(type, newsModel.type) &&
                Objects.equals(text, newsModel.text);
     }


    /**
     * JsonDeserializer that builds a NewsModel field by field from one JSON object.
     */
    public static class NewsDeserializer implements JsonDeserializer<NewsModel> {

        // each field is read on its own, so one malformed field does not drop the others
        @Override
        public NewsModel deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
                throws JsonParseException {
            // Precondition: json must be an object; getAsJsonObject throws for an array or
            // primitive before any field is read.
            final JsonObject jsonObject = json.getAsJsonObject();
            // A fresh default Gson, not the context, parses the nested values, so adapters
            // registered on the outer Gson do not apply to group, event, user or params.
            Gson gson = new Gson();
            final NewsModel newsModel = new NewsModel();
            JsonElement current;
            // A key that is absent or JSON null leaves the field at its default; a
            // JsonParseException in one block is logged and the next field is still read.
            try {
                if (jsonObject.has("id")) {
                    current = jsonObject.get("id");
                    if (current != null && !current.isJsonNull()) {
                        // getAsString also accepts a JSON number or boolean and returns its text,
                        // e.g. 17 becomes "17".
                        newsModel.setId(current.getAsString());
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("id ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("created_at")) {
                    current = jsonObject.get("created_at");
                    if (current != null && !current.isJsonNull()) {
                        newsModel.setCreatedAt(current.getAsString());
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("created_at ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("type")) {
                    current = jsonObject.get("type");
                    if (current != null && !current.isJsonNull()) {
                        newsModel.setType(current.getAsString());
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("type ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("text")) {
                    current = jsonObject.get("text");
                    if (current != null && !current.isJsonNull()) {
                        newsModel.setText(current.getAsString());
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("text ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("icon")) {
                    current = jsonObject.get("icon");
                    if (current != null && !current.isJsonNull()) {
                        newsModel.setIcon(current.getAsString());
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("icon ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("group")) {
                    current = jsonObject.get("group");
                    if (current != null && !current.isJsonNull()) {
                        // The anonymous TypeToken captures the GroupEvent type for fromJson; a
                        // failure here leaves group null and keeps the fields already set.
                        GroupEvent g = gson.fromJson(current,new com.google.gson.reflect.TypeToken<GroupEvent>() {}.getType());
                        newsModel.setGroup(g);
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("group ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("event")) {
                    current = jsonObject.get("event");
                    if (current != null && !current.isJsonNull()) {
                        Event e = gson.fromJson(current,new com.google.gson.reflect.TypeToken<Event>() {}.getType());
                        newsModel.setEvent(e);
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("event ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("user")) {
                    current = jsonObject.get("user");
                    if (current != null && !current.isJsonNull()) {
                        User user = gson.fromJson(current,new com.google.gson.reflect.TypeToken<User>() {}.getType());
                        newsModel.setUser(user);
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("user ", "Exception " +ex.getLocalizedMessage());
            }
            try {
                if (jsonObject.has("params")) {
                    current = jsonObject.get("params");
                    if (current != null && !current.isJsonNull()) {
                        // Read as a raw LinkedTreeMap, so numbers inside come back as Double,
                        // which is why getParamByKey handles Double.
                        LinkedTreeMap p = gson.fromJson(current, LinkedTreeMap.class);
                        newsModel.setParams(p);
                    }
                }
            } catch (JsonParseException ex) {
                Log.e("params ", "Exception " +ex.getLocalizedMessage());
            }
            // Always returns a model, even if every field failed, so callers must cope with
            // all-null fields.
            return newsModel;
        }
    }


    /**
     * Key names looked up in params through getParamByKey, e.g. getParamByKey(ParamsKeys.DOC_ID)
     * reads the doc_id entry.
     */
    public static class ParamsKeys {

        public static String DOC_ID = "doc_id";
        public static String EVENT_ID = "event_id";
        public static String USER = "user";
        public static String GROUP_ID = "group_id";
        public static String FAMILY_ID = "family_id";
        public static String INVITER_ID = "inviter_id";
        public static String INVITED_ID = "invited_id";
        public static String ACCEPT_URL = "accept_url";
        public static String DECLINE_URL = "decline_url";
        public static String REMOVED_USER = "removed_user";

        /**
         * Key for a text entry inside params, separate from the top-level text field.
         */
        public static String TEXT = "text";

    }
}
