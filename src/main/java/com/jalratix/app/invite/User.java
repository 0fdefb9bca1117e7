/*
 * Holds a user's profile as Gson reads and writes it, with each JSON key taken from its
 * SerializedName. Because it implements Serializable, it can also be passed through Java
 * serialization. Most fields have plain getters and setters. The two check-in methods treat
 * lastCheckIn as epoch milliseconds and compare it with System.currentTimeMillis. hideData is kept
 * non-null by both its setter and its getter, which turn null into false.
 */
package com.jalratix.app.invite;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Expose only matters when the Gson instance is built to exclude unexposed fields. With that
     * setting, the three public Booleans, emailSubscription and rouletteParticipations are skipped
     * in both directions.
     */
    @SerializedName("canWithdrawItems")
    public Boolean canWithdrawItems;
    @SerializedName("hasValidEarning")
    public Boolean hasValidEarning;
    @SerializedName("canRateApp")
    public Boolean canRateApp;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("authCode")
    private String authCode;
    @Expose
    @SerializedName("inviteCode")
    private String inviteCode;
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;
    @Expose
    @SerializedName("points")
    private long points;
    @Expose
    @SerializedName("totalPointsEarned")
    private long totalPointsEarned;
    @Expose
    @SerializedName("lastCheckIn")
    private long lastCheckIn;
    @Expose
    @SerializedName("totalInvited")
    private long totalInvited;
    @Expose
    @SerializedName("hideData")
    private Boolean hideData;
    @SerializedName("emailSubscription")
    private boolean emailSubscription;
    @SerializedName("rouletteParticipations")
    private long rouletteParticipations;

    public String getDisplayName() {
        return this.displayName;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setHideData(Boolean hideData) {
        // A null argument is stored as false, so this setter never leaves hideData null.
        this.hideData = hideData == null ? Boolean.valueOf(false) : hideData;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public String getId() {
        return this.id;
    }

    public void setTotalPointsEarned(long totalPointsEarned) {
        this.totalPointsEarned = totalPointsEarned;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setLastCheckIn(long lastCheckIn) {
        this.lastCheckIn = lastCheckIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setTotalInvited(long totalInvited) {
        this.totalInvited = totalInvited;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setRouletteParticipations(long rouletteParticipations) {
        this.rouletteParticipations = rouletteParticipations;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public long getPoints() {
        return this.points;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public long getTotalPointsEarned() {
        return this.totalPointsEarned;
    }

    public long getLastCheckIn() {
        return this.lastCheckIn;
    }

    // A new check-in is allowed once a full day (86400000 ms) has passed since the last one.
    public boolean canCheckIn() {
        long currentTimeMillis = System.currentTimeMillis();
        return getLastCheckIn() + DateUtils.DAY_IN_MILLIS < currentTimeMillis;
    }

    /**
     * Returns the milliseconds left until the day-long wait ends, and the result is negative once
     * it has passed. For example, lastCheckIn 1000 and now 50000000 give 1000 + 86400000 -
     * 50000000 = 36401000. At exactly the boundary this returns 0, while canCheckIn still returns
     * false, because canCheckIn uses a strict less-than.
     */
    public long getTimeUntilCheckIn() {
        long currentTimeMillis = System.currentTimeMillis();
        return getLastCheckIn() + DateUtils.DAY_IN_MILLIS - currentTimeMillis;
    }

    public long getTotalInvited() {
        return this.totalInvited;
    }

    /**
     * Gson sets fields by reflection and never calls setHideData, so hideData can still be null
     * here. This getter therefore writes false into the field before returning it.
     */
    public Boolean getHideData() {
        if (this.hideData == null) {
            this.hideData = false;
        }
        return this.hideData;
    }

    public long getRouletteParticipations() {
        return this.rouletteParticipations;
    }

    public boolean isEmailSubscription() {
        return this.emailSubscription;
    }
}
