/*
 * In-process bus: post pushes any object to the getEvents subscribers present at that moment, and
 * earlier events are not replayed.
 */
package com.jalratix.app.util;

import java.util.concurrent.TimeUnit;

public class EventBus {
    public static class IntHolder {
        public int count;
    }

    public static class EmptyMarker { }

    private final rx.subjects.Subject<Object, Object> _bus = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    public void post(Object event) {
        this._bus.onNext(event);
    }

    public rx.Observable<Object> getEvents() {
        return this._bus;
    }

    public rx.Observable<Object> debouncedEvents() {
        // Emits the last event after one quiet second, then drops further emissions for the next
        // second.
        return _bus
                .debounce(1000, TimeUnit.MILLISECONDS)
                .throttleFirst(1, TimeUnit.SECONDS);
    }
}
