/*
 * Holds one transaction row: who made it, their photo, the item name and image, the item's points
 * and a timestamp, plus a placeholder flag. The annotated fields map one-to-one to JSON keys for
 * Gson, while the transient mock flag is left out of parsing and only marks rows that the adapter
 * draws as placeholders. The no-argument constructor fills every field with its default, including
 * the current time, so an object Gson parses with a key missing keeps that default. Equality and
 * hashing cover all seven fields.
 */
package com.jalratix.app.feed;

import com.google.gson.annotations.SerializedName;

public final class TransactionUser {
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("itemImage")
    private String itemImage;
    /**
     * No getter reads itemPoints; it still takes part in equals, hashCode and toString.
     */
    @SerializedName("itemPoints")
    private long itemPoints;
    /**
     * Compared against System.currentTimeMillis by the view holder, which subtracts it from the
     * current time to build the age label.
     */
    @SerializedName("time")
    private long time;
    /**
     * transient, so Gson neither reads nor writes it and parsed rows keep the false set by the
     * no-argument constructor.
     */
    private transient boolean mock;

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getItemImage() {
        return this.itemImage;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean getMock() {
        return this.mock;
    }

    public TransactionUser(String name, String photo, String itemName, String itemImage, long itemPoints, long time, boolean mock) {
        // name, itemName and itemImage must be non-null, while photo may be null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemImage, "itemImage");
        this.name = name;
        this.photo = photo;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.itemPoints = itemPoints;
        this.time = time;
        this.mock = mock;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with its default
    public TransactionUser(String name, String photo, String itemName, String itemImage, long itemPoints, long time, boolean mock, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4, 8, 16, 32 and 64 stand for the seven arguments in order, and bit 32
        // defaults time to the current clock reading rather than 0. For example mask 34 (32 + 2)
        // keeps name, itemName, itemImage, itemPoints and mock from the call but sets photo to
        // null and time to now.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? (String) null : photo, (mask & 4) != 0 ? "" : itemName, (mask & 8) != 0 ? "" : itemImage, (mask & 16) != 0 ? 0 : itemPoints, (mask & 32) != 0 ? System.currentTimeMillis() : time, (mask & 64) != 0 ? false : mock);
    }

    public TransactionUser() {
        // 127 sets all seven bits, so every field takes its default and the null arguments never
        // reach the null checks.
        this(null, null, null, null, 0, 0, false, 127, null);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise every field is compared, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this != obj) {
            if (obj instanceof TransactionUser) {
                TransactionUser transactionUser = (TransactionUser) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) transactionUser.name)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.photo, (Object) transactionUser.photo)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.itemName, (Object) transactionUser.itemName)) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.itemImage, (Object) transactionUser.itemImage)) {
                                return this.itemPoints == transactionUser.itemPoints
                                        && this.time == transactionUser.time
                                        && this.mock == transactionUser.mock;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String text = this.photo;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.itemName;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.itemImage;
        // Each long is folded into an int by XOR of its high and low 32 bits before joining the
        // chain of multiplies by 31, e.g. time 2^32 + 7 contributes 1 ^ 7 = 6.
        hashCode = (((((hashCode + (text != null ? text.hashCode() : 0)) * 31) + ((int) (this.itemPoints ^ (this.itemPoints >>> 32)))) * 31) + ((int) (this.time ^ (this.time >>> 32)))) * 31;
        boolean mock = this.mock;
        return hashCode + (mock ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransactionUser(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", photo=");
        stringBuilder.append(this.photo);
        stringBuilder.append(", itemName=");
        stringBuilder.append(this.itemName);
        stringBuilder.append(", itemImage=");
        stringBuilder.append(this.itemImage);
        stringBuilder.append(", itemPoints=");
        stringBuilder.append(this.itemPoints);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", mock=");
        stringBuilder.append(this.mock);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
