/*
 * Models one share target of an event, held in Realm, passed between Android components as a
 * Parcelable and turned into JSON by the nested serializer. Every public getter and setter goes
 * through the matching realmGet$ or realmSet$ accessor, and writeToParcel and the Parcel
 * constructor call those accessors directly, so every access path meets at one accessor per field.
 * The parcel format is positional: writeToParcel and EventShare(Parcel) must list the same fields
 * in the same order, with the strings first and the four flags last as single bytes.
 */
package com.evveria.app.data.event.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_event_model_EventShareRealmProxyInterface;

import java.lang.reflect.Type;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventShare extends RealmObject implements Parcelable, com_evveria_app_data_event_model_EventShareRealmProxyInterface {


    /**
     * Builds the JSON object key by key, so when this serializer is used the keys come from this
     * method rather than from the field annotations. refId, mobilePhone, firstName and lastName
     * are left out when null or empty, while type, creator, image and title are always written, a
     * null string becoming JSON null. The four flags are always written as JSON booleans. Example:
     * type "contact", mobilePhone "" and firstName "Ann" yield type, creator, image, first_name,
     * title and the four is_ keys, with no mobile_phone key.
     */
    public static class EventShareSeserializer implements JsonSerializer<EventShare> {
        @Override
        public JsonElement serialize(EventShare src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            object.addProperty("type",src.getType());
            if (!TextUtils.isEmpty(src.getRefId())) {
                object.addProperty("ref_id", src.getRefId());
            }
            if (!TextUtils.isEmpty(src.getMobilePhone())) {
                object.addProperty("mobile_phone", src.getMobilePhone());
            }
            object.addProperty("creator",new Gson().toJson(src.getCreator()));
            object.addProperty("image",src.getImage());
            if (!TextUtils.isEmpty(src.getFirstName())) {
                object.addProperty("first_name", src.getFirstName());
            }
            if (!TextUtils.isEmpty(src.getLastName())) {
                object.addProperty("last_name", src.getLastName());
            }
            object.addProperty("title",src.getTitle());
            object.addProperty("is_tagged", src.isTagged());
            object.addProperty("is_public", src.isPublic());
            object.addProperty("is_member", src.isMember());
            object.addProperty("is_admin", src.isAdmin());

            return object;
        }

    }


    @Expose
    @SerializedName("type")
    private String type;
    @SerializedName("ref_id")
    private String refId;
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @Expose
    @SerializedName("creator")
    private com.evveria.app.data.base.Creator creator;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("is_tagged")
    private boolean isTagged;
    @Expose
    @SerializedName("is_public")
    private boolean isPublic;
    @Expose
    @SerializedName("is_member")
    private boolean isMember;
    @Expose
    @SerializedName("is_admin")
    private boolean isAdmin;

    /**
     * Sets only the type; every other string and the creator start as null and every flag as
     * false.
     */
    public EventShare(String type) {
        setType(type);

    }

    /**
     * Assigns each argument through its setter in declaration order; no argument is checked, so
     * nulls are stored as given.
     */
    public EventShare(String type,
                      String refId,
                      String mobilePhone,
                      com.evveria.app.data.base.Creator creator,
                      String image,
                      String firstName,
                      String lastName,
                      String title,
                      boolean isTagged,
                      boolean isPublic,
                      boolean isMember,
                      boolean isAdmin) {

        setType(type);
        setRefId(refId);
        setMobilePhone(mobilePhone);

        setCreator(creator);
        setImage(image);

        setFirstName(firstName);
        setLastName(lastName);
        setTitle(title);

        setTagged(isTagged);

        setPublic(isPublic);

        setMember(isMember);

        setAdmin(isAdmin);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$refId());
        dest.writeString(realmGet$mobilePhone());

        dest.writeString(realmGet$image());

        dest.writeString(realmGet$firstName());
        dest.writeString(realmGet$lastName());
        dest.writeString(realmGet$title());

        // Each boolean travels as one byte, 1 for true and 0 for false, and EventShare(Parcel)
        // treats any nonzero byte as true.
        dest.writeByte((byte) (realmGet$isTagged() ? 1 : 0));

        dest.writeByte((byte) (realmGet$isPublic() ? 1 : 0));

        dest.writeByte((byte) (realmGet$isMember() ? 1 : 0));

        dest.writeByte((byte) (realmGet$isAdmin() ? 1 : 0));
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel;
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<EventShare> CREATOR = new Parcelable.Creator<EventShare>() {
        @Override
        public EventShare createFromParcel(Parcel in) {
            return new EventShare(in);
        }

        @Override
        public EventShare[] newArray(int size) {
            return new EventShare[size];
        }
    };

    /**
     * Joins first and last name around the delimiter, replacing a null or empty part with the
     * empty string, and always includes the delimiter. Example: first "Ann", last null and
     * delimiter " " give "Ann ", and two empty names give just " ".
     */
    public String getDisplayName(String delimiter) {
        return (!TextUtils.isEmpty(realmGet$firstName()) ? realmGet$firstName() : "")
                + delimiter
                + (!TextUtils.isEmpty(realmGet$lastName()) ? realmGet$lastName() : "");
    }

    public String getType() {
        return realmGet$type();
    }

    public String getRefId() {
        return realmGet$refId();
    }

    public com.evveria.app.data.base.Creator getCreator() {
        return realmGet$creator();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public boolean isTagged() {
        return realmGet$isTagged();
    }

    public boolean isPublic() {
        return realmGet$isPublic();
    }

    public boolean isMember() {
        return realmGet$isMember();
    }

    public boolean isAdmin() {
        return realmGet$isAdmin();
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public void setRefId(String refId) {
        this.realmSet$refId(refId);
    }

    public void setCreator(com.evveria.app.data.base.Creator creator) {
        this.realmSet$creator(creator);
    }

    public void setImage(String image) {
        this.realmSet$image(image);
    }

    public void setFirstName(String firstName) {
        this.realmSet$firstName(firstName);
    }

    public void setLastName(String lastName) {
        this.realmSet$lastName(lastName);
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public void setTagged(boolean tagged) {
        this.realmSet$isTagged(tagged);
    }

    public void setPublic(boolean aPublic) {
        this.realmSet$isPublic(aPublic);
    }

    public void setMember(boolean member) {
        this.realmSet$isMember(member);
    }

    public void setAdmin(boolean admin) {
        this.realmSet$isAdmin(admin);
    }

    /**
     * Realm needs a public no-argument constructor to create instances; all fields keep their Java
     * defaults, null and false.
     */
    public EventShare() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; changing the order in
     * either method shifts every later value into the wrong field.
     */
    protected EventShare(Parcel in) {
        realmSet$type(in.readString());
        realmSet$refId(in.readString());
        realmSet$mobilePhone(in.readString());

        realmSet$image(in.readString());

        realmSet$firstName(in.readString());
        realmSet$lastName(in.readString());
        realmSet$title(in.readString());

        realmSet$isTagged(in.readByte() != 0);

        realmSet$isPublic(in.readByte() != 0);

        realmSet$isMember(in.readByte() != 0);

        realmSet$isAdmin(in.readByte() != 0);
    }

    /**
     * The mobile phone feeds both the serializer's optional mobile_phone key and the parcel.
     */
    public String getMobilePhone() {
        return realmGet$mobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        realmSet$mobilePhone(mobilePhone);
    }

    /**
     * The getters and setters above delegate to these realmGet$ and realmSet$ methods rather than
     * to the fields, and each method overrides com_evveria_app_data_event_model_EventShareRealmProxyInterface.
     */
    @Override
    public String realmGet$type() {
        // Each realmGet$ here returns the plain field and each realmSet$ writes it; on an
        // unmanaged instance these fields are the only storage.
        return type;
    }

    @Override
    public String realmGet$refId() {
        return refId;
    }

    @Override
    public String realmGet$mobilePhone() {
        return mobilePhone;
    }

    @Override
    public com.evveria.app.data.base.Creator realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public boolean realmGet$isTagged() {
        return isTagged;
    }

    @Override
    public boolean realmGet$isPublic() {
        return isPublic;
    }

    @Override
    public boolean realmGet$isMember() {
        return isMember;
    }

    @Override
    public boolean realmGet$isAdmin() {
        return isAdmin;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$refId(String refId) {
        this.refId = refId;
    }

    @Override
    public void realmSet$mobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public void realmSet$creator(com.evveria.app.data.base.Creator creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$isTagged(boolean isTagged) {
        this.isTagged = isTagged;
    }

    @Override
    public void realmSet$isPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public void realmSet$isMember(boolean isMember) {
        this.isMember = isMember;
    }

    @Override
    public void realmSet$isAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
