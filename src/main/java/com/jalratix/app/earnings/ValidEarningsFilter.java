package com.jalratix.app.earnings;

import com.jalratix.app.api.rewards.Reward;

import g.c.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the earnings whose provider is valid.
 */
final class ValidEarningsFilter<T, R> implements f_2 {

    public static final ValidEarningsFilter INSTANCE = new ValidEarningsFilter<>();

    /**
     * Returns a new list in input order. The input is left unchanged, and an empty input gives an
     * empty list.
     */
    public final g.c_2<ArrayList<Reward>> filterValid(List<Reward> earnings) {
        ArrayList<Reward> filteredEarnings = new ArrayList<>();
        for (Reward earning : earnings) {
            if (Reward.Companion.isValidProvider(earning.getProvider())) {
                filteredEarnings.add(earning);
            }
        }
        return g.c_2.b(filteredEarnings);
    }

    @Override
    public Object call(Object o) {
        return filterValid((List) o);
    }
}
