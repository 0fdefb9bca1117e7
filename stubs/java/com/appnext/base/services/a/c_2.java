// Stand-in for the Appnext SDK's base of background operation schedulers.
package com.appnext.base.services.a;

import android.os.Bundle;

import java.util.List;

/**
 * Scheduler of background operations: schedule, repeat daily, cancel one, cancel all.
 */
public abstract class c_2 {
    protected abstract void a(com.appnext.base.a.b.c_2 operation, long startTime, long interval);

    protected abstract void a(com.appnext.base.a.b.c_2 operation, long startTime, Bundle bundle);

    public abstract void b(com.appnext.base.a.b.c_2 operation);

    protected abstract void b(com.appnext.base.a.b.c_2 operation, long startTime, long interval);

    public abstract void g(List<com.appnext.base.a.b.c_2> list);
}
