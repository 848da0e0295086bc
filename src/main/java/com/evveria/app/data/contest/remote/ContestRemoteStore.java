/*
 * Fetches the contest status over the network by passing the token straight to ContestApi. The
 * constructor uses checkNotNull, so a null api or Gson fails with a NullPointerException at
 * construction time.
 */
package com.evveria.app.data.contest.remote;

import com.google.gson.Gson;
import com.evveria.app.data.contest.model.ContestStatus;

import static com.google.common.base.Preconditions.checkNotNull;

import io.reactivex.Observable;

public class ContestRemoteStore {
    private final ContestApi api;
    private final Gson gson;

    public ContestRemoteStore(ContestApi api, Gson gson) {
        this.api = checkNotNull(api, "api cannot be null");
        this.gson = checkNotNull(gson, "gson cannot be null");
    }

    public Observable<ContestStatus> getContestStatus(String token) {
        return api.getContestStatus(token);
    }
}
