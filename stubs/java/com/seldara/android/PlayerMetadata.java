// Stand-in for the SeldaRa SDK's player data: the player's id.
package com.seldara.android;

public final class PlayerMetadata {
    private final String playerId;

    private PlayerMetadata(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public static final class Builder {
        private String playerId;

        public Builder setPlayerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata(playerId);
        }
    }
}
