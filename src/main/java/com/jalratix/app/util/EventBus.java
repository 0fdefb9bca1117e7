package com.jalratix.app.util;

import java.util.concurrent.TimeUnit;

public class EventBus {
    public static class IntHolder {
        public int count;
    }

    public static class EmptyMarker { }

    private final g.i.d_2<Object, Object> _bus = new g.i.c_2<>(g.i.b_2.e());

    /**
     * Everything posted goes into the same _bus that getEvents returns and debouncedEvents reads.
     */
    public void post(Object event) {
        this._bus.a(event);
    }

    public g.c_2<Object> getEvents() {
        return this._bus;
    }

    public g.c_2<Object> debouncedEvents() {
        return _bus
                .b(1000, TimeUnit.MILLISECONDS)
                .c(1, TimeUnit.SECONDS);
    }
}
