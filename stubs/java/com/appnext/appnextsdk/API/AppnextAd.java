// Stand-in for an Appnext ad: title, description, icon and the page a click opens.
package com.appnext.appnextsdk.API;

public final class AppnextAd {
    private final String adTitle;
    private final String adDescription;
    private final String imageURL;
    private final String appURL;

    public AppnextAd(String adTitle, String adDescription, String imageURL, String appURL) {
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.imageURL = imageURL;
        this.appURL = appURL;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getImageURL() {
        return imageURL;
    }

    String getAppURL() {
        return appURL;
    }
}
