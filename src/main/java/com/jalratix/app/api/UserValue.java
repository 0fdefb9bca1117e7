/*
 * Gson model for one user value: the JSON field "id" maps to valueId and "value" to valueAmount,
 * which are read through getters only.
 */
package com.jalratix.app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserValue {
    @Expose
    @SerializedName("id")
    private String valueId;

    @Expose
    @SerializedName("value")
    private long valueAmount;

    public String getValueId() {
        return valueId;
    }

    public long getValueAmount() {
        return valueAmount;
    }
}
