// Stand-in for android-reactive-location2's PendingResultObservableOnSubscribe (pl.charmas, not
// served here): emits a Play services call's result once it is ready.
package observables;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PendingResultSource<T extends Result> implements ObservableOnSubscribe<T> {
    private final PendingResult<T> result;

    public PendingResultSource(PendingResult<T> result) {
        this.result = result;
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        // await() blocks the subscribing thread, which must not be the main thread.
        emitter.onNext(result.await());
        emitter.onComplete();
    }
}
