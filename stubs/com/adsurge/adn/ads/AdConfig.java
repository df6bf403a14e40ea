// Stand-in for the AdSurge SDK ad config.
package com.adsurge.adn.ads;

public class AdConfig {
    public enum SoundState { MUTED, UNMUTED }

    public final SoundState soundState;

    AdConfig(SoundState soundState) {
        this.soundState = soundState;
    }

    public static class Builder {
        private SoundState soundState = SoundState.MUTED;

        public Builder mute(SoundState soundState) {
            this.soundState = soundState;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(soundState);
        }
    }
}
