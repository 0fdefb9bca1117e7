/*
 * Holds one raffle as read from JSON by Gson, keeping its prize as an embedded JSON string that
 * getItem parses on demand. getWinChance derives the displayed per-participant chance from
 * participantsCount.
 */
package com.jalratix.app.api.rewards;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Raffle implements Serializable {
    @Expose
    @SerializedName(value = "id")
    private long id;

    @Expose
    @SerializedName(value = "endsAt")
    private long endsAt = 0L;

    @Expose
    @SerializedName(value = "winner")
    private String winner;

    @Expose
    @SerializedName(value = "participants")
    private String participants = "";

    /**
     * Boxed types let these stay null when the JSON has no value for them, so callers must check
     * before unboxing.
     */
    @Expose
    @SerializedName(value = "entryBet")
    private Long entryBet;

    @Expose
    @SerializedName(value = "available")
    private Boolean available;

    @Expose
    @SerializedName(value = "participantsCount")
    private long participantsCount;

    @Expose
    @SerializedName(value = "itemJson")
    private String itemJson;

    /**
     * Transient and unannotated, so Gson and Java serialization both skip it.
     */
    public transient boolean mock = false;

    public long getId() {
        return id;
    }

    public long getEndsAt() {
        return this.endsAt;
    }

    public String getWinner() {
        return this.winner;
    }

    public String getParticipants() {
        return this.participants;
    }

    public Long getEntryBet() {
        return this.entryBet;
    }

    public Boolean getAvailable() {
        return this.available;
    }

    public long getParticipantsCount() {
        return this.participantsCount;
    }

    public Item getItem() {
        // Parses itemJson into a fresh Item on every call, so changes made to a returned Item are
        // not kept.
        return new Gson().fromJson(this.itemJson, Item.class);
    }
    public String getWinChance() {
        // Zero participants is answered before the division, so it never divides by zero.
        if (this.participantsCount == 0) return "100%";
        NumberFormat nf = new DecimalFormat("##.##");
        // Keeps up to two decimals and drops trailing zeros: 3 participants gives 33.33%, 8 gives
        // 12.5% and 1 gives 100%; the decimal separator follows the default locale.
        return nf.format(100/(double)this.participantsCount)+"%";
    }
}
