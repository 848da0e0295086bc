// Stand-in for Firebase JobDispatcher's JobParameters (see JobService).
package com.firebase.jobdispatcher;

/**
 * Empty, unlike the library's, which gives the job's tag and extras.
 */
public interface JobParameters {
}
