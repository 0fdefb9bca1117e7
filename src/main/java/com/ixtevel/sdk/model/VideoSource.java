/*
 * One playable video rendition, which Gson maps from the JSON keys duration, quality and url.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSource implements Serializable {

    @SerializedName("duration")
    public int duration;
    @SerializedName("quality")
    public String quality;
    @SerializedName("url")
    public String url;

}
