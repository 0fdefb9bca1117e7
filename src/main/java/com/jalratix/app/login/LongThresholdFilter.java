package com.jalratix.app.login;

import g.c.f_2;

/**
 * Maps a value to whether it exceeds 10: 11 gives true, 10 false.
 */
final class LongThresholdFilter<T extends Long> implements f_2<T, Boolean> {

    @Override
    public Boolean call(T t) {
        return t > 10;
    }
}
