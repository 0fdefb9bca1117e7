/*
 * Carries one impression report that Gson turns into the JSON body the sender posts, each field
 * under its annotated snake_case key. The constructor copies every argument into the matching
 * field in declaration order. Callers must keep that order straight, because offerId, watched and
 * percentWatched are adjacent ints that the compiler cannot tell apart.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ImpressionRequest implements Serializable {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("tool_id")
    public String toolId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("offer_id")
    public int offerId;
    @SerializedName("watched")
    public int watched;
    @SerializedName("percent_watched")
    public int percentWatched;
    @SerializedName("quality")
    public String quality;
    @SerializedName("android_id")
    public String androidId;
    @SerializedName("advert_id")
    public String advertId;
    @SerializedName("instance_id")
    public String instanceId;
    /**
     * A default Gson writes this as a nested JSON object of string keys to string values and
     * leaves it out when the map is null.
     */
    @SerializedName("subids")
    public HashMap<String, String> subids;

    public ImpressionRequest(String appId, String toolId, String userId, int offerId, int watched,
                             int percentWatched, String quality, String androidId, String advertId, String instanceId,
                             HashMap<String, String> subids) {
        this.appId = appId;
        this.toolId = toolId;
        this.userId = userId;
        this.offerId = offerId;
        this.watched = watched;
        this.percentWatched = percentWatched;
        this.quality = quality;
        this.androidId = androidId;
        this.advertId = advertId;
        this.instanceId = instanceId;
        this.subids = subids;
    }

}
