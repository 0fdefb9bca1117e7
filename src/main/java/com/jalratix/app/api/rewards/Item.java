/*
 * Holds one reward item as mapped from JSON by Gson and orders items by cost through Comparable,
 * with compareTo delegating to compareByCost. The two transient flags are left out of both Java
 * serialization and Gson mapping and have only getters here.
 */
package com.jalratix.app.api.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Item implements Serializable, Comparable {
    @Expose
    @SerializedName(value="id")
    private long id;

    @Expose
    @SerializedName(value="name")
    private String name = "";

    @Expose
    @SerializedName(value="quantity")
    private long quantity;

    @Expose
    @SerializedName(value="imageUrl")
    private String imageUrl = "";

    @Expose
    @SerializedName(value="available")
    private boolean available = true;

    @Expose
    @SerializedName(value="cost")
    private long cost;

    private transient boolean inCart;

    private transient boolean hidden;

    public int compareByCost(Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The sign of the cost difference gives the order: cost 50 against 30 returns 20, so this
        // item sorts after the other.
        return (int) (cost - other.cost);
    }

    public final long getId() {
        return this.id;
    }

    public final void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public int compareTo(Object o) {
        // A non-Item argument makes this cast throw ClassCastException.
        return compareByCost((Item) o);
    }

    public final long getCost() {
        return this.cost;
    }

    public final long getQuantity() {
        return this.quantity;
    }

    public final boolean isInCart() {
        return this.inCart;
    }

    public final boolean isHidden() {
        return this.hidden;
    }
}
