/*
 * Supplies the contest status by combining a local store with a remote store. fetchContestStatus
 * reads the cache first: if the local Optional is empty, it fetches from the remote with the saved
 * token header and stores the result. Otherwise it emits the cached value without any network
 * call. getContestStatus always fetches from the remote and saves what it receives. Both subscribe
 * on the IO scheduler from ExecutorsModule, and both emit whatever saveContest returns after a
 * fetch.
 */
package com.evveria.app.data.contest;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.contest.local.ContestLocalStore;
import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.data.contest.remote.ContestRemoteStore;

import io.reactivex.functions.Function;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ContestRepository implements ContestDataSource {

    private final ContestRemoteStore remoteStore;

    private final ContestLocalStore localStore;

    private final ExecutorsModule schedulersFacade;

    private final AppPreferences preferenceHelper;

    public ContestRepository(ContestRemoteStore remoteStore,
                             ContestLocalStore localStore,
                             ExecutorsModule schedulersFacade,
                             AppPreferences preferenceHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }


    @Override
    public Observable<ContestStatus> fetchContestStatus() {
        // The local read is subscribed on the scheduler from provideIoScheduler.
        return localStore.getContest()
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(new Function<Optional<ContestStatus>, ObservableSource<ContestStatus>>() {
                    @Override
                    public ObservableSource<ContestStatus> apply(Optional<ContestStatus> data) {
                        if (data.isEmpty()) {
                            // The token header is read here, when the cache turns out to be empty,
                            // not when fetchContestStatus is called.
                            return remoteStore.getContestStatus(preferenceHelper.getTokenHeader())
                                    .flatMap(new Function<ContestStatus, ObservableSource<? extends ContestStatus>>() {
                                        @Override
                                        public ObservableSource<? extends ContestStatus> apply(ContestStatus contestStatus) {
                                            // Subscribers get what saveContest emits rather than
                                            // the raw network value.
                                            return localStore.saveContest(contestStatus);
                                        }

                                    });
                        } else {
                            return Observable.just(data.get());
                        }
                    }
                });
    }

    @Override
    public Observable<ContestStatus> getContestStatus() {
        // getTokenHeader is called when getContestStatus() is invoked, not on subscription, so
        // resubscribing to the same Observable reuses the header captured at that moment.
        return remoteStore.getContestStatus(preferenceHelper.getTokenHeader())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(localStore::saveContest);
    }


}
