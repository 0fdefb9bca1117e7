// Stand-in for the SeldaRa SDK's end card, shown after its video player's ad.
package com.seldara.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.seldara.android.internal.data.VideoData;

/**
 * Shown after a video ad has been watched; its close button ends it.
 */
public final class EndCardActivity extends SdkBaseActivity {

  public static void start(Context context, VideoData videoData) {
    Intent intent = new Intent(context, EndCardActivity.class);
    intent.putExtra("video", videoData);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImageButton closeButton = new ImageButton(this);
    closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    closeButton.setOnClickListener(view -> finish());
    setContentView(closeButton);
  }
}
