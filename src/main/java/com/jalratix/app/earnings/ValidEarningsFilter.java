/*
 * Serves as a flatMap function: call casts its argument to a list of Reward and returns
 * filterValid's observable.
 */
package com.jalratix.app.earnings;

import com.jalratix.app.api.rewards.Reward;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the earnings whose provider is valid.
 */
final class ValidEarningsFilter<T, R> implements Func1 {

    public static final ValidEarningsFilter INSTANCE = new ValidEarningsFilter<>();

    /**
     * Builds a new list in the original order and wraps it in an observable that emits it once. An
     * input with no known providers yields one empty list, not an empty stream.
     */
    public final rx.Observable<ArrayList<Reward>> filterValid(List<Reward> earnings) {
        ArrayList<Reward> filteredEarnings = new ArrayList<>();
        for (Reward earning : earnings) {
            if (Reward.companion.isKnownProvider(earning.getProvider())) {
                filteredEarnings.add(earning);
            }
        }
        return rx.Observable.just(filteredEarnings);
    }

    @Override
    public Object call(Object o) {
        return filterValid((List) o);
    }
}
