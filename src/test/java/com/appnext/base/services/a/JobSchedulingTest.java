/*
 * Runs under a custom runner with the Robolectric application, builds a b_2 on it, and checks the
 * platform JobScheduler for what each call left pending. Every test reads jobs back through the
 * job helper, which looks them up by the hashCode of the key string, so the assertions hold only
 * while jobs use that id.
 */
package com.appnext.base.services.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Bundle;
import com.appnext.base.a.b.c_2;
import com.appnext.base.services.OperationJobService;
import com.jalratix.app.AppTestRunner;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Appnext's operation scheduler on JobScheduler: periodic, one-shot and daily jobs, and cancelling. */
@RunWith(AppTestRunner.class)
public class JobSchedulingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    private final b_2 scheduler = new b_2(app);

    private JobInfo job(String key) {
        return jobs.getPendingJob(key.hashCode());
    }

    @Test
    public void schedulesAndCancelsOperationJobs() {
        long now = System.currentTimeMillis();
        Bundle more = new Bundle();
        more.putString("source", "feed");
        // A start 1 s in the past with a one-hour interval is expected to yield a persisted
        // periodic job with that interval.
        scheduler.a(new c_2("periodic"), now - 1000, 3_600_000L);
        scheduler.a(new c_2("once"), now + 300_000, more);
        scheduler.b(new c_2("daily"), now, 5L);
        assertEquals(3, jobs.getAllPendingJobs().size());

        JobInfo periodic = job("periodic");
        assertTrue(periodic.isPeriodic() && periodic.isPersisted());
        assertEquals(3_600_000L, periodic.getIntervalMillis());
        assertEquals(OperationJobService.class.getName(), periodic.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, periodic.getNetworkType());
        assertEquals("periodic", periodic.getExtras().getString("key"));
        JobInfo once = job("once");
        assertFalse(once.isPeriodic());
        // The start was 300,000 ms ahead when now was read, so the latency is at most that; the
        // 290,000 floor allows up to 10 s to pass before the call.
        assertTrue(once.getMinLatencyMillis() > 290_000 && once.getMinLatencyMillis() <= 300_000);
        assertEquals("true", once.getExtras().getString("schedule"));
        assertEquals("feed", once.getExtras().getPersistableBundle("more_data").getString("source"));
        // 86,400,000 ms is one day, so the daily job is expected to repeat every 24 hours.
        assertEquals(86_400_000L, job("daily").getIntervalMillis());

        scheduler.b(new c_2("once"));
        assertNull(job("once"));
        assertEquals(2, jobs.getAllPendingJobs().size());
        // The list names only daily, yet the assertion below expects the periodic job to be gone
        // too.
        scheduler.g(Collections.singletonList(new c_2("daily")));
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void shortIntervalIsRaisedToFifteenMinutes() {
        scheduler.a(new c_2("often"), System.currentTimeMillis(), 60_000L);
        assertTrue(job("often").isPeriodic());
        // A 60,000 ms interval is expected to come back as 900,000 ms, which is fifteen minutes.
        assertEquals(900_000L, job("often").getIntervalMillis());
    }

    @Test
    public void futureStartRunsOnceAfterAtLeastAMinute() {
        scheduler.a(new c_2("soon"), System.currentTimeMillis() + 10_000, 3_600_000L);
        assertFalse(job("soon").isPeriodic());
        // A start 10 s ahead is expected to wait 60,000 ms, not 10,000.
        assertEquals(60_000L, job("soon").getMinLatencyMillis());
        assertEquals("true", job("soon").getExtras().getString("schedule"));
    }
}
