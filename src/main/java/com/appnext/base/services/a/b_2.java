/*
 * Schedules and cancels persisted JobScheduler jobs that run OperationJobService for an operation
 * object. Each job's id is the hash of the operation's ap() string, so scheduling the same
 * operation again replaces its job and cancelling finds it by the same id. The three scheduling
 * overrides all pass through schedule, which builds extras from the operation and an optional
 * bundle, raises short intervals to the minimum and then chooses between a periodic job and a
 * delayed one-shot job. Every scheduler call catches any Throwable, so failures are silent.
 */
package com.appnext.base.services.a;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import android.support.annotation.RequiresApi;

import com.appnext.base.services.OperationJobService;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class b_2 extends c_2 {
    /**
     * 900000 ms is 15 minutes; any positive interval below it is raised to this value.
     */
    private static final int MIN_INTERVAL_MILLIS = 900000;
    private Context mContext;
    private JobScheduler jobScheduler;

    /**
     * If the scheduler lookup fails, jobScheduler stays null. Every later call then fails inside its
     * own try and does nothing.
     */
    public b_2(Context context) {
        try {
            // The application context is kept so the scheduler and the ComponentName do not hold a
            // shorter-lived context.
            this.mContext = context.getApplicationContext();
            this.jobScheduler = (JobScheduler) this.mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        } catch (Throwable th) {
        }
    }

    private void schedule(final com.appnext.base.a.b.c_2 operation, long startTime, long interval, Bundle bundle) {
        try {
            String key = operation.ap();
            // The job id comes from the key's hash, and JobScheduler replaces an existing job with
            // the same id, so repeated calls for one operation leave a single job.
            final int hashCode = key.hashCode();
            JobInfo.Builder builder = new JobInfo.Builder(hashCode, new ComponentName(this.mContext, OperationJobService.class)).setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            PersistableBundle extras = com.appnext.base.b.c_2.e(operation);
            if (bundle != null) {
                // more_data is nested only when the bundle converts to a non-null
                // PersistableBundle; otherwise the extras hold just the operation's data.
                PersistableBundle moreData = com.appnext.base.b.a_2.a(bundle);
                if (moreData != null) {
                    extras.putPersistableBundle("more_data", moreData);
                }
            }
            // Periodic jobs cannot run more often than every 15 minutes.
            if (interval > 0 && interval < MIN_INTERVAL_MILLIS) {
                interval = MIN_INTERVAL_MILLIS;
            }
            // A start time that is now or already past means the job may run at once; it becomes
            // periodic only for a positive interval. For example, 600000 (10 min) is raised to
            // 900000 before this test.
            if (startTime <= System.currentTimeMillis()) {
                if (interval > 0 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || interval >= MIN_INTERVAL_MILLIS)) {
                    builder.setPeriodic(interval);
                }
            } else {
                // For a future start the interval is not applied, so the job runs once after at
                // least 60 s. A start 10 s ahead gives a delay of 60000 ms; a start 5 min ahead
                // gives 300000 ms.
                builder.setMinimumLatency(Math.max(startTime - System.currentTimeMillis(), 60000L));
                extras.putString("schedule", "true");
            }
            builder.setExtras(extras);
            this.jobScheduler.schedule(builder.build());
        } catch (Throwable th) {
        }
    }

    @Override
    protected final void a(com.appnext.base.a.b.c_2 operation, long startTime, long interval) {
        schedule(operation, startTime, interval, null);
    }

    @Override
    protected final void a(com.appnext.base.a.b.c_2 operation, long startTime, Bundle bundle) {
        // Interval 0 means this job never becomes periodic.
        schedule(operation, startTime, 0L, bundle);
    }

    @Override
    public final void b(com.appnext.base.a.b.c_2 operation) {
        try {
            // Uses the same hashCode id that schedule used, so it cancels only the job for this
            // operation's key.
            this.jobScheduler.cancel(operation.ap().hashCode());
        } catch (Throwable th) {
        }
    }

    @Override
    protected final void b(com.appnext.base.a.b.c_2 operation, long startTime, long interval) {
        // The interval argument is ignored here and 86400000 ms (24 hours) is used instead.
        schedule(operation, startTime, 24 * 60 * 60 * 1000, null);
    }

    @Override
    public final void g(List<com.appnext.base.a.b.c_2> list) {
        try {
            // The list is not read; cancelAll removes every job this app has scheduled, not only
            // those for the listed operations.
            this.jobScheduler.cancelAll();
        } catch (Throwable th) {
        }
    }
}
