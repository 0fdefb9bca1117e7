/*
 * Maps a Long value to true only when it is greater than ten.
 */
package com.jalratix.app.login;

import rx.functions.Func1;

final class LongThresholdFilter<T extends Long> implements Func1<T, Boolean> {

    @Override
    public Boolean call(T t) {
        return t > 10;
    }
}
