/*
 * Gson model of a message: "id" maps to messageId, and "text" stays "" when its key is absent.
 */
package com.jalratix.app.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Message {
  @Expose
  @SerializedName("id")
  private long messageId;

  @Expose
  @SerializedName("text")
  private String text = "";

  public final long getMessageId() {
    return messageId;
  }

  public final String getText() {
    return text;
  }
}
