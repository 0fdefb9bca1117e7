/*
 * Gson model of a user profile; name falls back to "Unnamed" and photo to "" when their keys are
 * absent, while invitationCode stays null.
 */
package com.jalratix.app.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
  @Expose
  @SerializedName("name")
  String name = "Unnamed";

  @Expose
  @SerializedName("invitationCode")
  String invitationCode;

  @Expose
  @SerializedName("photo")
  String photo = "";

  public String getName() { return this.name; }

  public String getInvitationCode() {
    return this.invitationCode;
  }
  public String getPhoto() {
    return this.photo;
  }
}
