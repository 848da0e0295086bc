/*
 * Turns one Retrofit instance into implementations of nine remote API interfaces: calendar,
 * comments, contest, devices, documents, events, groups, news and users. Each static method passes
 * its interface's class to Retrofit.create. Retrofit.create returns a proxy whose annotated
 * methods become HTTP calls, using that Retrofit's base URL, client and converters. The methods
 * share no state, so the Retrofit passed in decides where and how every one of these APIs talks.
 */
package app.di2;

import com.evveria.app.data.calendar.remote.CalendarApi;
import com.evveria.app.data.comments.remote.CommentsApi;
import com.evveria.app.data.contest.remote.ContestApi;
import com.evveria.app.data.devices.remote.DevicesApi;
import com.evveria.app.data.document.remote.DocumentApi;
import com.evveria.app.data.event.remote.EventApi;
import com.evveria.app.data.group.remote.GroupApi;
import com.evveria.app.data.news.remote.NewsApi;
import com.evveria.app.data.user.remote.UserApi;
import retrofit2.Retrofit;

public class ApiModule {

    /**
     * Adding an API means adding one more method of this shape that passes the new interface's
     * class.
     */
    static CalendarApi provideCalendarApi(Retrofit retrofit) {
        return retrofit.create(CalendarApi.class);
    }

    static CommentsApi provideCommentsApi(Retrofit retrofit) {
        return retrofit.create(CommentsApi.class);
    }

    static ContestApi provideContestApi(Retrofit retrofit) {
        return retrofit.create(ContestApi.class);
    }

    static DevicesApi provideDevicesApi(Retrofit retrofit) {
        return retrofit.create(DevicesApi.class);
    }

    static DocumentApi provideDocumentApi(Retrofit retrofit) {
        return retrofit.create(DocumentApi.class);
    }

    static EventApi provideEventApi(Retrofit retrofit) {
        return retrofit.create(EventApi.class);
    }

    static GroupApi provideGroupApi(Retrofit retrofit) {
        return retrofit.create(GroupApi.class);
    }

    static NewsApi provideNewsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    static UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }
}
