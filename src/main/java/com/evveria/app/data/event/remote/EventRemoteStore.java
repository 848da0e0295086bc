/*
 * Wraps EventApi so that callers pass parameter objects instead of raw URLs and bodies. The list,
 * agenda and detail reads build an absolute URL by joining the parameter strings with "&" and the
 * field names with ","; most other calls read the event id from the parameter object and pass both
 * to the API. Create and update calls first turn their bodies into JSON trees with the injected
 * Gson, and file upload turns a local image path into a compressed JPEG multipart part. Each
 * method returns the API's Observable directly, so the request runs only when the caller
 * subscribes, while any URL or body building happens at call time.
 */
package com.evveria.app.data.event.remote;

import android.text.TextUtils;
import android.util.Log;

import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.MediaResource;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.DeleteFileParam;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.event.parameter.GetEventsListParameters;
import com.evveria.app.data.event.parameter.GetParamsEventDetails;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;
import com.evveria.app.data.event.parameter.PostParameterCreateEventMultipleShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;
import com.evveria.app.data.event.parameter.PostParameterEditEvent;
import com.evveria.app.data.event.parameter.PostParameterTagMemberEvent;
import com.evveria.app.data.event.parameter.PostParameterUpdateReminder;
import com.evveria.app.data.event.parameter.PostParametersAllowEditEvent;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.parameter.PostParametersUploadEventFiles;
import com.evveria.app.data.event.response.DeleteParticipantResponse;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.event.response.SubscriptionEventResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

import app.util.ImageHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * Event Remote Store
 * ----------------------------------------------------------------------------
 * Data store for Event data
 */

public class EventRemoteStore {

  private static final String TAG = "UploadEventFilesService";
  /**
   * This is the Retrofit interface that every network call goes to; the constructor rejects null.
   */
  private final EventApi api;
  /**
   * Turns parameter objects into JSON trees before the create and update calls.
   */
  private final Gson gson;
  /**
   * Loads and compresses images for uploads; it is not null-checked, so uploadFiles needs it to be
   * set.
   */
  private final ImageHelper fileUtils;

  /**
   * The api and gson arguments go through Preconditions.checkNotNull with a message. fileUtils is stored as given.
   */
  public EventRemoteStore(Gson gson, EventApi api, ImageHelper fileUtils) {
    this.api = Preconditions.checkNotNull(api, "api cannot be null");
    this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
    this.fileUtils = fileUtils;
  }

  /**
   * Example: getParamsList() = ["page=2","type=x"] and getFields() = ["id","title"] give
   * ".../api/events/?page=2&type=x&fields!=id,title"; when fields is null the URL ends in
   * "fields!=". The entries are inserted as given, so any URL encoding must already be in them.
   */
  public Observable<EventListResponse> getEventsList(String token, GetEventsListParameters params) {

    String fields = "";
    if (params.getFields() != null) {
      fields = TextUtils.join(",", params.getFields());
    }

    String params_array = TextUtils.join("&", params.getParamsList());
    String url = String.format("https://app.events.example/api/events/?%s&fields!=%s", params_array, fields);

    return api.getEventsList(token, url);
  }

  /**
   * Builds the same URL as getEventsList; only the expected reply differs, a plain Event array
   * instead of EventListResponse.
   */
  public Observable<List<Event>> getList(String token, GetEventsListParameters params) {

    String fields = "";
    if (params.getFields() != null) {
      fields = TextUtils.join(",", params.getFields());
    }

    String params_array = TextUtils.join("&", params.getParamsList());
    String url = String.format("https://app.events.example/api/events/?%s&fields!=%s", params_array, fields);

    return api.getList(token, url);
  }

  /**
   * Unlike the event-list URLs, this one puts the joined field names after "fields=" rather than
   * "fields!=".
   */
  private String buildUrlForAgenda(GetAgendaListParameters params) {
    String fields = "";
    if (params.getFields() != null) {
      fields = TextUtils.join(",", params.getFields());
    }

    return String.format("https://app.events.example/api/events/?%s&fields=%s", TextUtils.join("&", params.getParamsList()), fields);
  }

