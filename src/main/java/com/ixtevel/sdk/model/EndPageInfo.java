/*
 * Holds end-page details that Gson reads from or writes to JSON, with each field under the
 * snake_case key named in its annotation.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EndPageInfo implements Serializable {

    @SerializedName("end_page")
    public String endPage;
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("offer_id")
    public int offerId;
    @SerializedName("video_end_type")
    public String videoEndType;

}
