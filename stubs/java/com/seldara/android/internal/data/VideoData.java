// Stand-in for the SeldaRa SDK's video data, the extra its video player reads.
package com.seldara.android.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A video ad with its downloaded file; passed to the player and end card as an intent extra.
 */
public final class VideoData implements Parcelable {
  public final Ad ad;
  public final File file;

  public VideoData(Ad ad, File file) {
    this.ad = ad;
    this.file = file;
  }

  /**
   * True once the video file has been downloaded.
   */
  public boolean isReady() {
    return file != null && file.exists();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ad.id);
    dest.writeInt(ad.durationSeconds);
    dest.writeString(file == null ? null : file.getPath());
  }

  public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
    @Override
    public VideoData createFromParcel(Parcel in) {
      Ad ad = new Ad(in.readString(), in.readInt());
      String path = in.readString();
      return new VideoData(ad, path == null ? null : new File(path));
    }

    @Override
    public VideoData[] newArray(int size) {
      return new VideoData[size];
    }
  };
}