  /**
   * A non-empty preset URL from the parameters is used as it is; only when it is null or "" is the
   * URL built from the params list and fields.
   */
  public Observable<EventListResponse> getAgendaPage(String token, GetAgendaListParameters params) {
    String url = params.getUrl();

    if (TextUtils.isEmpty(url)) {
      url = buildUrlForAgenda(params);
    }

    return api.getEventsList(token, url);
  }

  /**
   * Sends the given URL unchanged, with no building or checking.
   */
  public Observable<EventListResponse> getAgendaPage(String token, String url) {
    return api.getEventsList(token, url);
  }

  /**
   * The id goes into the path and the fields go after "fields!="; for example, id 42 with fields
   * [note] gives ".../api/events/42/?fields!=note".
   */
  public Observable<Event> getEventDetails(String token, GetParamsEventDetails params) {
    String fields = "";
    if (params.getFields() != null) {
      fields = TextUtils.join(",", params.getFields());
    }

    String url = String.format("https://app.events.example/api/events/%s/?fields!=%s", params.getId(), fields);
    return api.getEventDetails(token, url);
  }

  /**
   * The calls from here through getParticipants pass the event id and body to the API unchanged.
   */
  public Observable<List<EventShare>> getEventShareList(String token, String eventId) {
    return api.getEventShareList(token, eventId);
  }

  public Observable<List<EventShare>> createEventShare(String token, String eventId, PostParameterCreateEventShare parameters) {
    return api.createEventShare(token, eventId, parameters);
  }

  public Observable<List<EventShare>> createEventMultipleShare(String token, PostParameterCreateEventMultipleShare parameters) {
    return api.createEventMultipleShare(token, parameters);
  }

  public Observable<Response<Void>> deleteEventShare(String token, String eventId, PostParameterCreateEventShare parameters) {
    return api.deleteEventShare(token, eventId, parameters);
  }

  public Observable<List<EventMember>> getParticipants(String token, String eventId) {
    return api.getParticipants(token, eventId);
  }

  /**
   * The event id for the path is read from the parameter object, and the whole object is also sent
   * as the body.
   */
  public Observable<EventMember> addFamilyMember(String token, PostParameterAddFamilyMember parameters) {
    return api.addFamilyMember(token, parameters.getEventId(), parameters);
  }

  public Observable<EventMember> addManualParticipant(String token, PostParameterAddManualParticipant parameters) {
    return api.addManualParticipant(token, parameters.getEventId(), parameters);
  }

  public Observable<EventMember> addManualParticipantShort(String token, PostParameterAddManualParticipantShort parameters) {
    return api.addManualParticipant(token, parameters.getEventId(), parameters);
  }

  /**
   * Only the map from getParams() is sent as the body, not the parameter object itself; the Short
   * variant below does the same with its own type.
   */
  public Observable<EventMember> addPhoneBookContact(String token, PostParameterAddPhoneBookContact parameters) {
    return api.addPhoneBookContact(token, parameters.getEventId(), parameters.getParams());
  }

  public Observable<EventMember> addPhoneBookContactShort(String token, PostParameterAddPhoneBookContactShort parameters) {
    return api.addPhoneBookContact(token, parameters.getEventId(), parameters.getParams());
  }

  public Observable<Event> updateTaggedMembersEvent(String token, PostParameterTagMemberEvent parameters) {
    return api.updateTaggedMembersEvent(token, parameters.getId(), parameters);

  }

  /**
   * gson.toJsonTree serializes with this store's Gson settings, and passing a JsonElement picks
   * the JsonElement overload of api.createEvent instead of the typed one.
   */
  public Observable<Event> createEvent(String token, PostParametersCreateEvent parameters) {
    JsonElement eventData = gson.toJsonTree(parameters);
    return api.createEvent(token, eventData);
  }

  public Observable<SubscriptionEventResponse> subscribeEvent(String token, PostParametersSubscriptionEvent params) {
    return api.subscription(token, params.getEventId(), params);
  }

