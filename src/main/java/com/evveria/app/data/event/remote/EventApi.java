/*
 * Declares the Retrofit HTTP contract for events: listing, details, sharing, participants,
 * calendar pages, creation, updates, file upload, deletion, reminders and member tagging. Every
 * method takes a token and sends it unchanged as the Authorization header, and each returns an
 * RxJava Observable that stands for the call. EventRemoteStore calls these methods after it builds
 * the URLs, JSON bodies and multipart parts. Paths that start with "/" resolve against the host of
 * Retrofit's base URL and replace any path the base URL has.
 */
package com.evveria.app.data.event.remote;

import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.DeleteFileParam;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;
import com.evveria.app.data.event.parameter.PostParameterCreateEventMultipleShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;
import com.evveria.app.data.event.parameter.PostParameterTagMemberEvent;
import com.evveria.app.data.event.parameter.PostParameterUpdateReminder;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.response.DeleteParticipantResponse;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.event.response.SubscriptionEventResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Path;
import retrofit2.http.PATCH;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * Event API
 * ----------------------------------------------------------------------------
 */
public interface EventApi {

  @GET
  Observable<EventListResponse> getEventsList(@Header("Authorization") String token, @Url String url);

  @GET
  Observable<List<Event>> getList(@Header("Authorization") String token, @Url String url);

  /**
   * Fetches one event from a caller-built URL that already carries the event id and the field
   * list.
   */
  @GET
  Observable<Event> getEventDetails(@Header("Authorization") String token, @Url String url);

  /**
   * The event id is put into {id}, and the reply is that event's list of shares.
   */
  @GET("/api/events/{id}/share/")
  Observable<List<EventShare>> getEventShareList(@Header("Authorization") String token, @Path("id") String id);

  @POST("/api/events/{id}/share/")
  Observable<List<EventShare>> createEventShare(@Header("Authorization") String token, @Path("id") String id, @Body PostParameterCreateEventShare params);

  @POST("/api/event/shares/")
  Observable<List<EventShare>> createEventMultipleShare(@Header("Authorization") String token, @Body PostParameterCreateEventMultipleShare params);

  /**
   * Unsharing is a POST to its own path with the same body type as createEventShare;
   * Response<Void> gives only status and headers, so callers check success without parsing a body.
   */
  @POST("/api/events/{id}/unshare/")
  Observable<Response<Void>> deleteEventShare(@Header("Authorization") String token, @Path("id") String id, @Body PostParameterCreateEventShare params);

  @GET("/api/events/participants/{id}/get/")
  Observable<List<EventMember>> getParticipants(@Header("Authorization") String token, @Path("id") String eventId);

  /**
   * Each map entry becomes one query parameter on the calendar path.
   */
  @GET("/api/calendar/events/")
  Observable<List<Event>> getCalendarEventPage(@Header("Authorization") String token, @QueryMap Map<String, String> params);

  @POST("/api/events/")
  Observable<Event> createEvent(@Header("Authorization") String token, @Body PostParametersCreateEvent params);

  /**
   * Both createEvent overloads post to the same endpoint, and Java picks one by the body's type;
   * EventRemoteStore uses this JsonElement form after it converts the parameters with its own
   * Gson.
   */
  @POST("/api/events/")
  Observable<Event> createEvent(@Header("Authorization") String token, @Body JsonElement params);

  @POST("/api/events/{id}/subscription/")
  Observable<SubscriptionEventResponse> subscription(@Header("Authorization") String token, @Path("id") String eventId, @Body PostParametersSubscriptionEvent params);

  @PATCH("/api/events/{id}/")
  Observable<Event> updateEvent(@Header("Authorization") String token, @Path("id") String eventId, @Body JsonElement params);

  /**
   * An argument typed as JsonObject binds to this overload because it is the more specific type;
   * EventRemoteStore.updateEvent uses it after adding the note and emoji keys.
   */
  @PATCH("/api/events/{id}/")
  Observable<Event> updateEvent(@Header("Authorization") String token, @Path("id") String eventId, @Body JsonObject params);

  /**
   * Multipart form with one file part plus text parts from the map, where each map key becomes a
   * part name.
   */
  @Multipart
  @POST("/api/events/{id}/files/")
  Observable<List<File>> uploadEventFiles(@Header("Authorization") String token, @Path("id") String eventId, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

  @HTTP(method = "DELETE", path = "/api/events/{id}/", hasBody = true)
  Observable<Response<Void>> deleteEvent(@Header("Authorization") String token, @Path("id") String eventId, @Body DeleteParametersEvent params);

  /**
   * Both the event id and the file id go into the path, and DeleteFileParam is still sent as the
   * body.
   */
  @HTTP(method = "DELETE", path = "/api/events/{id}/files/{file}/", hasBody = true)
  Observable<Response<Void>> deleteEventFile(@Header("Authorization") String token, @Path("id") String eventId, @Path("file") String fileId, @Body DeleteFileParam params);

  @POST("/api/events/participants/{id}/remove_participant/")
  Observable<DeleteParticipantResponse> deleteParticipant(@Header("Authorization") String token, @Path("id") String id, @Body PostParameterDeleteParticipant params);

  @POST("/api/events/{id}/reminder/")
  Observable<Response<Void>> updateReminder(@Header("Authorization") String token, @Path("id") String eventId, @Body PostParameterUpdateReminder params);

  //Add Participants
  @POST("/api/events/participants/{id}/add_familymember/")
  Observable<EventMember> addFamilyMember(@Header("Authorization") String token, @Path("id") String eventId, @Body PostParameterAddFamilyMember params);

  @POST("/api/events/participants/{id}/add_manualparticipant/")
  Observable<EventMember> addManualParticipant(@Header("Authorization") String token, @Path("id") String eventId, @Body PostParameterAddManualParticipant params);

  /**
   * Posts to the same path as the overload above but with the shorter body type, so the JSON that
   * is sent depends on how that type serializes.
   */
  @POST("/api/events/participants/{id}/add_manualparticipant/")
  Observable<EventMember> addManualParticipant(@Header("Authorization") String token, @Path("id") String eventId, @Body PostParameterAddManualParticipantShort params);


  /**
   * The body is a plain string map that is serialized as a JSON object, so its keys are sent
   * exactly as the caller gives them.
   */
  @POST("/api/events/participants/{id}/add_phonebookcontact/")
  Observable<EventMember> addPhoneBookContact(@Header("Authorization") String token, @Path("id") String eventId, @Body HashMap<String, String> params);

  @POST("/api/events/{id}/users/")
  Observable<Event> updateTaggedMembersEvent(@Header("Authorization") String token, @Path("id") String id, @Body PostParameterTagMemberEvent params);

}
