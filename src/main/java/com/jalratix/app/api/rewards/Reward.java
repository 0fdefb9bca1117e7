/*
 * Describes one reward credit read from JSON, made of a provider key with a value and a time, and
 * maps that key to a display name and a logo drawable. The recognized keys are private static
 * strings assigned in the static initializer. The Companion exposes most of them through getters
 * and tests membership with isKnownProvider, while getDisplayName and getLogoResId compare against
 * the static fields directly. Each lookup is an ordered chain of null-safe equality checks that
 * ends in a fallback when no key matches.
 */
package com.jalratix.app.api.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rbxdev.jalratix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Reward {
    /**
     * Built in the static block before the key strings are assigned; its getters read the fields
     * at call time, so they still see the assigned values.
     */
    public static final Companion companion;

    private static String fyberProvider;

    private static String tapjoyProvider;

    private static String ironsrcProvider;

    private static String adscendProvider;

    private static String adgateProvider;

    private static String billingProvider;

    private static String inviteProvider;

    private static String dailyRewardProvider;

    private static String rouletteProvider;

    private static String offertoroProvider;

    private static String ayetProvider;

    /**
     * The one key here with no Companion getter; isKnownProvider does not test it, yet
     * getDisplayName and getLogoResId both have a branch for it.
     */
    private static String appnextProvider;

    /**
     * Has a display name but no branch in getLogoResId, so its logo falls through to the launcher
     * icon.
     */
    private static String ravenProvider;

    private static String seldaraProvider;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: "billing" or "daily_reward" returns true, while an empty string or any unlisted
         * key returns false.
         */
        public final boolean isKnownProvider(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            boolean known;
            // Yields false only when the argument differs from all thirteen keys tested here;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(provider, this.getFyber())
                    && !Intrinsics.areEqual(provider, this.getTapjoy())
                    && !Intrinsics.areEqual(provider, this.getIronSource())
                    && !Intrinsics.areEqual(provider, this.getAdscend())
                    && !Intrinsics.areEqual(provider, this.getInvite())
                    && !Intrinsics.areEqual(provider, this.getAdgate())
                    && !Intrinsics.areEqual(provider, this.getDailyReward())
                    && !Intrinsics.areEqual(provider, this.getRoulette())
                    && !Intrinsics.areEqual(provider, this.getOffertoro())
                    && !Intrinsics.areEqual(provider, this.getAyet())
                    && !Intrinsics.areEqual(provider, this.getRaven())
                    && !Intrinsics.areEqual(provider, this.getSeldara())
                    && !Intrinsics.areEqual(provider, this.getBilling())
            ) {
                known = false;
            } else {
                known = true;
            }

            return known;
        }

        public final String getFyber() {
            return Reward.fyberProvider;
        }

        public final String getTapjoy() {
            return Reward.tapjoyProvider;
        }

        public final String getIronSource() {
            return Reward.ironsrcProvider;
        }

        public final String getAdscend() {
            return Reward.adscendProvider;
        }

        public final String getAdgate() {
            return Reward.adgateProvider;
        }

        public final String getBilling() {
            return Reward.billingProvider;
        }

        public final String getInvite() {
            return Reward.inviteProvider;
        }

        public final String getDailyReward() {
            return Reward.dailyRewardProvider;
        }

        public final String getRoulette() {
            return Reward.rouletteProvider;
        }

        public final String getOffertoro() {
            return Reward.offertoroProvider;
        }

        public final String getAyet() {
            return Reward.ayetProvider;
        }

        public final String getRaven() {
            return Reward.ravenProvider;
        }

        public final String getSeldara() {
            return Reward.seldaraProvider;
        }
    }

    static {
        // Runs once at class load; changing a key string here changes which JSON provider values
        // every lookup below matches.
        companion = new Companion((DefaultConstructorMarker) null);
        fyberProvider = "fyber";
        tapjoyProvider = "tapjoy";
        ironsrcProvider = "ironsrc";
        adscendProvider = "adscend";
        adgateProvider = "adgate";
        billingProvider = "billing";
        inviteProvider = "invite";
        dailyRewardProvider = "daily_reward";
        rouletteProvider = "roulette";
        offertoroProvider = "offertoro";
        ayetProvider = "ayet";
        appnextProvider = "appnext";
        ravenProvider = "raven";
        seldaraProvider = "seldara";
    }

    /**
     * Defaults to the empty string, which matches no key, so a reward without a provider shows as
     * "Other" with the launcher icon.
     */
    @Expose
    @SerializedName(value = "provider")
    private String provider = "";

    @Expose
    @SerializedName(value = "value")
    private long value;

    @Expose
    @SerializedName(value = "time")
    private long time;

    public final String getProvider() {
        return this.provider;
    }

    public final long getValue() {
        return this.value;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getDisplayName() {
       // Tests keys in a fixed order and returns the first match: "billing" gives "In-app
       // purchase", "roulette" gives "Random Winner", and an unrecognized key gives "Other".
       return Intrinsics.areEqual(provider, billingProvider)?"In-app purchase":(Intrinsics.areEqual(provider, fyberProvider)?"Fyber":(Intrinsics.areEqual(provider, tapjoyProvider)?"Tapjoy":(Intrinsics.areEqual(provider, ironsrcProvider)?"ironSource":(Intrinsics.areEqual(provider, adscendProvider)?"Adscend":(Intrinsics.areEqual(provider, inviteProvider)?"Invite":(Intrinsics.areEqual(provider, adgateProvider)?"AdGate":(Intrinsics.areEqual(provider, dailyRewardProvider)?"Daily reward":(Intrinsics.areEqual(provider, rouletteProvider)?"Random Winner":(Intrinsics.areEqual(provider, offertoroProvider)?"OfferToro":(Intrinsics.areEqual(provider, ayetProvider)?"ayeT-Studios":(Intrinsics.areEqual(provider, appnextProvider)?"Appnext":(Intrinsics.areEqual(provider, ravenProvider)?"Raven":(Intrinsics.areEqual(provider, seldaraProvider)?"SeldaRa":"Other")))))))))))));
    }

    public final int getLogoResId() {
        // Uses the same ordered chain as getDisplayName but yields drawable ids; "invite" gives
        // R.drawable.ic_invite, and an unmatched key falls back to R.mipmap.ic_launcher.
        return Intrinsics.areEqual(provider, billingProvider)? R.drawable.ic_purchase:(Intrinsics.areEqual(provider, fyberProvider)?R.drawable.fyber_logo:(Intrinsics.areEqual(provider, tapjoyProvider)?R.drawable.tapjoy_logo:(Intrinsics.areEqual(provider, ironsrcProvider)?R.drawable.ironsrc_logo:(Intrinsics.areEqual(provider, adscendProvider)?R.drawable.adscend_logo:(Intrinsics.areEqual(provider, inviteProvider)?R.drawable.ic_invite:(Intrinsics.areEqual(provider, adgateProvider)?R.drawable.ixtevel_logo:(Intrinsics.areEqual(provider, dailyRewardProvider)?R.drawable.checkin_icon:(Intrinsics.areEqual(provider, rouletteProvider)?R.drawable.random_winner_icon:(Intrinsics.areEqual(provider, offertoroProvider)?R.drawable.offertoro_logo:(Intrinsics.areEqual(provider, ayetProvider)?R.drawable.ayet_logo:(Intrinsics.areEqual(provider, appnextProvider)?R.drawable.appnext_logo:(Intrinsics.areEqual(provider, seldaraProvider)?R.drawable.seldara_logo:R.mipmap.ic_launcher))))))))))));
    }
}