  /**
   * Uses the same tree conversion as createEvent; the id comes from params, and the PATCH goes to
   * that event.
   */
  public Observable<Event> updateAllowEditEvent(String token, PostParametersAllowEditEvent params) {
    JsonElement eventData = gson.toJsonTree(params);
    return api.updateEvent(token, params.getId(), eventData);
  }

  public Observable<Event> updateEvent(String token, PostParameterEditEvent params) {
    // getAsJsonObject needs params to serialize to a JSON object; it throws IllegalStateException
    // otherwise, for example when params is null and the tree is JsonNull.
    JsonObject object = gson.toJsonTree(params).getAsJsonObject();
    // Gson leaves out null fields unless it is set to keep them, so a null note or emoji would
    // drop the key; adding each one as JsonNull makes both keys present in the object passed to
    // the API.
    if (!object.has("note")) {
      object.add("note", null);
    }
    if (!object.has("emoji")) {
      object.add("emoji", null);
    }
    Log.d("gParams", "updateEvent " + object);
    return api.updateEvent(token, params.getId(), object);
  }

  public Observable<Response<Void>> updateReminder(String token, String eventId, PostParameterUpdateReminder params) {
    return api.updateReminder(token, eventId, params);
  }

  /**
   * The query map is taken whole from the parameter object.
   */
  public Observable<List<Event>> getCalendarEventPage(String token, GetCalendarListParameters parameters) {
    return api.getCalendarEventPage(token, parameters.getParams());
  }

  public Observable<Response<Void>> deleteEvent(String token, DeleteParametersEvent parameters) {
    return api.deleteEvent(token, parameters.getId(), parameters);
  }

  /**
   * The event id and file id both come from the parameter, which is also sent as the DELETE body.
   */
  public Observable<Response<Void>> deleteFile(String token, DeleteFileParam parameters) {
    return api.deleteEventFile(token, parameters.getEvent(), parameters.getFile(), parameters);
  }

  public Observable<DeleteParticipantResponse> deleteParticipant(String token, PostParameterDeleteParticipant parameters) {
    return api.deleteParticipant(token, parameters.getEventId(), parameters);
  }

  /**
   * One file is sent per call, always at part index 0, which means the form field "file[0]";
   * update_future is sent as the text "true" or "false" from isUpdateFuture().
   */
  public Observable<List<File>> uploadFiles(String token, PostParametersUploadEventFiles parameters) {
    // If the image cannot be loaded, this part is null and goes to the API call as it is.
    MultipartBody.Part multipartBody = getMultipartBody(parameters.getFile().getFile(), 0);

    Map<String, RequestBody> partMap = new HashMap<>();
    partMap.put("update_future",
            RequestBody.create(
                    MediaType.parse("update_future"), String.valueOf(parameters.isUpdateFuture())));

    Log.d(" partMap ", "startUpload " + partMap);
    Log.d(" isUpdateFuture ", "startUpload " + parameters.getFile().getEventId());

    return api.uploadEventFiles(token, parameters.getFile().getEventId(), multipartBody, partMap);
  }

  /**
   * Returns null when loadOrientedMediaResource gives null; otherwise the bitmap is compressed
   * using its size and the 4096L limit, and the bytes are labeled image/jpeg whatever the source
   * format was.
   */
  private RequestBody getImageBody(String imagePath) {

    MediaResource mediaResource = fileUtils.loadOrientedMediaResource(imagePath);

    if (mediaResource == null) {
      return null;
    }

    byte[] resized = fileUtils.compressBitmapToLimit(mediaResource.getBitmap(), mediaResource.getSize(), 4096L);

    return RequestBody.create(
            MediaType.parse("image/jpeg"), resized);


  }

  /**
   * Wraps the image in a form-data part named "file[index]" with the filename "picture.jpg", so
   * index 3 would give "file[3]"; a null image body gives a null part.
   */
  private MultipartBody.Part getMultipartBody(String imageUrl, int index) {
    RequestBody imageBody = getImageBody(imageUrl);
    if (imageBody == null) {
      return null;
    }

    return MultipartBody.Part.createFormData(
            "file[" + (index) +
                    "]", "picture.jpg", imageBody);
  }

}
