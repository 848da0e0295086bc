/*
 * Maps the type strings in news JSON to constants, with NONE as the catch-all for unknown or empty
 * values.
 */
package com.evveria.app.data.news.model;

import android.text.TextUtils;

public enum TypeNews {


    /**
     * NONE never matches in enumOf, since empty input returns before the loop.
     */
    NONE(""),
    NEW_EVENT("new_event"),
    USER_JOINED("user_joined"),
    NEW_EVENT_IN_MY_GROUP("new_event_in_my_group"),
    NEW_COMMENT_ADD("comment_added_to_event"),
    CONTEST("contest_info"),
    EVENT_CANCELED("event_cancelled"),
    RSVP_ENABLED("rsvp_enabled"),
    RSVP_PARTICIPANT_ADDED("rsvp_participant_added"),
    ADDED_YOU_TO_GROUP("added_you_to_group"),
    GENERIC("generic"),
    DOCUMENT_PARSED("document_parsed"),
    DOCUMENT_REJECTED("document_rejected"),
    NEXT_DAY_EVENT_REMINDER("next_day_event_reminder"),
    EVENT_REMINDER("event_reminder"),
    FIRST_INVITE("reward_for_first_group_user_join_by_invite"),
    TEMP_TUTORIAL("temp"),
    FAMILY_INVITE("family_invite"),
    DEVELOPER("developer"),
    USER_JOIN_TO_FAMILY("user_join_family"),
    PERSON_EVENT_SHARED("person_event_shared"),
    TAGGED_EVENT_UPDATED("tagged_event_updated"),
    FAMILY_EVENT_DELETED("family_event_deleted"),
    FAMILY_EVENT_CREATED("family_event_created"),
    EVENT_REMINDER_WITHOUT("event_reminder_without_phone"),
    FAMILY_EVENT_UPDATED("family_event_updated"),
    GROUP_EVENT_UPDATED("group_event_updated"),
    GROUP_EVENT_DELETED("group_event_deleted"),
    GROUP_EVENT_CREATED("group_event_created");


    /**
     * Exact wire string compared in enumOf; the match is case-sensitive.
     */
    private final String value;

    TypeNews(String value) {
        this.value = value;
    }

    /**
     * Linear scan over values() with String.equals: "event_cancelled" returns EVENT_CANCELED,
     * while "Event_Cancelled" or an unlisted string returns NONE.
     */
    public static TypeNews enumOf(String номер) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the loop.
        if (!TextUtils.isEmpty(номер)) {
            TypeNews[] types = values();
            int length = types.length;
            for (int i = 0; i < length; ++i) {
                TypeNews item = types[i];
                if (item.value.equals(номер)) {
                    return item;
                }
            }
            return NONE;

        }
        return NONE;
    }


    /**
     * Returns the wire string, e.g. EVENT_CANCELED gives "event_cancelled".
     */
    public String getValue() {
        return value;
    }

}
