/*
 * Keeps the user's profile in memory over a ProfileStore, next to a list of named numeric values
 * from the server. getProfile reads the store lazily. mergeProfile folds a fresh profile into the
 * cached one and writes it back, and setOffers swaps the value list. Both mergeProfile and
 * setOffers push an item on the updates subject so observers can refresh. Each value getter scans
 * the list for one fixed id and turns its amount into a count or a flag.
 */
package com.jalratix.app.invite;

import com.jalratix.app.api.UserValue;

import rx.subjects.PublishSubject;

import java.util.List;

/**
 * Holds the cached profile and the latest list of server values. Every value lookup is a linear
 * scan by id.
 */
public class UserManager {
    /**
     * A PublishSubject delivers only to subscribers present at the time of onNext, so a listener
     * added after an update does not see it. The item is always null; only the signal matters.
     */
    PublishSubject<Void> updates = PublishSubject.create();
    /**
     * Null until the first successful getProfile or setProfile.
     */
    private User profile;
    /**
     * Replaced as a whole by setOffers; this class stores the list it is given and does not copy
     * it.
     */
    private List<UserValue> offers;
    ProfileStore store;

    public UserManager(ProfileStore store) {
        this.store = store;
    }

    /**
     * The profile loads lazily from the store on first use. If the store holds nothing, null is
     * returned and the next call asks the store again.
     */
    public User getProfile() {
        if (profile == null)
            profile = store.loadProfile();
        return profile;
    }

    /**
     * Replaces the cache without saving to the store or signalling updates. Passing null makes the
     * next getProfile reload from the store.
     */
    public void setProfile(User profile) {
        this.profile = profile;
    }

    /**
     * Null is accepted here, and every lookup then falls back to its default.
     */
    public void setOffers(List<UserValue> offers) {
        this.offers = offers;
        // The cast gives onNext a typed null, the only item a PublishSubject<Void> can carry.
        updates.onNext((Void) null);
    }

    /**
     * Returns the amount of the first entry whose id is "invite". It returns 0 when offers are
     * unset or no entry matches. As in the other lookups, the first match wins when ids repeat.
     */
    public long getInviteReward() {
        if (offers != null) {
            // Each entry needs a non-null id, since equals is called on the id.
            for (UserValue value : offers)
                if (value.getValueId().equals("invite"))
                    return value.getValueAmount();
        }
        return 0L;
    }

    /**
     * Same scan for the currently_online id; for example, an entry with amount 42 returns 42.
     */
    public long getOnlineCount() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("currently_online"))
                    return value.getValueAmount();
        }
        return 0L;
    }

    public long getOfferwallEarningDays() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("offerwall_earning_days"))
                    return value.getValueAmount();
        }
        return 0L;
    }

    /**
     * True only when the matching entry's amount is exactly 1. Any other amount, a missing entry
     * or unset offers gives false.
     */
    public boolean isVpnCheckAdgate() {
        // For example, an amount of 2 for this id returns false. A later duplicate entry with
        // amount 1 is never reached, because the loop returns at the first match.
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("vpn_check_adgate"))
                    return value.getValueAmount() == 1L;
        }
        return false;
    }

    public boolean isVpnCheckSeldara() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("vpn_check_seldara"))
                    return value.getValueAmount() == 1L;
        }
        return false;
    }

    public boolean isVpnCheckFyber() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("vpn_check_fyber"))
                    return value.getValueAmount() == 1L;
        }
        return false;
    }

    public boolean isVpnCheckAyet() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("vpn_check_ayet"))
                    return value.getValueAmount() == 1L;
        }
        return false;
    }

    public boolean isVpnCheckTapjoy() {
        if (offers != null) {
            for (UserValue value : offers)
                if (value.getValueId().equals("vpn_check_tapjoy"))
                    return value.getValueAmount() == 1L;
        }
        return false;
    }

    // Copies changed values from the fresh profile, persists the result and notifies listeners.
    public void mergeProfile(User fresh) {
        // The profile must already be non-null here. The id and invite code are filled only while
        // still null, so local values are kept. The counters and flags below always end up equal
        // to fresh.
        if (profile.getId() == null) {
            // For example, a cached profile with a null id takes fresh's id, while one that
            // already has an id keeps it even when fresh's id differs.
            profile.setId(fresh.getId());
        }
        if (profile.getInviteCode() == null) {
            profile.setInviteCode(fresh.getInviteCode());
        }
        if (profile.getPoints() != fresh.getPoints()) {
            profile.setPoints(fresh.getPoints());
        }
        if (profile.getTotalPointsEarned() != fresh.getTotalPointsEarned()) {
            profile.setTotalPointsEarned(fresh.getTotalPointsEarned());
        }
        if (profile.getLastCheckIn() != fresh.getLastCheckIn()) {
            profile.setLastCheckIn(fresh.getLastCheckIn());
        }
        if (profile.getTotalInvited() != fresh.getTotalInvited()) {
            profile.setTotalInvited(fresh.getTotalInvited());
        }
        if (profile.getHideData() != fresh.getHideData()) {
            profile.setHideData(fresh.getHideData());
        }
        if (profile.getRouletteParticipations() != fresh.getRouletteParticipations()) {
            profile.setRouletteParticipations(fresh.getRouletteParticipations());
        }
        if (profile.isEmailSubscription() != fresh.isEmailSubscription()) {
            profile.setEmailSubscription(fresh.isEmailSubscription());
        }
        // These three fields are copied without a comparison, so fresh always wins for them.
        profile.hasValidEarning = fresh.hasValidEarning;
        profile.canWithdrawItems = fresh.canWithdrawItems;
        profile.canRateApp = fresh.canRateApp;
        // The merged profile is persisted before updates is signalled.
        store.saveProfile(profile);
        updates.onNext((Void) null);
    }
}
