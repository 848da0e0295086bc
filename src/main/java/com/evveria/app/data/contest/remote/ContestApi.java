/*
 * Retrofit declaration of the contest-status GET call, which sends the given token as the
 * Authorization header.
 */
package com.evveria.app.data.contest.remote;

import com.evveria.app.data.contest.model.ContestStatus;

import retrofit2.http.GET;
import retrofit2.http.Header;

import io.reactivex.Observable;

public interface ContestApi {
    @GET("/api/contest/status/")
    Observable<ContestStatus> getContestStatus(@Header("Authorization") String token);
}
