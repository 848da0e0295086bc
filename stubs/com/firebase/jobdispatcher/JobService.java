// Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher is
// discontinued and not served here): a plain service whose jobs arrive through onStartJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is returned, unlike the library's JobService, whose binder the dispatcher uses
        // to hand it jobs.
        return null;
    }
}
