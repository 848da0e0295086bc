/*
 * Every event operation here takes either a parameter object or raw ids. Reads emit Events, lists
 * or paged response wrappers. Most deletions emit Boolean, but participant and share removals emit
 * their own response types.
 */
package com.evveria.app.data.event;

import retrofit2.Response;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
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
import com.evveria.app.data.event.parameter.UpdateTagMemberParameter;
import com.evveria.app.data.event.response.CalendarEventsResponse;
import com.evveria.app.data.event.response.DeleteParticipantResponse;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.event.response.SubscriptionEventResponse;
import com.evveria.app.data.event.response.UploadResponse;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for events and their participants, shares, tagged members, files and reminders. Every
 * result comes through Observable.
 */
public interface EventDataSource {

    Observable<Event> cacheEvent(Event event);

    /**
     * getListCache and getList take the same GetEventsListParameters, and both emit a whole list
     * rather than a paged response.
     */
    Observable<List<Event>> getListCache(GetEventsListParameters parameter);

    Observable<List<Event>> getList(GetEventsListParameters parameter);

    /**
     * getAgendaCache takes GetCalendarListParameters, while getAgendaList takes
     * GetEventsListParameters, so one parameter object cannot serve both.
     */
    Observable<List<Event>> getAgendaCache(GetCalendarListParameters parameter);

    Observable<List<Event>> getAgendaList(GetEventsListParameters parameter);

    /**
     * The Event is wrapped in Optional here, so an absent event can arrive as a value.
     * obtainEventDetails and getEventDetails take the same parameter but emit a bare Event.
     */
    Observable<Optional<Event>> fetchEventDetails(GetParamsEventDetails parameter);

    /**
     * The paged variants emit response wrappers instead of lists. getAgendaPage alone uses
     * GetAgendaListParameters.
     */
    Observable<EventListResponse> getEventsPage(GetEventsListParameters parameter);

    Observable<EventListResponse> getAgendaPage(GetAgendaListParameters parameter);

    Observable<CalendarEventsResponse> getCalendarEventPage(GetCalendarListParameters parameter);

    Observable<Event> obtainEventDetails(GetParamsEventDetails parameter);

    Observable<Event> getEventDetails(GetParamsEventDetails parameter);

    Observable<Event> createEvent(PostParametersCreateEvent request);

    /**
     * This is overloaded with the Event form below, and the argument's static type picks the
     * overload, so a bare null argument does not compile.
     */
    Observable<Event> updateEvent(PostParameterEditEvent request);

    Observable<Event> updateEvent(Event event);

    Observable<SubscriptionEventResponse> subscribe(PostParametersSubscriptionEvent request);

    Observable<Event> updateAllowEditEvent(PostParametersAllowEditEvent request);

    /**
     * Emits a Boolean, not the removed Event.
     */
    Observable<Boolean> deleteEvent(DeleteParametersEvent request);

    /**
     * Each add-participant method emits the single EventMember it adds. The Short variants take
     * their own parameter types.
     */
    Observable<EventMember> addFamilyMember(PostParameterAddFamilyMember request);

    Observable<EventMember> addPhoneBookContact(PostParameterAddPhoneBookContact request);

    Observable<EventMember> addPhoneBookContactShort(PostParameterAddPhoneBookContactShort request);

    Observable<EventMember> addManualParticipant(PostParameterAddManualParticipant request);

    /**
     * Emits a DeleteParticipantResponse rather than a Boolean.
     */
    Observable<DeleteParticipantResponse> deleteParticipant(PostParameterDeleteParticipant request);

    Observable<List<EventMember>> getParticipants(String eventId);

    Observable<List<EventShare>> getEventShareList(String eventId);

    /**
     * The event id is carried inside the parameter here. createEventShareList and deleteEventShare
     * take event_id separately next to a PostParameterCreateEventShare.
     */
    Observable<List<EventShare>> createEventMultipleShareList(PostParameterCreateEventMultipleShare request);

    Observable<EventMember> addManualParticipantShort(PostParameterAddManualParticipantShort request);

    Observable<List<EventShare>> createEventShareList(String event_id, PostParameterCreateEventShare request);

    /**
     * The body type is Void, so the outcome can only be read from the Response itself, for example
     * isSuccessful().
     */
    Observable<Response<Void>> deleteEventShare(String event_id, PostParameterCreateEventShare request);

    /**
     * This takes the same parameter as updateTaggedMembersEventLocal but emits an Event instead of
     * a list of MemberFamily.
     */
    Observable<Event> updateTaggedMembersEvent(PostParameterTagMemberEvent request);

    /**
     * Emits one MemberFamily. The group variant below takes a parameter type from the group
     * package.
     */
    Observable<MemberFamily> updateFamilySharesEventLocal(UpdateTagMemberParameter request);

    Observable<List<MemberFamily>> updateTaggedMembersGroupObs(PostParameterTagMemberGroup request);

    Observable<List<MemberFamily>> updateTaggedMembersEventLocal(PostParameterTagMemberEvent request);

    /**
     * uploadFiles emits an UploadResponse, while uploadFilesAndRemoveLocal emits a List of File
     * from the same parameter.
     */
    Observable<UploadResponse> uploadFiles(PostParametersUploadEventFiles request);

    Observable<List<File>> uploadFilesAndRemoveLocal(PostParametersUploadEventFiles request);

    /**
     * Takes an event id plus an int count.
     */
    Observable<List<File>> getLocalFiles(String event_id, int files_count_local);

    /**
     * Emits a String rather than the saved files.
     */
    Observable<String> saveLocalFiles(List<File> request);

    Observable<Boolean> removeLocalFiles(String event_id);

    Observable<Boolean> deleteEventFile(DeleteFileParam request);

    /**
     * The event id is passed separately from the parameter, and the result is a Boolean.
     */
    Observable<Boolean> updateReminder(String event_id, PostParameterUpdateReminder request);

}
