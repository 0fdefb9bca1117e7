// Stand-in for the SeldaRa SDK: no SeldaRa service here. The offerwall is ready once a player id is
// set; it is the activity for ACTION_OFFER_WALL, with the player id as an extra.
package com.seldara.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SeldaRa {
    public static final String ACTION_OFFER_WALL = "com.seldara.android.OFFER_WALL";
    public static final String EXTRA_PLAYER_ID = "playerId";
    private static final SeldaRa INSTANCE = new SeldaRa();

    private PlayerMetadata playerMetadata;

    private SeldaRa() {
    }

    public static SeldaRa get() {
        return INSTANCE;
    }

    public synchronized void setPlayerMetaData(PlayerMetadata metadata) {
        playerMetadata = metadata;
    }

    public synchronized boolean isOfferWallReady() {
        return playerMetadata != null && playerMetadata.getPlayerId() != null && !playerMetadata.getPlayerId().isEmpty();
    }

    public synchronized void showOfferWall(Context context) {
        if (context == null || !isOfferWallReady()) {
            return;
        }
        Intent intent = new Intent(ACTION_OFFER_WALL).putExtra(EXTRA_PLAYER_ID, playerMetadata.getPlayerId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
