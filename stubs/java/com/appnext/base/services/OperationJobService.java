// Stand-in for the Appnext SDK's job service, which runs the jobs its scheduler sets.
package com.appnext.base.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * Runs the jobs that services.a.b_2 schedules. The app registers no operation, so a job only
 * logs its key and finishes at once.
 */
public class OperationJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("OperationJobService", "job " + params.getExtras().getString("key"));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
