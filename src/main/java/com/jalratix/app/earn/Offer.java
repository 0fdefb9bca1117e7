/*
 * Holds one offer whose Gson @SerializedName keys map the JSON fields id, image, points, title,
 * description and url onto private fields. Only image, title, description and url have getters.
 * equals, hashCode and toString all cover the same six fields, so two offers with identical data
 * compare and hash alike.
 */
package com.jalratix.app.earn;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Offer {
    /**
     * Has no getter, so the id is read only by equals, hashCode and toString.
     */
    @SerializedName("id")
    private long offerId;
    @SerializedName("image")
    private String image;
    /**
     * Also without a getter, so points appear only in comparisons and in toString.
     */
    @SerializedName("points")
    private long points;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String url;

    public final String getImage() {
        return image;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getUrl() {
        return url;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Offer) {
                Offer offer = (Offer) obj;
                // Longs compare by value and strings through a null-tolerant equality, so two null
                // titles count as equal.
                if (this.offerId == offer.offerId && Intrinsics.areEqual(this.image, offer.image) && this.points == offer.points && Intrinsics.areEqual(this.title, offer.title) && Intrinsics.areEqual(this.description, offer.description) && Intrinsics.areEqual(this.url, offer.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long id = this.offerId;
        // Each long is folded to an int by XORing its high and low halves, so id 1 gives 1. Every
        // step multiplies the running total by 31 and adds the next field, using 0 for a null
        // string.
        int result = ((((int) (id ^ (id >>> 32))) * 31) + (this.image != null ? this.image.hashCode() : 0)) * 31;
        long points = this.points;
        result = (((((result + ((int) (points ^ (points >>> 32)))) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.description != null ? this.description.hashCode() : 0)) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        return "Offer(id=" + this.offerId + ", image=" + this.image + ", points=" + this.points + ", title=" + this.title + ", description=" + this.description + ", url=" + this.url + ")";
    }
}
