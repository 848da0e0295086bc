/*
 * Two ways to obtain a ContestStatus as an Observable, both implemented by ContestRepository.
 */
package com.evveria.app.data.contest;

import com.evveria.app.data.contest.model.ContestStatus;

import io.reactivex.Observable;

public interface ContestDataSource {
    Observable<ContestStatus> fetchContestStatus();

    Observable<ContestStatus> getContestStatus();
}
