/*
 * Handles a scheduled job by only logging; returning false from both callbacks tells the
 * dispatcher the work is finished and needs no retry.
 */
package com.evveria.app.service;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Job service implementation for scheduled events
 */
public class EvveriaJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters theJob) {
        Log.d ("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters theJob) {
        return false;
    }
}
