package com.evveria.app.data.event;

import bp.u_2;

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

import app.observers.l_2;

/**
 * Contract for events and their participants, shares, tagged members, files and reminders. Every
 * result comes through l_2.
 */
public interface EventDataSource {

    l_2<Event> cacheEvent(Event event);

    /**
     * getListCache and getList take the same parameter type, so one parameter can serve both.
     */
    l_2<List<Event>> getListCache(GetEventsListParameters parameter);

    l_2<List<Event>> getList(GetEventsListParameters parameter);

    l_2<List<Event>> getAgendaCache(GetCalendarListParameters parameter);

    l_2<List<Event>> getAgendaList(GetEventsListParameters parameter);

    /**
     * The three detail lookups share one parameter type. Only this one wraps the Event in
     * Optional.
     */
    l_2<Optional<Event>> fetchEventDetails(GetParamsEventDetails parameter);

    /**
     * The page methods emit response objects, while getList and getAgendaList emit plain lists.
     */
    l_2<EventListResponse> getEventsPage(GetEventsListParameters parameter);

    l_2<EventListResponse> getAgendaPage(GetAgendaListParameters parameter);

    l_2<CalendarEventsResponse> getCalendarEventPage(GetCalendarListParameters parameter);

    l_2<Event> obtainEventDetails(GetParamsEventDetails parameter);

    l_2<Event> getEventDetails(GetParamsEventDetails parameter);

    l_2<Event> createEvent(PostParametersCreateEvent request);

    /**
     * updateEvent is overloaded. A bare null argument is ambiguous at compile time unless it is
     * cast.
     */
    l_2<Event> updateEvent(PostParameterEditEvent request);

    l_2<Event> updateEvent(Event event);

    l_2<SubscriptionEventResponse> subscribe(PostParametersSubscriptionEvent request);

    l_2<Event> updateAllowEditEvent(PostParametersAllowEditEvent request);

    l_2<Boolean> deleteEvent(DeleteParametersEvent request);

    l_2<EventMember> addFamilyMember(PostParameterAddFamilyMember request);

    l_2<EventMember> addPhoneBookContact(PostParameterAddPhoneBookContact request);

    /**
     * The short variants take their own parameter types, not the full ones.
     */
    l_2<EventMember> addPhoneBookContactShort(PostParameterAddPhoneBookContactShort request);

    l_2<EventMember> addManualParticipant(PostParameterAddManualParticipant request);

    l_2<DeleteParticipantResponse> deleteParticipant(PostParameterDeleteParticipant request);

    l_2<List<EventMember>> getParticipants(String eventId);

    l_2<List<EventShare>> getEventShareList(String eventId);

    l_2<List<EventShare>> createEventMultipleShareList(PostParameterCreateEventMultipleShare request);

    l_2<EventMember> addManualParticipantShort(PostParameterAddManualParticipantShort request);

    /**
     * The event id is passed apart from the request, here and in deleteEventShare.
     */
    l_2<List<EventShare>> createEventShareList(String event_id, PostParameterCreateEventShare request);

    l_2<u_2<Void>> deleteEventShare(String event_id, PostParameterCreateEventShare request);

    l_2<Event> updateTaggedMembersEvent(PostParameterTagMemberEvent request);

    l_2<MemberFamily> updateFamilySharesEventLocal(UpdateTagMemberParameter request);

    l_2<List<MemberFamily>> updateTaggedMembersGroupObs(PostParameterTagMemberGroup request);

    l_2<List<MemberFamily>> updateTaggedMembersEventLocal(PostParameterTagMemberEvent request);

    l_2<UploadResponse> uploadFiles(PostParametersUploadEventFiles request);

    /**
     * Unlike uploadFiles, this emits a list of File rather than an UploadResponse.
     */
    l_2<List<File>> uploadFilesAndRemoveLocal(PostParametersUploadEventFiles request);

    l_2<List<File>> getLocalFiles(String event_id, int files_count_local);

    /**
     * Saving emits a String, while removal is keyed only by the event id and emits a Boolean.
     */
    l_2<String> saveLocalFiles(List<File> request);

    l_2<Boolean> removeLocalFiles(String event_id);

    l_2<Boolean> deleteEventFile(DeleteFileParam request);

    l_2<Boolean> updateReminder(String event_id, PostParameterUpdateReminder request);

}
